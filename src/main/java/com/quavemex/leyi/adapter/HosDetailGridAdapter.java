/*
 * Feeds a grid of hospital modules from a list of MyHosDetalBean, reusing the home grid cell
 * layout to show each bean's image and title. Every bind attaches a HosDetailGridItemClickListener
 * that carries this adapter and the position. The ItemClick listener set here sits in a
 * package-visible field beside it.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.bean.MyHosDetalBean;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class HosDetailGridAdapter extends BaseAdapter {

	private List<MyHosDetalBean> items;
	private Context context;

	/**
	 * Holder of the cell bound most recently; getView reassigns it on each call before binding.
	 */
	private ViewHolder holder;

	public HosDetailGridAdapter(Context context, List<MyHosDetalBean> items) {
		super();
		this.context = context;
		this.items = items;
	}

	public MyHosDetalBean getBean(int position) {
		if (items != null && position <= items.size()) {
			return items.get(position);
		}
		return null;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getBean(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.home_grid_item_view,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MyHosDetalBean bean = getBean(position);
		// A null bean leaves the recycled cell's previous image and title in place.
		if (bean != null) {
			holder.ivNew.setImageResource(bean.getImgId());
			holder.tvNew.setText(bean.getTitleId());
		}
		// The listener is replaced on every bind, so a recycled cell reports its current position.
		convertView
				.setOnClickListener(new HosDetailGridItemClickListener(this, position));
		return convertView;
	}

	ItemClick itemClickListener;

	public void setItemClickListener(ItemClick listener) {
		itemClickListener = listener;
	}


	/**
	 * Told which hospital module was tapped.
	 */
	public interface ItemClick {
		void onItemClick(MyHosDetalBean item);
	}

	static class ViewHolder {
		@InjectView(R.id.iv_new)
		ImageView ivNew;
		@InjectView(R.id.tv_new)
		TextView tvNew;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
