/*
 * Drives the SMS-code screen. It is opened with a mobile number and an action extra that selects
 * login, registration or password reset. onCreate reads the extras, wires the binding and a
 * VcodePresenter, starts the resend countdown and sizes the code input. Once the input is full,
 * verifyVcode picks a presenter call by mAction. The presenter answers through the View callbacks
 * here, which store the token and user, open the main screen or the password pages, or switch this
 * same screen into a six-digit ID-card-tail step by setting mAction to ACTION_ID and keeping the
 * SMS code in mIdCardVcode.
 */
package mvp.ui.vcode;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityVcodeBinding;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.ConstantUtil;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.widget.IdentifyingCodeLayout;
import com.tinkerpatch.sdk.TinkerPatch;

import mvp.base.BaseAccountActivity;

/**
 * 描述: 短信验证码页面[功能:登录、注册和忘记密码]
 */
@Route(path = "/app/universal_vcode")
public class VcodeActivity extends BaseAccountActivity implements VcodeContract.View {
    /**
     * intent key从哪个页面进入到此页面
     */
    public static final String ACTION_ID = "action_id";
    /**
     * These values arrive in the "extra_action" extra and choose the branch in verifyVcode;
     * ACTION_ID, in contrast, is also assigned by gotoVerifyIdCard.
     */
    public static final String ACTION_REGISTER = "action_register";
    public static final String ACTION_LOGIN = "action_login";
    public static final String ACTION_FORGET = "action_forget";

    private ActivityVcodeBinding mBinding;
    private VcodeContract.Presenter mPresenter;
    private String mAction;
    private String mMobile;
    /**
     * SMS code kept from the reset flow once the ID-card step starts, so verifyIdCardTail can send
     * it together with the typed tail.
     */
    private String mIdCardVcode;
    /**
     * True on the "alpha" domain, where SMS codes have 4 digits; inputComplete uses it to decide
     * which length counts as a complete code.
     */
    private boolean mAlpha = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_vcode);
        toolbar = mBinding.myToolbar;

        // A missing extra leaves its field null; mAction must be set for verifyVcode to do
        // anything.
        if (getIntent() != null) {
            mMobile = getIntent().getStringExtra("mobile");
            mAction = getIntent().getStringExtra("extra_action");
        }
        initToolbar();
        // bindingData sets mPresenter and mSnackAttach before initEvent registers any listener
        // that can use them.
        bindingData();
        initView();
        initEvent();
    }

    private void initView() {
        mBinding.tvMobile.setText(getString(R.string.register_mobile, mMobile));
        // Starts a 61-second (61 * 1000 = 61000 ms) countdown on the resend ring right away, with
        // the resend label as its text.
        mBinding.ringProgressVcode.startTimer(61 * 1000L, AppContext.INSTANCE.getString(R.string.register_resend));
        // Input length follows the server domain: 4 boxes on "alpha", 6 everywhere else.
        if (DataModel.getDomain(mContext).equals("alpha")) {
            //测试服务器验证码为4位
            mAlpha = true;
            mBinding.identifyCode.setEtNumber(4);
        } else {
            mAlpha = false;
            mBinding.identifyCode.setEtNumber(6);
        }
    }

    private void initEvent() {
        mBinding.tvTips.setOnClickListener(v -> {
            DialogManager.showDialog(mContext, getString(R.string.vcode_tip),
                    getString(R.string.setting_tip_vcode));
        });

        mBinding.identifyCode.setInputCompleteListener(new IdentifyingCodeLayout.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // A code is verified only when its length fits the current step: on alpha, 6
                // digits for the ID-card tail and 4 for SMS codes; elsewhere, 6 for both. For
                // example, on alpha with ACTION_LOGIN a 4-digit code is sent and any other length
                // is ignored.
                String code = mBinding.identifyCode.getTextContent();
                if (!TextUtils.isEmpty(code)) {
                    if (mAlpha) {
                        if (ACTION_ID.equals(mAction) && code.length() == 6) {
                            verifyVcode(code);
                        } else if (!ACTION_ID.equals(mAction) && code.length() == 4) {
                            verifyVcode(code);
                        }
                    } else if (code.length() == 6) {
                        verifyVcode(code);
                    }
                }
            }

            @Override
            public void deleteContent() {
            }
        });

        // Each click re-arms the ring with the same 61-second timer and hands it a callback that
        // asks the presenter for a new code by "sms".
        mBinding.ringProgressVcode.setOnClickListener(v -> mBinding.ringProgressVcode
                .setStartRingListener(61 * 1000L, AppContext.INSTANCE.getString(R.string.register_resend),
                        () -> mPresenter.sendVcode(mMobile, "sms")));
    }

    /**
     * 初始化Snackbar依附的视图和Presenter
     */
    private void bindingData() {
        // mSnackAttach is the view that Snackbars attach to, including the one built in
        // putVerifyFail.
        mSnackAttach = mBinding.mainContent;
        mPresenter = new VcodePresenter(this, VcodeModel.getInstance());
    }

    private void verifyVcode(String vcode) {
        // Hides the keyboard, then dispatches by mAction; a switch on a String needs mAction to be
        // non-null, and an unknown action does nothing.
        BmqbUtil.hideInput(this);
        //根据进入页面的来源校验验证码
        switch (mAction) {
            case ACTION_LOGIN:
            case ACTION_REGISTER:
                mPresenter.putVerify(mMobile, vcode);
                break;
            case ACTION_FORGET:
                //先查询是否需要校验身份证后几位
                mPresenter.isNeedVerifyIdCard(mMobile, vcode);
                break;
            case ACTION_ID:
                // Here vcode is the typed ID-card tail, and mIdCardVcode is the SMS code saved by
                // gotoVerifyIdCard.
                mPresenter.verifyIdCardTail(mMobile, mIdCardVcode, vcode);
                break;
            default:
                break;
        }
    }

    @Override
    public void gotoVerifyIdCard(String vcode) {
        // Switching mAction makes the next full input go to verifyIdCardTail. The boxes are
        // cleared and resized to 6, and the key listener is reset, so the same widget takes the
        // tail.
        mAction = ACTION_ID;
        mBinding.identifyCode.clearAllText();
        mBinding.identifyCode.setEtNumber(6);
        mBinding.identifyCode.resetEtKeyListener();
        mIdCardVcode = vcode;
        mBinding.tvTips.setVisibility(View.INVISIBLE);
        mBinding.tvTitle.setText("身份验证");
        mBinding.tvMobile.setText("请输入身份证最后6位");
        mBinding.ringProgressVcode.setVisibility(View.INVISIBLE);
    }

    @Override
    public void gotoSetPassword(String vcode, String idCard) {
        // Opens the reset-password page without finishing this one, passing the SMS code and the
        // ID-card tail, which is empty when no ID check was required; greenChannel makes ARouter
        // skip its interceptors.
        ARouter.getInstance()
                .build("/app/password_repeat")
                .withString("mobile", mMobile)
                .withString("vcode", vcode)
                .withString("idcard", idCard)//到下一个页面顺带跟上身份证后六位信息
                .greenChannel()
                .navigation();
    }

    @Override
    public void saveUserData(UserBean user) {
        ConfigManager.persistUser(this, user);
    }

    @Override
    public void saveToken(String token) {
        ConfigManager.setStringValue(this, "token", token);
    }

    /**
     * 验证成功的回调
     *
     * @param mobile 手机号
     * @param vcode  验证码
     */
    @Override
    public void putVerifySucc(String mobile, String vcode) {
        ARouter.getInstance()
                .build("/app/register_password")
                .withString("mobile", mMobile)
                .withString("vcode", vcode)
                .greenChannel()
                .navigation();
        // Finishing after navigating keeps Back from returning to this code screen.
        finish();
    }

    /**
     * 验证失败的回调,手机号已经注册时直接登录
     *
     * @param msg   服务器返回的错误原因
     * @param vcode 验证码
     */
    @Override
    public void putVerifyFail(String msg, String vcode) {
        //手机号已经注册:登录直接进行,注册则提示用户去登录
        if (msg.startsWith(getString(R.string.mobile_exist))) {
            // Any other action makes no call when the number already exists.
            if (ACTION_LOGIN.equals(mAction)) {
                mPresenter.loginVcode(mMobile, vcode);
            } else if (ACTION_REGISTER.equals(mAction)) {
                Snackbar.make(mSnackAttach, getString(R.string.mobile_exist), Snackbar.LENGTH_LONG)
                        .setAction("立即登录", v -> {
                            mPresenter.loginVcode(mMobile, vcode);
                        }).setActionTextColor(ContextCompat.getColor(mContext, R.color.accent)).show();
            }
        } else {
            // Clearing the boxes lets the user type a fresh code before the error is shown.
            mBinding.identifyCode.clearAllText();
            showSnackbar(msg);
        }
    }

    @Override
    public void toMainActivity(UserBean user) {
        //登录成功后检查补丁更新,再进入主页
        TinkerPatch.with().fetchPatchUpdate(true);

        // The main screen receives the logged-in user and the tab MAIN_SCHEME[1].
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        bundle.putString("tab", ConstantUtil.MAIN_SCHEME[1]);
        RouterUtils.startActivity(this, "/app/main", bundle, true);
    }
}
