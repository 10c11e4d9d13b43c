/*
 * Lets the user redeem a code, either typed in or scanned with the camera, and then routes to a
 * follow-up screen depending on what the code granted. The text watcher keeps the redeem button
 * enabled only while the field is non-empty. A scan result comes back through onActivityResult and
 * is written into the field, and that write fires the watcher. Redeem sends the field text
 * unchanged to redeemCode and branches on the returned type.
 */
package com.melnovex.bmqb.myinfo;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.RedeemBean;
import com.melnovex.bmqb.myinfo.bankcard.ScanActivity;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.bean.JsonModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import mvp.base.ICallback;

public class ConvertActivity extends BaseActivity implements TextWatcher {
    private EditText mConvertEt;
    private ImageView mConvertScanIv;
    private Button mConvertBtn;

    /**
     * Ties the scanner launch in onClick to the check in onActivityResult, so both must use this
     * same value.
     */
    public static final int REQUEST_CODE = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert);
        initView();
        bindingData();
        initEvents();
    }

    @Override
    protected void initView() {
        super.initView();

        initToolbar();

        mPageName = getString(R.string.convert_code_title);
        mTitleText.setText(R.string.convert_code_title);

        mConvertEt = (EditText) findViewById(R.id.convert_et);
        mConvertScanIv = (ImageView) findViewById(R.id.convert_scan_iv);
        mConvertBtn = (Button) findViewById(R.id.convert_btn);
    }

    @Override
    protected void bindingData() {

    }

    @Override
    protected void initEvents() {
        mConvertEt.addTextChangedListener(this);
        mConvertScanIv.setOnClickListener(this);
        mConvertBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.convert_scan_iv:
                // Camera permission is requested on every tap. The scanner opens only when it is
                // granted, and a denial does nothing visible.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(aBoolean -> {
                            if (aBoolean)
                            {
                                startActivityForResult(new Intent(this, ScanActivity.class), REQUEST_CODE);
                            }
                        });
                break;
            case R.id.convert_btn:
                RetrofitClient.getNetResult(new ICallback() {
                    @Override
                    public void onSuccess(JsonModel data) {

                        // Success data that is null or not a RedeemBean is ignored. So is an empty
                        // type, or any type other than the three handled below.
                        if (data!= null&&data instanceof RedeemBean){
                            RedeemBean model = (RedeemBean)data;
                            if (!TextUtils.isEmpty(model.getType())){
                                // trial_money opens the task centre web page, and cash shows a
                                // toast and closes this screen. steady_interest_coupon opens the
                                // coupons route while this screen stays open.
                                if (model.getType().equals("trial_money")){
                                    RouterUtils.startMobileActivity("活动", DataModel.getMobileUrl("/financial/task_centre"));
                                }else if (model.getType().equals("cash")){
                                    DialogManager.showToast(ConvertActivity.this,"兑换成功");
                                    finish();
                                }else if (model.getType().equals("steady_interest_coupon")){
                                    RouterUtils.startActivity(ConvertActivity.this,"/app/coupons",null,true);

                                }
                            }
                        }
                    }

                    // Failures are not handled here, so the field and button stay as they were.
                    @Override
                    public void onFailure(String msg) {

                    }
                },RetrofitClient.getNetApi().redeemCode(mConvertEt.getText().toString()));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from this screen's own scan request, with data attached, is
        // used. Cancelling the scanner leaves the field untouched.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            String code = data.getStringExtra("result");

            if (!TextUtils.isEmpty(code)) {
                // setText triggers onTextChanged, which enables the redeem button. The cursor is
                // then moved to the end of the inserted code.
                mConvertEt.setText(code);
                mConvertEt.setSelection(mConvertEt.getText().length());
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than s, and both hold the same text here. Whitespace-only
        // input still counts as non-empty and enables the button.
        if (TextUtils.isEmpty(mConvertEt.getText())) {
            mConvertBtn.setEnabled(false);
        } else {
            mConvertBtn.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
