/*
 * Steps the user through a self-diagnosis, fetching each step from the network by id and redrawing
 * mLinContent according to the step's type. loadQuestion asks NetCon for a step with this activity
 * as the callback, and onSuccess hands the bean to renderContent. A "symptom" step shows arrow
 * rows with SmartGuideQuestionArrowListener, "diagnose" shows choice rows that load the next step
 * by option uid, and "result" shows department rows that open SearchResult. The type field is
 * shared state: renderContent writes it and the click handlers read it when tapped. initViews must
 * set inflater and the icons before the first load, because every add method uses them.
 */
package com.quavemex.leyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.bean.guidegetall.GuideGetallBean;
import com.quavemex.leyi.bean.guidegetall.Option;
import com.quavemex.leyi.tools.DataCallBack;
import com.quavemex.leyi.tools.L;
import com.quavemex.leyi.tools.LocalStorage;
import com.quavemex.leyi.tools.NetCon;
import com.quavemex.leyi.tools.Utils;

import java.util.List;

public class SmartGuideQuestion extends BaseActivity implements
		DataCallBack<GuideGetallBean> {

	@InjectView(R.id.tvMainTitle)
	TextView mTvMainTitle;

	@InjectView(R.id.btnBack)
	TextView mBtnBack;

	@InjectView(R.id.tvTitle)
	TextView mTvTitle;

	@InjectView(R.id.linContent)
	LinearLayout mLinContent;
	private String uid;

	/**
	 * The uid passed here is read by readIntent and becomes the first step id loaded in initViews.
	 */
	public static void start(Activity activity, String uid) {
		Intent intent = new Intent(activity, SmartGuideQuestion.class);
		intent.putExtra("uid", uid);
		activity.startActivity(intent);
	}

	private void renderContent(GuideGetallBean contentBean) {
		// Kept in a field because the click handlers built later read it. A null type throws at
		// the equals call below, and an unknown type leaves the container empty with the old
		// title.
		type = contentBean.getDatum().getType();
		// Clears the previous step's rows, so each step replaces the last one instead of adding to
		// it.
		mLinContent.removeAllViews();
		if (type.equals("symptom")) {

			mTvTitle.setText(contentBean.getDatum().getTriage());
			addSymptomOptions(contentBean.getDatum().getOptions());

		} else if (type.equals("diagnose")) {

			mTvTitle.setText(contentBean.getDatum().getSymptom() + "自诊问题"
					+ contentBean.getDatum().getLevel());

			// 问题描述
			addContentView(contentBean.getDatum().getTitle());

			addDivider();

			addDiagnoseOptions(contentBean.getDatum().getOptions());

		} else if (type.equals("result")) {

			mTvTitle.setText("自诊结果");

			addTitleView("就诊建议");

			addGrayContentView(contentBean.getDatum().getTitle());

			addChoices(contentBean.getDatum().getOptions());

		}
	}

	private Drawable rightIcon;
	private Drawable errorIcon;
	private int drawablePadding;
	String type;

	private void addChoiceView(final String content, final String comId) {
		TextView choiceView = (TextView) inflater.inflate(
				R.layout.daozhen_choose_view, null);

		// setCompoundDrawables draws each icon at its bounds, so the bounds must be set first.
		// Both drawables are single instances shared by every row.
		this.rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(),
				rightIcon.getMinimumHeight());
		this.errorIcon.setBounds(0, 0, errorIcon.getMinimumWidth(),
				errorIcon.getMinimumHeight());

		// Only these two exact answer texts get an icon; any other text shows plain.
		if ("是的".equals(content)) {
			choiceView.setCompoundDrawables(rightIcon, null, null, null);
			choiceView.setCompoundDrawablePadding(drawablePadding);
		} else if ("不是".equals(content)) {
			choiceView.setCompoundDrawables(errorIcon, null, null, null);
			choiceView.setCompoundDrawablePadding(drawablePadding);
		}

		choiceView.setText(content);
		mLinContent.addView(choiceView);
		choiceView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The type is read at tap time, not when the row is built.
				if (type.equals("result")) {
					// 去系统找相应的科室
					L.log("content  result  == " + content);

					// When useMyCity is set, the search uses the city stored under "myCity";
					// otherwise it passes an empty city.
					String city = useMyCity ? LocalStorage
							.getInstance(SmartGuideQuestion.this).getString("myCity")
							: "";
					SearchResult.startWithSearch(SmartGuideQuestion.this,
							city, content);
					// Closes the question screen after opening the search, so Back skips it.
					finish();
				} else {
					loadQuestion(comId);
				}

			}
		});

	}

	private void addChoices(List<Option> options) {

		// Null or empty options add nothing, not even the heading.
		if (options == null || options.size() <= 0) {
			return;
		}
		addTitleView("推荐科室");
		for (int i = 0; i < options.size(); i++) {
			addChoiceView(options.get(i).getName(), options.get(i).getUid());
			// Dividers go only between rows, so three options give two dividers.
			if (i != options.size() - 1) {
				addDivider();
			}

		}
	}

	private void addArrowOption(String content, final String comId) {
		TextView tvView = (TextView) inflater.inflate(
				R.layout.daozhen_content_arrow_view, null);
		mLinContent.addView(tvView);
		tvView.setText(content);
		tvView.setOnClickListener(new SmartGuideQuestionArrowListener(this,
				comId));
	}

	/**
	 * Each option adds a heading from its name, then an arrow row from its note that navigates
	 * with its uid.
	 */
	private void addSymptomOptions(List<Option> options) {
		for (int i = 0; i < options.size(); i++) {

			addTitleView(options.get(i).getName());

			addArrowOption(options.get(i).getNote(), options.get(i).getUid());

			if (i != options.size() - 1) {
				addDivider();
			}

		}
	}

	/**
	 * The result arrives through onSuccess or onFailure on this activity.
	 */
	void loadQuestion(String comId) {
		NetCon.getGuideQuestion(SmartGuideQuestion.this, comId,
				SmartGuideQuestion.this, GuideGetallBean.class);
	}

	private void addDiagnoseOptions(List<Option> options) {
		for (int i = 0; i < options.size(); i++) {

			addChoiceView(options.get(i).getName(), options.get(i).getUid());

			if (i != options.size() - 1) {
				addDivider();
			}

		}
	}

	private void addContentView(String content) {
		TextView contentView = (TextView) inflater.inflate(
				R.layout.daozhen_content_view, null);
		contentView.setText(content);
		mLinContent.addView(contentView);

	}

	private void addGrayContentView(String content) {
		TextView contentView = (TextView) inflater.inflate(
				R.layout.daozhen_content_gray_view, null);
		contentView.setText(content);
		mLinContent.addView(contentView);

	}

	private void addTitleView(String content) {
		TextView titleView = (TextView) inflater.inflate(
				R.layout.daozhen_title_view, null);
		titleView.setText(content);
		mLinContent.addView(titleView);
	}

	private LayoutInflater inflater;

	private void addDivider() {
		// Inflating against mLinContent with attach false keeps the divider's layout params. The
		// rows above use a null parent, which drops the layout params of their root.
		View divider = inflater.inflate(R.layout.leyi_line, mLinContent, false);
		mLinContent.addView(divider);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_daozhen_process;
	}

	@Override
	public void readIntent(Intent intent) {
		this.uid = intent.getStringExtra("uid");
	}

	@Override
	public void onSuccess(GuideGetallBean t, String json) {
		dismissLoading();

		// Each successful response replaces the whole screen content through renderContent.
		renderContent(t);
	}

	@Override
	public void initViews() {
		inflater = LayoutInflater.from(this);

		errorIcon = getResources()
				.getDrawable(R.drawable.icon_smartguide_question_error);
		rightIcon = getResources()
				.getDrawable(R.drawable.icon_smartguide_question_right);

		drawablePadding = Utils.computeSize(10, 1.5f);
		// The first request uses the uid from the launching intent.
		loadQuestion(uid);
	}

	@Override
	public void onFailure() {
		// On failure only the loading indicator is hidden, so the previous step stays on screen.
		dismissLoading();

	}

	@Override
	public void showLoading() {
		// Supplies the loading text for the no-argument form.
		showLoading("加载中...");
	}

	@OnClick(R.id.btnBack)
	void onBackClick() {
		this.finish();
	}

}
