package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.bean.MyHosDetalBean;

import java.util.List;

/**
 * Grid of hospital detail entries, each an icon and a title, using the same cell layout as the
 * home grid.
 */
public class HosDetailGridAdapter extends BaseAdapter {

	private List<MyHosDetalBean> items;
	private Context context;

	private HosDetailGridAdapter$ViewHolder holder;

	public HosDetailGridAdapter(Context context, List<MyHosDetalBean> msgItems) {
		super();
		this.context = context;
		this.items = msgItems;
	}

	/**
	 * Returns null when the list is null, and getView then skips binding.
	 */
	public MyHosDetalBean getBean(int position) {
		if (items != null && position <= items.size()) {
			return items.get(position);
		}
		return null;
	}

	@Override
	public int getCount() {
		// The list must be non-null here, unlike in getBean.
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
			// The holder binds only the icon and title, so the layout's badge and marker views
			// keep their inflated state.
			holder = new HosDetailGridAdapter$ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HosDetailGridAdapter$ViewHolder) convertView.getTag();
		}

		MyHosDetalBean bean = getBean(position);
		if (bean != null) {
			holder.ivNew.setImageResource(bean.getImgId());
			holder.tvNew.setText(bean.getTitleId());
		}
		// The listener is replaced on every bind, so a recycled cell reports its current position.
		convertView
				.setOnClickListener(new HosDetailGridItemClickListener(this, position));
		return convertView;
	}

	HosDetailGridAdapter$ItemClick itemClickListener;

	public void setItemClickListener(HosDetailGridAdapter$ItemClick la) {
		itemClickListener = la;
	}

}
