/*
 * Runs a dialog that recharges a bank card by a set amount and then places an investment with the
 * funds. The field mStatus holds one of the VIEW_ states, and refreshView() shows the layouts for
 * that state. Replies from InvestPopupViewModel set mStatus and call refreshView() again, so the
 * usual path is: pick a card, create the recharge order, send an SMS code, confirm it, poll the
 * payment status over RxBus, invest, then show success and open the success route. Builder gathers
 * the activity, cards, amounts, theme, starting state and per-product InvestData. Each failure
 * reply shows its message and closes the dialog.
 */
package com.melnovex.bmqb.invest.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.BindcardBean;
import com.melnovex.bmqb.model.BindcardVerifyBean;
import com.melnovex.bmqb.model.BonusInvestBean;
import com.melnovex.bmqb.model.LongtermInvestBean;
import com.melnovex.bmqb.model.RechargeBackBean;
import com.melnovex.bmqb.model.RechargeBean;
import com.melnovex.bmqb.model.SteadyInvestMvpBean;
import com.melnovex.bmqb.model.VcodeBFBean;
import com.melnovex.bmqb.model.VcodeFYBean;
import com.melnovex.bmqb.model.VcodeKQBean;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.utils.UMLog;
import com.melnovex.bmqb.widget.RingProgressView;
import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.net.RxBus;
import com.melnovex.mobile.utils.ImageUtil;
import com.melnovex.mobile.utils.TextUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.sentry.Sentry;

import java.util.List;
import java.util.concurrent.TimeUnit;

import mvp.base.ICallback;
import mvp.ui.invest.InvestData;
import mvp.ui.recharge.widget.RechargeStatusView;

/**
 * 充值弹出框
 */
public class RechargePopupView extends DialogFragment implements View.OnClickListener {
    /**
     * Fragment tag under which Builder.show adds the dialog, and under which it looks up and
     * removes any earlier instance.
     */
    public static final String TAG_RECHARGE = "RechargePopupView";
    /**
     * Values of mInvestWay; invest() and investSuccess() use them to choose the investment call,
     * the InvestData and the success-route extras.
     */
    public static final int WAY_BONUS = 10;
    public static final int WAY_LONGTERM = 11;
    public static final int WAY_NEW_STEADY = 12;
    /**
     * Values of mStatus dispatched by refreshView. VIEW_RECHARGE and later states rely on fields
     * filled by earlier steps, such as mSelectBankBean or mRechargeBean.
     */
    private static final int VIEW_VCODE = 1;
    private static final int VIEW_RECHARGE = 2;
    private static final int VIEW_BIND = 3;
    private static final int VIEW_FINISH = 4;
    private static final int VIEW_SUCCESS = 5;
    private static final int VIEW_VCODE_FAILED = 6;
    private static final int VIEW_FAILED = 7;
    /**
     * Countdown length, 61000 ms or 61 seconds, given to the ring view's resend timer each time a
     * code is sent successfully.
     */
    private static final int MILLIS_TIMER_LONG = 61000;

    /**
     * Starting states a Builder can pass through statue(). VIEW_BANK lists every card, and
     * VIEW_SINGLE_BANK skips the list and uses the first card.
     */
    public static final int VIEW_BANK = 0;
    public static final int VIEW_SINGLE_BANK = 8;
    private LinearLayout mPayStateLayout;
    private RelativeLayout mVcodeLayout;
    private RecyclerView mBankCardRv;
    private EditText mVcodeEt;
    private TextView mPopupTitleTv;
    private TextView mPushTv;
    private TextView mPayStateTv;
    private TextView mVcodeTitleTv;
    private RingProgressView mVcodeView;
    private RechargeStatusView mImageStatus;
    private TextView mBackTv;
    private LinearLayout mVcodeFailedLayout;
    private TextView mVcodeTipTv;
    private TextView mPayTipTv;
    private RelativeLayout mTitleLayout;
    private ImageView mCancelView;
    /**
     * Holds the RechargeEvent subscription made in rechargeCallback; onDetach clears it.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Set only through getInstance. A fragment the framework re-creates from its no-arg
     * constructor has it null, and bindData then dismisses at once.
     */
    private Builder mBuilder;
    private Context mContext;
    /**
     * Card the recharge is made to. The adapter sets it on a tap, or VIEW_SINGLE_BANK sets it to
     * the first card. The recharge call, the kuaiqian confirm and the single-bank title read it,
     * and a kuaiqian bind writes its storable number back into it.
     */
    private BanksBean.BankcardsBean mSelectBankBean;
    private RechargeBean mRechargeBean;
    private VcodeKQBean mVcodeKQBean = new VcodeKQBean();
    private BindcardBean mBindcardBean = new BindcardBean();
    private VcodeFYBean mVcodeFYBean = new VcodeFYBean();
    private VcodeBFBean mVcodeBFBean = new VcodeBFBean();
    private RechargeBean.PaymentBean mPaymentBean;
    /**
     * Phone the codes go to: the payment's bindphone when present, otherwise its account_mobile.
     * It is passed to each code-sending call and shown in the code title.
     */
    private String mMobile;
    /**
     * -1 matches no case, so refreshView only makes the title visible until a real state is set.
     */
    private int mStatus = -1;
    private InvestPopupViewModel mViewModel = InvestPopupViewModel.getInstance();
    /**
     * True while the payment is being confirmed. dealDismiss then shows a "do not exit" toast
     * instead of hiding the keyboard. The dialog still closes, because both dismiss overrides call
     * super afterwards.
     */
    private boolean mNotClose;
    /**
     * Set only by VIEW_SINGLE_BANK. It switches the code title to a format that also shows the
     * selected card's number.
     */
    private boolean mSingleBank;
    /**
     * Copied from the Builder in bindData. The recharge order uses the recharge amount and the
     * invest call uses the invest amount.
     */
    private double mRechargeAmount;
    private double mInvestAmount;
    private int mInvestWay;
    private BonusInvestBean mBonusInvestBean;
    private LongtermInvestBean mLongtermInvestBean;
    private SteadyInvestMvpBean mSteadyInvestMvpBean;

    /**
     * Only place mBuilder is assigned; Builder.create calls it, so every instance made through the
     * Builder carries its settings.
     */
    private static RechargePopupView getInstance(Builder builder) {
        RechargePopupView dialog = new RechargePopupView();
        dialog.mBuilder = builder;
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Background comes from the Builder's mBackgroundShadowColor, which defaults to
        // R.color.black_transparent_70.
        if (null != getDialog() && null != getDialog().getWindow() && null != mBuilder) {
            getDialog().getWindow().setBackgroundDrawableResource(mBuilder.mBackgroundShadowColor);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before the dialog is built, to take effect. vcodeStyle
        // reads the same mTheme to colour the code views.
        if (null != mBuilder) {
            setStyle(DialogFragment.STYLE_NORMAL, mBuilder.mTheme);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_view_recharge, null);
        // initView must run first because initEvent and bindData use the fields it sets. initEvent
        // calls getDialog(), which works here because DialogFragment builds the dialog before
        // asking for the view.
        initView(view);
        initEvent();
        bindData();
        setCancelable(true);
        return view;
    }

    private void initView(View view) {
        mTitleLayout = view.findViewById(R.id.layout_title);
        mBankCardRv = view.findViewById(R.id.rv_select_bank);
        mCancelView = view.findViewById(R.id.iv_cancel_view);
        mVcodeLayout = view.findViewById(R.id.layout_content_detail);
        mPayStateLayout = view.findViewById(R.id.layout_pay_state);
        mPushTv = view.findViewById(R.id.tv_vcode_push);
        mPopupTitleTv = view.findViewById(R.id.tv_popup_title);
        mVcodeEt = view.findViewById(R.id.et_vcode);
        mVcodeView = view.findViewById(R.id.rp_vcode_view);
        mVcodeTitleTv = view.findViewById(R.id.tv_vcode_title);
        mImageStatus = view.findViewById(R.id.iv_status);
        mPayStateTv = view.findViewById(R.id.tv_pay_state);
        mBackTv = view.findViewById(R.id.tv_back);
        mVcodeFailedLayout = view.findViewById(R.id.layout_vcode_failed);
        mVcodeTipTv = view.findViewById(R.id.tv_vcode_tip);
        mPayTipTv = view.findViewById(R.id.tv_pay_tip);
    }

    private void initEvent() {
        mVcodeView.setOnClickListener(this);
        mCancelView.setOnClickListener(this);
        mPushTv.setOnClickListener(this);
        mBackTv.setOnClickListener(this);
        mVcodeTipTv.setOnClickListener(this);
        // The back key goes through the overridden dismissAllowingStateLoss, so dealDismiss runs
        // as it does for the close icon. Other keys are not consumed.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            boolean consume = false;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissAllowingStateLoss();
                consume = true;
            }
            return consume;
        });
    }

    /**
     * Reads the Builder into fields and draws the starting state. With no Builder there is nothing
     * to show, so the dialog closes.
     */
    private void bindData() {
        mContext = getContext();
        if (null == mBuilder) {
            dismissAllowingStateLoss();
        } else {
            mStatus = mBuilder.mStatus;
            mRechargeAmount = mBuilder.mRecharge;
            mInvestAmount = mBuilder.mInvest;
            mInvestWay = mBuilder.mInvestWay;
            refreshView();
        }
    }

    /**
     * Each case sets the visibility of the sections it uses, because the layouts left over from
     * the previous state stay as they were. Callbacks re-enter this method after changing mStatus,
     * and VIEW_SINGLE_BANK calls it recursively.
     */
    private void refreshView() {
        mTitleLayout.setVisibility(View.VISIBLE);
        switch (mStatus) {
            case VIEW_BANK:
                mPayStateLayout.setVisibility(View.GONE);
                mVcodeFailedLayout.setVisibility(View.GONE);
                mVcodeLayout.setVisibility(View.GONE);
                mPushTv.setVisibility(View.GONE);
                mBackTv.setVisibility(View.GONE);
                mBankCardRv.setVisibility(View.VISIBLE);
                mCancelView.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                mBankCardRv.setHasFixedSize(true);
                mBankCardRv.setLayoutManager(layoutManager);
                // Tapping an enabled row sets mSelectBankBean and moves to VIEW_RECHARGE from
                // inside the adapter.
                BankListAdapter adapter = new BankListAdapter(mContext, mBuilder.mCards.getBankcards());
                mBankCardRv.setAdapter(adapter);
                break;
            case VIEW_BIND:
            // Bind and recharge code entry share one layout and differ only in the title. onClick
            // and investConfirm tell them apart through mStatus.
            case VIEW_VCODE:
                mBankCardRv.setVisibility(View.GONE);
                mPayStateLayout.setVisibility(View.GONE);
                mVcodeFailedLayout.setVisibility(View.GONE);
                mBackTv.setVisibility(View.GONE);
                mVcodeLayout.setVisibility(View.VISIBLE);
                mPushTv.setVisibility(View.VISIBLE);
                mCancelView.setVisibility(View.VISIBLE);
                vcodeStyle();
                if (mStatus == VIEW_BIND) {
                    mPopupTitleTv.setText("输入绑卡验证码");
                } else {
                    mPopupTitleTv.setText("输入充值验证码");
                }
                // mMobile is empty only when neither phone field in the payment reply was filled;
                // the title then omits the number.
                if (TextUtils.isEmpty(mMobile)) {
                    mVcodeTitleTv.setText("已发送至此银行卡绑定的手机号");
                } else {
                    if (mSingleBank) {
                        mVcodeTitleTv.setText(String.format("已发送至尾号%1s的银行卡绑定手机(*%2s)", TextUtil.subLastFour(mSelectBankBean.getNumber()), TextUtil.subLastFour(mMobile)));
                    } else {
                        mVcodeTitleTv.setText(String.format("已发送至此银行卡绑定的手机号(*%s)", TextUtil.subLastFour(mMobile)));
                    }
                }
                // Opens the soft keyboard on the code field so the user can type at once. The
                // failed-code, finish and dismiss paths hide it again.
                BmqbUtil.showInput(mContext, mVcodeEt);
                break;
            // Creates the recharge order for mRechargeAmount on the selected card. Only the title
            // is hidden here; the other sections keep their visibility until the code-sent
            // callback moves to VIEW_VCODE or VIEW_BIND. A method other than the three named
            // leaves the dialog in this state.
            case VIEW_RECHARGE:
                mTitleLayout.setVisibility(View.GONE);
                mViewModel.recharge(mRechargeAmount, mSelectBankBean.getBankcard_id(), "", "", new ICallback() {
                    @Override
                    public void onSuccess(JsonModel data) {
                        mRechargeBean = (RechargeBean) data;
                        mPaymentBean = mRechargeBean.getPayment();
                        // A phone bound to the payment takes priority over the account's phone.
                        if (mPaymentBean.getBindphone() != null) {
                            mMobile = mPaymentBean.getBindphone();
                        } else {
                            mMobile = mPaymentBean.getAccount_mobile();
                        }
                        switch (mRechargeBean.getMethod()) {
                            case "kuaiqian":
                                kuaiqian();
                                break;
                            case "fuiou":
                                fuiou();
                                break;
                            case "baofoo":
                                baofoo();
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        dealFailure(msg);
                    }
                });
                break;
            // Reached after a code is confirmed. It starts the first status query and subscribes
            // to its RechargeEvent replies. mNotClose is raised so that closing during payment
            // warns the user.
            case VIEW_FINISH:
                mBankCardRv.setVisibility(View.GONE);
                mVcodeLayout.setVisibility(View.GONE);
                mVcodeFailedLayout.setVisibility(View.GONE);
                mBackTv.setVisibility(View.GONE);
                mPushTv.setVisibility(View.GONE);
                mCancelView.setVisibility(View.VISIBLE);
                mPayStateLayout.setVisibility(View.VISIBLE);
                mPayTipTv.setVisibility(View.VISIBLE);
                BmqbUtil.hideInputByEt(mContext, mVcodeEt);
                mPayStateTv.setText("正在支付");
                mNotClose = true;
                rechargeRxBus();
                rechargeCallback();
                break;
            // After 1500 ms, investSuccess opens the success route and closes the dialog; the
            // close icon stays available meanwhile.
            case VIEW_SUCCESS:
                mBankCardRv.setVisibility(View.GONE);
                mVcodeLayout.setVisibility(View.GONE);
                mVcodeFailedLayout.setVisibility(View.GONE);
                mBackTv.setVisibility(View.GONE);
                mPushTv.setVisibility(View.GONE);
                mPayTipTv.setVisibility(View.GONE);
                mPayStateLayout.setVisibility(View.VISIBLE);
                mCancelView.setVisibility(View.VISIBLE);
                mImageStatus.loadSuccess();
                mPayStateTv.setText("支付成功");
                Observable.timer(1500, TimeUnit.MILLISECONDS).subscribe(aLong -> investSuccess());
                break;
            // Reached by tapping tv_vcode_tip. The close icon is hidden, so the back link, which
            // returns to the code step it came from, or the back key are the ways out.
            case VIEW_VCODE_FAILED:
                mBankCardRv.setVisibility(View.GONE);
                mPayStateLayout.setVisibility(View.GONE);
                mVcodeLayout.setVisibility(View.GONE);
                mPushTv.setVisibility(View.GONE);
                mCancelView.setVisibility(View.GONE);
                mBackTv.setVisibility(View.VISIBLE);
                mVcodeFailedLayout.setVisibility(View.VISIBLE);
                BmqbUtil.hideInputByEt(mContext, mVcodeEt);
                mPopupTitleTv.setText(R.string.vcode_tip);
                break;
            // Final state for an unrecognised payment status. mNotClose is cleared here, so
            // closing does not show the in-progress toast.
            case VIEW_FAILED:
                mNotClose = false;
                DialogManager.showToast(mContext, "支付失败");
                mBankCardRv.setVisibility(View.GONE);
                mVcodeLayout.setVisibility(View.GONE);
                mVcodeFailedLayout.setVisibility(View.GONE);
                mBackTv.setVisibility(View.GONE);
                mPushTv.setVisibility(View.GONE);
                mPayStateTv.setVisibility(View.GONE);
                mImageStatus.setVisibility(View.GONE);
                mCancelView.setVisibility(View.VISIBLE);
                mPayStateLayout.setVisibility(View.VISIBLE);
                break;
            // With a non-null card list, takes the first card and goes straight to VIEW_RECHARGE.
            // The card list is skipped, and mSingleBank changes the later code title.
            case VIEW_SINGLE_BANK:
                if (null != mBuilder.mCards.getBankcards()) {
                    mTitleLayout.setVisibility(View.GONE);
                    mSelectBankBean = mBuilder.mCards.getBankcards().get(0);
                    mSingleBank = true;
                    mStatus = VIEW_RECHARGE;
                    refreshView();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Colours the resend ring and the confirm text to match the dialog theme. Any other theme
     * keeps the colours from the layout.
     */
    private void vcodeStyle() {
        switch (mBuilder.mTheme) {
            case R.style.AppDialogBlueTheme:
                mVcodeView.setViewColor(ContextCompat.getColor(mContext, R.color.blue_dark));
                mPushTv.setTextColor(ContextCompat.getColor(mContext, R.color.blue_dark));
                break;
            case R.style.AppDialogOrangeTheme:
                mVcodeView.setViewColor(ContextCompat.getColor(mContext, R.color.orange_light));
                mPushTv.setTextColor(ContextCompat.getColor(mContext, R.color.orange_light));
                break;
            case R.style.AppDialogRedTheme:
                mVcodeView.setViewColor(ContextCompat.getColor(mContext, R.color.primary));
                mPushTv.setTextColor(ContextCompat.getColor(mContext, R.color.primary));
                break;
            default:
                break;
        }
    }

    /**
     * Opens /app/invest_success with the reply bean from invest() and a type string. Only the
     * bonus route also passes public_level and note. An unmatched way only closes the dialog.
     */
    private void investSuccess() {
        switch (mInvestWay) {
            case WAY_BONUS:
                ARouter.getInstance().build("/app/invest_success")
                        .withSerializable("bean", mBonusInvestBean).withString("type", "bonus")
                        .withString("public_level", mBuilder.mPublicLevel).withString("note", mBuilder.mNote)
                        .navigation();
                break;
            case WAY_LONGTERM:
                ARouter.getInstance().build("/app/invest_success")
                        .withSerializable("bean", mLongtermInvestBean).withString("type", "longterm").navigation();
                break;
            case WAY_NEW_STEADY:
                ARouter.getInstance().build("/app/invest_success")
                        .withSerializable("bean", mSteadyInvestMvpBean).withString("type", "new_steady").navigation();
                break;
            default:
                break;
        }
        dismissAllowingStateLoss();
    }

    /**
     * Handles every status reply. "success" clears mNotClose and invests, "processing" and
     * "pending" query again at once, and any other status ends in VIEW_FAILED. Each pending reply
     * starts one more query, so pending, pending, success makes three queries and then one invest
     * call. Events with no backBean are ignored.
     */
    private void rechargeCallback() {
        mDisposable.add(RxBus.getInstance().toFlowable(RechargeEvent.class).subscribe(event -> {
            if (null != event.backBean) {
                RechargeBackBean rechargeBack = event.backBean;
                String mCallbackStatus = rechargeBack.getStatus();
                switch (mCallbackStatus) {
                    case "success":
                        // Cleared before invest so that a failing invest call closes with the
                        // keyboard hidden instead of the in-progress toast.
                        mNotClose = false;
                        invest();
                        break;
                    case "processing":
                    case "pending":
                        rechargeRxBus();
                        break;
                    default:
                        mStatus = VIEW_FAILED;
                        refreshView();
                        break;
                }
            }
        }));
    }

    /**
     * Queries the status for the financial id of the current recharge order and relays the reply
     * over RxBus to rechargeCallback. A failed query posts nothing; its message is shown and the
     * dialog closes.
     */
    private void rechargeRxBus() {
        // The financial id comes from the recharge order reply saved in the VIEW_RECHARGE
        // callback.
        mViewModel.rechargeRxBus(mRechargeBean.getFinancial().getFinancial_id(), new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                RxBus.getInstance().post(new RechargeEvent((RechargeBackBean) data));
            }

            @Override
            public void onFailure(String msg) {
                mNotClose = false;
                dealFailure(msg);
            }
        });
    }

    /**
     * Calls the investment for mInvestWay with the Builder's InvestData and mInvestAmount; a
     * success moves to VIEW_SUCCESS. If that InvestData is null or the way is unknown, nothing is
     * called and the dialog stays on the pay-state view. The long-term call takes its arguments in
     * a different order from the other two.
     */
    private void invest() {
        switch (mInvestWay) {
            case WAY_BONUS:
                UMLog.d("event_fast_invest_bonus");
                if (mBuilder.bonusInvestData != null) {
                    InvestData investData = mBuilder.bonusInvestData;
                    mViewModel.newBonusInvest(investData.projectId, investData.isAgree, mInvestAmount, investData.couponId,
                            new ICallback() {
                                @Override
                                public void onSuccess(JsonModel data) {
                                    mBonusInvestBean = (BonusInvestBean) data;
                                    mStatus = VIEW_SUCCESS;
                                    refreshView();
                                }

                                @Override
                                public void onFailure(String msg) {
                                    dealFailure(msg);
                                }
                            });
                }
                break;
            case WAY_LONGTERM:
                UMLog.d("event_fast_invest_longterm");
                if (mBuilder.longtermInvestData != null) {
                    InvestData investData = mBuilder.longtermInvestData;
                    mViewModel.longtermInvest(investData.projectId, mInvestAmount, investData.couponId, investData.isAgree,
                            new ICallback() {
                                @Override
                                public void onSuccess(JsonModel data) {
                                    mLongtermInvestBean = (LongtermInvestBean) data;
                                    mStatus = VIEW_SUCCESS;
                                    refreshView();
                                }

                                @Override
                                public void onFailure(String msg) {
                                    dealFailure(msg);
                                }
                            });
                }
                break;
            case WAY_NEW_STEADY:
                UMLog.d("event_fast_invest_steady");
                if (mBuilder.steadyInvestData != null) {
                    InvestData data = mBuilder.steadyInvestData;
                    mViewModel.steadyInvest(data.projectId, data.isAgree, mInvestAmount, data.couponId,
                            new ICallback() {
                                @Override
                                public void onSuccess(JsonModel data) {
                                    mSteadyInvestMvpBean = (SteadyInvestMvpBean) data;
                                    mStatus = VIEW_SUCCESS;
                                    refreshView();
                                }

                                @Override
                                public void onFailure(String msg) {
                                    dealFailure(msg);
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    /**
     * A storable card number means the card is already bound with kuaiqian, so the recharge code
     * is sent directly. Without one, a bind code is sent first, and bindCallback later leads back
     * to kqVcode.
     */
    private void kuaiqian() {
        if (mPaymentBean.getStorableCardNo() != null) {
            kqVcode();
        } else {
            kqBindVcode();
        }
    }

    /**
     * Sends the kuaiqian recharge code and keeps its reply for the confirm token. The same call
     * serves the first send, a resend from the ring view and the step after a bind.
     */
    private void kqVcode() {
        mViewModel.kuaiqianVcode(mPaymentBean.getAmount(), mPaymentBean.getCard_bank(),
                mPaymentBean.getCard_no(), mPaymentBean.getStorableCardNo(),
                mPaymentBean.getFinancial_id(), mMobile, new ICallback() {
                    @Override
                    public void onSuccess(JsonModel data) {
                        DialogManager.showToast(mContext, "充值验证码已发送");
                        mVcodeKQBean = (VcodeKQBean) data;
                        mStatus = VIEW_VCODE;
                        mVcodeView.getStartTimer(MILLIS_TIMER_LONG, "   重新发送").start();
                        refreshView();
                    }

                    @Override
                    public void onFailure(String msg) {
                        dealFailure(msg);
                    }
                });
    }

    /**
     * Sends the kuaiqian bind code for the payment's card. The reply token is what kuaiqianBind
     * needs later, and the state becomes VIEW_BIND.
     */
    private void kqBindVcode() {
        mViewModel.kuaiqianBindVode(mPaymentBean.getBankcard_id(), mPaymentBean.getCard_no(),
                mPaymentBean.getFinancial_id(), mMobile, new ICallback() {
                    @Override
                    public void onSuccess(JsonModel data) {
                        DialogManager.showToast(mContext, "绑卡验证码已发送");
                        mBindcardBean = (BindcardBean) data;
                        mStatus = VIEW_BIND;
                        mVcodeView.getStartTimer(MILLIS_TIMER_LONG, "   重新发送").start();
                        refreshView();
                    }

                    @Override
                    public void onFailure(String msg) {
                        dealFailure(msg);
                    }
                });
    }

    /**
     * Sends the fuiou recharge code for the order's financial id. The reply's order id and
     * signature are kept for fuiouConfirm.
     */
    private void fuiou() {
        mViewModel.fuiouVcode(mRechargeBean.getFinancial().getFinancial_id(), mMobile, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                DialogManager.showToast(mContext, "充值验证码已发送");
                mVcodeFYBean = (VcodeFYBean) data;
                mStatus = VIEW_VCODE;
                mVcodeView.getStartTimer(MILLIS_TIMER_LONG, "   重新发送").start();
                refreshView();
            }

            @Override
            public void onFailure(String msg) {
                dealFailure(msg);
            }
        });
    }

    /**
     * Sends the baofoo recharge code for the order's financial id. The reply's business number is
     * kept for baofooConfirm.
     */
    private void baofoo() {
        mViewModel.baofooVcode(mRechargeBean.getFinancial().getFinancial_id(), mMobile, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                DialogManager.showToast(mContext, "充值验证码已发送");
                mVcodeBFBean = (VcodeBFBean) data;
                mStatus = VIEW_VCODE;
                mVcodeView.getStartTimer(MILLIS_TIMER_LONG, "   重新发送").start();
                refreshView();
            }

            @Override
            public void onFailure(String msg) {
                dealFailure(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel_view:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_back:
                // Returns from the failed-code screen to the step in use: kuaiqian with no
                // storable card is still binding, and every other case is recharge code entry.
                // After a bind succeeds, the storable number is set, so this returns to
                // VIEW_VCODE.
                mStatus = "kuaiqian".equals(mRechargeBean.getMethod()) && mPaymentBean.getStorableCardNo() == null
                        ? VIEW_BIND : VIEW_VCODE;
                refreshView();
                break;
            case R.id.tv_vcode_push:
                investConfirm();
                break;
            // Resend request from the ring view: in VIEW_VCODE it repeats the method's
            // recharge-code call, in VIEW_BIND the bind-code call, and in any other state it does
            // nothing.
            case R.id.rp_vcode_view:
                if (mStatus == VIEW_VCODE) {
                    switch (mRechargeBean.getMethod()) {
                        case "kuaiqian":
                            kqVcode();
                            break;
                        case "fuiou":
                            fuiou();
                            break;
                        case "baofoo":
                            baofoo();
                            break;
                        default:
                            break;
                    }
                } else if (mStatus == VIEW_BIND) {
                    kqBindVcode();
                }
                break;
            case R.id.tv_vcode_tip:
                mStatus = VIEW_VCODE_FAILED;
                refreshView();
                break;
            default:
                break;
        }
    }

    /**
     * Both dismiss paths run dealDismiss first and then always dismiss, so no state can keep the
     * dialog open.
     */
    @Override
    public void dismiss() {
        dealDismiss();
        super.dismiss();
    }


    @Override
    public void dismissAllowingStateLoss() {
        dealDismiss();
        super.dismissAllowingStateLoss();
    }

    /**
     * Either warns that payment is in progress or hides the keyboard left open by code entry, but
     * never both.
     */
    private void dealDismiss() {
        if (mNotClose) {
            DialogManager.showToast(mContext, "投资进行中，请勿退出");
        } else {
            BmqbUtil.hideInputByEt(mContext, mVcodeEt);
        }
    }


    /**
     * Each method confirms with data from its own code-sending reply. kuaiqian binds the card with
     * the token in mBindcardBean on VIEW_BIND and else uses the token in mVcodeKQBean, fuiou the
     * order id and signature in mVcodeFYBean, and baofoo the business number in mVcodeBFBean.
     * These fields start as empty instances and are replaced only when a code is sent
     * successfully. Empty input stops here with a toast.
     */
    private void investConfirm() {
        if (TextUtils.isEmpty(mVcodeEt.getText().toString())) {
            DialogManager.showToast(mContext, "请输入验证码");
        } else {
            switch (mRechargeBean.getMethod()) {
                case "kuaiqian":
                    // The break inside the if ends the kuaiqian case after a bind, so
                    // kuaiqianConfirm runs only for recharge code entry.
                    if (mStatus == VIEW_BIND) {
                        mViewModel.kuaiqianBind(mVcodeEt.getText().toString(), mPaymentBean.getBankcard_id(),
                                mPaymentBean.getCard_no(), mPaymentBean.getFinancial_id(), mMobile,
                                mBindcardBean.getData().getToken(), bindCallback);
                        break;
                    }
                    mViewModel.kuaiqianConfirm(mPaymentBean.getAmount(), mPaymentBean.getCard_no(),
                            mSelectBankBean.getKuaiqian_no(), mPaymentBean.getFinancial_id(),
                            mMobile, mVcodeKQBean.getData().getToken(), mVcodeEt.getText().toString(), finishCallback);
                    break;
                case "fuiou":
                    mViewModel.fuiouConfirm(mVcodeEt.getText().toString(), mRechargeBean.getFinancial().getFinancial_id(),
                            mVcodeFYBean.getOrderId(), mVcodeFYBean.getSignPay(), finishCallback);
                    break;
                case "baofoo":
                    mViewModel.baofooConfirm(mVcodeEt.getText().toString(), mRechargeBean.getFinancial().getFinancial_id(),
                            mVcodeBFBean.getBusiness_no(), finishCallback);
                default:
                    break;
            }
        }
    }

    /**
     * A verified bind stores the card at kuaiqian, so the recharge code is sent for it next.
     */
    private ICallback bindCallback = new ICallback() {
        @Override
        public void onSuccess(JsonModel data) {
            // The storable number goes into both objects: kqVcode reads it from the payment, and
            // kuaiqianConfirm reads it from the card as getKuaiqian_no. The field is cleared so
            // the bind code is not reused as the recharge code.
            String storablePan = ((BindcardVerifyBean) data).getData().getStorablePan();
            mSelectBankBean.setKuaiqian_no(storablePan);
            mPaymentBean.setStorableCardNo(storablePan);
            mVcodeEt.setText("");
            kqVcode();
        }

        @Override
        public void onFailure(String msg) {
            dealFailure(msg);
        }
    };

    /**
     * Shared by the three confirm calls; a confirmed code moves to VIEW_FINISH, where status
     * polling starts.
     */
    private ICallback finishCallback = new ICallback() {
        @Override
        public void onSuccess(JsonModel data) {
            mStatus = VIEW_FINISH;
            refreshView();
        }

        @Override
        public void onFailure(String msg) {
            dealFailure(msg);
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing drops the RechargeEvent subscription, so status replies posted after detach no
        // longer reach this dialog.
        if (mDisposable != null) {
            mDisposable.clear();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An exception thrown by the framework's show is reported to Sentry and printed instead of
        // reaching the caller.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            Sentry.capture(e);
            e.printStackTrace();
        }
    }

    /**
     * Every failure reply ends here: the server message is shown and the dialog closes. Whether
     * dealDismiss warns or hides the keyboard depends on mNotClose at that moment.
     */
    private void dealFailure(String msg) {
        DialogManager.showToast(mContext, msg);
        dismissAllowingStateLoss();
    }

    /**
     * Lists the Builder's cards. Disabled cards get the "_gray" icon variant and answer a tap with
     * a toast; enabled cards start the recharge.
     */
    private class BankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<BanksBean.BankcardsBean> mList;

        BankListAdapter(Context context, List<BanksBean.BankcardsBean> list) {
            this.mContext = context;
            this.mList = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bankcard_rv, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The last row hides its divider; with three cards, only position 2 has the line gone.
            if (position == mList.size() - 1) {
                viewHolder.mLineView.setVisibility(View.GONE);
            } else {
                viewHolder.mLineView.setVisibility(View.VISIBLE);
            }
            BanksBean.BankcardsBean card = mList.get(position);
            if (null != card) {
                if (card.getNumber() != null) {
                    String cardNo = TextUtil.subLastFour(card.getNumber());
                    String cardName = card.getCn_bank_name();
                    viewHolder.mBankName.setText(cardName + "(尾号" + cardNo + ")");
                }
                if (card.getBank() != null) {
                    if (card.isMethod_disabled()) {
                        // The icon resource is looked up by name from the card's bank field, with
                        // "_gray" appended for a disabled card.
                        int resId = ImageUtil.getResId(card.getBank() + "_gray", R.drawable.class);
                        viewHolder.mBankImg.setImageResource(resId);
                    } else {
                        int resId = ImageUtil.getResId(card.getBank(), R.drawable.class);
                        viewHolder.mBankImg.setImageResource(resId);
                    }
                }
                viewHolder.mBankLayout.setOnClickListener(v -> {
                    if (card.isMethod_disabled()) {
                        DialogManager.showToast(mContext, "银行维护中，请切换其他银行");
                    } else {
                        mSelectBankBean = card;
                        mStatus = VIEW_RECHARGE;
                        refreshView();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView mBankName;
            ImageView mBankImg;
            View mLineView;
            RelativeLayout mBankLayout;

            ViewHolder(View itemView) {
                super(itemView);
                mBankName = itemView.findViewById(R.id.tv_bank_name);
                mLineView = itemView.findViewById(R.id.end_line);
                mBankLayout = itemView.findViewById(R.id.rl_bankcard);
                mBankImg = itemView.findViewById(R.id.iv_bankcard);
            }
        }
    }

    /**
     * Carries one status reply from rechargeRxBus through RxBus to the subscriber in
     * rechargeCallback.
     */
    public static class RechargeEvent {
        RechargeBackBean backBean;

        RechargeEvent(RechargeBackBean back) {
            this.backBean = back;
        }
    }

    /**
     * Collects the dialog's settings. The constructor requires the activity and the card list, and
     * every setter returns the builder for chaining. Status, amounts, theme, way and InvestData
     * are read once in bindData and onCreate.
     */
    public static class Builder {
        @NonNull
        private BanksBean mCards;

        @NonNull
        public Builder invest(double invest) {
            mInvest = invest;
            return this;
        }

        @NonNull
        public Builder recharge(double recharge) {
            mRecharge = recharge;
            return this;
        }

        @NonNull
        public Builder statue(int status) {
            this.mStatus = status;
            return this;
        }

        @NonNull
        public Builder publicLevel(String level) {
            this.mPublicLevel = level;
            return this;
        }

        @NonNull
        public Builder theme(int theme) {
            this.mTheme = theme;
            return this;
        }

        @NonNull
        public Builder investWay(int way) {
            this.mInvestWay = way;
            return this;
        }

        @NonNull
        public Builder bonusInvest(InvestData data) {
            this.bonusInvestData = data;
            return this;
        }

        @NonNull
        public Builder longtermInvest(InvestData data) {
            this.longtermInvestData = data;
            return this;
        }

        @NonNull
        public Builder steadyInvestData(InvestData data) {
            this.steadyInvestData = data;
            return this;
        }


        private AppCompatActivity mActivityContext;
        private double mInvest;
        private double mRecharge;
        private int mTheme;
        private int mInvestWay;
        private int mBackgroundShadowColor = R.color.black_transparent_70;
        /**
         * -1 shows no content section unless statue() sets a real starting state.
         */
        private int mStatus = -1;
        private String mPublicLevel;
        private String mNote;
        private InvestData bonusInvestData;
        private InvestData longtermInvestData;
        private InvestData steadyInvestData;

        /**
         * Closes and removes any fragment already under the tag, so only one recharge dialog is
         * attached. The cast expects that fragment to be a DialogFragment.
         */
        private void dismissIfNecessary(AppCompatActivity context, String tag) {
            Fragment frag = context.getSupportFragmentManager().findFragmentByTag(tag);
            if (null != frag) {
                ((DialogFragment) frag).dismissAllowingStateLoss();
                context.getSupportFragmentManager().beginTransaction().remove(frag).commitAllowingStateLoss();
            }
        }

        public RechargePopupView create() {
            return RechargePopupView.getInstance(Builder.this);
        }

        /**
         * Makes a new dialog on every call and adds it under TAG_RECHARGE with
         * commitAllowingStateLoss, so it can also be called after the activity has saved its
         * state. The fresh dialog is not yet shown, so the isVisible check passes, and its views
         * are built only when the transaction runs.
         */
        @NonNull
        public RechargePopupView show() {
            RechargePopupView dialog = create();
            if (null != mActivityContext.getSupportFragmentManager()) {
                dismissIfNecessary(mActivityContext, TAG_RECHARGE);
                if ((!dialog.isVisible())) {
                    FragmentManager fm = mActivityContext.getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.remove(dialog);
                    ft.add(dialog, TAG_RECHARGE);
                    ft.commitAllowingStateLoss();
                }
            }
            return dialog;
        }

        public Builder(@NonNull AppCompatActivity context, @NonNull BanksBean cards) {
            mActivityContext = context;
            mCards = cards;
        }
    }
}
