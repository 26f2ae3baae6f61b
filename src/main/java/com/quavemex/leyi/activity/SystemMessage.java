/*
 * Lists the messages of one catalog, showing cached messages at once and then asking the server
 * for newer ones. requestMessages sends the timestamp of the first cached message, or "-1" when
 * none are cached. On a non-empty reply, onSuccess saves the data to the cache for typeId and
 * reloads from the cache. updateList switches between the list and the empty view, creating the
 * adapter only once. Tapping an item opens a detail screen chosen by its extend action.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.adapter.MsgCataListAdapter;
import com.quavemex.leyi.bean.msgallbean.Datum;
import com.quavemex.leyi.bean.msgallbean.MsgAllBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.NetCon;

import java.util.List;

public class SystemMessage extends BaseActivity implements
		DataCallBack<MsgAllBean> {

	@InjectView(R.id.tvMainTitle)
	TextView mTvMainTitle;

	@InjectView(R.id.btnBack)
	TextView mBtnBack;

	@InjectView(R.id.lv)
	ListView mLv;

	@InjectView(R.id.nodata)
	View nodata;

	@InjectView(R.id.msg_left_line)
	View mLeftLine;

	private String typeId;
	private int titleRes;
	MsgCataListAdapter adapter;
	private String catalog;
	private int titleBg;

	List<Datum> messages;

	/**
	 * titleRes travels under the key "title", which readIntent reads back.
	 */
	public static void start(Activity activity, String catalog, String typeId,
			int titleRes) {
		Intent intent = new Intent(activity, SystemMessage.class);
		intent.putExtra("typeId", typeId);
		intent.putExtra("title", titleRes);
		intent.putExtra("catalog", catalog);
		activity.startActivity(intent);
	}

	private void requestMessages() {
		// With no cached messages, "-1" is sent instead of a timestamp.
		String timeStamp = "-1";
		if (messages != null && messages.size() != 0) {
			timeStamp = messages.get(0).getTimestamp();
		}
		NetCon.getMessages(this, typeId, timeStamp,
				this, MsgAllBean.class);
	}

	private void loadCachedMessages() {
		// Reads the cached list for typeId; the screen shows only what the cache holds.
		messages = MsgAllBean.getMsgList(this, typeId);
		updateList();
	}

	private void updateList() {
		if (messages != null && messages.size() != 0) {
			mLeftLine.setVisibility(View.VISIBLE);
			mLv.setVisibility(View.VISIBLE);
			nodata.setVisibility(View.GONE);
			// The adapter and listener are made once; later calls only swap the data. The listener
			// reads the messages field at tap time.
			if (adapter == null) {
				adapter = new MsgCataListAdapter(this, messages, this.catalog);
				mLv.setAdapter(adapter);
				mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The footer added in initViews sits at position messages.size(). For
						// example, with 5 messages a tap at position 5 is ignored.
						if (position != messages.size()
								&& position < adapter.getCount()) {
							Datum datum = adapter.getDatum(position);
							if (datum.getExtend() != null) {
								String extAction = datum.getExtend()
										.getAction();
								// An action other than these three does nothing.
								if (extAction.equals("registered")) {

									RegisterResult.start(SystemMessage.this,
											datum.getExtend().getId(), false,
											false);

								} else if (extAction.equals("assay")) {
									AssayDetail.start(SystemMessage.this, datum
											.getExtend().getId(), false);
								} else if (extAction.equals("account")) {
									startActivity(new Intent(SystemMessage.this,
											BillList.class));
								}
							}
						}
					}
				});
			} else {
				adapter.setDatums(messages);
			}
		} else {
			mLv.setVisibility(View.GONE);
			mLeftLine.setVisibility(View.GONE);
			nodata.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.leyi_msglist;
	}

	@Override
	public void readIntent(Intent intent) {
		this.typeId = intent.getStringExtra("typeId");
		// A missing extra gives 0, which initViews treats as "no title".
		this.titleRes = intent.getIntExtra("title", 0);
		this.catalog = intent.getStringExtra("catalog");
		// Opened with no extras (as the screen to open after sign-in): the system messages, as Home opens them.
		if (catalog == null) {
			catalog = "system";
			typeId = "0";
			titleRes = R.string.msg_system;
		}
		// An unrecognised catalog leaves titleBg at 0.
		if (catalog.equals("registered")) {
			titleBg = R.drawable.msg_reg_item_title_bg;
		} else if (catalog.equals("account")) {
			titleBg = R.drawable.msg_pay_item_title_bg;
		} else if (catalog.equals("assay")) {
			titleBg = R.drawable.msg_assay_item_title_bg;
		} else if (catalog.equals("queue")) {
			titleBg = R.drawable.msg_queue_item_title_bg;
		}
		L.log("type id=" + typeId + "   title=" + titleRes + "   catalog="
				+ catalog);
	}

	@Override
	public void onSuccess(MsgAllBean t, String json) {
		// A null or empty reply leaves the cache and the list unchanged.
		if (t != null && t.getData() != null && t.getData().size() > 0) {
			MsgAllBean.save(getApplicationContext(), typeId, t.getData());
			loadCachedMessages();
		}
	}

	@Override
	public void initViews() {
		View footerNull = LayoutInflater.from(this).inflate(R.layout.footer_null_list, null);
		// Added before loadCachedMessages calls setAdapter; older ListView versions accept footers
		// only before an adapter is set.
		mLv.addFooterView(footerNull);

		if (titleRes > 0)
			mTvMainTitle.setText(titleRes);
		((TextView) ButterKnife.findById(nodata, R.id.tvNoDate)).setText("暂无消息");
		ImageView nodataIcon = ButterKnife.findById(nodata, R.id.ivNodata);
		nodataIcon.setImageResource(R.drawable.icon_no_message);
		// The cache is shown first so the list appears before the network reply.
		loadCachedMessages();
		requestMessages();

	}

	@Override
	public void onFailure() {
	}

	@OnClick(R.id.btnBack)
	void onBackClick() {
		this.finish();
	}

	@Override
	public void showLoading() {
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
