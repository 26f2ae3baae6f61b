package com.quavemex.leyi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * One page-indicator dot. The selected dot is drawn red. An unselected dot is gray, or, with the
 * indicator enabled, white (the colour that shows on a dark banner).
 */
public class RedPointView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final boolean indicatorEnabled;

	public RedPointView(Context context, boolean indicatorEnabled) {
		super(context);
		this.indicatorEnabled = indicatorEnabled;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (isSelected()) {
			paint.setColor(Color.RED);
		} else {
			paint.setColor(indicatorEnabled ? Color.WHITE : Color.LTGRAY);
		}
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
	}
}
