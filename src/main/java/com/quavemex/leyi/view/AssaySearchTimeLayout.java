/*
 * A container that inflates a date-picker layout, keeps references to its date and confirm text
 * views, and stores a confirm listener set by the caller. When the view leaves the window, every
 * pending callback and message on its Handler is dropped.
 */
package com.quavemex.leyi.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavemex.kszyy.R;

public class AssaySearchTimeLayout extends LinearLayout {

	private Context context;
	TextView dateText;
	private	TextView sureButton;

	private IonClickSureListener listener;

	private	View  contentView;

	/**
	 * Created with no Looper argument, so it binds to the looper of the thread that constructs the
	 * view.
	 */
	private Handler handler=new	Handler() {
	};



	public AssaySearchTimeLayout(final Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	public AssaySearchTimeLayout(final Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void initView() {
		contentView = inflate(context, R.layout.layout_time_picker, null);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// The views are looked up on the inflated content itself, so this works before the content
		// is added to the layout below.
		dateText= (TextView) contentView.findViewById(R.id.dateTxt);
		sureButton=(TextView) contentView.findViewById(R.id.date_sure);
		addView(contentView, layoutParams);
	}
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// A null token removes every callback and message, so nothing posted to this handler runs
		// after detachment.
		handler.removeCallbacksAndMessages(null);
	}


	public void setOnClickSureListener(IonClickSureListener listener) {
		this.listener = listener;
	}

	/**
	 * AssaySearchTimeLayout keeps the listener but never calls it, so it declares no method.
	 */
	public interface IonClickSureListener {
	}
}
