/*
 * Collects a name and an ID card number, enables the submit button only while both fields hold
 * text, and on tap hands both values to ApiClient.submitIdCard. onCreate runs initView,
 * bindingData and initEvents in that order: views are looked up first, then the ID field gets its
 * filter and the tip text is coloured, and only then are listeners attached to those views. The
 * activity itself is the text watcher for both fields and the click listener for the button.
 */
package com.melnovex.bmqb.myinfo.setting;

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
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.mobile.utils.SpanUtils;

/**
 * 实名认证界面
 */

public class IDCardActivity extends BaseActivity implements TextWatcher{

    private Button mPushBtn;
    private EditText mNameEt;
    private EditText mIDCardEt;
    private TextView mTipTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identifier);

        initView();
        bindingData();
        initEvents();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        this.mTitleText.setText(R.string.identifier_title);
        mPageName = getString(R.string.identifier_title);

        this.mPushBtn = (Button) findViewById(R.id.tip_push_btn);
        this.mNameEt = (EditText) findViewById(R.id.id_name_et);
        this.mIDCardEt = (EditText) findViewById(R.id.id_card_et);
        this.mTipTv = (TextView) findViewById(R.id.id_card_tip_tv);

    }

    @Override
    protected void bindingData() {
        // AllCaps turns any typed lowercase letter into uppercase, so a letter in the ID number is
        // submitted in uppercase.
        mIDCardEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        // highlight the last four characters of the tip
        String phoneTxt = getResources().getString(R.string.setting_tip_05);
        // The coloured range runs from length minus four to length, in R.color.primary; for a
        // 20-character tip that is indexes 16 through 19.
        CharSequence phoneSp = SpanUtils.getColorSpan(this
                , phoneTxt
                , phoneTxt.length() - 4
                , phoneTxt.length()
                , R.color.primary);
        this.mTipTv.setText(phoneSp);
    }

    @Override
    protected void initEvents() {
        // The activity handles the tap in its own onClick below.
        this.mPushBtn.setOnClickListener(this);
        // Both fields share one watcher, so each edit to either field re-checks both of them.
        this.mNameEt.addTextChangedListener(this);
        this.mIDCardEt.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tip_push_btn:
                // The raw text goes out untrimmed, with the ID number first and then the name.
                ApiClient.submitIdCard(this,mIDCardEt.getText().toString(),mNameEt.getText().toString());
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields are read instead of s because the same callback serves both; until the first
        // edit the button keeps whatever state the layout gives it.
        if(TextUtils.isEmpty(mNameEt.getText()) || TextUtils.isEmpty(mIDCardEt.getText())){
            mPushBtn.setEnabled(false);
        }else {
            mPushBtn.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
