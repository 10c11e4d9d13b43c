/*
 * Settings hub that shows account status rows and routes each tap to the matching screen. The
 * layout binding uses this activity as its click handler, so taps arrive through the
 * SettingContract.View methods. bindingData creates the presenter, and onResume asks it on every
 * return for the session, wechat binding, company email and mobile-change status. The results come
 * back through the set* callbacks, which update the rows and cache the user and the pending flag.
 * Most actions first require an id card status of "success", and the two fingerprint switches
 * persist their state through ConfigManager and FingerprintActivity.
 */
package mvp.ui.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivitySettingBinding;
import com.melnovex.bmqb.model.BindWechatBean;
import com.melnovex.bmqb.model.CompanyEmailBean;
import com.melnovex.bmqb.model.MobileRequestBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.myinfo.SlideActivity;
import com.melnovex.bmqb.myinfo.bankcard.BankCardActivity;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.net.HttpRequestClient;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.DialogManager;

import mvp.base.BaseActivity;
import mvp.ui.fingerprint.FingerprintActivity;

@Route(path = "/app/settings")
public class SettingActivity extends BaseActivity implements SettingContract.View, CompoundButton.OnCheckedChangeListener {
    public static final int FP_DEFAULT = 0;
    public static final int FP_SET = 1;
    /**
     * Stored under "lock_fingerstate" when the fingerprint switch is turned off.
     */
    public static final int FP_CANCEL = -1;

    private ActivitySettingBinding mBinding;
    private SettingContract.Presenter mPresenter;
    /**
     * Null until setSession receives a non-null bean; a null bean never clears it. While it is
     * null, some handlers do nothing, while company, address and amount taps skip the id check and
     * open their pages.
     */
    private UserBean mUser;
    /**
     * False until setMobileStatus runs; phoneClick reads it to choose the result page.
     */
    private boolean mMobilePending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        mBinding.setHandler(this);
        mToolbarBinding = mBinding.toolbar;
        initToolbar();

        bindingData();
        initEvent();
    }

    private void bindingData() {
        mToolbarBinding.setToolbarTitle(getString(R.string.my_setting));
        mSnackAttach = mBinding.mainContent;
        // The presenter has to exist before onResume, which always runs after onCreate.
        mPresenter = new SettingPresenter(this, SettingModel.getInstance());

        if (BmqbUtil.isSupportFingerprint()) {
            mBinding.rlFp.setVisibility(View.VISIBLE);
            mBinding.rlAmount.setVisibility(View.VISIBLE);
            // Set before initEvent attaches the listener, so restoring these states does not start
            // FingerprintActivity.
            mBinding.switchFp.setChecked(ConfigManager.isSetFingerprint());  //指纹是否开启
            mBinding.switchAmount.setChecked(ConfigManager.getFingerprintWithdrawState(mContext));  //指纹提现是否开启
        } else {
            mBinding.rlFp.setVisibility(View.GONE);
            mBinding.rlAmount.setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        mBinding.switchFp.setOnCheckedChangeListener(this);
        mBinding.switchAmount.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_fp:
                // Turning the switch on stores nothing here and only opens FingerprintActivity in
                // "lock" mode; turning it off stores FP_CANCEL right away.
                if (isChecked) {  //跳转设置
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("setting", true);
                    bundle.putString("type", "lock");
                    changeView(FingerprintActivity.class, bundle, false);
                } else {
                    ConfigManager.setIntValue(mContext, "lock_fingerstate", FP_CANCEL);
                }
                break;
            case R.id.switch_amount:
                // The withdraw flag is stored for both states before the check, and only the "on"
                // case also opens FingerprintActivity in "amount_lock" mode.
                ConfigManager.setBooleanValue(mContext, "lock_fingerprint_amount", isChecked);
                if (isChecked) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("setting", true);
                    bundle.putString("type", "amount_lock");
                    changeView(FingerprintActivity.class, bundle, false);
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent so later getIntent calls see this one, not the one that
        // created the activity.
        setIntent(intent);
        boolean fromFp = false;
        if (null != intent && null != intent.getBundleExtra("bundle")) {
            fromFp = intent.getBundleExtra("bundle").getBoolean("setting", false);
        }
        // Only a bundle whose "setting" value is true makes the switches re-read their stored
        // fingerprint states.
        if (fromFp) {
            mBinding.switchFp.setChecked(ConfigManager.isSetFingerprint());
            mBinding.switchAmount.setChecked(ConfigManager.getFingerprintWithdrawState(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from any sub-screen refreshes all four pieces of
        // status.
        mPresenter.getSession(ConfigManager.getStringValue(this, "token", "mobile"));
        mPresenter.getWechatBindInfo();
        mPresenter.getCompanyEmail();
        mPresenter.getMobileRequset();
    }

    @Override
    public void setSession(UserBean bean) {
        if (null != bean) {
            mUser = bean;
            // Saves the user before refreshing, so the stored copy and the rows show the same
            // data.
            ConfigManager.persistUser(this, mUser);
            refreshUser();
        }
    }

    @Override
    public void setWechatBindInfo(BindWechatBean bean) {
        // The bean is bound even when it is null, so the layout's later click hands that same
        // value to wechatClick.
        mBinding.setWechatInfo(bean);
        if (bean != null) {
            if (bean.isHas_bind_wechat()) {
                mBinding.settingWechat.setIconResource(R.drawable.ic_setting_wechat);
                mBinding.settingWechat.setUSDes(getString(R.string.setting_bind));
            } else {
                mBinding.settingWechat.setIconResource(R.drawable.ic_setting_wechat_dark);
                mBinding.settingWechat.setUSDes(getString(R.string.setting_no_bind));
            }
        } else {
            mBinding.settingWechat.setIconResource(R.drawable.ic_setting_wechat_dark);
            mBinding.settingWechat.setUSDes(getString(R.string.setting_no_bind));
        }
    }

    @Override
    public void setCompanyEmailStatus(CompanyEmailBean bean) {
        // The row is shown only while the campaign is enabled or finished, and its icon reflects
        // whether the address is valid.
        if (null != bean && (bean.getIs_campaign_enabled() || bean.getIs_campaign_finished())) {
            mBinding.settingCompany.setVisibility(View.VISIBLE);
            mBinding.settingCompany.setUSDes(bean.getCompany_mail_intro());
            if (bean.getIs_valid()) {
                mBinding.settingCompany.setIconResource(R.drawable.ic_company_email);
            } else {
                mBinding.settingCompany.setIconResource(R.drawable.ic_company_email_dark);
            }
        } else {
            mBinding.settingCompany.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMobileStatus(MobileRequestBean bean) {
        mMobilePending = bean.isPending();
    }

    @Override
    public void wechatClick(BindWechatBean bean) {
        if (null != bean) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("wechat", bean);
            bundle.putString("type", CommonTipsActivity.TYPE_WECHAT);
            RouterUtils.startActivity(this, "/actions/new_user_welfare_wechat", bundle, false);
        }
    }

    @Override
    public void companyClick() {
        // The dialog is shown only for a known, unverified user; with no user yet, the company
        // email page opens directly.
        if (null != mUser && !"success".equals(mUser.getId_card_status())) {
            DialogManager.showIDCardDialog(mContext, true);
        } else {
            RouterUtils.startMobileActivity(getString(R.string.set_company_email), DataModel.getMobileUrl("/setting/company_email"));
        }
    }

    @Override
    public void identifClick() {
        // A verified user sees the ID tips page. Everyone else, including the case where no user
        // is loaded, is sent to the verification form.
        if (null != mUser && "success".equals(mUser.getId_card_status())) {
            Bundle bundle = new Bundle();
            bundle.putString("type", CommonTipsActivity.TYPE_ID);
            RouterUtils.startActivity(this, "/actions/new_user_welfare_wechat", bundle, false);
        } else {
            RouterUtils.startActivity((Activity) mContext, "/app/verify", null, false);
        }
    }

    @Override
    public void gestureClick() {
        RouterUtils.startActivity(this, "/app/lock_setting", null, false);
    }

    @Override
    public void safetyClick() {
        gotoCommonSetting("safe");
    }

    @Override
    public void emailClick() {
        // Unverified users get the dialog, users with no email go to the generic "email" flow, and
        // users with an email go to "reset_email" with their mobile and email attached.
        if (mUser != null) {
            if (!"success".equals(mUser.getId_card_status())) {
                DialogManager.showIDCardDialog(mContext, true);
            } else if (TextUtils.isEmpty(mUser.getEmail())) {
                gotoCommonSetting("email");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("type", "reset_email");
                bundle.putString("mobile", mUser.getMobile());
                bundle.putString("email", mUser.getEmail());
                bundle.putSerializable("user", mUser);
                RouterUtils.startActivity(this, "/app/settings_common", bundle, false);
            }
        }
    }

    @Override
    public void loginClick() {
        gotoCommonSetting("login");
    }

    @Override
    public void phoneClick() {
        if (mUser != null) {
            // While a mobile change is pending, a result page with the review message is shown
            // instead of the number-setting screen.
            if (mMobilePending) {
                Bundle bundle = new Bundle();
                bundle.putInt("drawable_id", R.drawable.number_setting_result);
                bundle.putString("title", getString(R.string.cert_phont_pending));
                bundle.putString("des", getString(R.string.material_check_tip));
                bundle.putBoolean("is_show_mq", true);
                RouterUtils.startActivity(this, "/app/base_result", bundle, false);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("mobile", mUser.getMobile());
                RouterUtils.startActivity(this, "/app/number_setting", bundle, false);
            }
        }
    }

    @Override
    public void exitClick() {
        // Logout runs only after the user confirms in the dialog.
        DialogManager.showCallbackDialog(mContext, getString(R.string.save_exit), getString(R.string.exit_prompt), view -> HttpRequestClient.logout(SettingActivity.this));
    }

    @Override
    public void addressClick() {
        if (null != mUser && !"success".equals(mUser.getId_card_status())) {
            DialogManager.showIDCardDialog(mContext, true);
        } else {
            RouterUtils.startMobileActivity(getString(R.string.address), DataModel.getMobileUrl("/a/accounts/address"));
        }
    }

    @Override
    public void amountClick() {
        if (null != mUser && !"success".equals(mUser.getId_card_status())) {
            DialogManager.showIDCardDialog(mContext, true);
        } else {
            startActivity(new Intent(mContext, SlideActivity.class));
        }
    }

    @Override
    public void riskClick() {
        if (mUser != null) {
            // Only the value "done" opens the result page; anything else, null included, opens the
            // survey.
            if ("done".equals(mUser.getAlready_made_risk_evaluation())) {
                RouterUtils.startMobileActivity(getString(R.string.setting_risk), DataModel.getMobileUrl("/a/risk_appraisal/result"));
            } else {
                RouterUtils.startMobileActivity(getString(R.string.setting_risk), DataModel.getMobileUrl("/a/risk_appraisal/survey"));
            }
        }
    }

    @Override
    public void bankcardClick() {
        if (null != mUser) {
            Intent intent = new Intent(this, BankCardActivity.class);
            intent.putExtra("user", mUser);
            startActivity(intent);
        }
    }

    private void refreshUser() {
        if (mUser != null) {
            // An empty status leaves the id row as the layout defines it; any value other than
            // "success" shows the failed state.
            if (!TextUtils.isEmpty(mUser.getId_card_status())) {
                if ("success".equals(mUser.getId_card_status())) {
                    mBinding.settingIdCard.setIconResource(R.drawable.ic_setting_id_card);
                    mBinding.settingIdCard.setUSDes(getString(R.string.setting_id_success));
                } else {
                    mBinding.settingIdCard.setIconResource(R.drawable.ic_setting_id_card_dark);
                    mBinding.settingIdCard.setUSDes(getString(R.string.setting_id_fail));
                }
            }

            if ("done".equals(mUser.getAlready_made_risk_evaluation())) {
                mBinding.settingRisk.setIconResource(R.drawable.ic_setting_risk);
                mBinding.settingRisk.setUSDes(getString(R.string.setting_risk_success));
            } else {
                mBinding.settingRisk.setIconResource(R.drawable.ic_setting_risk_dark);
                mBinding.settingRisk.setUSDes(getString(R.string.setting_risk_fail));
            }

            // Reads the same "lock_setting" flag that LocksSettingActivity writes, so the row
            // matches after returning from there.
            if (ConfigManager.getBooleanValue(mContext, "lock_setting", false)) {
                mBinding.settingGesture.setIconResource(R.drawable.ic_setting_gesture);
                mBinding.settingGesture.setUSDes(getString(R.string.setting_fix));
            } else {
                mBinding.settingGesture.setIconResource(R.drawable.ic_setting_gesture_dark);
                mBinding.settingGesture.setUSDes(getString(R.string.setting_open));
            }

            if (mUser.isHas_security_password()) {
                mBinding.settingSafety.setIconResource(R.drawable.ic_setting_safety);
                mBinding.settingSafety.setUSDes(getString(R.string.setting_fix));
            } else {
                mBinding.settingSafety.setIconResource(R.drawable.ic_setting_safety_dark);
                mBinding.settingSafety.setUSDes(getString(R.string.setting_open));
            }
            // An email marked "N" shows as awaiting verification, any other email shows as set,
            // and an empty email shows as not set.
            if (!TextUtils.isEmpty(mUser.getEmail())
                    && !TextUtils.isEmpty(mUser.getEmail_verified())
                    && mUser.getEmail_verified().equals("N")) {
                mBinding.settingEmail.setIconResource(R.drawable.ic_setting_safe_email_dark);
                mBinding.settingEmail.setUSDes(getString(R.string.setting_email_wait));
            } else if (!TextUtils.isEmpty(mUser.getEmail())) {
                mBinding.settingEmail.setIconResource(R.drawable.ic_setting_safe_email);
                mBinding.settingEmail.setUSDes(getString(R.string.setting_fix));
            } else {
                mBinding.settingEmail.setIconResource(R.drawable.ic_setting_safe_email_dark);
                mBinding.settingEmail.setUSDes(getString(R.string.setting_open));
            }
        }
    }

    /**
     * Shared by the safety, login and email taps: nothing happens without a user, unverified users
     * get the dialog, and verified users open the common settings route with the given type,
     * mobile and user.
     */
    private void gotoCommonSetting(String type) {
        if (null != mUser) {
            if (!"success".equals(mUser.getId_card_status())) {
                DialogManager.showIDCardDialog(mContext, true);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("mobile", mUser.getMobile());
                bundle.putSerializable("user", mUser);
                RouterUtils.startActivity(this, "/app/settings_common", bundle, false);
            }
        }
    }
}
