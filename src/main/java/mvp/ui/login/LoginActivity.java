/*
 * Login screen reached by the "/app/account" route, with password and SMS code modes. The text of
 * tvVcode holds the current mode, and both vcodeLogin and clickLogin branch on it. Text watchers
 * toggle the clear icons, the avatar and the login button. Requests go to LoginPresenter, which
 * answers through the view methods that save the token and user or open the main screen or code
 * verification. A bottom sheet offers help options, and pressing back after a logout reopens the
 * main screen.
 */
package mvp.ui.login;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityLoginBinding;
import com.melnovex.bmqb.databinding.SheetListBinding;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.ConstantUtil;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.utils.UMLog;
import com.melnovex.mobile.utils.TextUtil;
import com.bumptech.glide.Glide;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.tendcloud.tenddata.TCAgent;
import com.tinkerpatch.sdk.TinkerPatch;

import mvp.base.BaseAccountActivity;
import mvp.ui.main.MainMvpActivity;

@Route(path = "/app/account")
public class LoginActivity extends BaseAccountActivity implements TextWatcher, LoginContract.ILoginView {

    /**
     * Intent extra; when true, pressing back also restarts the main activity instead of only
     * closing this screen.
     */
    public static final String EXTRA_LOGOUT = "fromlogout";

    private Boolean isLogout = false;

    private ActivityLoginBinding mLoginBinding;

    private LoginContract.ILoginPresenter mLoginPresenter;
    /**
     * Set only while the help sheet is open; its dismiss listener puts it back to null, which the
     * checks in clickPhone and forgetPassword depend on.
     */
    private BottomSheetDialog mBottomSheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // The layout receives this activity as its handler object.
        mLoginBinding.setHandler(this);

        toolbar = mLoginBinding.myToolbar;
        initToolbar();

        // bindingData creates the presenter, so it must run before loginSetting below.
        bindingData();
        initEvent();

        mLoginPresenter.loginSetting();

        isLogout = getIntent().getBooleanExtra(EXTRA_LOGOUT, false);

        // Title and content views are assigned to the inherited fields before
        // setListenerToRootView runs.
        mTitleTv = mLoginBinding.tvTitle;
        mLLContent = mLoginBinding.llConnent;

        setListenerToRootView();
    }

    private void bindingData() {
        mPageName = getString(R.string.login_title);
        mSnackAttach = mLoginBinding.etMobile;

        mLoginPresenter = new LoginPresenter(this, new LoginModel());
        // The stored mobile is prefilled only when it does not contain the masked run of
        // asterisks. In that case the title also changes to a welcome-back greeting.
        if (!ConfigManager.getStringValue(this, "mobile").contains("*********")) {
            mLoginBinding.setMobile(ConfigManager.getStringValue(this, "mobile"));
            mLoginBinding.tvTitle.setText("欢迎回来");
        }
    }

    private void initEvent() {
        // One watcher serves both fields, so every keystroke in either field re-evaluates both
        // clear icons and the login button.
        mLoginBinding.etMobile.addTextChangedListener(this);
        mLoginBinding.etPassword.addTextChangedListener(this);

        mLoginBinding.ivMobileClear.setOnClickListener(v -> {
            mLoginBinding.etMobile.setText(null);
            mLoginBinding.etMobile.requestFocus();
        });

        mLoginBinding.ivPasswordClear.setOnClickListener(v -> {
            mLoginBinding.etPassword.setText(null);
            mLoginBinding.etPassword.requestFocus();
        });

        // The keyboard Done action on the password field triggers login. Returning false lets
        // TextView's default Done handling, which hides the soft keyboard, still run.
        mLoginBinding.etPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) clickLogin();
            return false;
        });
    }

    /**
     * 保存用户信息
     *
     * @param userBean 用户信息
     */
    @Override
    public void saveUserData(UserBean userBean) {
        // Persists the user through ConfigManager.
        ConfigManager.persistUser(this, userBean);
    }

    /**
     * 保存Token
     *
     * @param token 认证信息
     */
    @Override
    public void saveToken(String token) {
        // The token is stored under the "token" key.
        ConfigManager.setStringValue(this, "token", token);
    }

    /**
     * 显示Snackbar的Action
     */
    @Override
    public void showActionSnackbar(String info) {
        // The snackbar action goes to forgetPassword, which passes the current mobile on.
        Snackbar.make(mSnackAttach, info, Snackbar.LENGTH_LONG)
                .setAction("忘记密码", view -> forgetPassword())
                .setActionTextColor(ContextCompat.getColor(mContext, R.color.accent))
                .show();
    }

    /**
     * 跳转到MainActivity的操作
     */
    @Override
    public void toMainActivity(UserBean userBean) {
        // 获取Tinker补丁更新
        TinkerPatch.with().fetchPatchUpdate(true);

        // Opens the "/app/main" route with the user and the second MAIN_SCHEME entry as the
        // initial tab.
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", userBean);
        bundle.putString("tab", ConstantUtil.MAIN_SCHEME[1]);
        RouterUtils.startActivity(this, "/app/main", bundle, true);
    }

    @Override
    public void register() {
        RouterUtils.startActivity("/app/register_phone");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each clear icon is shown only while its field has text.
        if (TextUtils.isEmpty(mLoginBinding.etMobile.getText())) mLoginBinding.ivMobileClear.setVisibility(View.GONE);
        else mLoginBinding.ivMobileClear.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(mLoginBinding.etPassword.getText()))
            mLoginBinding.ivPasswordClear.setVisibility(View.GONE);
        else mLoginBinding.ivPasswordClear.setVisibility(View.VISIBLE);

        // The button rule depends on the mode. While the password field is visible, both fields
        // must be non-empty; in code mode only the mobile is needed.
        if (mLoginBinding.flPassword.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mLoginBinding.etMobile.getText()) || TextUtils.isEmpty(mLoginBinding.etPassword.getText())) {
                mLoginBinding.btnLogin.setEnabled(false);
            } else {
                mLoginBinding.btnLogin.setEnabled(true);
            }
        } else {
            if (TextUtils.isEmpty(mLoginBinding.etMobile.getText())) {
                mLoginBinding.btnLogin.setEnabled(false);
            } else {
                mLoginBinding.btnLogin.setEnabled(true);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only an 11-character mobile triggers the avatar lookup, which uses the typed number
        // itself as the ConfigManager key. INVISIBLE rather than GONE keeps the image's layout
        // space.
        if (!TextUtils.isEmpty(mLoginBinding.getMobile()) && mLoginBinding.getMobile().length() == 11) {
            String avator = ConfigManager.getStringValue(this, mLoginBinding.etMobile.getText().toString());
            if (!TextUtils.isEmpty(avator)) {
                Glide.with(this).load(avator).into(mLoginBinding.ivProfile);
                mLoginBinding.ivProfile.setVisibility(View.VISIBLE);
            } else {
                mLoginBinding.ivProfile.setVisibility(View.INVISIBLE);
            }
        } else {
            mLoginBinding.ivProfile.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void problem() {
        // Inflated without a parent because the bottom sheet supplies its own container.
        View view = getLayoutInflater().inflate(R.layout.sheet_list, null);
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(view);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Adds the translucent status flag to the sheet's window on Lollipop and later.
            mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        mBottomSheetDialog.show();

        mBottomSheetDialog.setOnDismissListener(dialog -> mBottomSheetDialog = null);

        // The sheet view is bound after showing so its items call back into this activity as
        // handler; the cancel row only dismisses.
        final SheetListBinding sheetBinding = DataBindingUtil.bind(view);
        sheetBinding.setHandler(this);

        sheetBinding.llCancel.setOnClickListener(v -> mBottomSheetDialog.dismiss());
    }

    @Override
    public void clickPhone() {
        // Closes the help sheet first, since this method can be reached from it.
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) mBottomSheetDialog.dismiss();

        // The chat SDK is configured by settingMq before its conversation screen is started.
        BmqbUtil.settingMq(mContext);
        Intent intent = new Intent(mContext, MQConversationActivity.class);
        startActivity(intent);
    }

    @Override
    public void forgetPassword() {
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) mBottomSheetDialog.dismiss();

        // greenChannel skips ARouter interceptors for this jump; the typed mobile is passed as
        // "mobile".
        ARouter.getInstance()
                .build("/app/password_phone")
                .withString("mobile", mLoginBinding.getMobile())
                .greenChannel()
                .navigation();
    }

    @Override
    public void vcodeLogin() {
        // The tvVcode label is the mode state. Showing the login_vcode text means password mode is
        // active, so a tap switches to code mode; showing login_password_btn means code mode, so a
        // tap switches back.
        String str = mLoginBinding.tvVcode.getText().toString();
        if (getString(R.string.login_vcode).equals(str)) {
            TCAgent.onEvent(this, "切换成验证码登录");
            mTitleTv.setText(R.string.login_vcode);

            // The password is cleared before the field is hidden, so it stays empty until password
            // mode returns.
            mLoginBinding.etPassword.setText("");
            mLoginBinding.flPassword.setVisibility(View.GONE);
            mLoginBinding.btnLogin.setText(getString(R.string.next));
            mLoginBinding.tvVcode.setText(getString(R.string.login_password_btn));

            if (!TextUtils.isEmpty(mLoginBinding.etMobile.getText())) {
                mLoginBinding.btnLogin.setEnabled(true);
            } else {
                mLoginBinding.btnLogin.setEnabled(false);
            }
        } else if (getString(R.string.login_password_btn).equals(str)) {
            TCAgent.onEvent(this, "切换成密码登录");
            mTitleTv.setText(R.string.login_enter);

            mLoginBinding.flPassword.setVisibility(View.VISIBLE);
            mLoginBinding.btnLogin.setText(getString(R.string.login_title));
            mLoginBinding.tvVcode.setText(getString(R.string.login_vcode));

            // Disabled because the password was cleared when code mode was entered.
            mLoginBinding.btnLogin.setEnabled(false);
        }
    }

    @Override
    public void clickLogin() {
        BmqbUtil.hideInput(this);

        // Same label test as vcodeLogin: the login_vcode text means password mode, and
        // login_password_btn means code mode.
        String str = mLoginBinding.tvVcode.getText().toString();
        if (getString(R.string.login_vcode).equals(str)) {
            TCAgent.onEvent(this, "密码登录");
            UMLog.d("event_click_password_login");
            mLoginPresenter.login(mLoginBinding.getMobile(), mLoginBinding.getPassword());
        } else if (getString(R.string.login_password_btn).equals(str)) {
            TCAgent.onEvent(this, "验证码登录");
            UMLog.d("event_click_vcode_login");

            // In code mode the mobile must pass TextUtil.isMobile before an "sms" code is
            // requested; otherwise only a snackbar is shown.
            if (!TextUtil.isMobile(mLoginBinding.getMobile())) showSnackbar(getString(R.string.mobile_invalid));
            else mLoginPresenter.sendVcode(mLoginBinding.getMobile(), "sms");
        }
    }

    @Override
    public void toVerify() {
        // Confirms the code was sent, then opens the shared code screen with "action_login" so it
        // performs a login.
        DialogManager.showToast(mContext, getString(R.string.register_vcode_send));

        ARouter.getInstance()
                .build("/app/universal_vcode")
                .withString("mobile", mLoginBinding.getMobile())
                .withString("extra_action", "action_login")
                .greenChannel()
                .navigation();
    }

    @Override
    public void showImage(String url) {
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first, then the two reset helpers run. After a logout the
        // main activity is started with CLEAR_TOP, which closes activities above an existing
        // instance.
        super.onBackPressed();
        BmqbUtil.adWebReset();
        BmqbUtil.emailReset();
        if (isLogout) {
            Intent intent = new Intent(this, MainMvpActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
