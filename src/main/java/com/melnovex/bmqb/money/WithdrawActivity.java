/*
 * Lets the user withdraw account balance to a bank card. The card list arrives as a serialized
 * BanksBean in the launching intent, and the first card is preselected. If that card lacks a
 * deposit bank, city or province, province and city spinners and a branch field are shown so the
 * user can supply them. Each edit of the amount or branch field re-checks whether the withdraw
 * button may be enabled. Pressing it opens a password dialog, inputResult sends the request with
 * either the typed or the card's stored location, and a success screen follows.
 */
package com.melnovex.bmqb.money;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.model.WithdrawBean;
import com.melnovex.bmqb.myinfo.bankcard.BankCardRvAdapter;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.AreaManager;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.mobile.area.AreaUtils;
import com.melnovex.mobile.utils.AppInstallUtils;
import com.melnovex.mobile.utils.MoneyFormat;
import com.melnovex.mobile.utils.SpanUtils;

import java.text.MessageFormat;
import java.util.List;

public class WithdrawActivity extends BaseActivity implements TextWatcher, BankCardRvAdapter.OnBankcardClickListener {
    /**
     * Intent extra key under which the caller passes a serializable BanksBean holding the user's
     * bank cards.
     */
    public static final String EXTRA_CARDS = "cards";

    private Button mWithdrawBtn;
    private TextView mAvaiableText;
    private EditText mAmountEdit;
    private RecyclerView mRecyclerView;
    private TextView mPromptText;

    /**
     * Card that the withdrawal will go to; stays null when the intent carried no cards, which the
     * withdraw click checks for.
     */
    private BanksBean.BankcardsBean mSelectBankcard;
    private RelativeLayout mProvinceLayout;
    private RelativeLayout mCityLayout;
    private RelativeLayout mDepBankLayout;
    private AppCompatSpinner mProvinceSpinner;
    /**
     * Province and city picked in the spinners; they are sent only when the selected card lacks
     * its own location data.
     */
    private String mProvince;
    private String mCity;

    private AppCompatSpinner mCitySpinner;
    private EditText mDepBankEt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Loads area data before bindingData builds the province adapter from it; onDestroy
        // releases it again.
        AreaManager.getInstance().load();
        initView();
        initEvents();
        bindingData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the balance on every resume, so it is current again after returning from
        // another screen.
        ApiClient.getUserInfo(this, 0, this::onUserInfoLoaded);
    }

    void onUserInfoLoaded(Object result) {
        UserBean bean = (UserBean) result;

        // The balance is shown with two decimals, and onTextChanged later parses this text back as
        // the upper limit for the amount.
        mAvaiableText.setText(MoneyFormat.format(bean.getBalance(), 2));
    }

    @Override
    protected void initView() {
        super.initView();

        initToolbar();

        mTitleText.setText(R.string.withdraw_title);
        mPageName = getString(R.string.withdraw_title);

        mPromptText = (TextView) findViewById(R.id.tv_prompt);
        mAvaiableText = (TextView) findViewById(R.id.tv_available_amount);
        mDepBankEt = (EditText) findViewById(R.id.add_bank_site_et);
        mAmountEdit = (EditText) findViewById(R.id.et_withdraw_amount);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_withdraw);
        mWithdrawBtn = (Button) findViewById(R.id.bn_withdraw);
        mProvinceSpinner = (AppCompatSpinner) findViewById(R.id.province_spinner);
        mCitySpinner = (AppCompatSpinner) findViewById(R.id.city_spinner);
        mDepBankLayout = (RelativeLayout) findViewById(R.id.rl_add_bank_site_et);
        mCityLayout = (RelativeLayout) findViewById(R.id.rl_city);
        mProvinceLayout = (RelativeLayout) findViewById(R.id.rl_province);
        // Vertical scrolling is turned off, so the card list never scrolls by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void bindingData() {
        ArrayAdapter<String> proAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, AreaUtils.getProvinceNames(AreaManager.getInstance().getProvinces()));
        proAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mProvinceSpinner.setAdapter(proAdapter);
        mProvinceSpinner.setDropDownVerticalOffset(-100);
        mPromptText.setText("1. 提现手续费:每笔两元(无论金额大小).\n" +
                "2. 工作日 16:00 前提现,资金当日到账；其余时间提现,资金于下一个工作日到账\n" +
                "3. 单日的提现金额不设限制；\n" +
                "4. 出于安全考虑,为了让账户的资金流向更明确,每张银行卡设有提现限额,限额会自动根据该卡的充值和提现交易变动；\n");

        Intent intent = getIntent();
        BanksBean banksBean = (BanksBean) intent.getSerializableExtra(EXTRA_CARDS);
        // A missing extra and an empty card list are handled alike: the list is hidden and
        // mSelectBankcard stays null.
        if (banksBean == null || banksBean.getBankcards().size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);

            List<BanksBean.BankcardsBean> cards = banksBean.getBankcards();
            // The first card is selected by default, and the location fields are shown or hidden
            // to match it.
            mSelectBankcard = cards.get(0);
            BankCardRvAdapter adapter = new BankCardRvAdapter(this, cards, "withdraw");
            mRecyclerView.setAdapter(adapter);
            isSpinnerVisible(mSelectBankcard);
            adapter.setOnBankcardClickListener(this);
        }
    }

    @Override
    protected void initEvents() {
        mProvinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Looks up the province by spinner position in AreaUtils.provinces, so that list
                // must stay in the same order as the names given to the adapter.
                mProvince = AreaUtils.provinces.get(position).getProName();
                // Each province choice gives the city spinner a fresh adapter holding only that
                // province's cities, found through the province's sort key.
                ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(
                        WithdrawActivity.this, android.R.layout.simple_spinner_dropdown_item,
                        AreaUtils.getCityNames(AreaManager.getInstance().getProvinces(), AreaUtils.provinces.get(position).getProSort()));
                cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mCitySpinner.setAdapter(cityAdapter);
                mCitySpinner.setDropDownVerticalOffset(-100);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mCitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // City is read by position from AreaUtils.cities, which must match the list that
                // is currently shown in the city spinner.
                mCity = AreaUtils.cities.get(position).getmCityName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // This activity serves as the click listener for the tip icon and the withdraw button, and
        // as the text watcher for both inputs.
        findViewById(R.id.add_bank_site_tip_iv).setOnClickListener(this);
        mAmountEdit.addTextChangedListener(this);
        mDepBankEt.addTextChangedListener(this);
        mWithdrawBtn.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_withdraw, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_withdraw:
                // Opens the withdrawal record screen and still passes the item on to the
                // superclass.
                changeView(WithDrawRecordActivity.class, null, false);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Drops clicks that come too quickly after the previous one, so one tap cannot open two
        // dialogs.
        if (AppInstallUtils.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.add_bank_site_tip_iv:
                DialogUtils.show(this, "说明", getString(R.string.prompt_depbank));
                break;
            case R.id.bn_withdraw:
                if (mSelectBankcard != null) {
                    // With a card selected, opens the security password dialog tagged "withdraw";
                    // with none, tells the user to add a card first.
                    DialogUtils.show(this, getString(R.string.input_sec_password), "withdraw", getString(R.string.forget_password));
                } else {
                    DialogUtils.show(this, "提示", "没有可用的银行卡，请先添加银行卡再提现");
                }
                break;
        }

    }

    /**
     * Sends the withdrawal with the given security password. The amount text must parse as a
     * number, otherwise Double.valueOf throws NumberFormatException. The bank label, made of the
     * bank name and the card number's tail, is built before the request and captured by the
     * callback.
     */
    public void inputResult(String securityPassword) {
        Double amountDouble = Double.valueOf(mAmountEdit.getText().toString());
        String bankMsg = MessageFormat.format("{0} 尾号{1}", mSelectBankcard.getCn_bank_name(),
                SpanUtils.formatCardTail(mSelectBankcard.getNumber()));

        // A visible branch field means the card lacks location data, so the spinner choices and
        // typed branch are sent; otherwise the card's stored city, province and branch are used.
        if (mDepBankLayout.getVisibility() == View.VISIBLE) {
            ApiClient.withdraw(this, amountDouble, mSelectBankcard.getBankcard_id(),
                    mCity, mProvince, mDepBankEt.getText().toString(), securityPassword,
                    result -> onWithdrawResult1(bankMsg, result));
        } else {
            ApiClient.withdraw(this, amountDouble, mSelectBankcard.getBankcard_id(),
                    mSelectBankcard.getCity(), mSelectBankcard.getProvince(), mSelectBankcard.getDepbank(),
                    securityPassword, result -> onWithdrawResult2(bankMsg, result));
        }
    }

    /**
     * Both result handlers pass the response on as a WithdrawBean, together with the bank label
     * built before the request.
     */
    void onWithdrawResult1(String bankMsg, Object result) {
        withDrawSuccess(bankMsg, (WithdrawBean) result);
    }

    void onWithdrawResult2(String bankMsg, Object result) {
        withDrawSuccess(bankMsg, (WithdrawBean) result);
    }

    /**
     * Puts amount, fee, creation time and bank label into a bundle under fixed keys and opens the
     * success screen with it.
     */
    private void withDrawSuccess(String bankMsg, WithdrawBean bean) {
        Bundle bundle = new Bundle();
        bundle.putDouble("amount", bean.getAmount());
        bundle.putDouble("fee", bean.getFee());
        bundle.putString("time", bean.getCreated_at());
        bundle.putString("bank", bankMsg);
        changeView(DrawSuccessActivity.class, bundle, true);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Re-checks the button state on every edit of either text field; spinner changes alone do not
     * run this check.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (mDepBankLayout.getVisibility() == View.VISIBLE) {
            // When location input is required, an empty amount, province, city or branch keeps the
            // button disabled.
            if (TextUtils.isEmpty(mAmountEdit.getText()) || TextUtils.isEmpty(mProvince) ||
                    TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mDepBankEt.getText())) {
                mWithdrawBtn.setEnabled(false);
            } else {
                Double amount = Double.parseDouble(mAmountEdit.getText().toString());
                // Maybe the textview is no value at first.
                Double availAmount = Double.parseDouble(TextUtils.isEmpty(mAvaiableText.getText()) ? "0" : mAvaiableText.getText().toString());
                // Enabled only when the amount is above 2 and at most the balance; with a balance
                // of 100, an amount of 5 enables it, while 2 or 150 disable it.
                mWithdrawBtn.setEnabled(amount > 2 && amount <= availAmount);
            }
        } else {
            // Without location input, only the amount is checked, against the same bounds as
            // above.
            if (TextUtils.isEmpty(mAmountEdit.getText())) {
                mWithdrawBtn.setEnabled(false);
            } else {
                Double amount = Double.parseDouble(mAmountEdit.getText().toString());
                // Maybe the textview is no value at first.
                Double availAmount = Double.parseDouble(TextUtils.isEmpty(mAvaiableText.getText()) ? "0" : mAvaiableText.getText().toString());
                mWithdrawBtn.setEnabled(amount > 2 && amount <= availAmount);
            }
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


    @Override
    public void onClickBankcard(BanksBean.BankcardsBean bankcard) {
        // Tapping a card makes it the withdrawal target and shows or hides the location fields to
        // match it.
        mSelectBankcard = bankcard;
        isSpinnerVisible(mSelectBankcard);
    }

    /**
     * Shows all three location inputs when any of the card's deposit bank, city or province is
     * empty, and hides all three when every one is present.
     */
    private void isSpinnerVisible(BanksBean.BankcardsBean bankcard) {
        if (TextUtils.isEmpty(bankcard.getDepbank()) || TextUtils.isEmpty(bankcard.getCity()) || TextUtils.isEmpty(bankcard.getProvince())) {
            mProvinceLayout.setVisibility(View.VISIBLE);
            mCityLayout.setVisibility(View.VISIBLE);
            mDepBankLayout.setVisibility(View.VISIBLE);
        } else {
            mProvinceLayout.setVisibility(View.GONE);
            mCityLayout.setVisibility(View.GONE);
            mDepBankLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the area data that onCreate loaded.
        AreaManager.getInstance().release();
    }

}
