/*
 * Confirms unbinding a bank card with a verification code. initView reads the stored mobile number
 * and requests a code, then takes the card id from the launching intent's "bundle" extra.
 * verifyVcode sends the code with that id to the delete-card API. On success it opens the shared
 * result screen, which leads back to settings; on failure it shows the error message.
 */
package mvp.ui.bankcard;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.os.Bundle;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.BaseVcodeActivity;
import mvp.base.ICallback;

@Route(path = "/app/unbind_vcode")
public class BankcardVcodeActivity extends BaseVcodeActivity {

    /**
     * Stays 0 when the intent has no "bundle" extra, and that 0 is what deleteBankCard then
     * receives.
     */
    private int mBankcardID;

    @Override
    protected void initView() {
        mMobile = ConfigManager.getMobile();
        // mMobile is assigned first, so the code request runs with the current stored number.
        sendVcode();
        super.initView();
        if (getIntent() != null && getIntent().getBundleExtra("bundle") != null) {
            mBankcardID = getIntent().getBundleExtra("bundle").getInt("bankcard_id");
        }
    }

    @Override
    public void verifyVcode(String vcode) {
        RetrofitClient.getProgressNet(new ICallback() {
            @Override
            public void onSuccess(JsonModel jsonModel) {
                Bundle bundle = new Bundle();
                // The result screen is configured only through these keys, with back_router naming
                // the route it returns to.
                bundle.putInt("drawable_id", R.drawable.unbind_submit_succ);
                bundle.putString("title", getString(R.string.unbind_succ));
                bundle.putString("des", "");
                bundle.putBoolean("is_show_mq", false);
                bundle.putString("back_router", "/app/settings");
                RouterUtils.startActivity((Activity) mContext, "/app/base_result", bundle, false);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        },RetrofitClient.getNetApi().deleteBankCard(vcode, mBankcardID));
    }
}
