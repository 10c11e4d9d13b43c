/*
 * Lets the user bind a bank card to their account. The card number is typed, or filled in from a
 * scan result. The bank is either detected from the number through a card-info lookup or picked
 * from a popup list built from the bank-limit data, and then the card is submitted. mBankId is
 * shared by both ways of choosing a bank and is sent on submit, mAccountId comes from the session
 * call in onResume, and mType comes from the launching intent. A successful submit adds the card,
 * refetches the card list, posts an AddBankEvent on RxBus and finishes.
 */
package com.melnovex.bmqb.myinfo.bankcard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.invest.widget.AddBankEvent;
import com.melnovex.bmqb.invest.widget.SelectBankPopupView;
import com.melnovex.bmqb.model.BankCardInfoBean;
import com.melnovex.bmqb.model.BankLimitBean;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.myinfo.bankcard.camera.Devcode;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.net.RxBus;
import com.melnovex.mobile.view.BandCardEditText;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import mvp.base.ICallback;

public class AddBankCardActivity extends BaseActivity implements TextWatcher,
        SelectBankPopupView.OnItemClickListener {
    /**
     * Request code for the scan activity; onActivityResult acts only on results carrying this
     * code.
     */
    private static final int REQ_SCAN = 1;
    private Button mBtnBankPush;
    /**
     * Bank code sent with the add request. It is set by either a successful card-info lookup or
     * onItemClick, whichever happens last, and stays null if neither has run.
     */
    private String mBankId;
    private RelativeLayout mRlBankName;
    private SelectBankPopupView mDialog;
    private BandCardEditText mEtBankCard;
    private TextView mTvBankName, mTvUserName, mTvBankNameTip;
    /**
     * The "" default only lasts until bindingData, which replaces it with the "type" extra (null
     * when that extra is absent). The value travels unchanged into the AddBankEvent.
     */
    private String mType = "";
    /**
     * Stays 0 until the session call succeeds; pushBankCard sends String.valueOf of it, so a
     * submit before then sends "0".
     */
    private int mAccountId;
    private ImageView mIvUserNameTip, mIvBankScan;
    /**
     * Null until getBanksLimit succeeds; a failure is ignored, so the bank popup may be built with
     * null.
     */
    private BankLimitBean mBankLimit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        // The loading dialog opened here is closed by the session callback in onResume, which runs
        // after onCreate, on both success and failure.
        DialogManager.showCustomDialog(this);
        initView();
        bindingData();
        initEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the locally stored real name (or a default label) at once; the session response
        // then overwrites it.
        mTvUserName.setText(ConfigManager.getStringValue(this,"real_name","贝米用户"));
        RetrofitClient.getNetResult(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                UserBean bean = (UserBean) data;
                mTvUserName.setText(bean.getRealname());
                mAccountId = bean.getAccount_id();
                DialogManager.closeCustomDialog();
            }

            @Override
            public void onFailure(String msg) {
                DialogManager.closeCustomDialog();
            }
        }, RetrofitClient.getNetApi().rxGetSession());
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        mTitleText.setText(R.string.add_bank_card_title);
        mPageName = getString(R.string.add_bank_card_title);
        mTvUserName = (TextView) findViewById(R.id.tv_user_name);
        mTvBankName = (TextView) findViewById(R.id.tv_bank_name);
        mTvBankNameTip = (TextView) findViewById(R.id.tv_bank_name_tip);
        mBtnBankPush = (Button) findViewById(R.id.btn_bank_push);
        mIvUserNameTip = (ImageView) findViewById(R.id.iv_user_name_tip);
        mIvBankScan = (ImageView) findViewById(R.id.iv_bank_scan);
        mEtBankCard = (BandCardEditText) findViewById(R.id.et_add_bank);
        mRlBankName = (RelativeLayout) findViewById(R.id.rl_bank_name);
    }

    @Override
    protected void bindingData() {
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is missing, replacing the "" default.
            mType = getIntent().getStringExtra("type");
        }
        Observable<BankLimitBean> observable = RetrofitClient.getNetApi().getBanksLimit();
        RetrofitClient.getNetResult(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                if (data != null) {
                    mBankLimit = (BankLimitBean) data;
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        }, observable);
    }


    @Override
    protected void initEvents() {
        mRlBankName.setOnClickListener(this);
        mBtnBankPush.setOnClickListener(this);
        mIvBankScan.setOnClickListener(this);
        mIvUserNameTip.setOnClickListener(this);
        mEtBankCard.addTextChangedListener(this);
        // When the card field reports success, the current number is looked up to find its bank.
        mEtBankCard.setBankCardListener(new BandCardEditText.BankCardListener() {
            @Override
            public void success() {
                RetrofitClient.getNetResult(new ICallback() {
                    @Override
                    public void onSuccess(JsonModel jsonModel) {
                        if (jsonModel != null) {
                            BankCardInfoBean bean = (BankCardInfoBean) jsonModel;
                            // The bank is filled in only when bank_available is not the string
                            // "false" and card_bank is non-empty; otherwise any earlier selection
                            // is kept.
                            if (!bean.getBank_available().equals("false") &&
                                    !TextUtils.isEmpty(bean.getCard_bank())) {
                                try {
                                    // mBankId is assigned before convertBankName runs, so if the
                                    // conversion throws, the new code is kept while the label
                                    // still shows the previous bank.
                                    mBankId= bean.getCard_bank();
                                    mTvBankNameTip.setVisibility(View.GONE);
                                    mTvBankName.setText(BmqbUtil.convertBankName(bean.getCard_bank()));
                                } catch (Exception e) {
                                    DialogManager.showToast(AddBankCardActivity.this,
                                            "请输入正确的银行卡");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String s) {

                    }
                }, RetrofitClient.getNetApi().bankCardInfo(mEtBankCard.getBankCardText()));
            }

            @Override
            public void failure() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_name_tip:
                DialogManager.showDialog(this, "说明", "为了保障账户资金安全，" +
                        "只能绑定用户本人的银行卡进行充值和提现。");
                break;
            case R.id.iv_bank_scan:
                startBankScan();
                break;
            case R.id.rl_bank_name:
                // A new popup is built on every tap and stored in mDialog so that onItemClick can
                // dismiss it.
                mDialog = new SelectBankPopupView.Builder(this)
                        .bankLimit(mBankLimit)
                        .theme(R.style.AppDialogRedTheme)
                        .show();
                mDialog.setOnItemClickListener(this);
                break;
            case R.id.btn_bank_push:
                pushBankCard();
                break;
            default:
                break;
        }
    }
    private void scanBankcard(Context mContext) {
        try {
            Intent intentTack = new Intent(mContext, ScanCamera.class);
            // Launches ScanCamera for a result; the card number is read back from the "number"
            // extra.
            intentTack.putExtra("devCode", Devcode.devCode);
            intentTack.putExtra("CopyrightInfo", "");
            intentTack.putExtra("ReturnAciton","com.melnovex.bmqb.action.AddBankCardActivity");
            intentTack.putExtra("ResultAciton","");
            startActivityForResult(intentTack,REQ_SCAN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with REQ_SCAN is used. Setting the text fires the text watcher, which
        // enables the submit button.
        if(requestCode == REQ_SCAN && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String bankCardNum = bundle.getString("number");
            mEtBankCard.setText(bankCardNum);
        }
    }

    private void startBankScan() {
        // On Marshmallow and above the camera permission is requested at runtime and a denial does
        // nothing. On Lollipop up to Marshmallow the camera is probed first. Older versions launch
        // the scan directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检测权限
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            scanBankcard(this);
                        }
                    });
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (cameraIsCanUse()) {
                scanBankcard(this);
            } else {
                DialogManager.showDialog(this, getString(R.string.prompt_title),
                        getString(R.string.not_support));
            }
        } else {
            scanBankcard(this);
        }
    }

    @SuppressLint("HardwareIds")
    private boolean cameraIsCanUse() {
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String deviceid = tm.getDeviceId();
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        // The camera is released whenever it was opened, even after a failure, since an unreleased
        // Camera would stay held by this activity.
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isCanUse;
    }

    private void pushBankCard() {
        // Numbers with this prefix are rejected locally with a toast, and no request is sent.
        if (mEtBankCard.getBankCardText().startsWith("622707")) {
            DialogManager.showToast(this, "暂时不支持您当前添加的卡片");
        } else {
            // Two requests are chained: addBankCard first, then getBankCards only on its success.
            // The fresh list is posted with mType. Either failure toasts the server message and
            // keeps the screen open.
            RetrofitClient.getNetResult(new ICallback() {
                @Override
                public void onSuccess(JsonModel data) {
                    RetrofitClient.getNetResult(new ICallback() {
                        @Override
                        public void onSuccess(JsonModel data) {
                            BanksBean bean = (BanksBean) data;
                            RxBus.getInstance().post(new AddBankEvent(mType, bean));
                            DialogManager.showToast(AddBankCardActivity.this, "添加成功");
                            finish();
                        }

                        @Override
                        public void onFailure(String s) {
                            DialogManager.showToast(AddBankCardActivity.this, s);
                        }
                    }, RetrofitClient.getNetApi().getBankCards());
                }

                @Override
                public void onFailure(String msg) {
                    DialogManager.showToast(AddBankCardActivity.this, msg);
                }
            }, RetrofitClient.getNetApi().
                    addBankCard(String.valueOf(mAccountId), mEtBankCard.getBankCardText(),
                            mBankId,"", "", ""));
        }
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The button is enabled for any non-empty text; no length or format check is made here.
        mBtnBankPush.setEnabled(!TextUtils.isEmpty(mEtBankCard.getText()));
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onItemClick(String bank) {
        mBankId = bank;
        mTvBankNameTip.setVisibility(View.GONE);
        mTvBankName.setText(BmqbUtil.convertBankName(bank));
        mDialog.dismiss();
    }
}
