/*
 * A compound bottom button that reads a text colour, label and icon resource from its BottomButton
 * XML attributes. It inflates an icon-and-text layout as its child and applies those values to it.
 * Each setter returns the button, so calls can be chained, as in
 * setIconResource(id).setText(label).
 */
package com.quavemex.leyi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavemex.kszyy.R;

public class BottomButton extends LinearLayout {

	/**
	 * 按钮显示的文本
	 */
	private String label;
	/**
	 * 资源ID: src
	 */
	private int iconResId;

	private ImageView iconView;
	private TextView textView;
	private Context context;
	private View rootView;
	private int textColor;

	public BottomButton(Context context) {
		this(context, null);
	}

	public BottomButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BottomButton(final Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initAttributes(context, attrs);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		TypedArray ta = this.context.obtainStyledAttributes(attrs, com.quavemex.kszyy.R.styleable.BottomButton, 0, 0);

		// Falls back to word_green_color when the attribute is absent. A missing icon attribute
		// yields 0.
		textColor = ta.getColor(R.styleable.BottomButton_bbTextColor, getResources().getColor(R.color.word_green_color));
		label = ta.getString(R.styleable.BottomButton_bbLabel);
		iconResId = ta.getResourceId(R.styleable.BottomButton_bbSrc, 0);

		// All three values are read before the TypedArray is recycled, because it must not be used
		// after recycle.
		ta.recycle();

		rootView = inflate(this.context, R.layout.bottom_click_refresh_view, null);
		iconView = (ImageView) rootView.findViewById(R.id.mBootomRefeshIcon);
		textView = (TextView) rootView.findViewById(R.id.mRefreshTv);

		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(rootView, params);

		// A resource id of 0 means no icon was given, so the inflated layout's own image is left
		// in place.
		if (iconResId != 0) {
			setIconResource(iconResId);
		}
		setTextColor(textColor);
		setText(label);
	}

	public BottomButton setIconResource(int resId) {
		this.iconView.setImageResource(resId);
		return this;
	}

	/**
	 * Null or empty text is ignored, so a missing bbLabel keeps the layout's default text.
	 */
	public BottomButton setText(String text) {
		if (!TextUtils.isEmpty(text)) {
			this.textView.setText(text);
		}
		return this;
	}

	public BottomButton setTextColor(int color) {
		this.textView.setTextColor(color);
		return this;
	}
}
