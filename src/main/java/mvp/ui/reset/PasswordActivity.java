/*
 * Final step of password recovery. The user types a new password for the mobile number, code and
 * ID number carried in as intent extras. The presenter resets the password and then logs in, and
 * this view saves the token and user before routing to the main screen.
 */
package mvp.ui.reset;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityResetPasswordBinding;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.ConstantUtil;
import com.tinkerpatch.sdk.TinkerPatch;

import mvp.base.BaseAccountActivity;

/**
 * 设置账号密码页面
 */
@Route(path = "/app/password_repeat")
public class PasswordActivity extends BaseAccountActivity implements PasswordContract.IResetPasswordView {

    /**
     * Public key for the number extra; the code and ID extras use the literals "vcode" and
     * "idcard".
     */
    public static final String MOBILE = "mobile";
    //手机号码
    private String mMobile;
    //找回密码者身份证信息
    private String mIdCard;

    private String mVcode;

    private PasswordContract.IResetPasswordPresenter mPasswordPresenter;

    private ActivityResetPasswordBinding mPasswordBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        toolbar = mPasswordBinding.myToolbar;
        initToolbar();
        bindingData();
        initEvent();
        // Title and content views are assigned after initEvent but before setListenerToRootView.
        mTitleTv = mPasswordBinding.tvTitle;
        mLLContent = mPasswordBinding.llConnent;
        setListenerToRootView();//监听输入框区域
    }

    private void bindingData() {
        mPageName = getString(R.string.reset_title);
        //把snackbar绑定到view
        mSnackAttach = mPasswordBinding.etPassword;
        // A new PasswordModel is built per activity instance, unlike the singleton model used for
        // registration.
        mPasswordPresenter = new PasswordPresenter(this, new PasswordModel());

        //上一个页面传来的手机号码
        mMobile = getIntent().getStringExtra(MOBILE);
        //找回密码输入的验证码
        mVcode = getIntent().getStringExtra("vcode");
        //身份证号
        mIdCard = getIntent().getStringExtra("idcard");
    }

    private void initEvent() {
        mPasswordBinding.btnNext.setOnClickListener(v -> {
            BmqbUtil.hideInput(this);
            // Argument order is mobile, code, password, ID, as the contract declares; the
            // presenter reorders them for the model.
            mPasswordPresenter.reset(mMobile, mVcode, mPasswordBinding.getPassword(),mIdCard);
        });
    }

    @Override
    public void saveUserData(UserBean user) {
        //持久化存储用户信息
        ConfigManager.persistUser(this, user);
    }

    @Override
    public void saveToken(String token) {
        ConfigManager.setStringValue(this, "token", token);
    }

    //登录成功后，跳转到MainActivity
    @Override
    public void toMainActivity(UserBean user) {
        //TinkerPatch 拉取补丁更新
        TinkerPatch.with().fetchPatchUpdate(true);
        // Same main-screen routing as after registration; the patch-update fetch above runs first
        // each time a login through this page succeeds.
        Bundle bundle = new Bundle();
        bundle.putSerializable("user",user);
        bundle.putString("tab", ConstantUtil.MAIN_SCHEME[1]);
        RouterUtils.startActivity(this, "/app/main", bundle, true);
    }
}
