/*
 * Feeds a grid of home-screen entries from a list of HomeGridBean. Each cell shows the bean's
 * image and title, and it shows a message-count badge. For entries marked as about to open, the
 * cell also greys the title and shows an extra label. getView binds either a fresh or a recycled
 * cell through the shared holder field. Taps go to the ItemClick listener given to
 * setItemClickListener, except for entries about to open, which only show a short toast.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.bean.HomeGridBean;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class HomeGridAdapter extends BaseAdapter {

	private List<HomeGridBean> items;
	private LayoutInflater inflater;
	Context context;

	/**
	 * Holder of the cell bound most recently; getView reassigns it before binding and bindMsgNum
	 * reads it, so bindMsgNum only targets the right cell while getView is running.
	 */
	private ViewHolder holder;

	public HomeGridAdapter(Context context, List<HomeGridBean> homeItems) {
		super();
		this.context = context;
		this.items = homeItems;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Returns null for a null list or a position at or past the end, and getView checks for that
	 * null before binding.
	 */
	public HomeGridBean getBean(int position) {
		if (items != null && position < items.size()) {
			return items.get(position);
		}
		return null;
	}

	/**
	 * Picks the badge by count: 0 hides it, 7 shows "7" on the small dot, 42 shows "42" on the big
	 * dot, and 150 shows "99+" on the big dot; a negative count falls into the first branch and
	 * shows on the small dot.
	 */
	private void bindMsgNum(int msgNum) {
		if (msgNum == 0) {
			holder.tvMsgNum.setVisibility(View.GONE);
		} else {
			holder.tvMsgNum.setVisibility(View.VISIBLE);
			if (msgNum < 10) {
				holder.tvMsgNum
						.setBackgroundResource(R.drawable.leyi_msg_dot_normal);
				holder.tvMsgNum.setText(msgNum + "");
			} else if (msgNum < 100) {
				holder.tvMsgNum
						.setBackgroundResource(R.drawable.leyi_msg_dot_big);
				holder.tvMsgNum.setText(msgNum + "");
			} else {
				holder.tvMsgNum
						.setBackgroundResource(R.drawable.leyi_msg_dot_big);
				holder.tvMsgNum.setText("99+");
			}
		}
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
			convertView = inflater.inflate(R.layout.home_grid_item_view, null,
					false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final HomeGridBean bean = getBean(position);
		if (bean != null) {
			holder.ivNew.setImageResource(bean.getImgId());
			holder.tvNew.setText(bean.getTitleId());
			// Both branches set the title colour and the label's visibility, because a recycled
			// cell may still carry the other state.
			if (bean.isWillOpen()) {
				// 功能尚未开通
				holder.tvNew.setTextColor(context.getResources().getColor(
						R.color.word_dark_gray_color));
				holder.upcomingOpening.setVisibility(View.VISIBLE);
			} else {
				holder.upcomingOpening.setVisibility(View.GONE);
				holder.tvNew.setTextColor(context.getResources().getColor(
						R.color.word_black_color));
			}
			bindMsgNum(bean.getNewMsgNum());
		}
		// A new listener is attached on every bind, so a recycled cell reports its current
		// position and bean rather than those of the entry it showed before.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no listener set, a tap does nothing at all, not even the toast.
				if (itemClickListener != null) {
					if (bean.isWillOpen()) {
						// 功能尚未开通
						Toast.makeText(context, "即将开通", Toast.LENGTH_SHORT).show();
					} else {
						itemClickListener.onItemClick(position);
					}
				}
			}
		});
		return convertView;
	}

	ItemClick itemClickListener;

	public void setItemClickListener(ItemClick listener) {
		itemClickListener = listener;
	}


	/**
	 * Told which grid entry was tapped, by its position in the adapter.
	 */
	public interface ItemClick {
		void onItemClick(int position);
	}

	static class ViewHolder {
		@InjectView(R.id.iv_new) ImageView ivNew;
		@InjectView(R.id.tv_new) TextView tvNew;
		@InjectView(R.id.linearlayout) View linearlayout;
		@InjectView(R.id.tvMsgNum) TextView tvMsgNum;
		@InjectView(R.id.upcomingOpening) TextView upcomingOpening;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
