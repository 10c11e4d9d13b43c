/*
 * Shows one renewal's details, loaded from the server by the project id and parent project id in
 * the launching Intent, and lets the user cancel or edit it. onCreate reads the ids, and every
 * onResume calls bindingData, which shows a loading dialog and requests the detail. onBeanLoaded
 * stores the result in mBean and setData fills the labels. Clicks show the cash and coupon split,
 * confirm and send a cancel request that returns to MainActivity, or hand mBean to
 * EditRenewalActivity. mBean stays null until a load succeeds, so the click paths that read it
 * check for null first.
 */
package com.melnovex.bmqb.invest.renewal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.main.home.MainActivity;
import com.melnovex.bmqb.model.RenewalDetailBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.mobile.utils.DateFormat;
import com.melnovex.mobile.utils.MoneyFormat;
import com.melnovex.mobile.view.TypepaceTextView;

public class RenewalDetailActivity extends BaseActivity {

    /**
     * Intent extra keys: the two ids are read here as ints, and EXTRA_DETAIL carries the loaded
     * bean to EditRenewalActivity.
     */
    public static final String EXTRA_PROJECT_ID = "project_id";
    public static final String EXTRA_PARENT_PROJECT_ID = "parent_project_id";
    public static final String EXTRA_DETAIL = "detail";

    private TextView mRateTv;
    private TypepaceTextView mAmountTv;
    private TextView mDateTv;
    private TypepaceTextView mAccumulativeTv;
    private TypepaceTextView mTitleTv;
    private TypepaceTextView mPlanProfitTv;
    private LinearLayout mBottomLayout;

    /**
     * Both ids default to -1 when the Intent lacks the extra, and they are passed as given to both
     * the detail and cancel requests.
     */
    private int mProjectID;
    private int mParentProjectID;
    /**
     * Null until the first successful load; onClick and fixRenewal skip their work while it is
     * null.
     */
    private RenewalDetailBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewal_detail);
        mProjectID = getIntent().getIntExtra(EXTRA_PROJECT_ID, -1);
        mParentProjectID = getIntent().getIntExtra(EXTRA_PARENT_PROJECT_ID, -1);
        initView();
        initEvents();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Loading here rather than in onCreate runs the first request and also reloads the data
        // each time the screen returns to the foreground.
        bindingData();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        mTitleText.setText(R.string.renewal_title);
        mPageName = getString(R.string.renewal_detail_title);

        mRateTv = (TextView) findViewById(R.id.renewal_detail_rate_tv);
        mDateTv = (TextView) findViewById(R.id.renewal_detail_date_tv);
        mAmountTv = (TypepaceTextView) findViewById(R.id.renewal_detail_amount_tv);
        mAccumulativeTv = (TypepaceTextView) findViewById(R.id.renewal_detail_accumulative_tv);
        mTitleTv = (TypepaceTextView) findViewById(R.id.renewal_detail_title_tv);
        mPlanProfitTv = (TypepaceTextView) findViewById(R.id.renewal_detail_plan_profit_tv);
        mBottomLayout = (LinearLayout) findViewById(R.id.renewal_detail_bottom_layout);
    }

    @Override
    protected void bindingData() {
        // The loading dialog shown here is dismissed only in onBeanLoaded.
        DialogUtils.showLoading(this);
        ApiClient.getRenewalDetail(this, mParentProjectID, mProjectID, this::onBeanLoaded);
    }

    void onBeanLoaded(Object o) {
        // Only a RenewalDetailBean result is used; any other result leaves mBean, the labels and
        // the loading dialog as they were.
        if (o != null && o instanceof RenewalDetailBean) {
            mBean = (RenewalDetailBean) o;
            setData();
            DialogUtils.dismissLoading();
        }
    }

    private void setData() {
        mRateTv.setText(MoneyFormat.formatDecimal(mBean.getInterest_rate(), 2));

        if (!TextUtils.isEmpty(mBean.getInterest_start_at())) {
            // Only the first 16 characters of the formatted start time are shown.
            mAccumulativeTv.setText(DateFormat.formatDateTime(mBean.getInterest_start_at()).substring(0, 16));
        }

        // The period is divided as a double, so 90 gives 3 and 45 gives 1.5 before formatting,
        // followed by the "-month fixed term" text.
        mDateTv.setText(MoneyFormat.formatNumber((double) mBean.getPeriod() / 30) + "个月定期时长");
        mAmountTv.setText(MoneyFormat.formatMoney(mBean.getRenewal_amount(), 2));
        mPlanProfitTv.setText("¥" + MoneyFormat.formatMoney(mBean.getParent_invest_amount(), 2));

        // A status of "lock" hides the bottom action bar, and any other non-empty status shows it;
        // a null or empty status leaves the visibility unchanged.
        if (!TextUtils.isEmpty(mBean.getStatus())) {
            if (mBean.getStatus().equals("lock")) {
                mBottomLayout.setVisibility(View.GONE);
            } else {
                mBottomLayout.setVisibility(View.VISIBLE);
            }
        }
        mTitleTv.setText(mBean.getParent_title() + "期");
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.btn_cancel_renewal).setOnClickListener(this);
        findViewById(R.id.btn_fix_renewal).setOnClickListener(this);
        findViewById(R.id.renewal_detail_count_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.renewal_detail_count_tv:
                if (mBean == null) {
                    break;
                }
                // Cash is the renewal amount minus the coupon amount, while the coupon is cast to
                // int. For example, 1000 and 50.8 show cash ¥950.80 and coupon ¥50.
                String cash = "现金：¥" + MoneyFormat.formatMoney(mBean.getRenewal_amount()
                        - mBean.getDiscount_coupon_amount(), 2) + "\n\n" +
                        "满减券：¥" + (int) mBean.getDiscount_coupon_amount();
                DialogUtils.showMessage(this, "定存计划内金额", cash);
                break;
            case R.id.btn_cancel_renewal:
                cancel();
                break;
            case R.id.btn_fix_renewal:
                fixRenewal();
                break;
        }
    }

    private void cancel() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("取消预约")
                .content("您是否确定要取消定存计划的预约")
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .positiveText("确定")
                .negativeText("取消")
                .negativeColorRes(R.color.black)
                .positiveColorRes(R.color.primary)
                .build();
        dialog.show();
        // The listener is set after show() on the positive button itself, replacing the dialog's
        // own handling of that button, so onCancelConfirmed dismisses the dialog explicitly.
        dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(view -> onCancelConfirmed(dialog, view));
    }

    void onCancelConfirmed(MaterialDialog dialog, View view) {
        dialog.dismiss();
        ApiClient.cancelRenewal(this, mParentProjectID, mProjectID, this::onCancelSuccess);
    }

    void onCancelSuccess(Object o) {
        // The result object is not inspected; MainActivity is opened with the success_renewal
        // extra and this screen is finished.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("success_renewal", "success_renewal");
        startActivity(intent);
        finish();
    }

    private void fixRenewal() {
        // Without a loaded bean the tap does nothing; otherwise this screen finishes, so the edit
        // screen takes its place in the back stack.
        if (mBean != null) {
            Intent intent = new Intent(this, EditRenewalActivity.class);
            intent.putExtra(EXTRA_DETAIL, mBean);
            startActivity(intent);
            finish();
        }
    }
}
