/*
 * First step of password recovery. It takes a mobile number, which may be prefilled from the
 * "mobile" extra, checks it, requests an SMS code and routes to the shared code page tagged
 * "action_forget". A clear button empties the field and refocuses it.
 */
package mvp.ui.reset;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityPasswordVcodeBinding;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.AppUtil;
import com.melnovex.mobile.utils.TextUtil;

import mvp.base.BaseAccountActivity;
import mvp.base.ICallback;

/**
 * 重置密码，输入要找回的手机号码
 */
@Route(path = "/app/password_phone")
public class PasswordPhoneActivity extends BaseAccountActivity {

    private ActivityPasswordVcodeBinding mDataBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_password_vcode);
        toolbar = mDataBinding.myToolbar;
        // Snackbars attach to the root content view here, not to an input field.
        mSnackAttach = mDataBinding.mainContent;
        initToolbar();
        initEvent();
        initView();
    }

    private void initView() {
        String mobile = getIntent().getStringExtra("mobile");
        // A missing or empty extra leaves the field empty and focused; otherwise the number is set
        // through the binding's mobile variable.
        if (!TextUtils.isEmpty(mobile)) {
            mDataBinding.setMobile(mobile);
        } else {
            //光标定位到手机号输入框
            mDataBinding.etMobile.requestFocus();
        }
        mTitleTv = mDataBinding.tvTitle;
        mLLContent = mDataBinding.llConnent;
        //添加回调监听
        setListenerToRootView();
    }

    private void initEvent() {
        //按钮事件
        mDataBinding.btnNext.setOnClickListener(v -> {
            BmqbUtil.hideInput(this);
            // Read from the binding's mobile variable, the same one initView fills.
            final String mobile = mDataBinding.getMobile();
            if (!TextUtil.isMobile(mobile)) {
                showSnackbar(getString(R.string.mobile_invalid));
            } else if (!AppUtil.isFastClick()) {
                RetrofitClient.getProgressNet(new ICallback() {
                    @Override
                    public void onSuccess(JsonModel data) {
                        //验证码已经发送
                        DialogManager.showToast(mContext,
                                getString(R.string.register_vcode_send));
                        // Same routing as registration, with "action_forget" as the tag, and
                        // interceptors are skipped through greenChannel.
                        ARouter.getInstance().build("/app/universal_vcode")
                                .withString("mobile", mobile)
                                .withString("extra_action", "action_forget")
                                .greenChannel()
                                .navigation();
                    }

                    @Override
                    public void onFailure(String msg) {
                        showSnackbar(msg);
                    }
                },RetrofitClient.getNetApi().vcode(mobile, "sms"));
            }
        });
        //点击叉号清空手机号并重新获取焦点
        mDataBinding.ivMobileClear.setOnClickListener(v -> {
            // setText(null) empties the field, and requestFocus puts the cursor back in it.
            mDataBinding.etMobile.setText(null);
            mDataBinding.etMobile.requestFocus();
        });
    }
}
