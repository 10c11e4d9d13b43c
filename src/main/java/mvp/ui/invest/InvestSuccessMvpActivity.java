/*
 * Shows the result screen after a bonus, long-term or steady investment. The launching intent
 * carries a type string and a serialized result bean under EXTRA_BEAN. onCreate picks the init
 * method for that type, which fills the shared layout, restyles it for long-term and steady, and
 * stores the project id. initEvent then wires two buttons: one opens the detail screen for that
 * type and project and closes this one, the other routes to the main screen.
 */
package mvp.ui.invest;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityBonusInvestSuccessMvpBinding;
import com.melnovex.bmqb.model.BonusInvestBean;
import com.melnovex.bmqb.model.LongtermInvestBean;
import com.melnovex.bmqb.model.SteadyInvestMvpBean;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.ConstantUtil;
import com.melnovex.bmqb.utils.UMLog;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.utils.NumberUtil;

import java.util.HashMap;

import mvp.base.BaseActivity;
import mvp.ui.investdetail.bonus.BonusDetailActivity;
import mvp.ui.investdetail.longterm.LongtermDetailActivity;
import mvp.ui.investdetail.newsteady.NewSteadyDetailActivity;

@Route(path = "/app/invest_success")
public class InvestSuccessMvpActivity extends BaseActivity {

    private ActivityBonusInvestSuccessMvpBinding mBinding;

    /**
     * Read from the "type" extra; "bonus", "longterm" and "new_steady" pick the branches in both
     * onCreate and the check button, and any other value matches none.
     */
    private String mType;

    /**
     * Stays 0 until an init method copies the project id from its bean; the check button ignores
     * taps while it is 0.
     */
    private int mProjectId = 0;

    /**
     * Key of the Serializable result bean; its class must match the type, since each init method
     * casts it.
     */
    public static final String EXTRA_BEAN = "bean";

    /**
     * Key of a level string; the bonus view uses the step-up title and end-time label only when it
     * equals "stepup".
     */
    public static final String PUBLIC_LEVEL = "public_level";

    /**
     * Key of a note placed in the step-up title of the bonus view.
     */
    public static final String STEPUP_NOTE = "note";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bonus_invest_success_mvp);
        mToolbarBinding = mBinding.toolbar;
        initToolbar();

        if(getIntent() != null){
            mType = getIntent().getStringExtra("type");
            // Each known type logs an event and fills the view; for any other type the layout
            // keeps its inflated defaults and mProjectId stays 0.
            switch (mType){
                case "bonus":
                    UMLog.d("event_http_bonus_invest_fail");
                    initBonusView();
                    break;
                case "longterm":
                    UMLog.d("event_http_longterm_invest_fail");
                    initLongtermView();
                    break;
                case "new_steady":
                    UMLog.d("event_http_steady_invest_fail");
                    initNewSteadyView();
                    break;
                default:
                    break;
            }
        }

        // Listeners are attached for every type; the check button relies on mProjectId to know
        // whether anything was loaded.
        initEvent();

    }

    private void initEvent() {
        mBinding.btnCheckInvest.setOnClickListener(v -> {
            // With no bean or an unknown type the tap does nothing and this screen stays open.
            if(mProjectId == 0){
                return;
            }
            // Each branch opens the detail screen for this type with project_id and single_plan
            // set to true.
            switch (mType){
                case "bonus":
                    Intent bonus = new Intent(mContext,BonusDetailActivity.class);
                    bonus.putExtra("project_id",mProjectId);
                    bonus.putExtra("single_plan",true);
                    startActivity(bonus);
                    break;
                case "longterm":
                    Intent longterm = new Intent(mContext,LongtermDetailActivity.class);
                    longterm.putExtra("project_id",mProjectId);
                    longterm.putExtra("single_plan",true);
                    startActivity(longterm);
                    break;
                case "new_steady":
                    Intent intent = new Intent(mContext, NewSteadyDetailActivity.class);
                    intent.putExtra("project_id", mProjectId);
                    intent.putExtra("single_plan", true);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
            // Finishing after startActivity drops this screen from the back stack, so going back
            // from the detail screen skips it.
            finish();

        });

        // Unlike the check button, this one neither checks the project id nor finishes here; it
        // routes to "/app/main" with tab set to ConstantUtil.MAIN_SCHEME[1].
        mBinding.btnContinueInvest.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("tab", ConstantUtil.MAIN_SCHEME[1]);
            RouterUtils.startActivity((Activity) mContext, "/app/main", bundle, true);
        });
    }

    private void initBonusView() {
        mToolbarBinding.setToolbarTitle("投资分红计划");
        // The cast assumes the intent's bean matches the bonus type; when the extra is absent,
        // bean is null and nothing below runs.
        BonusInvestBean bean = (BonusInvestBean) getIntent().getSerializableExtra(EXTRA_BEAN);
        String publicLevel = getIntent().getStringExtra(PUBLIC_LEVEL);
        String note = getIntent().getStringExtra(STEPUP_NOTE);
        if(bean != null) {
            // Logs the amount formatted to two decimals, using an anonymous HashMap subclass
            // filled in its initializer block.
            UMLog.dMap("event_bonus_invest_amount", new HashMap<String,String>(){{put("amount", NumberUtil.DoubleToMoney(bean.getAmount() , 2));}});
            mProjectId = bean.getProject_id();
            mBinding.tvBonusAmount.setText(getString(R.string.estimate_tips, NumberUtil.DoubleToMoney(Double.valueOf(bean.getAmount()), 2)));
            mBinding.tvBonusEarn.setText(getString(R.string.estimate_tips, NumberUtil.DoubleToMoney(Double.valueOf(bean.getEstimate_interest()), 2)));
            // Dates are set only when present, so an empty value leaves the layout's own text.
            if(!TextUtils.isEmpty(bean.getStart_interest_at())) {
                mBinding.tvBonusStartTime.setText(DateUtil.DateFormat(bean.getStart_interest_at()));
            }
            if(!TextUtils.isEmpty(bean.getProject_end_at())) {
                mBinding.tvBonusEndTime.setText(DateUtil.DateFormat(bean.getProject_end_at()));
            }
            // Writing the constant first makes a missing level fall to the plain bonus title
            // instead of throwing.
            if("stepup".equals(publicLevel)){
                mBinding.tvBonusName.setText(getString(R.string.stepup_title,note, bean.getTitle()));
                mBinding.tvEndTimeTitle.setText(getString(R.string.bonus_end_time_title));
            }else{
                mBinding.tvBonusName.setText(getString(R.string.bonus_invest_title, bean.getTitle()));
            }
        }
    }

    private void initLongtermView() {
        mToolbarBinding.setToolbarTitle("投资定存计划");
        LongtermInvestBean bean = (LongtermInvestBean) getIntent().getSerializableExtra(EXTRA_BEAN);
        if(bean != null) {
            UMLog.dMap("event_longterm_invest_amount", new HashMap<String,String>(){{put("amount", NumberUtil.DoubleToMoney(bean.getAmount() , 2));}});
            mProjectId = bean.getProject_id();
            // Long-term recolours the name, subtitle and check button orange and swaps the button
            // drawables and icon; the bonus view keeps the layout's styling.
            mBinding.tvBonusName.setTextColor(ContextCompat.getColor(mContext,R.color.orange_light));
            mBinding.tvSubName.setTextColor(ContextCompat.getColor(mContext,R.color.orange_light));
            mBinding.btnCheckInvest.setTextColor(ContextCompat.getColor(mContext,R.color.orange_light));
            mBinding.btnCheckInvest.setBackgroundResource(R.drawable.selector_check_btn_orange);
            mBinding.btnContinueInvest.setBackgroundResource(R.drawable.selector_longterm_btn);
            mBinding.ivTitle.setImageResource(R.drawable.ic_longterm_invest_succ);
            mBinding.tvBonusName.setText(getString(R.string.longterm_invest_title, bean.getTitle()));
            mBinding.tvBonusAmount.setText(getString(R.string.estimate_tips, NumberUtil.DoubleToMoney(Double.valueOf(bean.getAmount()), 2)));
            mBinding.tvBonusEarn.setText(getString(R.string.estimate_tips, NumberUtil.DoubleToMoney(Double.valueOf(bean.getEstimate_interest()), 2)));
            if(!TextUtils.isEmpty(bean.getStart_interest_at())) {
                mBinding.tvBonusStartTime.setText(DateUtil.DateFormat(bean.getStart_interest_at()));
            }
            if(!TextUtils.isEmpty(bean.getProject_end_at())) {
                mBinding.tvBonusEndTime.setText(DateUtil.DateFormat(bean.getProject_end_at()));
            }
        }
    }

    private void initNewSteadyView() {
        mToolbarBinding.setToolbarTitle("投资稳健计划");
        SteadyInvestMvpBean bean = (SteadyInvestMvpBean) getIntent().getSerializableExtra(EXTRA_BEAN);
        if (bean != null){
            UMLog.dMap("event_steady_invest_amount", new HashMap<String,String>(){{put("amount", NumberUtil.DoubleToMoney(bean.getAmount() , 2));}});
            mProjectId = bean.getProject_id();
            // Same restyling as long-term, in blue with steady drawables.
            mBinding.tvBonusName.setTextColor(ContextCompat.getColor(mContext, R.color.blue_dark));
            mBinding.tvSubName.setTextColor(ContextCompat.getColor(mContext, R.color.blue_dark));
            mBinding.btnCheckInvest.setTextColor(ContextCompat.getColor(mContext, R.color.blue_dark));
            mBinding.btnCheckInvest.setBackgroundResource(R.drawable.selector_check_btn_blue);
            mBinding.btnContinueInvest.setBackgroundResource(R.drawable.selector_steady_btn);
            mBinding.ivTitle.setImageResource(R.drawable.ic_steady_invest_succ);

            mBinding.tvBonusName.setText(getString(R.string.steady_detail_title,bean.getTitle()));
            mBinding.tvBonusAmount.setText(getString(R.string.estimate_tips, NumberUtil.DoubleToMoney(Double.valueOf(bean.getAmount()), 2)));
            mBinding.tvBonusEarn.setText(getString(R.string.estimate_tips, NumberUtil.DoubleToMoney(Double.valueOf(bean.getEstimate_interest()), 2)));
            if(!TextUtils.isEmpty(bean.getStart_interest_at())) {
                mBinding.tvBonusStartTime.setText(DateUtil.DateFormat(bean.getStart_interest_at()));
            }
            if(!TextUtils.isEmpty(bean.getProject_end_at())) {
                mBinding.tvBonusEndTime.setText(DateUtil.DateFormat(bean.getProject_end_at()));
            }
            // The coupon tip appears only for a positive interest coupon rate; otherwise the view
            // keeps its layout visibility.
            if(bean.getInterest_coupon_rate() > 0){
                mBinding.tvCouponsTip.setText(getString(R.string.steady_invest_success_tips, NumberUtil.DoubleToRateStr(Double.valueOf(bean.getInterest_coupon_rate()), 2)));
                mBinding.tvCouponsTip.setVisibility(View.VISIBLE);
            }
        }
    }
}
