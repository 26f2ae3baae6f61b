/*
 * Shows a list of doctors, one per row. Each row has a photo, the name with the first ticket's
 * period, the fee, the title and specialty, and a status badge taken from the first ticket's
 * count. The list comes from the constructor or from setData, and the BitmapUtils passed in loads
 * the photos. getView reuses the holder stored as the row's tag and rebinds every view, including
 * the dividers, because rows are recycled.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.bean.skdrcnt.Doctor;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.view.CircleImageView;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class DrListAdapter extends BaseAdapter{
	private Context context;
	private List<Doctor> data;
	private LayoutInflater inflater;
	private ViewHolder holder;
	private BitmapUtils imageLoader;
	
	public DrListAdapter(Context context, BitmapUtils imageLoader, List<Doctor> data) {
		this.context = context;
		this.data = data;
		this.imageLoader = imageLoader;
		inflater = LayoutInflater.from(context);
	}
	
	public Doctor getDoctor(int position){
		return data.get(position);
	}
	
	public void setData(List<Doctor> data) {
		this.data = data;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return getDoctor(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_dr_list_reg,parent,false);
			holder = new ViewHolder(this,convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		Doctor doctor = getDoctor(position);
		// A doctor with no image gets the doctor drawable, which also replaces the previous
		// doctor's photo on a recycled row.
		if(!Utils.isEmpty(doctor.getImage())){
			imageLoader.display(holder.ivHead, doctor.getImage());
		}else {
			holder.ivHead.setImageResource(R.drawable.doctor);
		}
		// Only the first ticket is read. For example, a doctor named X whose first ticket has
		// period AM shows as X(AM); no tickets or an empty period leave the bare name.
		String duty = null;
		if(doctor.getTickets() != null && doctor.getTickets().size() > 0 ){
			duty = doctor.getTickets().get(0).getmPeriod();
		}
		String name = doctor.getName();
		if(!Utils.isEmpty(duty)){
			name += "("+duty+")";
		}
		L.log("name == "+name);
		holder.tvName.setText(name);
		holder.tvFee.setText(doctor.getFee());
		// The title is followed by a tab, and the specialty label and text are appended only when
		// an expert value exists.
		String title = doctor.getTitle()+"\t";
		if(!Utils.isEmpty(doctor.getExpert())){
			title += "擅长: "+doctor.getExpert();
		}
		holder.tvExpert.setText(title);
		
		// -1 marks a doctor with no tickets, so that doctor falls into the same no-ticket branch
		// as a negative count.
		int tktLeft = -1;
		if(doctor.getTickets() != null && doctor.getTickets().size() > 0 ){
			tktLeft = doctor.getTickets().get(0).getCan();
		}
		// Zero shows "约满" and any negative count shows "无号", both on the gray background. A count
		// of 1 shows "预约", and any other count shows the count after "剩余 "; for example, 3 gives
		// "剩余 3". Both of these use the bright background.
		if(tktLeft == 0){
			holder.tvTktLeft.setText("约满");
			holder.tvTktLeft.setBackgroundResource(R.drawable.small_gray_color_button);
		}else if(tktLeft < 0){
			holder.tvTktLeft.setText("无号");
			holder.tvTktLeft.setBackgroundResource(R.drawable.small_gray_color_button);
		}else if(tktLeft == 1) {
			holder.tvTktLeft.setText("预约");
			holder.tvTktLeft.setBackgroundResource(R.drawable.small_bright_color_button);
		}else {
			holder.tvTktLeft.setText("剩余 "+tktLeft);
			holder.tvTktLeft.setBackgroundResource(R.drawable.small_bright_color_button);
		}
		
		//分割线显示
		if(getCount() == 1){
			holder.lineup.setVisibility(View.VISIBLE);
			holder.lineDownFull.setVisibility(View.VISIBLE);
			holder.lineDownPart.setVisibility(View.GONE);
		}else if(position == 0){
			holder.lineup.setVisibility(View.VISIBLE);
			holder.lineDownPart.setVisibility(View.GONE);
			holder.lineDownFull.setVisibility(View.VISIBLE);
		}else if(position == getCount()-1){
			holder.lineup.setVisibility(View.GONE);
			holder.lineDownPart.setVisibility(View.GONE);
			holder.lineDownFull.setVisibility(View.VISIBLE);
		}else {
			holder.lineup.setVisibility(View.GONE);
			holder.lineDownFull.setVisibility(View.VISIBLE);
			holder.lineDownPart.setVisibility(View.GONE);
		}
		
		return convertView;
	}


	static class ViewHolder {
		@InjectView(R.id.tvName)
		TextView tvName;
		@InjectView(R.id.tvTktLeft)
		TextView tvTktLeft;
		@InjectView(R.id.tvFee)
		TextView tvFee;
		@InjectView(R.id.tvExpert)
		TextView tvExpert;
		@InjectView(R.id.ivHead)
		CircleImageView ivHead;
		@InjectView(R.id.lineup)
		View lineup;
		@InjectView(R.id.lineDownFull)
		View lineDownFull;
		@InjectView(R.id.lineDownPart)
		View lineDownPart;
		final DrListAdapter adapter;

		public ViewHolder(DrListAdapter adapter, View view) {
			this.adapter = adapter;
			ButterKnife.inject(this, view);
		}
	}
}
