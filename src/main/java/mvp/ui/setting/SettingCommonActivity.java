/*
 * Hosts one screen that reads a type string from the intent's bundle and reshapes a shared
 * two-block form for one of five tasks: changing the login password, setting the security
 * password, setting or resetting the security email, or changing the mobile number. onCreate binds
 * the layout and calls initData, which builds the presenter and reads the bundle; initSettingView
 * then relabels, hides and restricts fields for the chosen type. The code-request buttons and the
 * submit button pass per-type field values to the presenter, which reports back through contract
 * methods such as saveData, logout and setEmailSuccess. onTextChanged enables the submit button
 * only when every field the current type submits is filled.
 */
package mvp.ui.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.View;

import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivitySettingCommonBinding;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.net.HttpRequestClient;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.DialogManager;

import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mvp.base.BaseActivity;

/**
 * 设置页通用更换-登录密码、安全密码、邮箱、手机。
 */

@Route(path = "/app/settings_common")
public class SettingCommonActivity extends BaseActivity implements SettingCommonContract.View {
    /**
     * Type keys read from the bundle's "type" entry; mType is compared against them here and in
     * the presenter's sendVcode, so the caller must put exactly these values in the bundle.
     */
    public static final String TYPE_LOGIN_PAW = "login";        //登录密码
    public static final String TYPE_SAFE_PAW = "safe";     //安全密码
    public static final String TYPE_EMAIL = "email";     //邮箱
    public static final String TYPE_RESET_EMAIL = "reset_email";     //修改邮箱
    public static final String TYPE_MOBILE = "mobile";     //手机
    private SettingCommonPresenter mPresenter;
    private ActivitySettingCommonBinding mBinding;
    /**
     * Selected type; when it is null or empty, initData skips all per-type setup.
     */
    private String mType;
    /**
     * Current mobile, used both for the masked header label and as the recipient of the top code
     * request.
     */
    private String mMobile;
    private String mEmail;
    private UserBean mUser;

    /**
     * Shared by the six-character identity fields: it accepts only characters from the
     * setting_digits string resource, and it reports the cap-words flag as its input type.
     */
    NumberKeyListener myKeyListener = new NumberKeyListener() {
        @Override
        public int getInputType() {
            return InputType.TYPE_TEXT_FLAG_CAP_WORDS;
        }

        @Override
        protected char[] getAcceptedChars() {
            return getString(R.string.setting_digits).toCharArray();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited mToolbarBinding must be assigned before initToolbar and initData, because
        // the per-type init methods set the title through it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting_common);
        mToolbarBinding = mBinding.toolbar;
        mSnackAttach = mBinding.mainContent;
        mBinding.setHandler(this);
        mBinding.setActivity(this);
        initToolbar();
        initData();
    }

    private void initData() {
        // The presenter is created even when the bundle is missing, so the click handlers still
        // have one; the view setup below runs only when both a type and a user arrived.
        mPresenter = new SettingCommonPresenter(this, SettingCommonModel.getInstance());
        if (getIntent() != null && getIntent().getBundleExtra("bundle") != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            mType = bundle.getString("type");
            mMobile = bundle.getString("mobile");
            mEmail = bundle.getString("email");
            // The user is read later by initResetEmail for its verification flag and by initSafe
            // for its security-password state.
            mUser = (UserBean) bundle.getSerializable("user");
        }
        // Without a type or a user, the layout keeps its default labels and visibility.
        if (!TextUtils.isEmpty(mType) && mUser != null) {
            initSettingView();
        }
    }

    private void initSettingView() {
        // substring(7) needs a number of at least seven characters.
        if (!TextUtils.isEmpty(mMobile)) {   //顶栏加载手机号码
            // Masks characters 4 to 7. For example, 13812345678 shows as 138****5678.
            String mobile = mMobile.substring(0, 3) + "****" + mMobile.substring(7);
            mBinding.tvTopVcode.setText(MessageFormat.format("验证码 (发送至{0})", mobile));
        } else {
            mBinding.tvTopVcode.setText(R.string.vcode);
        }
        mBinding.inputTopVcode.setHint(getString(R.string.input_vcode));
        // The reset-email row is hidden for every type; only initResetEmail shows it again, and
        // only when a current email was passed.
        mBinding.llResetEmail.setVisibility(View.GONE);
        // An unrecognised type gets the common setup above and nothing else.
        switch (mType) {
            case TYPE_LOGIN_PAW:       //登录密码
                initLogin();
                break;
            case TYPE_SAFE_PAW:        //安全密码
                initSafe();
                break;
            case TYPE_EMAIL:      //安全邮箱
                initEmail();
                break;
            case TYPE_MOBILE:          //手机号码
                initMobile();
                break;
            case TYPE_RESET_EMAIL:
                initResetEmail();
                break;
        }
    }

    private void initResetEmail() {
        mToolbarBinding.setToolbarTitle("修改安全邮箱");
        mPageName = "修改安全邮箱";
        mBinding.llBottomNumber.setVisibility(View.GONE);  //去除底栏
        mBinding.llBottomVcode.setVisibility(View.GONE);
        // The label shows the set-but-unverified state only when the user has an email and its
        // verification flag is exactly "N".
        if (!TextUtils.isEmpty(mUser.getEmail()) && !TextUtils.isEmpty(mUser.getEmail_verified()) && mUser.getEmail_verified().equals("N")) {
            mBinding.tvResetEmail.setText("安全邮箱(已设置未验证)");
        }
        if (!TextUtils.isEmpty(mEmail)) {
            mBinding.tvTopNumber.setText("绑定新的邮箱");
            mBinding.inputTopNumber.setHint("我们将发送邮箱至您的邮箱进行重新验证");
            mBinding.llResetEmail.setVisibility(View.VISIBLE);
            if (mEmail.contains("@")) {
                String email = mEmail.substring(mEmail.lastIndexOf("@"), mEmail.length());
                mBinding.etResetEmail.setHint("****" + email);      //根据 @字符截取邮箱
            } else {
                mBinding.etResetEmail.setHint(mEmail);
            }
        } else {
            mBinding.tvTopNumber.setText("安全邮箱");
            mBinding.inputTopNumber.setHint("我们将发送邮箱至您的邮箱进行验证");
        }
        // The top field takes the new email address that clickButton submits, so it uses plain
        // text input.
        mBinding.etTopNumber.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    private void initMobile() {
        mToolbarBinding.setToolbarTitle(getString(R.string.change_mobile_title));
        mPageName = getString(R.string.change_mobile_title);
        mBinding.tvTipsMobile.setVisibility(View.VISIBLE);
        mBinding.tipsLine.setVisibility(View.VISIBLE);
        mBinding.tvTopNumber.setText("新手机号");
        mBinding.inputTopNumber.setHint("请输入新的手机号码");
        // The top field takes the new number, which clickProBottomVcode reads before requesting a
        // code for it.
        mBinding.etTopNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBinding.tvBottomNumber.setText("身份验证");
        mBinding.inputBottomNumber.setHint("请输入身份证后6位");
        // The bottom number field holds the last six characters of the identity number; the length
        // filter replaces any earlier filters, and the key listener limits which characters can be
        // typed.
        mBinding.etBottomNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mBinding.etBottomNumber.setKeyListener(myKeyListener);
        mBinding.tvBottomVcode.setText("新手机号验证码");
        mBinding.inputBottomVcode.setHint(getString(R.string.input_vcode));
    }

    private void initEmail() {
        mToolbarBinding.setToolbarTitle(getString(R.string.email_title));
        mPageName = getString(R.string.email_title);
        mBinding.tvTopNumber.setText("安全邮箱");
        mBinding.inputTopNumber.setHint("我们将发送邮箱至您的邮箱进行验证");
        mBinding.etTopNumber.setInputType(InputType.TYPE_CLASS_TEXT);
        // Only the top code and the email field remain, matching the two values setEmail sends.
        mBinding.llBottomNumber.setVisibility(View.GONE);  //去除底栏
        mBinding.llBottomVcode.setVisibility(View.GONE);
    }

    private void initSafe() {
        // The title switches to the change wording when the user already has a security password.
        mToolbarBinding.setToolbarTitle(getString(mUser.isHas_security_password() ? R.string.security_password_fix_title : R.string.security_password_title));    //一级标题
        mPageName = getString(R.string.security_password_title);
        mBinding.etTopVcode.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.tvTopNumber.setText("安全密码");      //二级标题
        mBinding.inputTopNumber.setHint("支持数字及字母特殊符号组合");  //二级提示
        mBinding.tvBottomNumber.setText("身份验证");
        mBinding.inputBottomNumber.setHint("请输入身份证后6位");
        mBinding.etBottomNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)}); // 只能长度6位
        mBinding.etBottomNumber.setKeyListener(myKeyListener);
        // The bottom code row is hidden because securityPassword sends only the top code.
        mBinding.llBottomVcode.setVisibility(View.GONE);
    }

    private void initLogin() {
        mToolbarBinding.setToolbarTitle(getString(R.string.login_password_title));
        mPageName = getString(R.string.login_password_title);
        mBinding.tvTopNumber.setText("验证当前密码");
        mBinding.inputTopNumber.setHint("请输入当前登录密码");
        mBinding.tvBottomNumber.setText("设置新密码");
        mBinding.inputBottomNumber.setHint("密码须大于6位且为数字和字母组合");
        mBinding.tvBottomVcode.setText("身份验证");
        mBinding.inputBottomVcode.setHint("请输入身份证后6位");
        // In this mode the bottom vcode field holds the identity digits rather than a code, and
        // its request button is hidden; clickButton passes its text as the id argument.
        mBinding.etBottomVcode.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        mBinding.etBottomVcode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mBinding.etBottomVcode.setKeyListener(myKeyListener);
        mBinding.proBottomVcode.setVisibility(View.GONE);
    }

    @Override
    public void clickProTopVcode() {
        // Passes 61 000 ms and a resend label; the callback sends a code to the current mobile
        // with an empty old code, so sendVcode never takes its change-mobile branch from this
        // button.
        mBinding.proTopVcode.setStartRingListener(61 * 1000, "重发验证码", () -> {
            mPresenter.sendVcode(mMobile, mType, "");
        });
    }

    @Override
    public void clickProBottomVcode() {
        // Both values are read once, at click time, and captured by the callback, so edits made
        // after the click do not change what is sent.
        String newMobile = mBinding.etTopNumber.getText().toString();
        String oldVcode = mBinding.etTopVcode.getText().toString();
        if (TextUtils.isEmpty(newMobile)) {
            DialogManager.showToast(this, "请填写新手机号");
        } else if (TextUtils.isEmpty(oldVcode)) {
            DialogManager.showToast(this, "请填写旧手机验证码");
        } else {
            // Because the old code is non-empty, a mobile-type request goes to the presenter's
            // change-mobile branch for the new number.
            mBinding.proBottomVcode.setStartRingListener(61 * 1000, "重发验证码", () -> {
                mPresenter.sendVcode(newMobile, mType, oldVcode);
            });
        }
    }

    @Override
    public void clickButton() {
        switch (mType) {
            case TYPE_LOGIN_PAW:
                //1.修改登录密码
                String newPaw = mBinding.etBottomNumber.getText().toString();
                // Requires six or more ASCII letters and digits that are not all digits and not
                // all letters: abc123 passes, 123456 and abcdef fail, abc12 fails on length and
                // abc12! fails on the symbol.
                Pattern pattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,}$"); //数字和字母字符组合
                Matcher matcher = pattern.matcher(newPaw);
                if (!matcher.matches()) {
                    DialogManager.showToast(this, "新密码需要不少于6位且包含数字和字符");
                } else {
                    // Arguments in order: current password, new password, top code, then the
                    // identity digits from the bottom vcode field.
                    mPresenter.changePassword(mBinding.etTopNumber.getText().toString(), mBinding.etBottomNumber.getText().toString(), mBinding.etTopVcode.getText().toString(), mBinding.etBottomVcode.getText().toString());
                }
                break;
            case TYPE_SAFE_PAW:
                //2.修改安全密码
                mPresenter.securityPassword(mBinding.etTopNumber.getText().toString(), mBinding.etTopVcode.getText().toString(), mMobile, mBinding.etBottomNumber.getText().toString());
                break;
            case TYPE_EMAIL:
            case TYPE_RESET_EMAIL:
                //3.修改安全邮箱 reset_email:修改邮箱  email: 设置用户邮箱
                mPresenter.setEmail(mBinding.etTopNumber.getText().toString(), mBinding.etTopVcode.getText().toString());
                break;
            case TYPE_MOBILE:
                //4.修改用户手机号码
                mPresenter.updateMobile(mBinding.etTopVcode.getText().toString(), mBinding.etTopNumber.getText().toString(), mBinding.etBottomVcode.getText().toString(), mBinding.etBottomNumber.getText().toString());
                break;
        }
    }

    @Override
    public void clickVcodeTips() {
        DialogManager.showDialog(mContext, getString(R.string.vcode_tip), getResources().getString(R.string.setting_tip_vcode));
    }

    @Override
    public void clickMobileTips() {
        startActivity(new Intent(mContext, MobileTipActivity.class));
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void saveData(String msg) {
        // Only "update" and "psw" are stored, and any other message is ignored; the new mobile is
        // read from the top field, so this must run while the field still holds the submitted
        // number.
        if ("update".equals(msg)) {  //更换手机
            ConfigManager.setStringValue(this, "mobile", mBinding.etTopNumber.getText().toString());  //手机
        } else if ("psw".equals(msg)) {  //设置安全密码成功
            ConfigManager.setBooleanValue(this, "is_security_password", true);
        }
    }

    @Override
    public void logout() {
        HttpRequestClient.logout(this);   //修改密码后注销登录
    }

    @Override
    public void setEmailSuccess() {
        // The resource string is a format, and its placeholder receives the entered email address.
        String string = AppContext.INSTANCE.getResources().getString(R.string.setting_email_tip);
        string = String.format(string, mBinding.etTopNumber.getText().toString());
        // The toast and finishActivity run only when the dialog's listener fires.
        DialogManager.showDialog(this, "提交成功", string, false, view -> {
            DialogManager.showToast(this, "设置成功");
            finishActivity();
        });
    }

    /**
     * The arguments are ignored: each call rechecks all fields the current type submits and
     * enables the button only if none is empty. For example, on the email pages, filling only the
     * code keeps the button disabled; a type not listed falls through and enables it.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mType) {
            case TYPE_LOGIN_PAW:       //设置登录密码
                if (TextUtils.isEmpty(mBinding.etTopVcode.getText()) || TextUtils.isEmpty(mBinding.etTopNumber.getText()) || TextUtils.isEmpty(mBinding.etBottomVcode.getText()) || TextUtils.isEmpty(mBinding.etBottomNumber.getText())) {
                    mBinding.btnPush.setEnabled(false);
                    return;
                }
                break;
            case TYPE_SAFE_PAW:        //设置安全密码
                if (TextUtils.isEmpty(mBinding.etTopVcode.getText()) || TextUtils.isEmpty(mBinding.etTopNumber.getText()) || TextUtils.isEmpty(mBinding.etBottomNumber.getText())) {
                    mBinding.btnPush.setEnabled(false);
                    return;
                }
                break;
            case TYPE_EMAIL:      //设置安全邮箱
            case TYPE_RESET_EMAIL:
                if (TextUtils.isEmpty(mBinding.etTopVcode.getText()) || TextUtils.isEmpty(mBinding.etTopNumber.getText())) {
                    mBinding.btnPush.setEnabled(false);
                    return;
                }
                break;
            case TYPE_MOBILE:          //更换手机号码
                if (TextUtils.isEmpty(mBinding.etTopVcode.getText()) || TextUtils.isEmpty(mBinding.etTopNumber.getText()) || TextUtils.isEmpty(mBinding.etBottomNumber.getText()) || TextUtils.isEmpty(mBinding.etBottomVcode.getText())) {
                    mBinding.btnPush.setEnabled(false);
                    return;
                }
                break;
        }
        mBinding.btnPush.setEnabled(true);
    }
}
