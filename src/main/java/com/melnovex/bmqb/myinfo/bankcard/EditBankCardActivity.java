/*
 * Lets the user change the branch name, province and city of a bound bank card passed in the
 * launching intent, or start unbinding it. onCreate opens the shared city database, then attaches
 * listeners before binding data, so the prefilled branch text and the province selection pass
 * through the watcher and the spinner listeners. onDestroy closes the database again. Choosing a
 * province reloads the city spinner and reselects the card's city, and the two spinner listeners
 * keep mProvince and mCity current for the update request. Submitting checks the branch name
 * locally, sends it with the chosen province and city, and closes the screen on success.
 */
package com.melnovex.bmqb.myinfo.bankcard;

import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.ChinaCityDBManager;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.bean.CityBean;
import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.bean.ProvinceBean;
import com.melnovex.mobile.db.DBUtils;
import com.melnovex.mobile.utils.ImageUtil;
import com.melnovex.mobile.utils.NumberUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mvp.base.ICallback;

/**
 * 修改银行卡信息
 */

public class EditBankCardActivity extends BaseActivity implements TextWatcher {

    /**
     * Intent extra key under which the caller puts the serializable bank card to edit; bindingData
     * reads it back.
     */
    public static final String EXTRA_BANK = "bank";

    private AppCompatSpinner mProvinceSpinner, mCitySpinner;
    private ImageView mIconView, mBankBgView;
    private TextView mBankNameTv, mBankLimitTv, mBankNumberTv, mBankSiteTv;
    private EditText mDepBankEt;
    private Button mPushBtn, mUnbindBtn;

    /**
     * Province and city names last reported by the spinners; updateBankCard sends them as they
     * are, so they stay null until a spinner reports a selection.
     */
    private String mProvince;
    private String mCity;
    /**
     * Card being edited, or null when the intent carries none; then the update and unbind actions
     * do nothing and no province or city is preselected.
     */
    private BanksBean.BankcardsBean mBankCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_bank_card);

        // Opened before bindingData and the province listener read provinces and cities from it,
        // and closed in onDestroy.
        ChinaCityDBManager.getInstance().openDatabase();
        initView();
        // Listeners go in before bindingData, so setting the branch text runs onTextChanged and
        // the push button starts enabled or disabled to match the prefilled value.
        initEvents();
        bindingData();

    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        mTitleText.setText(R.string.editbank_title);
        mPageName = getString(R.string.editbank_title);

        mIconView = (ImageView) findViewById(R.id.edit_bank_card_icon);
        mBankNameTv = (TextView) findViewById(R.id.edit_bank_card_name);
        mBankLimitTv = (TextView) findViewById(R.id.edit_bank_card_limit);
        mBankNumberTv = (TextView) findViewById(R.id.edit_bank_card_number);
        mBankBgView = (ImageView) findViewById(R.id.edit_bank_card_bg);
        mBankSiteTv = (TextView) findViewById(R.id.edit_bank_card_site);
        mProvinceSpinner = (AppCompatSpinner) findViewById(R.id.edit_province_spinner);
        mCitySpinner = (AppCompatSpinner) findViewById(R.id.edit_city_spinner);
        mDepBankEt = (EditText) findViewById(R.id.edit_bank_site_et);
        mPushBtn = (Button) findViewById(R.id.edit_bank_push_btn);
        mUnbindBtn = (Button) findViewById(R.id.btn_unbind);
    }

    @Override
    protected void initEvents() {

        mProvinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes DBUtils.mProvinceList, so the province adapter and that list
                // must hold provinces in the same order.
                mProvince = DBUtils.mProvinceList.get(i).getProName();
                // load cities
                ArrayAdapter<CharSequence> cityAdapter = new ArrayAdapter<CharSequence>(EditBankCardActivity.this, android.R.layout.simple_spinner_dropdown_item,
                        DBUtils.loadCities(ChinaCityDBManager.getInstance().getDatabase(),
                                DBUtils.mProvinceList.get(i).getProSort()));
                cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mCitySpinner.setAdapter(cityAdapter);
                mCitySpinner.setDropDownVerticalOffset(-100);
                //选中银行卡所在的城市
                for (CityBean cityBean : DBUtils.mCityList) {
                    // Matches the card's city by name and uses its CityNum as the spinner
                    // position; if no city matches, the spinner keeps its default selection.
                    if (mBankCard != null && cityBean.getmCityName().equals(mBankCard.getCity())) {
                        mCitySpinner.setSelection(cityBean.CityNum);
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        mCitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Like the province listener, this relies on DBUtils.mCityList being in the same
                // order as the city adapter's items.
                mCity = DBUtils.mCityList.get(i).getmCityName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        findViewById(R.id.edit_bank_site_tip_iv).setOnClickListener(this);
        mDepBankEt.addTextChangedListener(this);
        mPushBtn.setOnClickListener(this);
        mUnbindBtn.setOnClickListener(this);
    }

    @Override
    protected void bindingData() {

        mBankCard = (BanksBean.BankcardsBean) getIntent().getSerializableExtra(EXTRA_BANK);
        if (mBankCard != null) {
            if (!TextUtils.isEmpty(mBankCard.getBank())) {
                // The bank code picks drawables by name: code abc gives the icon abc and the
                // background abc_white. Both are skipped when the code is empty.
                mIconView.setImageResource(ImageUtil.getResId(mBankCard.getBank(), R.drawable.class));
                mBankBgView.setImageResource(ImageUtil.getResId(mBankCard.getBank() + "_white", R.drawable.class));
            }
            mBankSiteTv.setText(mBankCard.getDepbank());
            // Shows only the last four characters, so number 6222020012345678 becomes **** ****
            // **** 5678.
            mBankNumberTv.setText("**** **** **** "
                    + mBankCard.getNumber().substring(mBankCard.getNumber().length() - 4, mBankCard.getNumber().length()));
            // The limit string is parsed with Double.valueOf and passed to
            // NumberUtil.DoubleToMoney with 2 as the decimal count.
            mBankLimitTv.setText("提现额度：" + NumberUtil.DoubleToMoney(Double.valueOf(mBankCard.getWithdraw_limit()), 2) + "元");
            mBankNameTv.setText(mBankCard.getCn_bank_name());
            mDepBankEt.setText(mBankCard.getDepbank());
            // Moves the cursor to the end of the prefilled branch name.
            mDepBankEt.setSelection(mDepBankEt.getText().length());

        }
        // load provinces
        ArrayAdapter<CharSequence> proAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_dropdown_item,
                DBUtils.loadProvinces(ChinaCityDBManager.getInstance().getDatabase()));
        proAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mProvinceSpinner.setAdapter(proAdapter);
        mProvinceSpinner.setDropDownVerticalOffset(-100);
        // The first check breaks out at once when there is no card or it has no province, leaving
        // the default selection. Otherwise the matching province's ProNum becomes the selection,
        // which fires the province listener to load that province's cities.
        for (ProvinceBean provinceBean : DBUtils.mProvinceList) {
            if (mBankCard == null || mBankCard.getProvince() == null) {
                break;
            }
            if (provinceBean.getProName().equals(mBankCard.getProvince())) {
                mProvinceSpinner.setSelection(provinceBean.ProNum);
                break;
            }
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_bank_site_tip_iv:
                DialogManager.showDialog(this, "说明", "只需要输入以xxx支行结尾的名称，不需要银行和省市信息，例：世纪大道支行，三里屯支行。");
                break;
            case R.id.edit_bank_push_btn:
                updateBankCard();
                break;
            case R.id.btn_unbind:
                if (mBankCard != null) {
                    // A positive deposit offset sends the whole card to the unbind card route.
                    // Otherwise the user first confirms a dialog, and only the card id goes to the
                    // verification code route.
                    if (mBankCard.getDeposit_offset() > 0.0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bankcard", mBankCard);
                        RouterUtils.startActivity(this, "/app/unbind_cardbank", bundle, false);
                    } else {
                        DialogManager.showDialog(this,
                                getString(R.string.prompt_title),
                                getString(R.string.unbind_tips),
                                true,
                                dialogInterface -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("bankcard_id", mBankCard.getBankcard_id());
                                    RouterUtils.startActivity(this, "/app/unbind_vcode", bundle, false);
                                });
                    }
                }
                break;
        }
    }

    private void updateBankCard() {
        if (mBankCard == null) {
            return;
        }

        // Accepts zero to eight characters from U+4E00 to U+9FA5, so 世纪大道支行 (six) passes while
        // Latin letters, digits or a ninth character fail. An empty field matches too, but the
        // push button is disabled while the field is empty.
        Pattern p = Pattern.compile("^[\\u4e00-\\u9fa5]{0,8}$");
        Matcher m = p.matcher(mDepBankEt.getText().toString());
        if (!m.matches()) {
            DialogManager.showToast(this, "最多输入8个中文字符");
            return;
        }
        // On success the screen closes; on failure the server message is shown as a toast and the
        // screen stays open for another try.
        RetrofitClient.getNetResult(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                DialogManager.showToast(EditBankCardActivity.this, "修改成功");
                finish();
            }

            @Override
            public void onFailure(String msg) {
                DialogManager.showToast(EditBankCardActivity.this, msg);
            }
        }, RetrofitClient.getNetApi().updateBankCard(String.valueOf(mBankCard.getBankcard_id()), mDepBankEt.getText().toString(), mProvince, mCity));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChinaCityDBManager.getInstance().closeDatabase();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The push button is enabled only while the branch field is non-empty.
        if (TextUtils.isEmpty(mDepBankEt.getText())) {
            mPushBtn.setEnabled(false);
        } else {
            mPushBtn.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
