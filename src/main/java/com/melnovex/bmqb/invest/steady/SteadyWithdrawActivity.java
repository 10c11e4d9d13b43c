/*
 * Lets the user move an amount out of a steady investment, reading a SteadyDetailBean from the
 * intent extra bundle "bundle" under key "detail". As the user types, the text watcher checks the
 * amount against the withdrawable limit and turns the button and the warning tip on or off. A
 * button click goes one of two ways. With the fingerprint setting on, it authenticates and calls
 * steadyWithdrawFP directly. Otherwise it opens a WithdrawPopupView with the typed amount.
 * onCreate runs initView before initEvents and bindingData, because both of those use the views it
 * looks up.
 */
package com.melnovex.bmqb.invest.steady;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.invest.widget.WithdrawPopupView;
import com.melnovex.bmqb.model.SteadyDetailBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.AmountLengthFilter;
import com.melnovex.bmqb.utils.BmqbFpManager;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.AppUtil;
import com.melnovex.mobile.utils.NumberUtil;

import mvp.base.ICallback;

/**
 * 类描述：稳健投-提现
 */
public class SteadyWithdrawActivity extends BaseActivity implements TextWatcher {
    private EditText mWithdrawEt;
    private TextView mTipTv;
    private Button mWithdrawBtn;
    private SteadyDetailBean mDetailBean;
    private TextView mAllWithdrawTv;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTheme(R.style.AppBlueTheme);
        setContentView(R.layout.activity_steady_withdraw);
        initView();
        initEvents();
        bindingData();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        mTitleText.setText(getString(R.string.steady_withdraw_title));

        mWithdrawEt = (EditText) findViewById(R.id.et_withdraw);
        mTipTv = (TextView) findViewById(R.id.tv_invest_tips);
        mWithdrawBtn = (Button) findViewById(R.id.btn_steady_withdraw);
        mAllWithdrawTv = (TextView) findViewById(R.id.tv_all_withdraw);

    }

    @Override
    protected void bindingData() {
        mPageName = getString(R.string.withdraw_steady_title);
        if (getIntent() != null) {
            Bundle bundleExtra = getIntent().getBundleExtra("bundle");
            if (bundleExtra != null) {
                // mDetailBean stays null when the extra or key is missing; every later use checks
                // it, so the screen still works but has no limit check.
                mDetailBean = (SteadyDetailBean) bundleExtra.getSerializable("detail");

                if (mDetailBean != null) {
                    // The hint shows getAbleAmount, while the limit checks and the fill-all action
                    // below use getWithdrawable_amount.
                    mWithdrawEt.setHint(getString(R.string.withdraw_available_amount, mDetailBean.getAbleAmount()));
                }
            }
        }
    }

    @Override
    protected void initEvents() {
        mWithdrawBtn.setOnClickListener(this);
        mAllWithdrawTv.setOnClickListener(this);
        mWithdrawEt.addTextChangedListener(this);
        // setFilters replaces any filters the EditText had, so AmountLengthFilter is the only one
        // applied to typed input.
        mWithdrawEt.setFilters(new InputFilter[]{new AmountLengthFilter()});
    }

    @Override
    public void onClick(View v) {
        // A click is dropped entirely whenever AppUtil.isFastClick reports true.
        if (!AppUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.tv_all_withdraw:
                    if (mDetailBean != null) {
                        // setText fires onTextChanged, so filling the whole withdrawable amount
                        // (formatted to two decimals) also re-evaluates the button and tip.
                        mWithdrawEt.setText(NumberUtil.DoubleFormat(Double.valueOf(mDetailBean.getWithdrawable_amount()), 2));
                    }
                    break;
                case R.id.btn_steady_withdraw:
                    withdraw();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 支持指纹提现
     */
    private void withdraw() {
        // The stored fingerprint setting decides the path: when it is on, the amount is sent
        // straight after fingerprint success; when it is off, the popup collects the rest.
        if (ConfigManager.getFingerprintWithdrawState(this)) {
            BmqbFpManager.getInstance().setListener(() -> {
                // The amount is read when authentication succeeds, not when the button was
                // clicked.
                Double amount = NumberUtil.handleDouble(mWithdrawEt.getText().toString());
                DialogManager.showProgressDialog(this);
                RetrofitClient.getNetResult(new ICallback() {
                    @Override
                    public void onSuccess(JsonModel data) {
                        DialogManager.closeProgressDialog();
                        DialogManager.showGotoDialog(SteadyWithdrawActivity.this, "稳健转出成功", false, "steady");
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure only the progress dialog is closed; the user stays on this
                        // screen with the amount intact.
                        DialogManager.closeProgressDialog();
                    }
                }, RetrofitClient.getNetApi().steadyWithdrawFP("" + amount, true));

            }).start(SteadyWithdrawActivity.this, true);
        } else {
            // The non-fingerprint path passes the parsed amount with statue 0 to the popup.
            new WithdrawPopupView.Builder(SteadyWithdrawActivity.this)
                    .balance(NumberUtil.handleDouble(mWithdrawEt.getText().toString()))
                    .statue(0)
                    .theme(R.style.AppDialogBlueTheme)
                    .show();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 判断按钮是否可点
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (TextUtils.isEmpty(mWithdrawEt.getText())) {
            mWithdrawBtn.setEnabled(false);
            mTipTv.setVisibility(View.INVISIBLE);
        } else if (charSequence.length() > 10 || mDetailBean != null && NumberUtil.handleDouble(mWithdrawEt.getText().toString()) > mDetailBean.getWithdrawable_amount()) {
            mTipTv.setText(getString(R.string.more_withdraw_tip));
            if (mDetailBean != null) {
                // When the detail bean exists, this replaces the generic tip with one that
                // includes the withdrawable amount formatted as money.
                mTipTv.setText(getString(R.string.withdraw_out_tips, NumberUtil
                        .DoubleToMoney(Double.valueOf(mDetailBean.getWithdrawable_amount()), 2)));
            }
            mTipTv.setVisibility(View.VISIBLE);
            mWithdrawBtn.setEnabled(false);
        } else {
            mWithdrawBtn.setEnabled(true);
            mTipTv.setVisibility(View.INVISIBLE);
        }
        if (mWithdrawEt.isFocused()) {
            // Keeps the cursor at the end of the text while the field has focus, including after
            // the programmatic setText above.
            mWithdrawEt.setSelection(charSequence.length());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
