/*
 * Feeds a list of FolBean records to a list widget, one item_dr row per bean. getView reuses
 * recycled rows through a ViewHolder kept in each row's tag. It fills in name, hospital, and
 * department with title, and passes the image URL to a BitmapUtils built with the doctor drawable.
 * setItems swaps in a new list and asks the widget to redraw.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseApplication;
import com.quavemex.leyi.bean.followlist.FolBean;
import com.quavemex.leyi.view.CircleImageView;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class LeyiFollowAdapter extends BaseAdapter {

	private BitmapUtils bitmapUtils;
	private List<FolBean> items;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Holds the holder for the row being bound in the latest getView call. It is overwritten on
	 * every call and only read inside that call.
	 */
	private ViewHolder viewHolder;
	
	public LeyiFollowAdapter(Context context, List<FolBean> items) {
        super();
        this.context = context;
        this.items = items;
        bitmapUtils = BaseApplication.getBitmapUtils(context, R.drawable.doctor);
        inflater = LayoutInflater.from(context);
    }
	
	public FolBean getBean(int position) {
		return items.get(position);
	}
	
	/**
	 * Stores the given list reference as is, then notifies observers so the widget calls getCount
	 * and getView again.
	 */
	public void setItems(List<FolBean> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list and an empty list both report zero rows, so items is never touched when
		// there is nothing to show.
		if (items != null && items.size() != 0) {
			return items.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return getBean(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so a given bean's id changes when setItems reorders or
		// replaces the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// With no recycled row, inflate one, bind its views once and cache the holder in the tag.
		// A recycled row reuses its cached holder and skips the view lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_dr, parent, false);
			viewHolder = new ViewHolder(this, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final FolBean bean = getBean(position);
		viewHolder.mTvName.setText(bean.getName());
		viewHolder.mTvDisc.setText(bean.getHospital());
		// Department and title share one line with two spaces between them. For example,
		// department "Cardiology" and title "Chief" give "Cardiology  Chief".
		viewHolder.tvTitle.setText(bean.getDepartment() + "  " + bean.getTitle());
		// The image is requested again on every bind, so a recycled row is pointed at this
		// position's picture, not the one it showed before.
		bitmapUtils.display(viewHolder.mIv, bean.getImage());
		
		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.iv)
		CircleImageView mIv;
		@InjectView(R.id.tvName)
		TextView mTvName;
		@InjectView(R.id.tvDisc)
		TextView mTvDisc;
		@InjectView(R.id.tvTitle)
		TextView tvTitle;
		final LeyiFollowAdapter adapter;

		ViewHolder(LeyiFollowAdapter adapterParam, View view) {
			adapter = adapterParam;
			// Fills the annotated fields from view. This must finish before getView reads any of
			// them.
			ButterKnife.inject(this, view);
		}
	}
}
