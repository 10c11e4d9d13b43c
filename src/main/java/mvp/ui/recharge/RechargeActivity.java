/*
 * Recharge entry screen: it shows the chosen bank card and payment method, checks the amount as it
 * is typed, and hands the recharge to the presenter. onResume asks the presenter to resolve the
 * card and method, using any bank number delivered by onNewIntent, and to fetch the notice.
 * refreshData, called through the view contract, stores the card list, current card, current limit
 * entry and full limit set that bindingData, selectBank, selectType and afterTextChanged all read.
 * A recharge result either routes to the bind or code-entry screen or, for the RechargellpayBean
 * variant, starts a MobileSecurePayer flow whose outcome arrives in mHandler.
 */
package mvp.ui.recharge;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityRechargeBinding;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.LimitBean;
import com.melnovex.bmqb.model.NoticeBean;
import com.melnovex.bmqb.model.RechargeBean;
import com.melnovex.bmqb.model.RechargellpayBean;
import com.melnovex.bmqb.money.llpay.BaseHelper;
import com.melnovex.bmqb.money.llpay.MobileSecurePayer;
import com.melnovex.bmqb.myinfo.bankcard.BankCardDetailActivity;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.utils.Logger;
import com.melnovex.bmqb.utils.UMLog;
import com.melnovex.bmqb.widget.MaterialDialog.MaterialSimpleListAdapter;
import com.melnovex.bmqb.widget.MaterialDialog.MaterialSimpleListItem;
import com.melnovex.mobile.utils.ImageUtil;
import com.melnovex.mobile.utils.JsonUtil;
import com.melnovex.mobile.utils.TextUtil;

import io.sentry.Sentry;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import mvp.base.BaseActivity;

import org.json.JSONObject;

/**
 * Acts as the presenter's view and listens both to clicks and to edits of its own amount field.
 */
@Route(path = "/app/recharge", extras = 2)
public class RechargeActivity extends BaseActivity implements TextWatcher, View.OnClickListener,
        RechargeContract.IRechargeView {
    /**
     * Bundle key under which rechargeResult passes the server's pay type on to the next screen.
     */
    public static final String PAY_TYPE = "pay_type";
    /**
     * Intent extra read in onNewIntent; its value becomes mBankNumber, which the following
     * onResume hands to the presenter.
     */
    public static final String BANK_NUMBER = "bank_number";
    /**
     * Same string as the boolean extra that onNewIntent checks to reopen the payment-method
     * picker.
     */
    public static final String TYPE_BACK_VCODE = "back";
    private ActivityRechargeBinding mBinding;
    private Context mContext;
    private RechargeContract.IRechargePresenter mPresenter;
    /**
     * Card list behind the bank picker; selectBank indexes into it, so it must match the list the
     * picker was built from.
     */
    private BanksBean mCardListBean;
    /**
     * Card currently shown; replaced by refreshData and by a pick of an enabled card in
     * selectBank.
     */
    private BanksBean.BankcardsBean mFirstCardBean;
    /**
     * Limit entry of the selected payment method; bindingData, selectType, afterTextChanged and
     * the Next click all read it, so it must be set before the amount field is used with an
     * enabled card.
     */
    private LimitBean.LimitsBean mFirstLimitBean;
    /**
     * All payment methods with their limits for the current card, the source of the selectType
     * picker.
     */
    private LimitBean mLimitBean;
    /**
     * Built at field initialisation so it exists before any payer result arrives; the message code
     * 1 passed to payAuth is the what value it handles.
     */
    private Handler mHandler = createHandler();
    /**
     * Kept so the success branch in mHandler can read the financial id after the payer responds.
     */
    private RechargellpayBean mLlpayBean;
    /**
     * Bank number from the last intent without the back flag; null until such an intent arrives.
     */
    private String mBankNumber;
    /**
     * Last notice given to setNotice; the notice row's click handler reads its payment link.
     */
    private NoticeBean notice;

    /**
     * Sets up binding, toolbar and presenter only; loading waits for onResume so it is repeated
     * every time the screen returns to the front.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_recharge);
        mToolbarBinding = mBinding.toolbar;
        mPresenter = new RechargePresenter(this, RechargeModel.getInstance());
        initToolbar();
        initView();
        UMLog.d("event_recharge_on_create");
    }

    protected void initView() {
        mPageName = getString(R.string.recharge);
        mToolbarBinding.setToolbarTitle(getString(R.string.recharge));
        mSnackAttach = mBinding.mainContent;
    }

    /**
     * A true "back" extra reopens the method picker with the limits already held; any other intent
     * replaces mBankNumber, with null when the extra is absent, and the onResume that follows
     * passes it on.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("back", false)) {
            selectType(mLimitBean);
        } else {
            mBankNumber = intent.getStringExtra(BANK_NUMBER);
        }

    }

    /**
     * Reloads card, method and notice on each resume, so coming back from adding a card or from a
     * later step shows fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.selectBankAndPayWay(mBankNumber);
        mPresenter.getNotice();
    }

    /**
     * Fills the card row and method row from mFirstCardBean and mFirstLimitBean; the Next button
     * starts enabled only when the amount field already holds text.
     */
    private void bindingData() {
        final String cardNo, cardName;
        int resId = ImageUtil.getResId(mFirstCardBean.getBank(), R.drawable.class);
        mBinding.ivFirstIcon.setImageResource(resId);//银行卡图片
        mBinding.bnNext.setEnabled(!TextUtils.isEmpty(mBinding.etRechargeAmount.getText()));
        cardNo = TextUtil.subLastFour(mFirstCardBean.getNumber());//卡号
        cardName = mFirstCardBean.getCn_bank_name();//银行卡名字
        // Label is the bank name followed by the shortened card number in parentheses.
        mBinding.tvRechargeBankname.setText(MessageFormat.format("{0}({1})", cardName, cardNo));

        // A card whose method is disabled hides limit and arrow, locks the amount field and
        // prompts to switch bank; mFirstLimitBean is not read on this branch.
        if (mFirstCardBean.isMethod_disabled()) {
            mBinding.tvRechargeLimit.setVisibility(View.GONE);
            mBinding.ivRechargeArrow.setVisibility(View.GONE);
            mBinding.etRechargeAmount.setEnabled(false);
            mBinding.tvRechargeTypeContent.setText(R.string.change_other_bank);
        } else {
            mBinding.tvRechargeLimit.setVisibility(View.VISIBLE);
            mBinding.ivRechargeArrow.setVisibility(View.VISIBLE);
            mBinding.etRechargeAmount.setEnabled(true);
            mBinding.tvRechargeTypeContent.setText(mFirstLimitBean.getCnMethod());//充值方式
            // baofoo gets its own amount hint and every other method shares the second one;
            // selectType repeats this same choice.
            if (mFirstLimitBean.getMethod().equals("baofoo")) {
                mBinding.etRechargeAmount.setHint(R.string.recharge_three);
            } else {
                mBinding.etRechargeAmount.setHint(R.string.recharge_two);
            }
            mBinding.tvRechargeLimit.setText(getString(R.string.single_pay_limit, mFirstLimitBean.getSingleStr()));
            // Only an enabled card makes the method row clickable here.
            mBinding.rvSelectType.setOnClickListener(this);
        }
    }

    /**
     * Called after every refreshData, so the text watcher is removed before it is added again to
     * keep a single registration; the other setters simply replace their listener.
     */
    private void initEvents() {
        mBinding.etRechargeAmount.removeTextChangedListener(this);
        mBinding.etRechargeAmount.addTextChangedListener(this);
        mBinding.tvLimitIntro.setOnClickListener(this);
        mBinding.rvSelectBank.setOnClickListener(this);
        mBinding.bnNext.setOnClickListener(this);
        // Tapping the notice opens its payment link, which relies on setNotice having stored
        // notice first.
        mBinding.includeNotice.llNotice.setOnClickListener(v ->
                RouterUtils.startMobileActivity(getString(R.string.my_broadcast), notice.getNotice_payment_link()));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rv_select_bank:
                selectBank(mCardListBean);
                break;
            case R.id.rv_select_type:
                selectType(mLimitBean);
                break;
            case R.id.bn_next:
                // A lone dot cannot be parsed by Double.valueOf, so Next does nothing for it; any
                // other text reaching here is parsed as the amount.
                if (".".equals(mBinding.etRechargeAmount.getText().toString())) {
                    break;
                }
                // The remark is always empty and the method comes from the selected limit entry.
                mPresenter.rechargeOld(Double.valueOf(mBinding.etRechargeAmount.getText().toString()),
                            mFirstCardBean.getBankcard_id(),
                            "",
                            mFirstLimitBean.getMethod());
                break;
            case R.id.tv_limit_intro:
                // Opens the bank card limit page built from the mobile base URL.
                RouterUtils.startMobileActivity(getString(R.string.third_limit),
                        DataModel.getMobileUrl("/financial/bankcard/limit"));
                break;
        }
    }

    /**
     * Serialises the payment part to JSON and passes it to payAuth with mHandler and code 1; the
     * outcome is then delivered to handleMessage, not here. Any exception is sent to Sentry and
     * its message shown as a toast.
     */
    @Override
    public void rechargeResult(RechargellpayBean data) {
        mLlpayBean = data;
        String content4Pay = JsonUtil.toJson(mLlpayBean.getPayment());
        try {
            MobileSecurePayer msp = new MobileSecurePayer();
            msp.payAuth(content4Pay, mHandler, 1, this, false);
        } catch (Exception e) {
            Sentry.capture(e);
            DialogManager.showToast(this, e.getMessage());
        }
    }

    /**
     * Packs payment, method, pay type and financial id into one bundle and picks the next screen
     * by whether the channel still lacks a stored card or protocol.
     */
    @Override
    public void rechargeResult(RechargeBean data) {
        RechargeBean.PaymentBean mPaymentBean = data.getPayment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("payment", mPaymentBean);
        bundle.putString("method", data.getMethod());
        Log.d("bmqb", "paytype=" + data.getPay_type());
        bundle.putString(PAY_TYPE, data.getPay_type());
        // Stored under "financial", the key RechargeBindActivity reads back.
        bundle.putInt("financial", data.getFinancial().getFinancial_id());
        //如果使用新卡则跳到绑卡页面
        if ("kuaiqian".equals(data.getMethod()) && mPaymentBean.getStorableCardNo() == null) {
            // kuaiqian without a storable card number must bind the card first.
            RouterUtils.startActivity(this, "/app/recharge_bind", bundle, false);
        } else if ("fuiou".equals(data.getMethod()) && "agreement_pay".equals(data.getPay_type())
                && mPaymentBean.getProtocol_no() == null) {
            // A fuiou agreement payment without a protocol number also has to bind first.
            RouterUtils.startActivity(this, "/app/recharge_bind", bundle, false);
        } else {
            // Every other case, for example kuaiqian with a stored card or fuiou with a protocol,
            // goes straight to code entry.
            RouterUtils.startActivity(this, "/app/recharge_vcode", bundle, false);
        }
    }

    /**
     * 选择银行卡
     *
     * @param cardList 银行卡列表
     */
    private void selectBank(final BanksBean cardList) {
        //选择的项目
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter((dialog, index, item) -> {
            // Item indices follow the add order below: all cards first, then one extra new-card
            // item, so an index equal to the card count means that extra item.
            dialog.dismiss();
            //选择最后一项添加新卡的话
            if (index == cardList.getBankcards().size()) {
                dialog.dismiss();
                // Opens the card detail screen; when this screen resumes, onResume reloads the
                // card list.
                BankCardDetailActivity.launch(this, true, true);
            } else if (!cardList.getBankcards().get(index).isMethod_disabled()) {
                //不是不可用的卡
                mFirstCardBean = cardList.getBankcards().get(index);
                dialog.dismiss();
                // Disabled cards are ignored; a usable card becomes current and the presenter is
                // asked for its limits.
                mPresenter.getBankLimit(mFirstCardBean, mCardListBean);
            }
        });

        SpannableString styledText;
        for (BanksBean.BankcardsBean bean : cardList.getBankcards()) {
            String content = bean.getCn_bank_name() + " (" + TextUtil.subLastFour(bean.getNumber()) + ")";
            // Disabled cards stay in the list so indices still line up, but get the supporting
            // suffix and the Recharge_card style across the whole label.
            if (bean.isMethod_disabled()) {
                styledText = new SpannableString(content + getString(R.string.supporting));
                styledText.setSpan(new TextAppearanceSpan(mContext, R.style.Recharge_card)
                        , 0, styledText.length()
                        , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                styledText = new SpannableString(content);
            }
            adapter.add(new MaterialSimpleListItem.Builder(this)
                    .content(styledText)
                    .icon(ImageUtil.getResId(bean.getBank(), R.drawable.class))
                    .backgroundColor(Color.WHITE)
                    .build());
        }
        // Trailing new-card item; its index equals the number of cards.
        adapter.add(new MaterialSimpleListItem.Builder(this)
                .content(R.string.use_new_card)
                .icon(R.drawable.ic_content_add)
                .iconPaddingDp(5)
                .build());
        // No button callbacks are set, so a choice is handled only by the adapter listener above.
        new MaterialDialog.Builder(this)
                .title(getString(R.string.recharge_select_bank))
                .adapter(adapter, null)
                .show();
    }


    /**
     * 选择充值方式
     */
    private void selectType(LimitBean limit) {
        // Without any limit entries there is nothing to pick, so it only logs a warning and
        // returns.
        if (limit == null || limit.getLimits() == null || limit.getLimits().isEmpty()) {
            Logger.w("RechargeActivity", "LimitBean is invalid");
            return;
        }
        // Each entry becomes a three-line label: method name, then single and daily limits, then
        // the monthly limit.
        SpannableString[] typeList = new SpannableString[limit.getLimits().size()];
        List<String> type = new ArrayList<>();
        for (int i = 0; i < limit.getLimits().size(); i++) {
            LimitBean.LimitsBean bean = limit.getLimits().get(i);
            type.add(bean.getCnMethod());

            SpannableString styledText = new SpannableString(bean.getCnMethod()
                    + "\n单笔" + bean.getSingleStr()
                    + "，单日" + bean.getDailyStr()
                    + "\n单月" + bean.getMonthlyStr());
            // Characters 0 to 3 take Recharge_font and the rest Recharge_limit, so the split falls
            // right after the method name only when that name is four characters long.
            styledText.setSpan(new TextAppearanceSpan(mContext, R.style.Recharge_font)
                    , 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledText.setSpan(new TextAppearanceSpan(mContext, R.style.Recharge_limit)
                    , 4, styledText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            typeList[i] = styledText;
        }
        // Preselects the current method by its display name; indexOf yields -1 when it is absent,
        // and that is passed on as the initial choice. mFirstLimitBean must be set here.
        int index = type.indexOf(mFirstLimitBean.getCnMethod());//当前选中的充值方式
        type.clear();
        new MaterialDialog.Builder(this)
                .title(getString(R.string.select_pay_way))
                .items(typeList)
                .itemsCallbackSingleChoice(index, (dialog, view, which, text) -> {
                    // which indexes the same limits list the labels were built from, so the picked
                    // entry becomes the current limit and the hint and limit text are redone as in
                    // bindingData.
                    mFirstLimitBean = limit.getLimits().get(which);
                    mBinding.tvRechargeTypeContent.setText(mFirstLimitBean.getCnMethod());
                    if (mFirstLimitBean.getMethod().equals("baofoo")) {
                        mBinding.etRechargeAmount.setHint(R.string.recharge_three);
                    } else {
                        mBinding.etRechargeAmount.setHint(R.string.recharge_two);
                    }
                    mBinding.tvRechargeLimit.setText(getString(R.string.single_pay_limit, mFirstLimitBean.getSingleStr()));
                    // Returning true accepts the choice.
                    return true;
                })
                .show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        mBinding.etRechargeAmount.setSelection(s.length());//手动设置光标位置，否则字体设置之后，第二次输入时，光标会移到首项
    }

    /**
     * Next is enabled exactly when the field holds text; the caret is forced to the end only while
     * the field has focus.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(mBinding.etRechargeAmount.getText())) {
            mBinding.bnNext.setEnabled(false);
        } else {
            mBinding.bnNext.setEnabled(true);
        }
        if (mBinding.etRechargeAmount.isFocused())
            mBinding.etRechargeAmount.setSelection(s.length());
    }

    /**
     * Shows tvExtend when the typed amount exceeds the single-payment limit; for a single limit of
     * 5000, typing 5000.01 shows it and 5000 hides it. A lone dot is skipped because
     * Double.valueOf cannot parse it, while inputs such as 1. or .5 parse normally.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(mBinding.etRechargeAmount.getText())) {
            if (s.length() > 0 && !mBinding.etRechargeAmount.getText().toString().equals(".")
                    && Double.valueOf(mBinding.etRechargeAmount.getText().toString()) > mFirstLimitBean.getSingle()) {
                mBinding.tvExtend.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvExtend.setVisibility(View.GONE);
            }
        } else {
            mBinding.tvExtend.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the looper of the thread that builds the activity, the main thread; the suppression
     * covers the lint warning about a non-static inner Handler.
     */
    @SuppressLint("HandlerLeak")
    private Handler createHandler() {
        return new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // msg.obj carries the payer's result as a JSON string.
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    case 1: {
                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");
                        // Code 0000 opens the success page with the financial id from mLlpayBean;
                        // 2008 and every other code only toast the returned message.
                        if ("0000".equals(retCode)) {
                            // 成功
                            Bundle bundle = new Bundle();
                            bundle.putInt("financial_id", mLlpayBean.getFinancial().getFinancial_id());
                            RouterUtils.startActivity(((Activity) mContext), "/app/recharge_success", bundle, true);
                        } else if ("2008".equals(retCode)) {
                            DialogManager.showToast(mContext, retMsg);
                        } else {
                            // 失败
                            DialogManager.showToast(mContext, retMsg);
                        }
                    }
                    break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Variant without limits: it keeps the previous mFirstLimitBean and mLimitBean, so bindingData
     * shows the last known limit entry.
     */
    @Override
    public void refreshData(BanksBean cardList, BanksBean.BankcardsBean firstCard) {
        mCardListBean = cardList;
        mFirstCardBean = firstCard;
        bindingData();
        initEvents();
    }

    /**
     * Full variant: replaces card list, card, limit entry and limit set, then rebinds the screen
     * and its listeners.
     */
    @Override
    public void refreshData(BanksBean cardList, BanksBean.BankcardsBean firstCard, LimitBean.LimitsBean firstLimit, LimitBean limitBean) {
        mCardListBean = cardList;
        mFirstCardBean = firstCard;
        mFirstLimitBean = firstLimit;
        mLimitBean = limitBean;
        bindingData();
        initEvents();
    }

    /**
     * The notice row is shown only when a non-empty payment link exists, since tapping it opens
     * that link; the text shown comes from the separate notice_payment field.
     */
    @Override
    public void setNotice(NoticeBean data) {
        notice = data;
        if (notice.getNotice_payment_link() != null && notice.getNotice_payment_link().length() > 0) {
            mBinding.includeNotice.llNotice.setVisibility(View.VISIBLE);
            mBinding.includeNotice.tvNotice.setText(notice.getNotice_payment());
        } else {
            mBinding.includeNotice.llNotice.setVisibility(View.GONE);
        }
    }
}
