/*
 * Builds a horizontal row of doctor cards, one per entry in the list given at construction. Each
 * card takes an equal share of linContent's width. onVisible rebuilds the row from scratch, and
 * the constructor calls it once so the cards exist right away.
 */
package com.quavemex.leyi.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.bean.infohome.Doctor;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class DrVerView extends BaseView {

	@InjectView(R.id.linContent)
	LinearLayout linContent;
	
	private List<Doctor> doctors;

	private LayoutInflater inflater;
	private BitmapUtils bitmapUtils;
	
	public DrVerView(BaseActivity activity,List<Doctor> doctors) {
		super(activity, R.layout.dr_ver_view);
		this.doctors = doctors;
		this.inflater = LayoutInflater.from(activity);
		this.bitmapUtils = BaseApplication.getBitmapUtils(activity, R.drawable.doctor);
		onVisible();
	}
	
	/**
	 * A null doctor still gets a blank card with no click listener, so it keeps its slot in the
	 * row.
	 */
	private void addDoctorView(Doctor doctor) {
		View view = inflater.inflate(R.layout.home_single_dr_view, null);
		CircleImageView iv = ButterKnife.findById(view, R.id.iv);
		TextView tvName = ButterKnife.findById(view, R.id.tvDrName);
		TextView tvType = ButterKnife.findById(view, R.id.tvDrTitle);
		if (doctor != null) {
			bitmapUtils.display(iv, doctor.getAvatar());
			tvName.setText(doctor.getName());
			// The department and the title appear on two separate lines.
			tvType.setText(doctor.getmDepartment() + "\n" + doctor.getTitle());
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
				}
			});
		}else{
			view.setOnClickListener(null);
		}
		
		// Zero width with weight 1 splits the row evenly, so three doctors each take a third.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		linContent.addView(view, params);
	}
	
	@Override
	public void onVisible() {
		// Clearing first stops cards from piling up when onVisible runs again.
		linContent.removeAllViews();
		for (Doctor doctor : doctors) {
			addDoctorView(doctor);
		}
		super.onVisible();
	}
}
