/*
 * Withdrawal screen: the user picks one of the bank cards passed in the intent and types an
 * amount. When that card lacks a branch, province or city, the user enters those too. Each edit to
 * the amount or branch field checks the amount against the shown balance and enables or disables
 * the withdraw button. Pressing the button asks for the security password, then sends the request
 * through the presenter, which answers through withdrawSucc or withdrawFail. The balance reloads
 * on every resume, and the city database is opened in onCreate and closed in onDestroy.
 */
package mvp.ui.money;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityBalanceWithdrawBinding;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.model.WithdrawBean;
import com.melnovex.bmqb.money.DrawSuccessActivity;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.ChinaCityDBManager;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.utils.UMLog;
import com.melnovex.mobile.db.DBUtils;
import com.melnovex.mobile.utils.NumberUtil;
import com.melnovex.mobile.utils.TextUtil;

import java.text.MessageFormat;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import mvp.base.BaseActivity;
import mvp.ui.money.widget.ViewBinderBankCard;

/**
 * 账户余额-提现
 */
@Route(path = "/app/balance_withdraw", extras = 2)
public class BalanceWithdrawActivity extends BaseActivity implements TextWatcher, BalanceWithdrawContract.View {
    private ActivityBalanceWithdrawBinding mBinding;
    private MaterialDialog mDialog;
    public static final String EXTRA_CARDS = "cards";
    private BalanceWithdrawContract.Presenter mPresenter;
    private MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    private Items mItems = new Items();
    private ViewBinderBankCard mViewBinder = new ViewBinderBankCard();
    /**
     * Follow the spinners and are sent only when the selected card's own location is incomplete.
     */
    private String mCity;
    private String mProvince;
    /**
     * Stays null until a card is chosen; the withdraw button checks it before opening the password
     * dialog.
     */
    private BanksBean.BankcardsBean mSelectBankcard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_balance_withdraw);
        mToolbarBinding = mBinding.toolbar;
        // Must come before bindingData, which loads the province list from this database.
        ChinaCityDBManager.getInstance().openDatabase();//在当前Activyt打开数据库
        initToolbar();
        bindingData();
        initRecycler();
        // Runs after bindingData, so the province spinner already has its adapter when its
        // listener is attached.
        initEvents();
        UMLog.d("event_withdraw_on_create");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here updates the balance label that the amount check reads. The presenter
        // ignores an empty token or the literal "mobile".
        mPresenter.getBalance(ConfigManager.getStringValue(this, "token", "mobile"));
    }

    /**
     * 初始化事件监听(含开户行网点)
     */
    private void initEvents() {
        // Both fields share this activity as their TextWatcher, so the button state is recomputed
        // only when one of them is edited.
        mBinding.addBankSiteEt.addTextChangedListener(this);
        mBinding.etWithdrawAmount.addTextChangedListener(this);

        mBinding.provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes DBUtils.mProvinceList, so the spinner adapter must list
                // provinces in that same order.
                mProvince = DBUtils.mProvinceList.get(i).getProName();
                ArrayAdapter<CharSequence> adapter =
                      new ArrayAdapter(mContext, android.R.layout.simple_spinner_dropdown_item,
                            DBUtils.loadCities(ChinaCityDBManager.getInstance().getDatabase(),
                                  DBUtils.mProvinceList.get(i).getProSort()));
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Replacing the adapter changes the city list; mCity changes only when the city
                // listener fires.
                mBinding.citySpinner.setAdapter(adapter);
                mBinding.citySpinner.setDropDownVerticalOffset(-100);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mBinding.citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // As with provinces, i indexes a shared DBUtils list whose order must match the
                // adapter's.
                mCity = DBUtils.mCityList.get(i).getmCityName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mBinding.addBankSiteTipIv.setOnClickListener(v ->
              DialogManager.showDialog(mContext, "说明", getString(R.string.prompt_depbank)));

        mBinding.bnWithdraw.setOnClickListener(v -> {
            if (mSelectBankcard != null) {
                showInputDialog();
            } else {
                DialogManager.showDialog(mContext, "提示", "没有可用的银行卡，请先添加银行卡再提现");
            }
        });
    }

    private void initRecycler() {
        // If the card data is absent or empty, the list is hidden and mSelectBankcard stays null,
        // so the withdraw button then shows the no-card dialog.
        BanksBean banksBean = (BanksBean) getIntent().getSerializableExtra(EXTRA_CARDS);
        if (banksBean != null && !banksBean.getBankcards().isEmpty()) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            mBinding.recycler.setLayoutManager(linearLayoutManager);
            mBinding.recycler.setAdapter(mAdapter);
            mAdapter.register(BanksBean.BankcardsBean.class, mViewBinder);
            // Picking a card replaces the selection and decides again whether the location fields
            // must be filled.
            mViewBinder.setOnBankcardListener(bean -> {
                mSelectBankcard = bean;
                isSpinnerVisible(mSelectBankcard);
            });
            //setSelected(true) 标识默认选中第一张银行卡
            banksBean.getBankcards().get(0).setSelected(true);
            // The first card also becomes mSelectBankcard, so a withdrawal works without tapping a
            // card.
            mSelectBankcard = banksBean.getBankcards().get(0);
            mItems.addAll(banksBean.getBankcards());
            mAdapter.setItems(mItems);
            isSpinnerVisible(mSelectBankcard);
        } else {
            mBinding.recycler.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the branch, city and province inputs when the card lacks any one of depbank, city or
     * province, and hides all three when it has them all. That visibility later decides both which
     * checks onTextChanged applies and which location values inputResult sends.
     */
    private void isSpinnerVisible(BanksBean.BankcardsBean bean) {
        if (TextUtils.isEmpty(bean.getDepbank()) || TextUtils.isEmpty(bean.getCity()) || TextUtils.isEmpty(bean.getProvince())) {
            mBinding.rlAddBankSiteEt.setVisibility(View.VISIBLE);
            mBinding.rlCity.setVisibility(View.VISIBLE);
            mBinding.rlProvince.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlAddBankSiteEt.setVisibility(View.GONE);
            mBinding.rlCity.setVisibility(View.GONE);
            mBinding.rlProvince.setVisibility(View.GONE);
        }
    }

    private void bindingData() {
        mToolbarBinding.setToolbarTitle(getString(R.string.withdraw_title));
        mSnackAttach = mBinding.mainContent;
        mPresenter = new BalanceWithdrawPresenter(this, BalanceWithdrawModel.getInstance());
        // 将可选内容与ArrayAdapter连接起来
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
              DBUtils.loadProvinces(ChinaCityDBManager.getInstance().getDatabase()));
        // 设置下拉列表的风格
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将adapter 添加到spinner中
        mBinding.provinceSpinner.setAdapter(adapter);
        mBinding.provinceSpinner.setDropDownVerticalOffset(-100);
        // Fixed fee and timing rules shown under the form.
        String prompt = "1. 提现手续费:每笔两元(无论金额大小).\n" +
              "2. 工作日 16:00 前提现,资金当日到账；其余时间提现,资金于下一个工作日到账\n" +
              "3. 单日的提现金额不设限制；\n" +
              "4. 出于安全考虑,为了让账户的资金流向更明确,每张银行卡设有提现限额,限额会自动根据该卡的充值和提现交易变动；\n";
        mBinding.tvPrompt.setText(prompt);

    }

    /**
     * A new dialog is built on each press, so mDialog always refers to the latest one.
     */
    private void showInputDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext)
              .customView(R.layout.dialog_custom_input, true)
              .title(getString(R.string.input_sec_password))
              .positiveText("确认")
              .negativeText("取消")
              .neutralText(getString(R.string.forget_password))
              .neutralColorRes(R.color.pink)
              .negativeColorRes(R.color.black)
              .positiveColorRes(R.color.primary);
        mDialog = builder.build();
        mDialog.show();
        MDButton neutralAction = mDialog.getActionButton(DialogAction.NEUTRAL);
        // Forgot-password opens the settings route in "safe" mode, passing a UserBean built from
        // the stored mobile and the stored security-password flag.
        neutralAction.setOnClickListener(view -> {
            UserBean userBean = new UserBean();
            userBean.setMobile(ConfigManager.getStringValue(mContext, "mobile"));
            userBean.setHas_security_password(ConfigManager.getBooleanValue(mContext,
                  "is_security_password", false));
            Bundle bundle = new Bundle();
            bundle.putString("type", "safe");
            bundle.putString("mobile", userBean.getMobile());
            bundle.putSerializable("user", userBean);
            RouterUtils.startActivity(this, "/app/settings_common", bundle, false);
        });
        MDButton positiveAction = mDialog.getActionButton(DialogAction.POSITIVE);
        EditText passwordInput = mDialog.getCustomView().findViewById(R.id.password);
        // An empty password keeps the dialog open and shows a toast. A non-empty one closes the
        // dialog and starts the request.
        positiveAction.setOnClickListener(view -> {
            if (passwordInput.getText().length() > 0) {
                mDialog.dismiss();
                inputResult(passwordInput.getText().toString());
            } else {
                DialogManager.showToast(mContext, "密码不能为空");
            }
        });
    }

    private void inputResult(String security_password) {
        // Reads the amount again from the field rather than reusing the value checked in
        // onTextChanged.
        Double amount = Double.valueOf(mBinding.etWithdrawAmount.getText().toString());
        // The presenter closes this progress dialog on both success and failure.
        DialogManager.showProgressDialog(mContext);
        // When the location inputs are visible, the spinner choices and the typed branch are sent.
        // Otherwise the card's stored city, province and depbank are sent.
        if (mBinding.rlAddBankSiteEt.getVisibility() == View.VISIBLE) {
            mPresenter.balanceWithdraw(amount, mSelectBankcard.getBankcard_id(), mCity, mProvince,
                  mBinding.addBankSiteEt.getText().toString(), security_password);
        } else {
            mPresenter.balanceWithdraw(amount, mSelectBankcard.getBankcard_id(), mSelectBankcard.getCity(),
                  mSelectBankcard.getProvince(), mSelectBankcard.getDepbank(), security_password);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_withdraw, menu);
        return true;
    }

    /**
     * The withdraw menu item opens the transaction record route with type set to "withdraw".
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_withdraw:
                Bundle bundle = new Bundle();
                bundle.putString("type", "withdraw");
                RouterUtils.startActivity(this, "/app/transaction_record", bundle, false);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The two branches differ only in which fields must be non-empty. When the location inputs
        // are visible, province, city and branch are required as well as the amount.
        if (mBinding.rlAddBankSiteEt.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mBinding.etWithdrawAmount.getText()) ||
                  TextUtils.isEmpty(mProvince) ||
                  TextUtils.isEmpty(mCity) ||
                  TextUtils.isEmpty(mBinding.addBankSiteEt.getText())) {
                mBinding.bnWithdraw.setEnabled(false);
            } else {
                Double amount = NumberUtil.handleDouble(mBinding.etWithdrawAmount.getText().toString());
                String availableAmount = mBinding.tvAvailableAmount.getText().toString();
                // An empty balance label counts as 0, so every amount fails the check and the
                // button stays disabled.
                if (TextUtils.isEmpty(availableAmount)) {
                    availableAmount = "0";
                }
                Double avaiable = BmqbUtil.string2double(availableAmount);
                // The amount must be above 2, at most the available balance, and at most 1000000.
                // For example, with 500 available, 2 disables the button, 2.5 enables it and 600
                // disables it.
                mBinding.bnWithdraw.setEnabled(amount > 2 && amount <= avaiable && amount <= 1000000);
                // The toast appears only when the balance covers the amount but the amount is
                // above 1000000, for example 1500000 against a balance of 2000000.
                if (amount <= avaiable && amount > 1000000) {
                    DialogManager.showToast(this, getString(R.string.withdraw_amount_too_high));
                }
            }
        } else {
            if (TextUtils.isEmpty(mBinding.etWithdrawAmount.getText())) {
                mBinding.bnWithdraw.setEnabled(false);
            } else {
                Double amount = NumberUtil.handleDouble(mBinding.etWithdrawAmount.getText().toString());
                String availableAmount = mBinding.tvAvailableAmount.getText().toString();
                if (TextUtils.isEmpty(availableAmount)) {
                    availableAmount = "0";
                }
                Double avaiable = BmqbUtil.string2double(availableAmount);
                mBinding.bnWithdraw.setEnabled(amount > 2 && amount <= avaiable && amount <= 1000000);
                if (amount <= avaiable && amount > 1000000) {
                    DialogManager.showToast(this, getString(R.string.withdraw_amount_too_high));
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with openDatabase in onCreate.
        ChinaCityDBManager.getInstance().closeDatabase();
    }

    @Override
    public void setBalance(UserBean bean) {
        // Formatted to two decimals; onTextChanged parses this same label as the upper limit.
        mBinding.tvAvailableAmount.setText(NumberUtil.DoubleFormat(Double.valueOf(bean.getBalance()), 2));
    }

    @Override
    public void withdrawSucc(WithdrawBean bean) {
        // Builds the label from the card's cn_bank_name, then a space and 尾号, then
        // TextUtil.subLastFour of the card number.
        String bank = MessageFormat.format("{0} 尾号{1}",
              mSelectBankcard.getCn_bank_name(),
              TextUtil.subLastFour(mSelectBankcard.getNumber()));
        withDrawSuccess(bank, bean);
    }

    @Override
    public void withdrawFail(String msg) {
        DialogManager.showDialog(mContext, "提示", msg);
    }

    /**
     * Passes the amount, fee, creation time and bank label to DrawSuccessActivity under the keys
     * amount, fee, time and bank.
     */
    private void withDrawSuccess(String bank, WithdrawBean data) {
        Bundle bundle = new Bundle();
        bundle.putDouble("amount", data.getAmount());
        bundle.putDouble("fee", data.getFee());
        bundle.putString("time", data.getCreated_at());
        bundle.putString("bank", bank);
        changeView(DrawSuccessActivity.class, bundle, true);
    }
}
