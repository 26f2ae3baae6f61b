/*
 * A three-cell menu bar (doctor, hospital, time) inflated from a layout, where tapping a cell
 * marks it as selected and reports it. Each tap first returns all three cells to their normal
 * look, then highlights the tapped cell and passes its MenuType to an optional listener. The bar
 * and every cell start hidden, so a caller must show them through setAllViewVisibale or the
 * per-cell setters before anything can be tapped.
 */
package com.quavemex.leyi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavemex.kszyy.R;

public class AssaySeachMenuLinearLayout extends LinearLayout implements OnClickListener {

	private Context context;
	private RelativeLayout doctorRel, hospitalRel, timeRel;
	private	View doctorBottomLine,hospitalBottomLine,timeBottomLine;
	private TextView doctorText, hospitalText, timeText;
	private ImageView doctorImg, hospitalImg, timeImg;

	private IMenuTypeClickListener listener;

	private View  contentView;

	public AssaySeachMenuLinearLayout(Context context, AttributeSet attrs,
                                      int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
		// Hides the three cells and this layout right after construction, so nothing shows until a
		// caller passes true.
		setAllViewVisibale(false);
	}

	public AssaySeachMenuLinearLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void initViews() {
		// The inflated content is added as a child of this layout, and only after that can the
		// findViewById calls below, which search this layout, find the cells inside it.
		contentView = inflate(context, R.layout.assay_seachmenu, null);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		addView(contentView, layoutParams);
		doctorRel = (RelativeLayout) findViewById(R.id.doctorRel);
		doctorBottomLine = findViewById(R.id.bottom);
		doctorRel.setOnClickListener(this);
		hospitalRel = (RelativeLayout) findViewById(R.id.hospitalRel);
		hospitalBottomLine = findViewById(R.id.hospital_bottom);
		hospitalRel.setOnClickListener(this);
		doctorText = (TextView) findViewById(R.id.jiuzhen);
		hospitalText = (TextView) findViewById(R.id.hospital);
		doctorImg = (ImageView) findViewById(R.id.jiuzhenimg);
		hospitalImg = (ImageView) findViewById(R.id.hospitalimg);
		timeImg = (ImageView) findViewById(R.id.timeimg);

		timeRel = (RelativeLayout) findViewById(R.id.timeRel);
		timeText = (TextView) findViewById(R.id.time);
		timeImg = (ImageView) findViewById(R.id.timeimg);
		timeBottomLine = findViewById(R.id.time_bottom);
		timeRel.setOnClickListener(this);

	}

	/**
	 * Puts every cell in its unselected look: divider line shown, normal text colour and down
	 * arrow. onClick calls this first, so only the last tapped cell appears selected.
	 */
	public void resetMenuState(){
		doctorBottomLine.setVisibility(VISIBLE);
		hospitalBottomLine.setVisibility(VISIBLE);
		timeBottomLine.setVisibility(VISIBLE);
		doctorText.setTextColor(getResources().getColor(R.color.menu_normal));
		hospitalText.setTextColor(getResources().getColor(R.color.menu_normal));
		timeText.setTextColor(getResources().getColor(R.color.menu_normal));
		doctorImg.setImageResource(R.drawable.menu_down);
		hospitalImg.setImageResource(R.drawable.menu_down);
		timeImg.setImageResource(R.drawable.menu_down);
	}

	@Override
	public void onClick(View v) {
		// For example, tapping the hospital cell after the doctor cell clears the doctor highlight
		// here. The hospital case then hides its line, colours its text and shows the up arrow. A
		// view id matching no case gets only the reset and no listener call.
		resetMenuState();
		switch (v.getId()) {
		case R.id.doctorRel:
			doctorText.setTextColor(getResources().getColor(R.color.menu_selected));
			doctorImg.setImageResource(R.drawable.menu_up);
			doctorBottomLine.setVisibility(GONE);
			if (null != listener) {
				listener.onMenuTypeClick(MenuType.DOCTOR);
			}
			break;
		case R.id.hospitalRel:
			hospitalImg.setImageResource(R.drawable.menu_up);
			hospitalText.setTextColor(getResources().getColor(R.color.menu_selected));
			hospitalBottomLine.setVisibility(View.GONE);
			if (null != listener) {
				listener.onMenuTypeClick(MenuType.HOSPITAL);
			}
			break;
		case R.id.timeRel:
			timeText.setTextColor(getResources().getColor(R.color.menu_selected));
			timeImg.setImageResource(R.drawable.menu_up);
			timeBottomLine.setVisibility(View.GONE);
			if (null != listener) {
				listener.onMenuTypeClick(MenuType.TIME);
			}
			break;
		}

	}

	/**
	 * The three cells are set before the container. Passing true reveals the bar with all cells,
	 * and the per-cell setters can then hide single cells while the bar stays visible.
	 */
	public void setAllViewVisibale(boolean visibale) {
		setTimeRelVisibale(visibale);
		setHospitalRelVisibale(visibale);
		setdoctorRelVisibale(visibale);
		setVisibility(visibale ? View.VISIBLE : View.GONE);
	}

	public void setHospitalRelVisibale(boolean visibale) {
		hospitalRel.setVisibility(visibale ? View.VISIBLE : View.GONE);
	}

	public void setIMenuTypeClickListener(IMenuTypeClickListener listener) {
		this.listener = listener;
	}

	public void setTimeRelVisibale(boolean visibale) {
		timeRel.setVisibility(visibale ? View.VISIBLE : View.GONE);
	}

	public void setdoctorRelVisibale(boolean visibale) {
		doctorRel.setVisibility(visibale ? View.VISIBLE : View.GONE);
	}

	/**
	 * One value per cell, passed to the listener to say which cell was tapped.
	 */
	public enum MenuType {
		DOCTOR, HOSPITAL, TIME
	}

	/**
	 * Called once per tap, after the tapped cell's look has already been switched to selected.
	 */
	public interface IMenuTypeClickListener {
		void onMenuTypeClick(MenuType menuType);
	}
}
