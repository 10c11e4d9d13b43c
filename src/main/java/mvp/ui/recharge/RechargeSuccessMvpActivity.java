/*
 * Shows the outcome of a recharge and, after a success, offers a share action. onCreate sets the
 * layout and builds the presenter. It then reads the financial id from the intent's "bundle" extra
 * and requests both the recharge status and the share text. setRechargeCallBack shows success and
 * asks for share data, queries again while the status is processing or pending, or shows failure.
 * The share fields filled by setShare and setShareContent are read later by the share button's
 * click handler. The static flag ConstantUtil.sFromInvestRecharge controls whether the
 * back-to-main button shows and where the back key leads.
 */
package mvp.ui.recharge;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityRechargeSuccessMvpBinding;
import com.melnovex.bmqb.model.HbContentBean;
import com.melnovex.bmqb.model.HbResultBean;
import com.melnovex.bmqb.model.RechargeBackBean;
import com.melnovex.bmqb.model.ShareInfoBean;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.ConstantUtil;
import com.melnovex.bmqb.utils.DialogManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import mvp.base.BaseActivity;
import mvp.ui.invest.bonus.BonusInvestMvpActivity;
import mvp.ui.invest.longterm.LongtermInvestMvpActivity;
import mvp.ui.invest.steady.SteadyInvestActivity;

@Route(path = "/app/recharge_success")
public class RechargeSuccessMvpActivity extends BaseActivity implements RechargeSuccessMvpContract.View {
    private ActivityRechargeSuccessMvpBinding mBinding;
    private RechargeSuccessMvpContract.Presenter mPresenter;
    /**
     * Stays 0 when the intent has no "bundle" extra or that bundle has no FINANCIAL_ID.
     */
    private int mFinancial;

    public static final String FINANCIAL_ID = "financial_id";
    private String mThumbUrl;
    private String mShareContent;
    private String mShareTitle;
    private String mHongBaoImgUrl;
    private String mShareLink;
    private IWXAPI wxAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindingData uses both the layout binding and mToolbarBinding, so the content view and
        // toolbar must be set before it runs.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_success_mvp);
        mToolbarBinding = mBinding.toolbar;
        initToolbar();
        bindingData();
        initEvent();
        initWXAPI(mContext);
    }

    private void bindingData() {
        mToolbarBinding.setToolbarTitle("充值");
        mSnackAttach = mBinding.mainContent;
        // Built before the two requests below, because both of them go through the presenter.
        mPresenter = new RechargeSuccessMvpPresenter(this, RechargeSuccessMvpModel.getInstance());
        if (getIntent().getBundleExtra("bundle") != null) {
            mFinancial = getIntent().getBundleExtra("bundle").getInt(FINANCIAL_ID, 0);
        }

        // The back-to-main button is visible only when the static flag is empty. When the flag
        // names an invest flow, onBackPressed handles the return instead.
        if (TextUtils.isEmpty(ConstantUtil.sFromInvestRecharge)) {
            mBinding.btnRechargeBack.setVisibility(View.VISIBLE);
        } else {
            mBinding.btnRechargeBack.setVisibility(View.INVISIBLE);
        }
        // The id is sent as text, so it is "0" when none was passed.
        mPresenter.rechargeCallBack(String.valueOf(mFinancial));
        mPresenter.shareContent();
    }

    private void initEvent() {
        mBinding.btnRechargeBack.setOnClickListener(v -> RouterUtils.startActivity(this, "/app/main", null, true));

        // Reads whatever the share callbacks have stored so far, and any field not yet filled is
        // passed as null. The content string fills both the description and the message.
        mBinding.ivShare.setOnClickListener(v -> {
            ShareInfoBean shareInfo = new ShareInfoBean();
            shareInfo.setLink(mShareLink);
            shareInfo.setDescription(mShareContent);
            shareInfo.setMessage(mShareContent);
            shareInfo.setThumb(mThumbUrl);
            shareInfo.setTitle(mShareTitle);
            shareInfo.setShareImageUrl(mHongBaoImgUrl);
            shareInfo.setType("hongbao");
            DialogManager.shareDialog(mContext, wxAPI, shareInfo);
        });
    }


    private void initWXAPI(Context context) {
        // Creates and registers the API object only once per activity instance. Later calls keep
        // the existing one.
        if (null == wxAPI) {
            String wxAppId = "YOUR_WECHAT_APP_ID";
            wxAPI = WXAPIFactory.createWXAPI(context, wxAppId, true);
            wxAPI.registerApp(wxAppId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setRechargeCallBack(final RechargeBackBean rechargeBackBean) {
        // A null bean is ignored, and the status view stays as it was.
        if (rechargeBackBean != null) {
            if ("success".equals(rechargeBackBean.getStatus())) {
                mBinding.rechargeStatus.loadSuccess();
                // Share data is requested only after a confirmed success. It uses the id that came
                // back in the reply, not mFinancial.
                mPresenter.share(String.valueOf(rechargeBackBean.getFinancial_id()));
                mBinding.tvRechargePending.setText("支付成功");
                mBinding.tvRechargeResult.setText("请在账户余额中查看充值金额");
            } else if ("processing".equals(rechargeBackBean.getStatus()) || "pending".equals(rechargeBackBean.getStatus())) {
                // 仍在处理中, 继续查询充值结果
                mPresenter.rechargeCallBack(String.valueOf(rechargeBackBean.getFinancial_id()));
            } else {
                // Any other status, including a null or unknown string, is shown as a failure.
                mBinding.rechargeStatus.loadFailure();
                mBinding.tvRechargePending.setText("支付失败");
                mBinding.tvRechargeResult.setText("请联系客服");
            }
        }
    }

    @Override
    public void setShare(final HbResultBean hbResultBean) {
        // hbResultBean must not be null here. The share icon and text appear only when a share
        // number exists. The link is the mobile URL for "/share/" plus that number.
        if (!TextUtils.isEmpty(hbResultBean.getShare_number())) {
            mHongBaoImgUrl = hbResultBean.getShare_image_url();
            mShareLink = DataModel.getMobileUrl("/share/" + hbResultBean.getShare_number());
            mBinding.ivShare.setVisibility(View.VISIBLE);
            mBinding.tvShare.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setShareContent(HbContentBean result) {
        // A missing result or a missing hongbao part leaves the three share texts unchanged.
        if (result != null && result.getHongbao() != null) {
            mShareTitle = result.getHongbao().getTitle();
            mShareContent = result.getHongbao().getContent();
            mThumbUrl = result.getHongbao().getImg_url();
        }
    }

    @Override
    public void onBackPressed() {
        // When the flag names an invest flow, back opens that flow's screen instead of returning
        // to the previous one.
        if (!TextUtils.isEmpty(ConstantUtil.sFromInvestRecharge)) {
            Intent intent = new Intent();
            switch (ConstantUtil.sFromInvestRecharge) {
                case "steady":
                    intent.setClass(this, SteadyInvestActivity.class);
                    break;
                case "bonus":
                    intent.setClass(this, BonusInvestMvpActivity.class);
                    break;
                case "longterm":
                    intent.setClass(this, LongtermInvestMvpActivity.class);
                    break;
            }
            startActivity(intent);
            this.finish();
            // The flag is cleared after finishing, so it steers only one return.
            ConstantUtil.sFromInvestRecharge = "";
        } else {
            super.onBackPressed();
        }
    }
}
