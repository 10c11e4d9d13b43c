/*
 * Code entry screen for the new number. verifyVcode sends mMobile and the entered code through
 * RetrofitClient.getProgressNet. On success it opens the certificate photo screen with the number,
 * the code and type "change_mobile"; on failure it only shows the message.
 */
package mvp.ui.setting.mobileSetting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.BaseVcodeActivity;
import mvp.base.ICallback;

/**
 * 输入新手机号验证码页面
 */

@Route(path = "/app/number_setting_vcode")
public class MobileVcodeActivity extends BaseVcodeActivity {

    @Override
    protected void initView() {
        super.initView();
        mToolbarBinding.setToolbarTitle(getString(R.string.check_vcode));
    }

    @Override
    public void verifyVcode(String code) {
        // An empty number or code sends nothing and shows no message.
        if (!TextUtils.isEmpty(mMobile) && !TextUtils.isEmpty(code)) {
            RetrofitClient.getProgressNet(new ICallback() {
                @Override
                public void onSuccess(JsonModel data) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile", mMobile);
                    bundle.putString("vcode", code);
                    bundle.putString("type", "change_mobile");
                    // mContext is cast to Activity here, so it must be an Activity when this
                    // callback runs.
                    RouterUtils.startActivity((Activity) mContext, "/app/cert_photo", bundle, false);
                }

                @Override
                public void onFailure(String msg) {
                    showToast(msg);
                }
            }, RetrofitClient.getNetApi().verifyVcode(mMobile, code));
        }
    }
}
