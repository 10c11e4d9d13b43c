/*
 * Moves money from the steady plan back to the account balance. bindingData shows the withdrawable
 * and locked amounts from the SteadyDetailBean passed in the intent. Typing enables the withdraw
 * button for 1 to 10 characters. A click opens the security password dialog. DialogUtils calls
 * inputResult with the password, which parses the typed amount and sends the withdrawal.
 */
package com.melnovex.bmqb.invest;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.SteadyDetailBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.mobile.utils.AppInstallUtils;

public class CurrentWithdrawActivity extends BaseActivity implements TextWatcher, DialogUtils.InputResult {

    private Context mContext;

    private TextView totalText;
    private TextView promptText;
    private TextView lockText;
    private EditText resultText;
    private Button withdrawBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_withdraw);
        initView();
        bindingData();
        initEvents();
    }

    @Override
    protected void initView() {
        super.initView();

        mContext = this;

        // 初始化Toolbar
        initToolbar();

        totalText = (TextView) findViewById(R.id.tv_total);
        promptText = (TextView) findViewById(R.id.tv_prompt);
        lockText = (TextView) findViewById(R.id.tv_lock);
        resultText = (EditText) findViewById(R.id.et_result);
        withdrawBtn = (Button) findViewById(R.id.bn_withdraw);
    }

    @Override
    protected void bindingData() {
        mTitleText.setText("转出到余额");

        mPageName = getString(R.string.withdraw_steady_title);

        // The intent must carry a bundle under "bundle" holding the detail under "detail";
        // getSerializable is called on it directly.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        SteadyDetailBean bean = (SteadyDetailBean) bundle.getSerializable("detail");
        if (bean != null) {
            totalText.setText(bean.getAbleAmount());
            // With no lock value, the lock text keeps whatever the layout defines.
            if (bean.getLock() != null) {
                lockText.setText("锁定金额：" + bean.getLock());
            }
        }
        // Html.fromHtml turns the br tags into line breaks and shows the daily limit in red.
        promptText.setText(Html.fromHtml("1. 可转出金额为稳健计划内金额+今日未结息收益-锁定金额，转出后资金在您的账户余额中；<br>" +
                "2. 稳健计划转出的限制为单日最高<font color='red'>10万</font>元；<br>" +
                "3. 转出不收取手续费"));

    }

    @Override
    protected void initEvents() {
        withdrawBtn.setOnClickListener(this);
        resultText.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        if (AppInstallUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.bn_withdraw:
                // The password entered in this dialog arrives through inputResult, which does the
                // actual withdrawal.
                DialogUtils.show(mContext, "请输入安全密码", "current", "忘记安全密码?");
                break;
            default:
                break;
        }
    }

    /**
     * The amount is read when the password comes back, not when the button was clicked, so edits
     * made in between count.
     */
    public void inputResult(String password) {
        Double amount;
        try {
            amount = Double.valueOf(resultText.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        ApiClient.withdrawSteady(mContext, amount, password);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(resultText.getText())) {
            withdrawBtn.setEnabled(false);
        } else {
            // The limit counts characters, not value: "12345678901" (11 characters) disables the
            // button, while "9999999.99" stays enabled.
            if (s.length()>10){
                withdrawBtn.setEnabled(false);
            }
            else {
                withdrawBtn.setEnabled(true);
            }

        }
        // Keeps the cursor at the end while the field has focus.
        if (resultText.isFocused()) {
            resultText.setSelection(s.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
