/*
 * First step of registration. The user enters a mobile number, it is checked locally, and an SMS
 * verification code is requested. On success the app routes to the shared code-entry page with the
 * number and a register action tag. The next button follows whether the number field is empty, and
 * the agreement text opens the terms page.
 */
package mvp.ui.register;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityRegisterPhoneBinding;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.TextUtil;

import mvp.base.BaseAccountActivity;
import mvp.base.ICallback;

/**
 * 输入注册手机号
 */
@Route(path = "/app/register_phone")
public class RegisterPhoneActivity extends BaseAccountActivity {

    private ActivityRegisterPhoneBinding mDataBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_register_phone);

        toolbar = mDataBinding.myToolbar;
        // Snackbars from the base activity attach to the mobile field.
        mSnackAttach = mDataBinding.etMobile;

        initToolbar();
        // Colours the agreement string in the primary colour; the start index is fixed at 14,
        // while the end follows the string's full length.
        mDataBinding.tvAgree.setText(TextUtil.getColorString(this, getString(R.string.register_agree),
                14, getString(R.string.register_agree).length(), R.color.primary));

        initEvent();
    }

    private void initEvent() {
        mDataBinding.tvAgree.setOnClickListener(v -> RouterUtils.startMobileActivity("注册协议", DataModel.getMobileUrl("/about/tos")));

        //注册
        mDataBinding.btnNext.setOnClickListener(v -> {
            // Read at click time, so it matches what the field shows when the tap happens.
            final String mobile = mDataBinding.etMobile.getText().toString();
            /**前台号码验证**/
            BmqbUtil.hideInput(this);
            // An invalid number stops here with a snackbar, and no request is sent.
            if (!TextUtil.isMobile(mobile)) {
                showSnackbar(getString(R.string.mobile_invalid));
            } else {
                // getProgressNet runs the vcode request of type "sms" for this number and reports
                // the result to the ICallback.
                RetrofitClient.getProgressNet(new ICallback() {
                    @Override
                    public void onSuccess(JsonModel data) {
                        DialogManager.showToast(mContext,
                                getString(R.string.register_vcode_send));
                        // greenChannel makes ARouter skip its interceptors for this navigation;
                        // the page receives the number and the "action_register" tag as string
                        // extras.
                        ARouter.getInstance().build("/app/universal_vcode")
                                .withString("mobile", mobile)
                                .withString("extra_action", "action_register")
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

        //手机号码输入框为空时禁用下一步按钮
        mDataBinding.etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every edit: an empty field disables next, and any character enables it.
                // The state is set only after the first change, not in onCreate.
                if (TextUtils.isEmpty(mDataBinding.etMobile.getText())) {
                    mDataBinding.btnNext.setEnabled(false);
                } else {
                    mDataBinding.btnNext.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
