/*
 * Runs the screen for binding a new bank card: the user's name, the bank, the card number and, in
 * the full form, a province, city and branch. onCreate builds the views, reads the mode flags and
 * loads provinces, then wires the listeners. onResume then fetches the session for the real name
 * and account id. The bank is filled either by a server lookup once the card field reports a full
 * number or by a pick in the bank popup. Fields set by these callbacks (mBank, mProvince, mCity,
 * mAccountId) are read together by pushBankCard, which sends the card and, in recharge or no-card
 * mode, moves on to RechargeActivity.
 */
package com.melnovex.bmqb.myinfo.bankcard;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.invest.widget.SelectBankPopupView;
import com.melnovex.bmqb.model.BankCardInfoBean;
import com.melnovex.bmqb.model.BankLimitBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.myinfo.bankcard.camera.Devcode;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.ChinaCityDBManager;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.db.DBUtils;
import com.melnovex.mobile.view.BandCardEditText;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.sentry.Sentry;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mvp.base.ICallback;
import mvp.ui.recharge.RechargeActivity;

/**
 * The route path here and the one in launch() must match, or launch() cannot reach this screen.
 */
@Route(path = "/app/bankcard")
public class BankCardDetailActivity extends BaseActivity implements TextWatcher,
        SelectBankPopupView.OnItemClickListener {

    /**
     * Keys written by launch() and read back in bindingData(); if the two sides disagree, both
     * flags stay false.
     */
    public static final String EXTRA_RECHARGE = "recharge";
    public static final String EXTRA_NOCARD = "nocard";
    /**
     * Request code that onActivityResult uses to recognise the scanner's result.
     */
    private static final int REQ_SCAN = 1;
    private FrameLayout mBankLayout;
    private TextView mBankText;
    private Button mBtnPush;
    private BandCardEditText mBankNumberEt;
    private EditText mDepBankEt;
    private TextView mPromptText;
    private TextView mPromptTitleText;
    private TextView mRealNameTv;
    private ImageView mScanImgView;
    private AppCompatSpinner mProvinceSpinner;
    private AppCompatSpinner mCitySpinner;
    private RelativeLayout mProvinceLayout;
    private RelativeLayout mCityLayout;
    private FrameLayout mBankSiteLayout;

    /**
     * Either flag makes the card number the only required field and sends a successful add on to
     * RechargeActivity; isNoCard also hides the province, city and branch inputs.
     */
    private boolean isRecharge;
    private boolean isNoCard;
    private UserBean mUser;
    /**
     * Set only by the session request in onResume; until that returns, pushBankCard sends the
     * default 0.
     */
    private int mAccountId;
    /**
     * Province and city are set only by the spinner listeners, which are attached only when
     * isNoCard is false, so in no-card mode they are sent as null.
     */
    private String mProvince;
    private String mCity;
    private SelectBankPopupView mDialog;
    /**
     * Bank value sent to addBankCard and turned into a display name by BmqbUtil.convertBankName;
     * whichever of the card lookup or the popup pick ran last wins.
     */
    private String mBank;
    private TextView mBankTipTv;
    /**
     * Limits handed to the bank popup; null if the popup opens before the request in bindingData
     * returns or if that request fails.
     */
    private BankLimitBean mBankLimit;
    private View mBankLine;

    /**
     * Packs both mode flags into a bundle and routes here; ctx is cast to Activity, so another
     * kind of Context throws.
     */
    public static void launch(Context ctx, boolean isNocard, boolean isRecharge) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_NOCARD, isNocard);
        bundle.putBoolean(EXTRA_RECHARGE, isRecharge);
        RouterUtils.startActivity((Activity) ctx, "/app/bankcard", bundle, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_detail);
        // This loading dialog is closed by both callbacks of the session request in onResume.
        DialogManager.showCustomDialog(this);
        // The city database stays open for the whole activity because each province change queries
        // it; onDestroy closes it.
        ChinaCityDBManager.getInstance().openDatabase();
        initView();
        // bindingData must run before initEvents, since it sets isNoCard, which decides whether
        // the spinner listeners are attached and which rows are hidden.
        bindingData();
        initEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the cached real name, or a fixed fallback text, until the session request replaces
        // it.
        mRealNameTv.setText(ConfigManager.getStringValue(this, "real_name",
                "贝米用户"));
        // The session is fetched again on every resume, so mAccountId and the name are refreshed
        // after returning from other screens.
        RetrofitClient.getNetResult(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                mUser = (UserBean) data;
                mRealNameTv.setText(mUser.getRealname());
                mAccountId = mUser.getAccount_id();
                DialogManager.closeCustomDialog();
            }

            @Override
            public void onFailure(String msg) {
                DialogManager.closeCustomDialog();
            }
        }, RetrofitClient.getNetApi().rxGetSession());
    }

    @Override
    protected void bindingData() {
        // With no bundle under the extra "bundle", both flags stay false and the full form with
        // province, city and branch is used.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            isRecharge = bundle.getBoolean(EXTRA_RECHARGE);
            isNoCard = bundle.getBoolean(EXTRA_NOCARD);
        }
        // The province listener indexes DBUtils.mProvinceList by spinner position, so this
        // adapter's order has to match that list.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, DBUtils.loadProvinces
                (ChinaCityDBManager.getInstance().getDatabase()));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mProvinceSpinner.setAdapter(adapter);
        mProvinceSpinner.setDropDownVerticalOffset(-100);
        mPromptText.setText("开户行信息不正确会导致提现失败，如果您不知道开户行名称可以致电银行客服咨询。");
        Observable<BankLimitBean> observable = RetrofitClient.getNetApi()
                .getBanksLimit();
        // A failed limits request is ignored and leaves mBankLimit as it was.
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
        mBankLayout.setOnClickListener(this);
        // Province and city are only picked in the full form; in no-card mode these rows are
        // hidden further down.
        if (!isNoCard) {
            mProvinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    //填充省份
                    mProvince = DBUtils.mProvinceList.get(position).getProName();
                    //填充城市(某省)
                    ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(BankCardDetailActivity.this, android.R.layout.simple_spinner_dropdown_item, DBUtils.loadCities(ChinaCityDBManager.getInstance().getDatabase(), DBUtils.mProvinceList.get(position).getProSort()));
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mCitySpinner.setAdapter(adapter);
                    mCitySpinner.setDropDownVerticalOffset(-100);
                }

                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            mCitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Indexes DBUtils.mCityList by position, so it relies on that list holding the
                    // cities last loaded for the chosen province.
                    mCity = DBUtils.mCityList.get(position).getmCityName();
                }

                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        // When the card field reports a complete number, the server is asked which bank issues it,
        // so the user need not pick one.
        mBankNumberEt.setBankCardListener(new BandCardEditText.BankCardListener() {
            @Override
            public void success() {
                RetrofitClient.getNetResult(new ICallback() {
                    @Override
                    public void onSuccess(JsonModel data) {
                        if (data != null) {
                            BankCardInfoBean bean = (BankCardInfoBean) data;
                            // The result is taken only when the bank is not flagged "false" and a
                            // bank name is present; otherwise any earlier choice stays.
                            if (!bean.getBank_available().equals("false") && !TextUtils.isEmpty
                                    (bean.getCard_bank())) {
                                try {
                                    mBank = bean.getCard_bank();
                                    mBankTipTv.setVisibility(View.GONE);
                                    mBankText.setText(BmqbUtil.convertBankName(bean.getCard_bank
                                            ()));
                                } catch (Exception e) {
                                    // A failure while showing the bank is reported to Sentry and
                                    // the user is asked for a valid card.
                                    Sentry.capture(e);
                                    DialogManager.showToast(BankCardDetailActivity.this, "请输入正确的银行卡");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }, RetrofitClient.getNetApi()
                        .bankCardInfo(mBankNumberEt.getBankCardText()));
            }

            @Override
            public void failure() {

            }
        });
        // Both fields share onTextChanged, which decides again whether the submit button is
        // enabled.
        mDepBankEt.addTextChangedListener(this);
        mBankNumberEt.addTextChangedListener(this);
        mBtnPush.setOnClickListener(this);
        mScanImgView.setOnClickListener(this);
        findViewById(R.id.add_name_tip_iv).setOnClickListener(this);
        findViewById(R.id.add_bank_site_tip_iv).setOnClickListener(this);
        // No-card mode leaves only the name, bank and card number visible.
        if (isNoCard) {
            mProvinceLayout.setVisibility(View.GONE);
            mCityLayout.setVisibility(View.GONE);
            mBankSiteLayout.setVisibility(View.GONE);
            mPromptTitleText.setVisibility(View.GONE);
            mPromptText.setVisibility(View.GONE);
            mBankLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bank_push:
                pushBankCard();
                break;
            case R.id.add_bank_site_tip_iv:
                DialogManager.showDialog(this, "说明", "只需要输入以xxx支行结尾的名称，不需要银行和省市信息，例：世纪大道支行，三里屯支行。");
                break;
            case R.id.add_name_tip_iv:
                DialogManager.showDialog(this, "说明", "为了保障账户资金安全，只能绑定用户本人的银行卡进行充值和提现。");
                break;
            case R.id.select_bank_scan_iv:
                // From Android M the camera permission is requested and the scanner opens only if
                // it is granted. On Lollipop the camera is probed first and an error dialog is
                // shown if it fails. Older versions open the scanner directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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
                        DialogManager.showDialog(BankCardDetailActivity.this, getString(R.string.prompt_title), getString(R.string.not_support));
                    }
                } else {
                    scanBankcard(this);
                }
                break;
            case R.id.select_bank_layout:
                // A new popup is built on each tap, so it always gets the latest mBankLimit.
                mDialog = new SelectBankPopupView.Builder(this)
                        .bankLimit(mBankLimit)
                        .theme(R.style.AppDialogRedTheme)
                        .show();
                mDialog.setOnItemClickListener(this);
                break;
            default:
                break;
        }
    }

    /**
     * Probes the camera by opening it and writing back its own parameters; any exception in the
     * try block, the telephony call included, counts as unusable. The camera is released whether
     * the probe passed or not, and a failing release is only logged.
     */
    @SuppressLint("HardwareIds")
    private boolean cameraIsCanUse() {
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context
                    .TELEPHONY_SERVICE);
            telephonyManager.getDeviceId();
            mCamera = Camera.open();
            Camera.Parameters mParameters;
            mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            Sentry.capture(e);
            isCanUse = false;
        }
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isCanUse;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        mTitleText.setText(R.string.addbank_title);
        mPageName = getString(R.string.addbank_title);
        mProvinceSpinner = (AppCompatSpinner) findViewById(R.id.province_spinner);
        mCitySpinner = (AppCompatSpinner) findViewById(R.id.city_spinner);
        mRealNameTv = (TextView) findViewById(R.id.add_name_tv);
        mBankLayout = (FrameLayout) findViewById(R.id.select_bank_layout);
        mBankText = (TextView) findViewById(R.id.select_bank_tv);
        mDepBankEt = (EditText) findViewById(R.id.add_bank_site_et);
        mBankNumberEt = (BandCardEditText) findViewById(R.id.add_bank_et);
        mBtnPush = (Button) findViewById(R.id.btn_bank_push);
        mScanImgView = (ImageView) findViewById(R.id.select_bank_scan_iv);
        mPromptText = (TextView) findViewById(R.id.tv_prompt);
        mPromptTitleText = (TextView) findViewById(R.id.tv_prompt_title);
        mProvinceLayout = (RelativeLayout) findViewById(R.id.rl_province);
        mCityLayout = (RelativeLayout) findViewById(R.id.rl_city);
        mBankSiteLayout = (FrameLayout) findViewById(R.id.rl_bank_site);
        mBankTipTv = (TextView) findViewById(R.id.bank_card_bank_tip_tv);
        mBankLine = findViewById(R.id.view_bank_line);
    }

    //添加银行卡
    private void pushBankCard() {
        // The branch name must be 0 to 8 characters in the CJK range U+4E00 to U+9FA5; for
        // example, a 9-character name or any Latin letter is rejected. An empty field matches, and
        // only the button state in onTextChanged requires it in the full form.
        Pattern pattern = Pattern.compile("^[\\u4e00-\\u9fa5]{0,8}$");
        Matcher matcher = pattern.matcher(mDepBankEt.getText().toString());
        if (!matcher.matches()) {
            DialogManager.showToast(this, "最多输入8个中文字符");
        } else if (mBankNumberEt.getBankCardText().startsWith("622707")) {
            DialogManager.showToast(this, "暂时不支持您当前添加的卡片");
        } else {
            RetrofitClient.getNetResult(new ICallback() {
                @Override
                public void onSuccess(JsonModel data) {
                    DialogManager.showToast(BankCardDetailActivity.this, "添加成功");
                    // In recharge or no-card mode the new number is passed on under "bank_number";
                    // in every mode this screen then closes.
                    if (isRecharge || isNoCard) {
                        Intent addBankIntent = new Intent(BankCardDetailActivity.this, RechargeActivity.class);
                        addBankIntent.putExtra("bank_number", mBankNumberEt.getBankCardText());
                        startActivity(addBankIntent);
                    }
                    finish();
                }

                @Override
                public void onFailure(String msg) {
                    DialogManager.showToast(BankCardDetailActivity.this, msg);
                }
            }, RetrofitClient.getNetApi()
                    .addBankCard(String.valueOf(mAccountId), mBankNumberEt.getBankCardText(),
                            mBank, TextUtils.isEmpty(mDepBankEt.getText()) ? "" : mDepBankEt
                                    .getText().toString(), mProvince, mCity));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // In recharge or nocard mode only the card number is required. Otherwise the branch name is
        // required too.
        if (isRecharge || isNoCard) {
            mBtnPush.setEnabled(!TextUtils.isEmpty(mBankNumberEt.getText()));
        } else {
            mBtnPush.setEnabled(!TextUtils.isEmpty(mBankNumberEt.getText()) && !TextUtils
                    .isEmpty(mDepBankEt.getText()));
        }
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the openDatabase call in onCreate.
        ChinaCityDBManager.getInstance().closeDatabase();
    }

    /**
     * Starts ScanCamera with the Devcode key and action extras; its result comes back through
     * onActivityResult under REQ_SCAN. A failure to start it is only logged.
     */
    private void scanBankcard(Context context) {
        try {
            Intent intentTack = new Intent(context, ScanCamera.class);
            intentTack.putExtra("devCode", Devcode.devCode);
            intentTack.putExtra("CopyrightInfo", "");
            intentTack.putExtra("ReturnAciton", "com.melnovex.bmqb.action.BankCardDetailActivity");
            intentTack.putExtra("ResultAciton", "");
            startActivityForResult(intentTack, REQ_SCAN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled scan or another request code leaves the card field as it is.
        if (requestCode == REQ_SCAN && resultCode == Activity.RESULT_OK) {
            String bankCardNum = intent.getExtras().getString("number");
            // setText fires the TextWatcher, so the submit button state follows the scanned
            // number.
            mBankNumberEt.setText(bankCardNum);
        }
    }

    @Override
    public void onItemClick(String bank) {
        mBank = bank;
        mBankTipTv.setVisibility(View.GONE);
        mBankText.setText(BmqbUtil.convertBankName(bank));
        mDialog.dismiss();
    }
}
