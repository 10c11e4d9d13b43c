/*
 * Manages the setting that moves the account balance into a savings plan automatically: an on/off
 * switch plus a five-step upper limit picked on a slider. bindingData loads project info once to
 * choose which rules text to show. onResume reloads the user's stored preference on every return
 * to the screen and mirrors it onto the slider, the label pairs and the switch. Any slider move or
 * user toggle sends the switch state and the amount at mSelected to autoInvest, so mSelected must
 * stay a valid index into selectAmount.
 */
package com.melnovex.bmqb.myinfo;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.AllProjectsBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.widget.RangeSliderView;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

/**
 * @des 余额自动转入约定
 */
public class SlideActivity extends BaseActivity {

	private Context mCtx;
	private RangeSliderView smallSlider;
	private UserBean mUser;
	private TextView mPromptText;
	private SwitchCompat mInvestSwbtn;
	private LinearLayout mSettingLayout;

	/**
	 * The three arrays are parallel by index: slot i pairs a highlighted label, a plain label and
	 * the limit sent to the server. For example, index 3 means 50000.
	 */
	private int[] selected = {R.id.tv_auto_selected0, R.id.tv_auto_selected1, R.id.tv_auto_selected2, R.id.tv_auto_selected3, R.id.tv_auto_selected4};
	private int[] noSelected = {R.id.tv_no_selected0, R.id.tv_no_selected1, R.id.tv_no_selected2, R.id.tv_no_selected3, R.id.tv_no_selected4};
	private int[] selectAmount = {100, 1000, 10000, 50000, 100000};
	/**
	 * Index into selectAmount for the current limit. It starts at 0 and is changed only by
	 * onResume or the slider.
	 */
	private int mSelected;
	/**
	 * True while the switch is set from the server's stored setting.
	 */
	private boolean mBinding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_slide);
		mCtx = this;

		initView();
		bindingData();
		initEvents();
	}

	@Override
	protected void initView() {
		super.initView();

		initToolbar();

		mTitleText.setText(R.string.balance_auto_title);
		mPageName = getString(R.string.balance_auto_title);

		smallSlider = (RangeSliderView) findViewById(R.id.rsv_small);
		mInvestSwbtn = (SwitchCompat) findViewById(R.id.switch_btn_invest);
		mPromptText = (TextView) findViewById(R.id.tv_prompt);
		mSettingLayout = (LinearLayout) findViewById(R.id.ll_auto_setting);
	}

	@Override
	protected void bindingData() {
		RetrofitClient.getNetResult(new ICallback() {
			@Override
			public void onSuccess(JsonModel data) {

				String promptText;

				AllProjectsBean project = (AllProjectsBean) data;
				// A new steady project with a positive id selects the shorter rules text.
				// Otherwise the text with the 100-yuan minimum rules is shown. Html.fromHtml
				// renders the breaks and the red agreement title.
				if (project.getNew_steady() != null && project.getNew_steady().getProject_id() > 0) {
					promptText = "1. 账户余额将于次日凌晨01:00自动转入稳健计划。<br>" + "2. 转入金额最低1元，转入上限为上方设置的金额上限。<br>" + "3. 点击查看<font color='red'>《稳健计划自动转入服务协议》</font>";
				} else {
					promptText = "1. 账户余额将于次日凌晨01:00自动转入稳健计划。<br>" + "2. 稳健计划内金额 < 100元时，单次投资金额需大于或等于100元。<br>" + "3. 稳健计划内金额 >= 100元时，单次投资金额不受限制。<br>" + "4. 详细信息请点击查看<font color='red'>《自动转入服务协议》</font>";
				}

				mPromptText.setText(Html.fromHtml(promptText));
			}

			@Override
			public void onFailure(String msg) {

			}
		}, RetrofitClient.getNetApi().newproject());
	}

	@Override
	public void onResume() {
		super.onResume();

		DialogManager.showCustomDialog(this);
		RetrofitClient.getNetResult(new ICallback() {
			@Override
			public void onSuccess(JsonModel data) {
				mUser = (UserBean) data;

				// A stored limit under 100 resets the choice to index 2 (10000) and saves it on
				// the server with the switch off. In this branch the switch and setting layout are
				// not refreshed, and the dialog stays up until that second request returns. For
				// example, 99 gives index 2, while 100 takes the other branch and gives index 0.
				if (mUser.getAuto_pool_pref().getAmount() < 100) {
					mSelected = 2;
					smallSlider.setInitialIndex(2);
					findViewById(noSelected[2]).setVisibility(View.INVISIBLE);
					findViewById(selected[2]).setVisibility(View.VISIBLE);

					RetrofitClient.getNetResult(new ICallback() {
						@Override
						public void onSuccess(JsonModel data) {
							DialogManager.closeCustomDialog();
						}

						@Override
						public void onFailure(String msg) {
							DialogManager.closeCustomDialog();
						}
					}, RetrofitClient.getNetApi().autoInvest(String.valueOf(false), String.valueOf(10000)));
				} else {
					// Highlights the index whose amount equals the stored limit and clears the
					// rest. If no amount matches, every label stays unselected and mSelected keeps
					// its earlier value.
					for (int i = 0; i < selectAmount.length; ++i) {
						if (selectAmount[i] == mUser.getAuto_pool_pref().getAmount()) {
							mSelected = i;
							smallSlider.setInitialIndex(mSelected);
							findViewById(noSelected[mSelected]).setVisibility(View.INVISIBLE);
							findViewById(selected[mSelected]).setVisibility(View.VISIBLE);
						} else {
							findViewById(noSelected[i]).setVisibility(View.VISIBLE);
							findViewById(selected[i]).setVisibility(View.INVISIBLE);
						}
					}

					// The listener from initEvents is already attached here. mBinding keeps it
					// from sending autoInvest while the stored state is shown.
					mBinding = true;
					mInvestSwbtn.setChecked(mUser.getAuto_pool_pref().isEnabled());
					mBinding = false;
					// The panel follows the stored flag directly, since the switch listener was
					// held back while the switch was set.
					mSettingLayout.setVisibility(mUser.getAuto_pool_pref().isEnabled() ? View.VISIBLE : View.GONE);
					DialogManager.closeCustomDialog();
				}
			}

			@Override
			public void onFailure(String msg) {

				DialogManager.closeCustomDialog();
			}
		}, RetrofitClient.getNetApi().rxGetSession());
	}

	@Override
	protected void initEvents() {
		// Highlights the chosen step, then resends the current switch state with the new limit.
		// Moving the slider while switched off therefore also saves the disabled state.
		RangeSliderView.OnSlideListener listener = index -> {
			mSelected = index;

			for (int i = 0; i < selected.length; ++i) {
				if (index == i) {
					findViewById(noSelected[i]).setVisibility(View.INVISIBLE);
					findViewById(selected[i]).setVisibility(View.VISIBLE);
				} else {
					findViewById(selected[i]).setVisibility(View.INVISIBLE);
					findViewById(noSelected[i]).setVisibility(View.VISIBLE);
				}
			}

			switchChangeListener(mInvestSwbtn.isChecked());
		};
		smallSlider.setOnSlideListener(listener);

		mPromptText.setOnClickListener(this);

		mInvestSwbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (!mBinding) {
				switchChangeListener(isChecked);
			}
		});
	}

	/**
	 * The panel changes only after the server accepts the change. On failure nothing changes, so
	 * the switch can show a state that was not saved until the next onResume reloads it.
	 */
	private void switchChangeListener(boolean isChecked) {
		RetrofitClient.getNetResult(new ICallback() {
			@Override
			public void onSuccess(JsonModel data) {

				DialogManager.showToast(SlideActivity.this, isChecked ? "余额自动转入已开启" : "余额自动转入已关闭");

				mSettingLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onFailure(String msg) {

			}
		}, RetrofitClient.getNetApi().autoInvest(String.valueOf(isChecked), String.valueOf(selectAmount[mSelected])));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_prompt:
				// Tapping the rules text opens the auto-invest agreement page in the mobile web
				// view.
				RouterUtils.startMobileActivity(getString(R.string.service_agreement), DataModel.getMobileUrl("/about/contract_steady_auto_invest"));
				break;
		}
	}
}
