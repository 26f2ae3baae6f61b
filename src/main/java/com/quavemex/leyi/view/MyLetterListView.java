/*
 * A vertical index bar that draws a column of labels, always 热门 first and then the letters given
 * to setLetters, and maps touches to them. The height is split evenly among the labels, and a
 * touch's y picks an index. On down or move, when that index changes to a valid one and a listener
 * is set, the listener gets the label with the touch position, and the label is highlighted and
 * redrawn. Lifting the finger clears the highlight and the pressed shade and calls
 * onTouchReleased.
 */
package com.quavemex.leyi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quavemex.kszyy.R;

public class MyLetterListView extends View {

    private Paint paint = new Paint();
    private boolean touching = false;
    private MyLetterListView.OnTouchingLetterChangedListener touchListener;
    /**
     * -1 means no label is highlighted, and release resets it to that value.
     */
    private int touchedIndex = -1;
    private String[] letters;


    private int letterColor;

    private float letterSize;

    public MyLetterListView(Context context) {
        super(context);
        initStyle();
    }

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    public MyLetterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initStyle();
    }

    private void initStyle() {
        letterColor = getResources().getColor(R.color.word_orange_color);
        letterSize = getResources().getDimension(R.dimen.red_point_radius);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean consume = true;
        // With no labels, events go to the default View handling. Otherwise every event is
        // consumed here so the bar keeps the gesture.
        if (letters == null || letters.length == 0) {
            return super.dispatchTouchEvent(event);
        }

        final int action = event.getAction();
        final float y = event.getY();
        final float x = event.getX();
        final int oldChoose = touchedIndex;
        final MyLetterListView.OnTouchingLetterChangedListener listener = touchListener;
        // For example, height 600 with 28 labels and y 45 gives 45/600*28 = 2.1, so index 2. A
        // finger slid above the top gives a negative index, and one below the bottom gives an
        // index of 28 or more; both are rejected below.
        final int letterIndex = (int) (y / getHeight() * letters.length);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // When the index is unchanged there is no callback, so each label is reported once
                // as the finger passes over it. The highlight moves only when a listener is set.
                if (oldChoose != letterIndex && listener != null) {
                    if (letterIndex >= 0 && letterIndex < letters.length) {
                        listener.onTouchingLetter(letters[letterIndex], y, x);
                        touchedIndex = letterIndex;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (oldChoose != letterIndex && listener != null) {
                    if (letterIndex >= 0 && letterIndex < letters.length) {
                        listener.onTouchingLetter(letters[letterIndex], y, x);
                        touchedIndex = letterIndex;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                // Resetting to -1 makes the next down differ from oldChoose, so the first label
                // touched is always reported.
                touchedIndex = -1;
                if (listener != null) {
                    listener.onTouchReleased();
                }
                invalidate();
                break;
        }
        return consume;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters == null || letters.length == 0) {
            return;
        }

        if (touching) {
            canvas.drawColor(Color.parseColor("#40000000"));
        }

        final int height = getHeight();
        final int width = getWidth();
        // Integer division: a height of 600 over 28 labels gives slots of 21, and the 12 leftover
        // pixels stay blank at the bottom.
        final int singleHeight = height / letters.length;

        for (int i = 0; i < letters.length; i++) {
            // The paint is set up again for every label because a highlighted label changes the
            // color and the bold flag.
            paint.setTextSize(letterSize);
            paint.setColor(letterColor);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setFakeBoldText(false);
            if (i == touchedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            final float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            // The text baseline sits at the bottom of slot i, which spans from singleHeight*i to
            // singleHeight*(i+1).
            final float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
        }
        paint.reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setLetters(String[] letters) {
        // The caller's array is copied into a new one with one extra leading slot for 热门, so it
        // must not be null.
        this.letters = new String[letters.length + 1];
        this.letters[0] = "热门";
        for (int i = 0; i < letters.length; i++) {
            this.letters[i + 1] = letters[i];
        }
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(
            MyLetterListView.OnTouchingLetterChangedListener listener) {
        this.touchListener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetter(String letter, float y, float x);

        void onTouchReleased();
    }
}
