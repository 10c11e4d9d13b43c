/*
 * Drives one settings screen whose mode, picked by the "type" extra, changes the login password,
 * sets the security password, binds or rebinds a security email, or changes the bound mobile
 * number. onCreate runs initView, then bindingData (which reads the extras and calls initItemView
 * to relabel or hide the shared top and bottom input rows for the mode), then initEvents, and last
 * asks for SMS read permission. Each text change rechecks the fields the mode needs and enables
 * the submit button only when they are all filled. typePush then sends those same fields to the
 * matching ApiClient call. Tapping a code button records in mSwitchVcode which field an
 * intercepted SMS code should fill, and onSmsCodeReceived uses it to place codes delivered by the
 * observer that querySMSData registers.
 */
package com.melnovex.bmqb.myinfo.setting;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.bmqb.widget.RingProgressView;
import com.melnovex.mobile.utils.SmsObserver;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonSettingActivity extends BaseActivity implements TextWatcher {

    /**
     * Intent key whose value selects the mode. The TYPE_ constants are the values matched with
     * equals in initItemView, typePush and onTextChanged.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_LOGIN_PAW = "login";
    public static final String TYPE_SAFE_PAW = "safe";
    public static final String TYPE_EMAIL = "email";
    public static final String TYPE_RESET_EMAIL = "reset_email";
    public static final String TYPE_MOBILE = "mobile";
    /**
     * Keys for the other extras. MOBILE and TYPE_MOBILE share the string "mobile" but one names an
     * extra and the other is a value of the type extra.
     */
    public static final String MOBILE = "mobile";
    public static final String USER = "user";
    public static final String EMAIL = "email";

    private String mType;
    /**
     * Current bound number. It receives the first verification code, is masked in the code label,
     * and is handed to the SMS observer.
     */
    private String mMobile;
    private String mEmail;
    /**
     * Both stay null unless SMS permission was granted, and onDestroy relies on that to skip
     * unregistering.
     */
    private ContentResolver mResolver;
    private SmsObserver mSMSObserver;

    /**
     * Top block: a code field whose button sends to mMobile, and a general text field reused as
     * current password, new security password, email or new mobile depending on the mode.
     */
    private TextView mTopVcodeTv;
    private EditText mTopVcodeEt;
    private RingProgressView mTopVcodeView;
    private TextInputLayout mTopVcodeEtLayout;
    private TextView mTopNumberTv;
    private TextInputEditText mTopNumberEt;
    private TextInputLayout mTopNumberLayout;

    /**
     * Bottom block: a second text row and a second code row, each hidden in the modes that do not
     * use them.
     */
    private LinearLayout mBottomNumberLayout;
    private TextView mBottomNumberTv;
    private TextInputEditText mBottomNumberEt;
    private TextInputLayout mBottomNumberEtLayout;
    private LinearLayout mBottomVcodeLayout;
    private TextView mBottomVcodeTv;
    private EditText mBottomVcodeEt;
    private RingProgressView mBottomVcodeView;
    private TextInputLayout mBottomVcodeEtLayout;

    private LinearLayout mResetEmailLayout;
    private EditText mResetEmailEt;
    private TextView mResetEmailTv;

    private Button mPushBtn;
    private TextView mVcodeTipTv;
    private TextView mMobileTipTv;
    private View mLineView;

    private UserBean mUser;
    /**
     * -1 until a code button is tapped, then 0 for the top code field or 1 for the bottom one. Any
     * other value makes onSmsCodeReceived drop the code.
     */
    private int mSwitchVcode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_setting);

        initView();
        bindingData();
        initEvents();

        // Requested after the views exist, because a grant registers an observer that writes into
        // them. If permission is denied, no observer is registered and codes must be typed by
        // hand.
        new RxPermissions(this)
                .request(new String[]{Manifest.permission.READ_SMS})
                .subscribe(this::onPermissionResult);
    }

    /**
     * 权限结果回调
     */
    void onPermissionResult(Boolean permission) {
        // Only a grant starts listening for incoming SMS codes.
        if (permission) {
            querySMSData();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        this.initToolbar();

        mTopVcodeTv = (TextView) findViewById(R.id.common_vcode_tv);
        mTopVcodeEt = (EditText) findViewById(R.id.common_vcode_et);
        mTopVcodeView = (RingProgressView) findViewById(R.id.common_vcode_view);
        mTopVcodeEtLayout = (TextInputLayout) findViewById(R.id.common_vcode_et_layout);

        mTopNumberTv = (TextView) findViewById(R.id.common_text_tv);
        mTopNumberEt = (TextInputEditText) findViewById(R.id.common_text_et);
        mTopNumberLayout = (TextInputLayout) findViewById(R.id.common_text_et_layout);

        mBottomNumberLayout = (LinearLayout) findViewById(R.id.common_new_text_layout);
        mBottomNumberTv = (TextView) findViewById(R.id.common_new_text_tv);
        mBottomNumberEt = (TextInputEditText) findViewById(R.id.common_new_text_et);
        mBottomNumberEtLayout = (TextInputLayout) findViewById(R.id.common_new_text_et_layout);

        mBottomVcodeLayout = (LinearLayout) findViewById(R.id.common_new_vcode_layout);
        mBottomVcodeTv = (TextView) findViewById(R.id.common_new_vcode_tv);
        mBottomVcodeEt = (EditText) findViewById(R.id.common_new_vcode_et);
        mBottomVcodeView = (RingProgressView) findViewById(R.id.common_new_vcode_view);
        mBottomVcodeEtLayout = (TextInputLayout) findViewById(R.id.common_new_vcode_et_layout);

        mPushBtn = (Button) findViewById(R.id.common_push_btn);
        mResetEmailLayout = (LinearLayout) findViewById(R.id.common_old_email_layout);
        mResetEmailEt = (EditText) findViewById(R.id.common_set_et);
        mResetEmailTv = (TextView) findViewById(R.id.common_set_email_tv);

        mVcodeTipTv = (TextView) findViewById(R.id.common_tip_vcode_tv);
        mMobileTipTv = (TextView) findViewById(R.id.common_tip_mobile_tv);
        mLineView = findViewById(R.id.common_tip_line);
    }

    @Override
    protected void initEvents() {
        mTopVcodeView.setOnClickListener(this);
        mBottomVcodeView.setOnClickListener(this);
        mPushBtn.setOnClickListener(this);

        mTopVcodeEt.addTextChangedListener(this);
        mTopNumberEt.addTextChangedListener(this);
        mBottomNumberEt.addTextChangedListener(this);
        mBottomVcodeEt.addTextChangedListener(this);

        mVcodeTipTv.setOnClickListener(this);
        mMobileTipTv.setOnClickListener(this);
    }

    @Override
    protected void bindingData() {
        // mUser may stay null when the extra is absent, and initItemView then returns early,
        // leaving the inflated labels untouched.
        if (getIntent() != null) {
            mType = getIntent().getStringExtra(EXTRA_TYPE);
            mMobile = getIntent().getStringExtra(MOBILE);
            mEmail = getIntent().getStringExtra(EMAIL);
            mUser = (UserBean) getIntent().getSerializableExtra(USER);
        }

        // Uses the views found in initView, so bindingData must run after it.
        this.initItemView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration only happened on a permission grant, so both must be non-null to
        // unregister.
        if (mResolver != null && mSMSObserver != null) {
            mResolver.unregisterContentObserver(mSMSObserver);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_vcode_view:

                // Set before sending so an SMS arriving afterwards fills the top field. The code
                // goes to the current number with an empty second argument, a 61000 ms countdown
                // and a resend label.
                mSwitchVcode = 0;
                mTopVcodeView.sendVerifyCode(mMobile, "", mType, 61000L, "重发验证码");
                break;

            case R.id.common_new_vcode_view:

                // In mobile mode the top text field holds the new number, and the already received
                // old-number code is sent along when requesting the new-number code.
                String mobile = mTopNumberEt.getText().toString();
                String vcode = mTopVcodeEt.getText().toString();

                if (TextUtils.isEmpty(mobile)) {
                    DialogUtils.showMessage(this, "请填写新手机号");
                } else if (TextUtils.isEmpty(vcode)) {
                    DialogUtils.showMessage(this, "请填写旧手机验证码");
                } else {

                    // Later SMS codes now go to the bottom field, overriding an earlier top-field
                    // choice.
                    mSwitchVcode = 1;
                    mBottomVcodeView.sendVerifyCode(mobile, vcode, mType, 61000L, "重发验证码");
                }

                break;

            case R.id.common_push_btn:

                typePush();
                break;

            case R.id.common_tip_mobile_tv:

                startActivity(new Intent(this, MobileTipActivity.class));
                break;

            case R.id.common_tip_vcode_tv:

                DialogUtils.showTipDialog(this, "收不到验证码?", getResources().getString(R.string.setting_tip_vcode));
                break;
        }
    }

    private void typePush() {
        if (mType.equals(TYPE_LOGIN_PAW)) {

            String pageOne = mBottomNumberEt.getText().toString();
            // The lookaheads reject strings made only of digits or only of letters, and the body
            // needs at least 6 ASCII letters or digits. "abc123" passes, "123456" fails, and
            // "abc12!" fails on the symbol.
            Pattern pattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,}$");
            Matcher matcher = pattern.matcher(pageOne);
            if (!matcher.matches()) {
                DialogUtils.showMessage(this, "新密码需要不少于6位且包含数字和字符");

            } else {
                // In login mode the fields are labelled as follows: bottom code field holds the
                // last six ID digits, top text holds the current password, bottom text holds the
                // new password, and top code holds the SMS code.
                ApiClient.resetLoginPassword(this, mBottomVcodeEt.getText().toString(), mTopNumberEt.getText().toString(),
                        mBottomNumberEt.getText().toString(), mTopVcodeEt.getText().toString());
            }

        } else if (mType.equals(TYPE_SAFE_PAW)) {

            // In safe mode the bottom text field carries the ID digits and the top text field
            // carries the new security password.
            ApiClient.setSafePassword(this, mMobile, mBottomNumberEt.getText().toString(),
                    mTopNumberEt.getText().toString(), mTopVcodeEt.getText().toString());

        } else if (mType.equals(TYPE_EMAIL) || mType.equals(TYPE_RESET_EMAIL)) {

            // Both email modes submit only the address and the code, since their bottom rows are
            // hidden.
            ApiClient.setEmail(this, mTopNumberEt.getText().toString(), mTopVcodeEt.getText().toString());
        } else if (mType.equals(TYPE_MOBILE)) {

            // Sends ID digits, the old-number code, the new number and the new-number code.
            ApiClient.setMobile(this, mBottomNumberEt.getText().toString(), mTopVcodeEt.getText().toString(),
                    mTopNumberEt.getText().toString(), mBottomVcodeEt.getText().toString());
        }
    }

    private void initItemView() {

        // Without a mode or user, no relabelling happens and the layout keeps its defaults.
        if (mType == null || mUser == null) return;

        if (!TextUtils.isEmpty(mMobile)) {
            // Keeps the first three characters and everything from index 7. For example,
            // 13812345678 shows as 138****5678.
            mTopVcodeTv.setText("验证码 (发送至" + mMobile.substring(0, 3) + "****" + mMobile.substring(7) + ")");
        } else {
            mTopVcodeTv.setText("验证码");
        }
        mTopVcodeEtLayout.setHint("请输入验证码");
        // Hidden by default. Only initResetEmail shows this row again.
        mResetEmailLayout.setVisibility(View.GONE);

        if (mType.equals(TYPE_LOGIN_PAW)) {
            this.initLogin();
        } else if (mType.equals(TYPE_SAFE_PAW)) {
            this.initSafe();
        } else if (mType.equals(TYPE_EMAIL)) {
            this.initEmail();
        } else if (mType.equals(TYPE_MOBILE)) {
            this.initMobile();
        } else if (mType.equals(TYPE_RESET_EMAIL)) {
            this.initResetEmail();
        }
    }

    private void initLogin() {
        mTitleText.setText(R.string.login_password_title);
        mPageName = getString(R.string.login_password_title);
        mTopNumberTv.setText("验证当前密码");
        mTopNumberLayout.setHint("请输入当前登录密码");
        mBottomNumberTv.setText("设置新密码");
        mBottomNumberEtLayout.setHint("密码须大于6位且为数字和字母组合");
        mBottomVcodeTv.setText("身份验证");
        mBottomVcodeEtLayout.setHint("请输入身份证后6位");
        mBottomVcodeEt.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // Limits the ID field to 6 characters, and the key listener accepts only the characters
        // listed in setting_digits.
        mBottomVcodeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mBottomVcodeEt.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.setting_digits)));
        // The bottom code row holds ID digits in this mode, so its send button is hidden.
        mBottomVcodeView.setVisibility(View.GONE);
    }

    private void initSafe() {
        // The title depends on whether the user already has a security password, while mPageName
        // always uses the set-password title.
        mTitleText.setText(mUser.isHas_security_password() ? R.string.security_password_fix_title : R.string.security_password_title);
        mPageName = getString(R.string.security_password_title);
        mTopVcodeEt.setInputType(InputType.TYPE_CLASS_TEXT);
        mTopNumberTv.setText("安全密码");
        mTopNumberLayout.setHint("请输入新的安全密码");
        mBottomNumberTv.setText("身份验证");
        mBottomNumberEtLayout.setHint("请输入身份证后6位");
        mBottomNumberEt.setInputType(InputType.TYPE_CLASS_TEXT);
        mBottomNumberEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mBottomNumberEt.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.setting_digits)));
        // Only three inputs remain: the top code, the new security password and the ID digits.
        mBottomVcodeLayout.setVisibility(View.GONE);
    }

    private void initEmail() {
        mTitleText.setText(R.string.email_title);
        mPageName = getString(R.string.email_title);
        mTopNumberTv.setText("安全邮箱");
        mTopNumberLayout.setHint("我们将发送邮箱至您的邮箱进行验证");
        mTopNumberEt.setInputType(InputType.TYPE_CLASS_TEXT);
        // Email binding needs only the address and the code, so both bottom rows go.
        mBottomNumberLayout.setVisibility(View.GONE);
        mBottomVcodeLayout.setVisibility(View.GONE);
    }

    private void initResetEmail() {
        mTitleText.setText("修改安全邮箱");
        mBottomNumberLayout.setVisibility(View.GONE);
        mBottomVcodeLayout.setVisibility(View.GONE);
        // The label changes only when an email exists and its verified flag is exactly "N".
        if (!TextUtils.isEmpty(mUser.getEmail()) && !TextUtils.isEmpty(mUser.getEmail_verified()) && mUser.getEmail_verified().equals("N")) {
            mResetEmailTv.setText("安全邮箱(已设置未验证)");
        }

        if (!TextUtils.isEmpty(mEmail)) {

            mTopNumberTv.setText("绑定新的邮箱");
            mTopNumberLayout.setHint("我们将发送邮箱至您的邮箱进行重新验证");
            mResetEmailLayout.setVisibility(View.VISIBLE);
            if (mEmail.contains("@")) {
                // Masks everything before the last "@" with four asterisks, keeping the "@" and
                // the domain as the hint.
                String substring = mEmail.substring(mEmail.lastIndexOf("@"), mEmail.length());
                mResetEmailEt.setHint("****" + substring);
            } else {
                // A value without "@" is shown unmasked as the hint.
                mResetEmailEt.setHint(mEmail);
            }

        } else {
            mTopNumberTv.setText("安全邮箱");
            mTopNumberLayout.setHint("我们将发送邮箱至您的邮箱进行验证");
        }
        mTopNumberEt.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    private void initMobile() {
        mTitleText.setText(R.string.change_mobile_title);
        mPageName = getString(R.string.change_mobile_title);
        // The mobile tip link and its divider are shown only in this mode.
        mMobileTipTv.setVisibility(View.VISIBLE);
        mLineView.setVisibility(View.VISIBLE);
        mTopNumberTv.setText("新手机号");
        mTopNumberLayout.setHint("请输入新的手机号码");
        mTopNumberEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBottomNumberTv.setText("身份验证");
        mBottomNumberEtLayout.setHint("请输入身份证后6位");
        mBottomNumberEt.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        mBottomNumberEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mBottomNumberEt.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.setting_digits)));
        mBottomVcodeTv.setText("新手机号验证码");
        mBottomVcodeEtLayout.setHint("请输入验证码");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Each branch requires the same fields that typePush sends for that mode. Login mode needs
        // all four.
        if (mType.equals(TYPE_LOGIN_PAW)) {
            if (TextUtils.isEmpty(mTopVcodeEt.getText()) || TextUtils.isEmpty(mTopNumberEt.getText()) ||
                    TextUtils.isEmpty(mBottomVcodeEt.getText()) || TextUtils.isEmpty(mBottomNumberEt.getText())) {
                mPushBtn.setEnabled(false);
            } else {
                mPushBtn.setEnabled(true);
            }
        } else if (mType.equals(TYPE_SAFE_PAW)) {
            if (TextUtils.isEmpty(mTopVcodeEt.getText()) || TextUtils.isEmpty(mTopNumberEt.getText()) ||
                    TextUtils.isEmpty(mBottomNumberEt.getText())) {
                mPushBtn.setEnabled(false);
            } else {
                mPushBtn.setEnabled(true);
            }
        } else if (mType.equals(TYPE_EMAIL) || mType.equals(TYPE_RESET_EMAIL)) {
            if (TextUtils.isEmpty(mTopVcodeEt.getText()) ||
                    TextUtils.isEmpty(mTopNumberEt.getText())) {
                mPushBtn.setEnabled(false);
            } else {
                mPushBtn.setEnabled(true);
            }
        } else {
            // In mobile mode any empty field among the four disables the button. For a type
            // matched by no branch above, the button is enabled.
            if (mType.equals(TYPE_MOBILE) && (TextUtils.isEmpty(mTopVcodeEt.getText()) || TextUtils.isEmpty(mTopNumberEt.getText()) ||
                    TextUtils.isEmpty(mBottomNumberEt.getText()) || TextUtils.isEmpty(mBottomVcodeEt.getText()))) {
                mPushBtn.setEnabled(false);
            } else {
                mPushBtn.setEnabled(true);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    private void querySMSData() {

        mResolver = this.getContentResolver();
        // The current number and a null final argument are passed to the observer, which reports
        // codes through the listener set below.
        mSMSObserver = new SmsObserver(new Handler(), this, mMobile, null);
        mSMSObserver.setSmsChangeListener(this::onSmsCodeReceived);
        mResolver.registerContentObserver(SmsObserver.SMS_URI, true, mSMSObserver);
    }

    /**
     * 短信回调
     */
    void onSmsCodeReceived(String code) {

        // Safe mode ignores intercepted codes. Other modes fill the field chosen by the last code
        // button.
        if (!mType.equals(TYPE_SAFE_PAW)) {

            switch (mSwitchVcode) {
                case 0:
                    mTopVcodeEt.setText(code);
                    // Puts the cursor after the inserted code.
                    mTopVcodeEt.setSelection(mTopVcodeEt.getText().length());
                    break;

                case 1:
                    mBottomVcodeEt.setText(code);
                    mBottomVcodeEt.setSelection(mBottomVcodeEt.getText().length());
                    break;
            }
        }
    }
}
