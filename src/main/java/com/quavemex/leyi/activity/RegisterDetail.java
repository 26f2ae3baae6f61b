/*
 * Shows the details of one registration slot, lets the user pick a patient and a payment method,
 * and submits the booking. The slot id comes from the intent, initViews requests the slot's
 * details, and onSuccess passes the reply to fillDetail, which fills the rows, sets payType and
 * builds a PayWorker around the bill. onConfirm then either books directly (payType 0) or opens
 * online payment (payType 1). A reply with code 2 opens a fill-in screen, and a filled
 * RegRequireBean arriving on the EventBus is submitted with the reservation. Payment events from
 * the bus are forwarded to the PayWorker and dropped while it is still null.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.bean.patientlist.Patient;
import com.quavemex.leyi.bean.regrequire.Field;
import com.quavemex.leyi.bean.regrequire.RegRequireBean;
import com.quavemex.leyi.bean.sd.Item;
import com.quavemex.leyi.bean.sd.SdBean;
import com.quavemex.leyi.bean.skddetail.PayOnline;
import com.quavemex.leyi.bean.skddetail.PayWay;
import com.quavemex.leyi.bean.skddetail.SkdDetailBean;
import com.quavemex.leyi.bean.tktreg.TktRegBean;
import com.quavemex.leyi.model.RegHospital;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.GsonUtil;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.Utils;
import com.quavemex.leyi.tools.payutil.PayWorker;
import com.quavemex.leyi.view.PatientListView;
import com.tencent.mm.sdk.modelbase.BaseResp;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the DataCallBack for the detail request that initViews starts.
 */
public class RegisterDetail extends BaseActivity implements DataCallBack<SkdDetailBean> {
	@InjectView(R.id.tvTel)
	TextView tvTel;
	@InjectView(R.id.layoutPay)
	View layoutPay;
	@InjectView(R.id.layoutPatient)
	View layoutPatient;
	@InjectView(R.id.layoutTime)
	View layoutTime;
	@InjectView(R.id.layoutHosp)
	View layoutHosp;
	@InjectView(R.id.layoutKeshi)
	View layoutKeshi;
	@InjectView(R.id.layoutDr)
	View layoutDr;
	@InjectView(R.id.layoutFee)
	View layoutFee;
	@InjectView(R.id.btnRight)
	TextView btnRight;
	@InjectView(R.id.reg_icon)
	ImageView regIcon;
	@InjectView(R.id.Linebottom)
	LinearLayout Linebottom;

	private LayoutInflater inflater;
	/**
	 * Holds what setItemText returns, which is the row's message TextView rather than the row
	 * layout.
	 */
	private View payTypeView;
	/**
	 * Same as payTypeView but for the patient row; onPatientSelected writes the chosen name into
	 * it and skips that step while it is null, before fillDetail has run.
	 */
	private View patientView;
	String platformTel;
	SkdDetailBean detailBean;
	private PatientListView patientListView;

	/**
	 * Together with defaultPatientMode, decides in onResume whether the patient list is refreshed;
	 * onConfirm clears both, and selectPatient sets defaultPatientMode again.
	 */
	private boolean paused = true;
	private boolean defaultPatientMode = true;
	PayWorker payWorker;
	int payType = 2;// 1:online   0：下场付款  2：未选择支付方式
	private String tpId; // 挂号ID


	/**
	 * Filled from the detail reply; it is saved to history after a booking reply only when its
	 * dmid is non-empty.
	 */
	Item departmentItem = new Item();

	/**
	 * The "tpid" key must match the one readIntent reads.
	 */
	public static void start(Activity activity, String tpid) {
		Intent intent = new Intent(activity, RegisterDetail.class);
		intent.putExtra("tpid", tpid);
		activity.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_reg_detail;
	}

	@Override
	public void readIntent(Intent intent) {
		// Null if the extra is missing; both the detail request and the reservation use this value
		// as the slot id.
		tpId = intent.getStringExtra("tpid");// 挂号ID
	}

	@Override
	public void onSuccess(SkdDetailBean bean, String json) {
		dismissLoading();
		// fillDetail leaves the screen unfilled when the bean or its datum is null.
		fillDetail(bean);
	}

	@Override
	public void initViews() {
		// The reply comes back through this activity's onSuccess or onFailure.
		NetCon.getSkdDetail(this, tpId, this, SkdDetailBean.class);

		patientListView = new PatientListView(this, true, false, null);
		inflater = LayoutInflater.from(this);
	}

	@Override
	public void showLoading() {
		showLoading("加载中...");

	}

	@Override
	public void onFailure() {
		dismissLoading();
	}

	@Override
	public void onPatientSelected(Patient bean) {
		// In default mode the base class handles the passed bean. After onConfirm has cleared the
		// mode, the current patient from getPatient is applied again and used instead of the
		// passed bean.
		if (defaultPatientMode) {
			super.onPatientSelected(bean);
		} else {
			applyPatient(getPatient());
			bean = getPatient();
		}

		// Keeps the bill's upid in step with the patient now shown.
		if (payWorker != null && payWorker.getBill() != null) {
			payWorker.getBill().setUpid(bean.getUpid());

		}
		if (patientView != null) {
			// findViewById on a view also matches the view itself, so this returns patientView,
			// which already is the tvLayoutMsg TextView.
			TextView tvMsg = (TextView) patientView
					.findViewById(R.id.tvLayoutMsg);
			tvMsg.setText(bean.getName());
		}
	}

	private void fillDetail(SkdDetailBean bean) {
		this.detailBean = bean;
		// Nothing is filled when the reply or its datum is null, so payWorker stays null and later
		// pay events are dropped.
		if (bean != null && bean.getDatum() != null) {
			payWorker = new PayWorker(this, bean.getDatum().getBill(), true);
			// The bill's upid is set here only if a patient with a non-empty upid is already
			// known; later changes go through onPatientSelected.
			if (getPatient() != null && !Utils.isEmpty(getPatient().getUpid())
					&& bean.getDatum().getBill()!=null) {
				payWorker.getBill().setUpid(getPatient().getUpid());

			}
			// The server's pay type is the default. A single pay way overrides it, an empty list
			// forces 0, and several ways leave it in place until the user picks one in
			// showPayWayDialog.
			payType=bean.getDatum().getPayType();
			departmentItem.setName(bean.getDatum().getDepartment());
			departmentItem.setDmid(bean.getDatum().getDmid());
			String payTitle = "暂无支付方式";
			if(detailBean != null && detailBean.getDatum() != null &&
					detailBean.getDatum().getPayWays() != null){
				// For example, with two pay ways the row asks the user to choose; with one, that
				// way's title is shown and the button text is updated at once.
				int payWaysSize = detailBean.getDatum().getPayWays().size();
				if (payWaysSize > 1) {
					payTitle = "请选择支付类型";
				}else if(payWaysSize == 1){
					payTitle = detailBean.getDatum().getPayWays().get(0).getTitle();
					payType  = detailBean.getDatum().getPayWays().get(0).getType();
					updateButtonText();
				}else if(payWaysSize == 0){
					payType  = 0;
				}
					
				
			}
			
			payTypeView = setItemText(layoutPay, "支付方式", payTitle);
			
			patientView = setItemText(layoutPatient, "就 诊 人", getPatient() == null ? "" : getPatient().getName());
			setItemText(layoutTime, "就诊时间",
					bean.getDatum().getDate() + " "
							+ bean.getDatum().getWeek() + " "
							+ bean.getDatum().getPeriod());
			setItemText(layoutHosp, "就诊医院", bean.getDatum().getHospital());
			setItemText(layoutKeshi, "门诊科室", bean.getDatum().getDepartment());
			setItemText(layoutDr, "医生名称", bean.getDatum().getDoctor());
			setItemText(layoutFee, "挂 号 费", bean.getDatum().getFee());

			String platTitle = bean.getDatum().getPlatform().getName();
			// Kept for showCallDialog, which dials this number.
			platformTel = bean.getDatum().getPlatform().getTel();
			String tellInfo = platTitle + "\n联系电话：" + platformTel;
			SpannableStringBuilder style = new SpannableStringBuilder(tellInfo);
			// The name part [0, name length) is shown in dark gray, and the label plus the number
			// use the link color. For example, a 3-character name, the 6-character label and an
			// 11-digit number give the spans 0–3 and 3–20.
			style.setSpan(new ForegroundColorSpan(getResources().getColor(
					R.color.word_dark_gray_color)), 0, platTitle.length(),
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE); // 设置指定位置文字的颜色
			style.setSpan(
					new ForegroundColorSpan(getResources().getColor(
							R.color.dynamic_link_text_color)),
					platTitle.length(),
					platTitle.length() + "\n联系电话：".length()
							+ platformTel.length(),
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

			tvTel.setText(style);
		}

	}

	private View setItemText(View view, String title, String msg) {
		// view must contain both tvLayoutTitle and tvLayoutMsg. The fee row is recognised by its
		// exact title text and gets orange message text.
		TextView tvTitle = (TextView) view.findViewById(R.id.tvLayoutTitle);
		TextView tvMsg = (TextView) view.findViewById(R.id.tvLayoutMsg);
		tvTitle.setText(title);
		tvMsg.setText(msg);
		if(title.equals("挂 号 费"))
			tvMsg.setTextColor(getResources().getColor(R.color.word_orange_color));
		// Returns the message TextView so callers can update it later.
		return tvMsg;
	}

	@OnClick(R.id.layoutPay)
	void showPayWayDialog() {
		// Does nothing without pay ways. List positions match getPayWays indexes, so onItemClick
		// reads the chosen PayWay back by position.
		if (detailBean != null && detailBean.getDatum() != null && detailBean.getDatum().getPayWays() != null){
			final List<String> list = new ArrayList<String>();
			for (PayWay bean : detailBean.getDatum().getPayWays()) {
				list.add(bean.getTitle());
			}
			showIOSDialog("选择支付方式", list,
					new OnIOSDialogItemClick() {
						
						@Override
						public void onItemClick(int position) {
							PayWay payWay=detailBean.getDatum().getPayWays().get(position);
							// Replaces any payType set by fillDetail; a type other than 0 or 1
							// leaves the button text as it was.
							payType=payWay.getType();
							updateButtonText();
							setItemText(layoutPay, "支付方式", payWay.getTitle());
							Log.i("payTitle", payWay.getTitle());
						}
					});
		}

	}

	@OnClick(R.id.layoutPatient)
	void selectPatient() {
		// Puts onPatientSelected back into base-class handling and lets onResume refresh the list
		// again.
		defaultPatientMode = true;
		patientListView.show();
	}

	/**
	 * Handles the reply to every reservation sent by submitReservation, with or without extra
	 * fields.
	 */
	private DataCallBack<TktRegBean> regCallBack = new DataCallBack<TktRegBean>() {

		@Override
		public void showLoading() {
			RegisterDetail.this.showLoading("预约中...");

		}

		@Override
		public void onSuccess(TktRegBean bean, String json) {
			dismissLoading();
			if (bean != null) {
				// With code 2, the same JSON is read as a RegRequireBean and handed to
				// FillInfomationActivity; a filled RegRequireBean later posted on the bus comes
				// back through onEventMainThread.
				if (bean.getCode() == 2) {
					RegRequireBean requireBean = GsonUtil.fromJson(json, RegRequireBean.class);
					FillInfomationActivity.start(RegisterDetail.this,requireBean);
					
				} else {
					L.log("====预约结果=");
					JSONObject object=null;
					RegHospital hospital = null;
					try{
						// The department goes to history only for a reply with datum and a known
						// dmid; this runs before the hospital is parsed, so a parse failure
						// afterwards does not undo it.
						if(bean.getDatum() !=null && !Utils.isEmpty(departmentItem.getDmid())){
							SdBean.saveToHistory(RegisterDetail.this,departmentItem);
						}
						// object stays null only if the reply text itself is not valid JSON, and
						// in that case the PayWorker receives only the rid.
						object = new JSONObject(json);
						object = object.getJSONObject("hospital");
						hospital = GsonUtil.fromJson(object.toString(), RegHospital.class);
					}catch (JSONException e){
						e.printStackTrace();
					}
					// An error reply has no datum: its message was shown and nothing was booked.
					if (payWorker != null && bean.getDatum() != null) {
						if(object == null)
							payWorker.onRegSuccess(bean.getDatum().getRid());
						else
							payWorker.onRegSuccessWithHospital(bean.getDatum().getRid(), hospital);
					}
					
				}
			}
		}

		@Override
		public void onFailure() {
			showToast("预约失败，请重新预约");
			dismissLoading();
		}
	};

	/**
	 * payType 2, or any other value, leaves the current button text unchanged.
	 */
	public void updateButtonText() {
		if(payType==0){
			btnRight.setText(R.string.cfm_reg);
		}else if(payType==1){
			btnRight.setText(R.string.go_to_pay);
		}
		
	}

	@OnClick(R.id.tvTel)
	void showCallDialog() {
		// Does nothing until fillDetail has stored a non-empty number; the call starts only after
		// the user confirms the alert.
		if (!Utils.isEmpty(platformTel)) {
			showAlert("提示", "拨打:" + platformTel, "确认",
					"取消", new OnAlertSureClickListener() {
						@Override
						public void onSureClick() {
							Utils.callPhone(RegisterDetail.this, platformTel);
						}
					});
		}
	}

	@OnClick(R.id.Linebottom)
	public void onConfirm() {
		// Runs before the patient check, so it happens on every tap.
		prepareSubmit();
		if (getPatient() != null && !Utils.isEmpty(getPatient().getUpid())) {
			paused = false;
			// With defaultPatientMode cleared, onResume skips the patient-list refresh and
			// onPatientSelected reapplies the current patient.
			defaultPatientMode = false;
			switch (payType) {
			case 0:
				// Pay on site: books at once, with an empty string for the extra fields.
				submitReservation("");
				break;
				
			case 1:
				// Online: shows the online pay options through the PayWorker; nothing is booked at
				// this point.
				payOnline();
				break;
				
			case 2:
				showToast("请选择支付方式");
				break;

			default:
				break;
			}
		} else {
			showToast("请选择或添加就诊人");

		}

	}
	
	/**
	 * Returns false and submits nothing when the bean has no fields or any field is empty. For
	 * example, fields name=A and id=B, both set, become {"name":"A","id":"B"} and are sent as the
	 * reservation's extra data.
	 */
	private boolean submitFields(RegRequireBean requireBean) {
		if (requireBean != null && requireBean.getRequire() != null
				&& requireBean.getRequire().getFields() != null
				&& requireBean.getRequire().getFields().size() != 0) {
			int size = requireBean.getRequire().getFields().size();
			JSONObject object = new JSONObject();
			boolean canDo = true;
			for (int i = 0; i < size; i++) {
				Field field = requireBean.getRequire().getFields().get(i);
				// Stops at the first empty value, so later fields are neither checked nor added.
				if (Utils.isEmpty(field.getValue())) {
					canDo = false;
					break;
				}
				try {
					object.put(field.getName(), field.getValue());
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
			if (canDo) {
				String gons = object.toString();
				L.log("gons txt === " + gons);
				submitReservation(gons);
			} else {
				showToast("请将信息填写完整");
			}

			return canDo;
		} else {
			showToast("数据异常");
			return false;
		}
	}
	
	private void submitReservation(String gons) {
		try {
			// getPatient is dereferenced here, so a current patient is needed; onConfirm checks
			// for one before case 0.
			NetCon.tktReg(this, tpId, getPatient().getUpid(), "0", gons,
					regCallBack, TktRegBean.class);
		} catch (UnsupportedEncodingException e) {
			showToast("异常");
			e.printStackTrace();
		}
	}
	
	private void payOnline() {
		// Does nothing without online pay options or a PayWorker.
		if (detailBean != null && detailBean.getDatum() != null &&
				detailBean.getDatum().getPayOnlines() != null && payWorker != null){
			payWorker.showPayOnlines((ArrayList<PayOnline>) detailBean.getDatum().getPayOnlines());
		}
	}

	@OnClick(R.id.btnBack)
	void onBackClick() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration here pairs with unregistering in onDestroy; the onEventMainThread methods
		// below receive events on the main thread only while the activity is registered.
		EventBus.getDefault().register(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Receives a filled RegRequireBean from the bus and submits it; submitFields reports
	 * incomplete data with a toast.
	 */
	public void onEventMainThread(RegRequireBean requireBean) {
		if(requireBean !=null){
			submitFields(requireBean);
		}
	}
	
	/**
	 * Forwards a chosen online pay option to the PayWorker; events that arrive before fillDetail
	 * are dropped, and any exception is only printed.
	 */
	public void onEventMainThread(PayOnline payOnline) {
		try {
			if(payWorker !=null)
			payWorker.handlePayOnline(payOnline);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A payment SDK response is passed on in the same way as a pay option.
	 */
	public void onEventMainThread(BaseResp baseResp) {
		try {
			if(payWorker !=null)
			payWorker.handlePayResp(baseResp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Set on every pause, so the next onResume sees true.
		paused = true;

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes only while defaultPatientMode is set. paused is true on the first resume
		// because of its initial value and on each resume after a pause, and the toggle then
		// leaves it false.
		if (paused && defaultPatientMode) {
			patientListView.refresh();
		}
		paused = !paused;
	}	
	

}
