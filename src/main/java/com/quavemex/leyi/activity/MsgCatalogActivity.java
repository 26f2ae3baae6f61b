/*
 * Lists five message categories, each with an icon, title, latest text, time and an unread badge,
 * and opens the matching message list when a row is tapped. The catalog is fetched again on every
 * onResume and on each swipe of putorefresh. onSuccess passes the bean to bindCatalog, which fills
 * each row through bindItem. Badges are created once per row key and kept in badges, so later
 * binds update them instead of stacking new ones.
 */
package com.quavemex.leyi.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.bean.msgcatalog.MsgCatalogBean;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.NetCon;
import com.readystatesoftware.viewbadger.BadgeView;

import java.util.HashMap;

/**
 * 消息类型列表
 */
public class MsgCatalogActivity extends com.quavemex.leyi.BaseActivity implements DataCallBack<MsgCatalogBean> {


	@InjectView(R.id.reg)
	View reg;

	@InjectView(R.id.queue)
	View queue;

	@InjectView(R.id.account)
	View account;

	@InjectView(R.id.assay)
	View assay;

	@InjectView(R.id.system)
	View system;
	/*
		下拉刷新用视图
	 */
	@InjectView(R.id.putorefresh)
	SwipeRefreshLayout putorefresh;

	/**
	 * Keyed by the row key passed to bindItem, such as "queue", giving one badge per row for the
	 * activity's lifetime.
	 */
	private HashMap<String, BadgeView> badges = new HashMap<String, BadgeView>();

	/**
	 * Returns the cached badge for id, or makes one anchored to anchor and caches it. A cached
	 * badge stays on the anchor it was first made with.
	 */
	private BadgeView getBadge(View anchor, String id){
		BadgeView badge = null;
		if(badges.containsKey(id)){
			badge = badges.get(id);
		}else{
			badge = new BadgeView(this, anchor);
			badge.setTextSize(12);
			badge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
			badges.put(id, badge);
		}
		return badge;
	}

	/**
	 * 绑定每一项条目
	 * @param key 角标缓存的键
	 * @param typeId 类型id
	 * @param imgId 图标
	 * @param titleId 标题
	 * @param subTitle 说明
	 * @param count 消息数量
	 * @param timeStr 最后一次消息的时间串
	 */
	private void bindItem(View aParentView, final String key, final String typeId, int imgId, final int titleId, String subTitle, int count, String timeStr) {
		// The badge hangs on the row's relImg view. The other four views are looked up inside the
		// same row.
		BadgeView badge = getBadge(ButterKnife.findById(aParentView,R.id.relImg),key);
		//列表最左侧图标
		ImageView img = ButterKnife.findById(aParentView,R.id.img);
		//列表标题
		TextView tvTitle = ButterKnife.findById(aParentView,R.id.title);
		//列表内容
		TextView tvContent = ButterKnife.findById(aParentView,R.id.content);
		//列表时间
		TextView tvTime = ButterKnife.findById(aParentView,R.id.tvTime);




		img.setImageResource(imgId);
		tvTitle.setText(titleId);
		tvContent.setText(subTitle);
		// The count is always written. Whether it is shown depends on the test below, so a count
		// of 0 hides the badge instead of showing "0".
		badge.setText("" + count);
		tvTime.setText(timeStr);

		if(count > 0){
			badge.show();
		}else{
			badge.hide();
		}

		// The row's listener is replaced on every bind, so a tap opens the list for the key,
		// typeId and title from the latest response.
		aParentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SystemMessage.start(MsgCatalogActivity.this,key,typeId,titleId);
			}
		});

	}

	private void bindCatalog(MsgCatalogBean aBean){
		// Only the registered entry is checked here. The four bindItem calls after it also expect
		// queue, account, assay and system to be present whenever registered is. If the data is
		// missing, the rows keep whatever they showed before.
		if(aBean == null || aBean.getDatum() == null || aBean.getDatum().getCatalog() == null || aBean.getDatum().getCatalog().getRegistered() == null){
			//没有任何数据
		}else{
			bindItem(reg,"registered",aBean.getDatum().getCatalog().getRegistered().getTypeId(), R.drawable.messsage_icon_register,R.string.msg_reg,aBean.getDatum().getCatalog().getRegistered().getSubTitle(),aBean.getDatum().getCatalog().getRegistered().getCount(),aBean.getDatum().getCatalog().getRegistered().getTimeStr());
			bindItem(queue,"queue",aBean.getDatum().getCatalog().getQueue().getTypeId(),R.drawable.messsage_icon_queue,R.string.msg_queue,aBean.getDatum().getCatalog().getQueue().getSubTitle(),aBean.getDatum().getCatalog().getQueue().getCount(),aBean.getDatum().getCatalog().getQueue().getTimeStr());
			bindItem(account,"account",aBean.getDatum().getCatalog().getAccount().getTypeId(),R.drawable.messsage_icon_pay,R.string.msg_account,aBean.getDatum().getCatalog().getAccount().getSubTitle(),aBean.getDatum().getCatalog().getAccount().getCount(),aBean.getDatum().getCatalog().getAccount().getTimeStr());
			bindItem(assay,"assay",aBean.getDatum().getCatalog().getAssay().getTypeId(),R.drawable.messsage_icon_assay,R.string.msg_assay,aBean.getDatum().getCatalog().getAssay().getSubTitle(),aBean.getDatum().getCatalog().getAssay().getCount(),aBean.getDatum().getCatalog().getAssay().getTimeStr());
			bindItem(system,"system",aBean.getDatum().getCatalog().getSystem().getTypeId(),R.drawable.icon_system,R.string.msg_system,aBean.getDatum().getCatalog().getSystem().getSubTitle(),aBean.getDatum().getCatalog().getSystem().getCount(),aBean.getDatum().getCatalog().getSystem().getTimeStr());
		}
	}

	@OnClick(R.id.btnBack)
	void clickback() {
		finish();
	}

	/**
	 * Shared by onResume and the swipe listener. Both paths end in onSuccess or onFailure, which
	 * stop the indicator.
	 */
	final void reload(){
		NetCon.getMessageCatalog(this, this, MsgCatalogBean.class);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetching again on every resume keeps the counts current after returning from a message
		// list.
		reload();
	}

	@Override
	public void onSuccess(MsgCatalogBean aBean, String json) {
		// The rows are filled first and then the swipe indicator is stopped, including when the
		// bean is null.
		bindCatalog(aBean);
		putorefresh.setRefreshing(false);
	}

	@Override
	public void readIntent(Intent intent) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.msgcatalog_activity;
	}

	@Override
	public void initViews() {
		// Only swipes are wired here. The first fetch comes from onResume.
		putorefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				reload();
			}
		});
	}

	@Override
	public void onFailure() {
		putorefresh.setRefreshing(false);
	}

	@Override
	public void showLoading() {

	}
}
