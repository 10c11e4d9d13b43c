/*
 * Lets a user choose a password, and optionally an invite code, to finish registering the mobile
 * number and verification code received as intent extras. onCreate sets up the data-bound layout,
 * builds the presenter with the shared RegisterModel, and hooks the next button to the presenter's
 * register call. The presenter then calls back into this view to store the token, store the user
 * and finally route to the main screen.
 */
package mvp.ui.register;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityRegisterBinding;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.ConstantUtil;

import mvp.base.BaseAccountActivity;

/**
 * 设置账号密码页面
 */
@Route(path = "/app/register_password")
public class RegisterActivity extends
        BaseAccountActivity implements RegisterContract.IRegisterView {

    /**
     * Binding for activity_register; its password and invite getters are read on each tap of the
     * next button, so the values sent are whatever the fields hold at that moment.
     */
    private ActivityRegisterBinding mRegisterBinding;
    private String mMobile;// 手机号码
    private String mVcode;// 验证码
    private Animation mAnim1;
    private Animation mAnim2;

    private RegisterContract.IRegisterPresenter mRegisterPresenter; //逻辑处理

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRegisterBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        toolbar = mRegisterBinding.myToolbar;
        initToolbar();
        bindingData();
        initEvent();
        initView();
    }

    private void initView() {
        // Title and content views are assigned before setListenerToRootView is called below.
        mTitleTv = mRegisterBinding.tvTitle;
        mLLContent = mRegisterBinding.llConnent;
        //箭头向下
        mAnim1 = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //箭头向上
        mAnim2 = new RotateAnimation(180f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Both rotations take 200 ms around the icon's centre. setFillAfter keeps the arrow at its
        // end angle, so after mAnim1 it stays turned 180 degrees, and after mAnim2 it ends at 360,
        // which matches its starting position.
        mAnim1.setDuration(200);
        mAnim2.setDuration(200);
        mAnim1.setFillAfter(true);
        mAnim2.setFillAfter(true);
        setListenerToRootView();
    }

    private void bindingData() {
        mPageName = getString(R.string.register_title);
        //把snackBar绑定到View
        mSnackAttach = mRegisterBinding.etPassword;
        //MVP
        mRegisterPresenter =
                new RegisterPresenter(this, RegisterModel.getInstance());
        //获取手机号和验证码
        mMobile = getIntent().getStringExtra("mobile");
        mVcode = getIntent().getStringExtra("vcode");
    }

    private void initEvent() {
        mRegisterBinding.btnNext.setOnClickListener(v -> {
            BmqbUtil.hideInput(this);
            // The channel argument comes from the stored "channel" setting and falls back to an
            // empty string; all input checks happen in the presenter.
            mRegisterPresenter.register(mMobile,
                    mRegisterBinding.getPassword(),
                    mRegisterBinding.getPassword(),
                    mVcode,
                    mRegisterBinding.getInvite(),
                    ConfigManager.getStringValue(mContext, "channel", ""));
        });

        //展开或收起邀请码输入框
        mRegisterBinding.llInvite.setOnClickListener(v -> {
            // Toggles on the current visibility. GONE shows the invite field and turns the arrow
            // with mAnim1; any other state, VISIBLE or INVISIBLE, hides the field and turns the
            // arrow back with mAnim2.
            if (mRegisterBinding.tlInvite.getVisibility() == View.GONE) {
                mRegisterBinding.tlInvite.setVisibility(View.VISIBLE);
                mRegisterBinding.ivDown.startAnimation(mAnim1);
            } else {
                mRegisterBinding.tlInvite.setVisibility(View.GONE);
                mRegisterBinding.ivDown.startAnimation(mAnim2);
            }
        });
    }

    @Override
    public void saveUserData(UserBean user) {
        //持久化存储用户信息
        ConfigManager.persistUser(this, user);
    }

    @Override
    public void saveToken(String token) {
        // Stored under the "token" key; the presenter calls this from inside the request chain,
        // before saveUserData.
        ConfigManager.setStringValue(this, "token", token);
    }

    @Override
    public void register(UserBean user) {
        // Routes to /app/main with the user serialized under "user" and the second entry of
        // ConstantUtil.MAIN_SCHEME under "tab"; the trailing true is passed straight to
        // RouterUtils.startActivity.
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        bundle.putString("tab", ConstantUtil.MAIN_SCHEME[1]);
        RouterUtils.startActivity(this, "/app/main", bundle, true);
    }
}
