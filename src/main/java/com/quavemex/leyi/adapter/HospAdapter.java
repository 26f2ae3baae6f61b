/*
 * Lists hospitals from a list of Datum rows. Each row shows the name, level and address, an image
 * loaded through BitmapUtils, an optional distance and up to four service badges. setItems swaps
 * the list and refreshes the rows. setShowSection stores its flag and refreshes. setHideDistance
 * changes the distance flag without a refresh, so the change shows as rows are next bound.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.bean.shPlatform.Datum;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class HospAdapter extends BaseAdapter {

	private List<Datum> items;
	private Context context;
	/**
	 * Holder of the row bound most recently, reassigned at the start of each getView.
	 */
	private ViewHolder holder;
	private boolean showSection;
	private boolean hideDistance;
	private BitmapUtils imageLoader;
	private LayoutInflater inflater;

	/**
	 * @param hideDistance
	 *            隐藏距离
	 */
	public HospAdapter(Context context, List<Datum> items, boolean hideDistance) {
		super();
		this.context = context;
		this.items = items;
		this.hideDistance = hideDistance;
		imageLoader = BaseApplication.getBitmapUtils(context,
				R.drawable.icon_hospital);
		inflater = LayoutInflater.from(context);
	}

	/**
	 * No bounds check: a position outside the list throws from List.get.
	 */
	public Datum getDatum(int position) {
		return items.get(position);
	}

	public void setItems(List<Datum> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void setShowSection(boolean showSection) {
		this.showSection = showSection;
		this.notifyDataSetChanged();
	}

	/**
	 * Unlike setItems and setShowSection, this does not call notifyDataSetChanged, so rows already
	 * on screen keep their old distance state until rebound.
	 */
	public void setHideDistance(boolean hideDistance) {
		this.hideDistance = hideDistance;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getDatum(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating against the parent without attaching lets the row take layout parameters
			// suited to the list.
			convertView = inflater.inflate(
					R.layout.pinned_item_hosp, parent,false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Datum datum = getDatum(position);

		// The row is always shown and the section letter always hidden, whatever a recycled row
		// held before.
		holder.layoutHosp.setVisibility(View.VISIBLE);
		holder.tvLetter.setVisibility(View.GONE);

		// INVISIBLE rather than GONE keeps the distance's space in the row.
		if (hideDistance) {
			holder.tvDist.setVisibility(View.INVISIBLE);
		} else {
			holder.tvDist.setVisibility(View.VISIBLE);
			holder.tvDist.setText(datum.getDist());
		}
		holder.tvTitle.setText(datum.getName());
		holder.tvLevel.setText(datum.getLevel());
		holder.tvContent.setText(datum.getAddress());
		imageLoader.display(holder.iv,
				datum.getImage());
		// Without a service object every badge is hidden, as a recycled row may show another
		// hospital's.
		if (datum.getService() != null) {
			final int ticket = datum.getService().getTicket();
			final int queue = datum.getService().getQueue();
			final int registered = datum.getService().getRegistered();
			final int assay = datum.getService().getAssay();
			final int account = datum.getService().getAccount();
			// Ticket 0 with registered 3 still shows the registration badge, since either count
			// above zero is enough; each other badge follows one count alone.
			if (ticket > 0 || registered > 0) {
				
				holder.ivReg.setVisibility(View.VISIBLE);
			} else {
				holder.ivReg.setVisibility(View.GONE);
			}
			if (queue > 0) {
				holder.ivQueue.setVisibility(View.VISIBLE);
			} else {
				holder.ivQueue.setVisibility(View.GONE);
			}
			if (assay > 0) {
				holder.ivAssay.setVisibility(View.VISIBLE);
			} else {
				holder.ivAssay.setVisibility(View.GONE);
			}
			// The account count drives the ivPay badge.
			if (account > 0) {
				holder.ivPay.setVisibility(View.VISIBLE);
			} else {
				holder.ivPay.setVisibility(View.GONE);
			}
		} else {
			holder.ivReg.setVisibility(View.GONE);
			holder.ivQueue.setVisibility(View.GONE);
			holder.ivAssay.setVisibility(View.GONE);
			holder.ivPay.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.tvLetter) TextView tvLetter;
		@InjectView(R.id.iv) ImageView iv;
		@InjectView(R.id.tvLevel) TextView tvLevel;
		@InjectView(R.id.tvTitle) TextView tvTitle;
		@InjectView(R.id.tvContent) TextView tvContent;
		@InjectView(R.id.tvDist) TextView tvDist;
		@InjectView(R.id.line) View line;
		@InjectView(R.id.layoutHosp) View layoutHosp;
		@InjectView(R.id.ivIsopen) ImageView ivIsopen;
		@InjectView(R.id.ivReg) TextView ivReg;
		@InjectView(R.id.ivQueue) TextView ivQueue;
		@InjectView(R.id.ivPay) TextView ivPay;
		@InjectView(R.id.ivAssay) TextView ivAssay;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
