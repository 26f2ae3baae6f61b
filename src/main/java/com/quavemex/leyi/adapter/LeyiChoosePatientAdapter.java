/*
 * Shows a list of patients by name and marks one selected row with a drawable to the right of its
 * text. setSelectedPosition stores the index and redraws every row, and getView reuses recycled
 * rows through the holder kept in each view's tag.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.bean.patientlist.Patient;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class LeyiChoosePatientAdapter extends BaseAdapter {

	private List<Patient> patients;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Defaults to 0, so the first patient is marked until a selection is set.
	 */
	private int selectedPosition;
	private ViewHolder holder;

	public LeyiChoosePatientAdapter(Context context, List<Patient> patients) {
		this.context = context;
		this.patients = patients;
		inflater = LayoutInflater.from(context);
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}
	
	public Patient getPatient(int position) {
		return patients.get(position);
	}

	@Override
	public int getCount() {
		return patients.size();
	}

	@Override
	public Object getItem(int position) {
		return getPatient(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.leyi_item_choose_patient,parent,false);
			
			// ButterKnife fills tv and line from the new view; the tag lets later calls with this
			// recycled view skip that lookup.
			holder = new ViewHolder(this, convertView);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		Patient patient = getPatient(position);
		
		holder.tv.setText(patient.getName());
		if(selectedPosition == position){
			holder.tv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_choosepatient), null);
		}else{
			// Clearing is needed because a recycled row may still carry the marker from its
			// earlier position.
			holder.tv.setCompoundDrawables(null, null, null, null);
		}
		// The last row hides its divider line.
		if(position == getCount()-1){
			holder.line.setVisibility(View.GONE);
		}else{
			holder.line.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}


	static class ViewHolder
	{

		@InjectView(R.id.tv)
		TextView tv;
		@InjectView(R.id.line)
		View line;
		final LeyiChoosePatientAdapter adapter;

		public ViewHolder(LeyiChoosePatientAdapter adapter, View view)
		{
			this.adapter = adapter;
			ButterKnife.inject(this, view);
		}
	}
}
