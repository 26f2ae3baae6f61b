/*
 * An EditText that shows a clear icon at its right edge while it has focus and holds text, and
 * empties its text when a touch is released over that icon. The icon is the right compound
 * drawable set in XML, or delete_selector if none is set. Focus changes and text changes both
 * toggle the icon through setClearIconVisible, and setIsshowClearIcon controls whether gaining
 * focus may show it.
 */
package com.quavemex.leyi.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.tools.DensityUtils;

/**
 * 带清除功能的EditText 单击可清除输入框的所有内容
 */
public class ClearEditText extends EditText implements TextWatcher, OnFocusChangeListener {

	private Drawable clearIcon;
	private boolean clearIconEnabled = true;
	private boolean focused;
	private Context context;

	public ClearEditText(Context context, AttributeSet attrs) {

		this(context, attrs, android.R.attr.editTextStyle);

	}

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(final Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initClearIcon();
	}

	/**
	 * 初始化输入框右侧的清除图标
	 */
	private void initClearIcon() {
		// 获取删除图标，没有则使用默认图标
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(R.drawable.delete_selector);
		}
		DensityUtils.dpToPx(context, 2.0F);
		// Bounds must be set here because setCompoundDrawables draws each drawable with its
		// existing bounds.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		// 默认不显示清除图标
		setClearIconVisible(false);
		// 设置焦点改变的监听器
		setOnFocusChangeListener(this);
		// 设置输入框文本改变的监听器
		addTextChangedListener(this);
	}

	/**
	 * 触摸抬起时，若落在清除图标上则清空内容
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// 获取清除图标
			Drawable clearIcon = getCompoundDrawables()[2];
			// 触摸点
			float touchPoint = event.getX();
			if (clearIcon != null) {
				// The icon sits in the strip between the total right padding, which includes the
				// drawable, and the plain right padding. For example, with a width of 400, a total
				// right padding of 60 and a right padding of 10, a release at any x between 340
				// and 390 clears the text.
				if (touchPoint > getWidth() - getTotalPaddingRight() && touchPoint < getWidth() - getPaddingRight()) {
					// 清除内容
					setText("");
				}
			}
		}
		// The event still goes to EditText, so cursor placement and focus handling go on as usual.
		return super.onTouchEvent(event);
	}

	/**
	 * 显示或隐藏清除图标
	 * 
	 * @param visible 是否显示
	 */
	public void setClearIconVisible(boolean visible) {
		// Only the right slot changes; the other three compound drawables are passed back
		// unchanged.
		Drawable right = visible ? clearIcon : null;
		setCompoundDrawables(
				getCompoundDrawables()[0],
				getCompoundDrawables()[1],
				right,
				getCompoundDrawables()[3]);
	}

	/**
	 * 监听焦点改变事件
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		focused = hasFocus;
		// Gaining focus shows the icon only when the field already holds text. Losing focus always
		// hides it.
		if (hasFocus && clearIconEnabled) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	/**
	 * 输入框文本改变之前
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	/**
	 * 输入框文本改变时
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// While unfocused, text changes leave the icon as it is. While focused, the new length
		// decides it, so deleting the last character hides the icon.
		if (focused) {
			setClearIconVisible(s.length() > 0);
		}
	}

	/**
	 * 输入框文本改变之后
	 */
	@Override
	public void afterTextChanged(Editable s) {
	}

	public void setIsshowClearIcon(boolean isshowClearIcon) {
		this.clearIconEnabled = isshowClearIcon;
	}

}
