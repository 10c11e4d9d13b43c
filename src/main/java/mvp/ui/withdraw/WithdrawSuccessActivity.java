/*
 * Shows the result of a redemption request. onCreate reads the plan type and DrawBean from the
 * launching intent's "bundle" extra, fills the shared amount and arrival-time text, then restyles
 * the page for that type through one of three init methods. After that, initEvent wires the two
 * buttons and fpNotice may offer fingerprint unlock. The type string kept in mType is read again
 * by the check button to choose which withdraw list to open.
 */
package mvp.ui.withdraw;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityWithdrawSuccessBinding;
import com.melnovex.bmqb.model.DrawBean;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.BmqbFpManager;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.ConstantUtil;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.utils.NumberUtil;

import mvp.base.BaseActivity;

@Route(path = "/app/withdraw_interesting_success")
public class WithdrawSuccessActivity extends BaseActivity {

    private ActivityWithdrawSuccessBinding mBinding;
    private DrawBean mBean;
    /**
     * Plan type from the intent; only "new_steady", "bonus" and "longterm" get styling and a
     * check-button target.
     */
    private String mType;
    private MaterialDialog mDialog;
    /**
     * Keys matching those read from the intent's "bundle" extra; onCreate uses the literal "bean"
     * for the same key.
     */
    public static final String EXTRA_BEAN = "bean";
    public static final String PUBLIC_LEVEL = "public_level";//阶梯计划
    public static final String STEPUP_NOTE = "note";//阶梯计划


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_success);
        // The toolbar binding and snackbar anchor are handed to the BaseActivity fields before
        // initToolbar() is called.
        mToolbarBinding = mBinding.toolbar;
        mSnackAttach = mBinding.mainContent;
        initToolbar();

        /**
         * withdraw : {"new_steady":{"amount":"900.00","title":"计划4","actual_amount":"0","withdraw_estimate_date":1481435099,"id":4},
         "longterm":{"amount":"1900.00","title":"海淘1号","withdraw_estimate_date":1481135467,
         "id":212,"actual_amount":"5.45","quit_date":1484901600,"full_cash_date":1479427200},
         "bonus":{"amount":"100.00","title":"超高额度标","withdraw_estimate_date":1481435099,"id":8}}
         */
        if (getIntent() != null && getIntent().getBundleExtra("bundle") != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            mType = bundle.getString("type");
            mBean = (DrawBean) bundle.getSerializable("bean");
            if (mBean != null) {

                // Amount is a string in DrawBean, parsed with Double.valueOf, so a value like
                // "900.00" becomes 900.0 before two-decimal money formatting; a non-numeric amount
                // throws NumberFormatException.
                mBinding.tvWithdrawAmount.setText(getString(R.string.estimate_tips, NumberUtil.DoubleToMoney(Double.valueOf(mBean.getAmount()), 2)));
                // This arrival time is the default; the stepup branch of initBonusView overwrites
                // it with only the first ten characters of the formatted date.
                mBinding.tvArriveTime.setText(getString(R.string.steady_withdraw_time, DateUtil.DateFormat(mBean.getWithdraw_estimate_date())));
                // An unrecognised type leaves the default styling and text untouched.
                switch (mType) {

                    case "new_steady":
                        initNewSteadyView();
                        break;
                    case "bonus":
                        /**
                         * {type=bonus, bean=DrawBean{amount='800.00',
                         * title='企业认证、大学学历必看(6-24月标)',
                         * actual_amount='12.77',
                         * withdraw_estimate_date=1545384308, id=32130}, public_level=stepup, note=第三期 · }
                         */
                        initBonusView(bundle);
                        break;
                    case "longterm":
                        initLongtermView();
                        break;
                }
            }
        }
        // initEvent and fpNotice run even when no bundle or bean arrived, leaving the layout's
        // default text in place.
        initEvent();
        fpNotice();
    }

    /**
     * Steady plan: blue colours, icon and button backgrounds, with the bean title placed in the
     * note line.
     */
    private void initNewSteadyView() {
        mToolbarBinding.setToolbarTitle("稳健计划赎回");
        mBinding.tvNote.setText(getString(R.string.steady_detail_title, mBean.getTitle()));
        mBinding.tvNote.setTextColor(ContextCompat.getColor(mContext, R.color.blue_dark));
        mBinding.tvSubName.setTextColor(ContextCompat.getColor(mContext, R.color.blue_dark));
        mBinding.ivTitle.setImageResource(R.drawable.ic_steady_invest_succ);
        mBinding.btnCheck.setTextColor(ContextCompat.getColor(mContext, R.color.blue_dark));
        mBinding.btnCheck.setBackgroundResource(R.drawable.selector_check_btn_blue);
        mBinding.btnContinueInvest.setBackgroundResource(R.drawable.selector_steady_btn);
    }

    /**
     * Long-term plan: orange styling, and unlike the other types it replaces the headline amount
     * with actual_amount instead of amount.
     */
    private void initLongtermView() {
        mToolbarBinding.setToolbarTitle("定存计划赎回");
        mBinding.tvNote.setText(getString(R.string.longterm_invest_title, mBean.getTitle()));
        mBinding.tvNote.setTextColor(ContextCompat.getColor(mContext, R.color.orange_light));
        mBinding.tvSubName.setTextColor(ContextCompat.getColor(mContext, R.color.orange_light));
        mBinding.ivTitle.setImageResource(R.drawable.ic_longterm_invest_succ);
        mBinding.btnCheck.setTextColor(ContextCompat.getColor(mContext, R.color.orange_light));
        mBinding.btnCheck.setBackgroundResource(R.drawable.selector_check_btn_orange);
        mBinding.btnContinueInvest.setBackgroundResource(R.drawable.selector_longterm_btn);
        mBinding.tvWithdrawAmount.setText(getString(R.string.estimate_tips, NumberUtil.DoubleToMoney(Double.valueOf(mBean.getActual_amount()), 2)));
    }

    private void initBonusView(Bundle bundle) {
        mToolbarBinding.setToolbarTitle("分红计划赎回");
        // Only a public_level of exactly "stepup" uses the stepup title, built from the note extra
        // plus the bean title; anything else, including a missing value, falls back to the bonus
        // title.
        if ("stepup".equals(bundle.getString(PUBLIC_LEVEL))) {
            mBinding.tvNote.setText(getString(R.string.stepup_title, bundle.getString(STEPUP_NOTE), mBean.getTitle()));
            // Keeps characters 0 to 9 of the formatted date and cuts off whatever DateFormat
            // appends after them.
            mBinding.tvArriveTime.setText(DateUtil.DateFormat(mBean.getWithdraw_estimate_date()).substring(0, 10));
        } else {
            mBinding.tvNote.setText(getString(R.string.bonus_invest_title, mBean.getTitle()));

        }
    }

    public void fpNotice() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断用户是否开启过指纹代替密码
            if (!ConfigManager.getBooleanValue(mContext, "fp_notice_first", false)) {
                // The prompt appears only when lock_fingerprint_amount is already true.
                if (ConfigManager.getBooleanValue(mContext, "lock_fingerprint_amount", false)) {
                    // The flag is written before the dialog is shown, so the next call here skips
                    // the prompt whatever the user answers.
                    ConfigManager.setBooleanValue(mContext, "fp_notice_first", true);
                    mDialog = DialogManager.showCallbackDialog(mContext, "提示", "下次是否开启指纹密码代替安全密码？", v -> {
                        // Confirming starts the fingerprint flow; only its success listener writes
                        // lock_fingerprint_amount, shows the toast and dismisses the dialog held
                        // in mDialog.
                        BmqbFpManager.getInstance().setListener(() -> {
                            ConfigManager.setBooleanValue(mContext, "lock_fingerprint_amount", true);
                            DialogManager.showToast(mContext, "开启成功");
                            mDialog.dismiss();
                        }).start(mContext, true);
                    });
                }
            }
        }
    }


    private void initEvent() {
        // The query type follows mType, except that "new_steady" maps to "steady"; any other type
        // makes the button do nothing.
        mBinding.btnCheck.setOnClickListener(v -> {
            if ("bonus".equals(mType)) {
                RouterUtils.startMobileActivity(
                        getString(R.string.my_withdraw),
                        DataModel.getMobileUrl("/a/my_withdraw") + "?type=bonus");
            } else if ("new_steady".equals(mType)) {
                RouterUtils.startMobileActivity(
                        getString(R.string.my_withdraw),
                        DataModel.getMobileUrl("/a/my_withdraw") + "?type=steady");
            } else if ("longterm".equals(mType)) {
                RouterUtils.startMobileActivity(
                        getString(R.string.my_withdraw),
                        DataModel.getMobileUrl("/a/my_withdraw") + "?type=longterm");
            }
        });
        // Returns to the main screen with the tab extra set to the second entry of
        // ConstantUtil.MAIN_SCHEME.
        mBinding.btnContinueInvest.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("tab", ConstantUtil.MAIN_SCHEME[1]);
            RouterUtils.startActivity((Activity) mContext, "/app/main", bundle, true);
        });
    }
}
