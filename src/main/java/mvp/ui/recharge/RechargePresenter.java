/*
 * Coordinates the recharge screen: it asks the model for data through callbacks and passes results
 * or error messages to the view. Loading cards and loading a limit form one chain.
 * selectBankAndPayWay opens the progress dialog and picks a card, then either shows that card
 * directly or calls getBankLimit, which closes the dialog when the limit reply comes back. The
 * notice and recharge requests are independent of that chain, and a notice failure is dropped
 * without any message.
 */
package mvp.ui.recharge;

import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.LimitBean;
import com.melnovex.bmqb.model.NoticeBean;
import com.melnovex.bmqb.model.RechargeBean;
import com.melnovex.bmqb.model.RechargellpayBean;
import com.melnovex.bmqb.utils.UMLog;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

public class RechargePresenter implements RechargeContract.IRechargePresenter {
    private RechargeContract.IRechargeView mRechargeView;
    private IRechargeModel mRechargeModel;

    RechargePresenter(RechargeContract.IRechargeView activity, IRechargeModel model) {
        mRechargeView = activity;
        mRechargeModel = model;
    }

    /**
     * 查询该用户的所有银行卡, 拿到默认展示的卡去查询该卡的限额
     */
    @Override
    public void selectBankAndPayWay(final String bankCardNo) {
        // Every branch of the reply closes this dialog. An empty list, a disabled card or a
        // failure closes it here, and getBankLimit closes it otherwise.
        mRechargeView.showProgressDialog();

        mRechargeModel.getAllBankCards(new ICallback() {
            @Override
            public void onSuccess(com.melnovex.mobile.bean.JsonModel data) {
                BanksBean cardlist = (BanksBean) data;

                if (cardlist.getBankcards() != null && cardlist.getBankcards().size() > 0) {

                    // The first card is the fallback. It stays chosen, even if it is disabled,
                    // when no requested number matches.
                    BanksBean.BankcardsBean firstBankcard = cardlist.getBankcards().get(0);
                    // Only a non-empty number starts the search. A card is taken only when its
                    // number matches exactly and it is enabled. Example: with card A enabled and
                    // card B disabled with number "6222", a request for "6222" keeps A.
                    if (!(bankCardNo == null || bankCardNo.length() <= 0)) {
                        mainloop:
                        for (BanksBean.BankcardsBean bankcardsBean : cardlist.getBankcards()) {
                            if (bankcardsBean.getNumber().equals(bankCardNo) && !bankcardsBean.isMethod_disabled()) {
                                firstBankcard = bankcardsBean;
                                break mainloop;
                            }
                        }
                    }

                    // A disabled card gets no limit query, so the view receives the two-argument
                    // refreshData.
                    if (firstBankcard.isMethod_disabled()) {
                        mRechargeView.closeProgressDialog();
                        mRechargeView.refreshData(cardlist, firstBankcard);
                    } else {
                        getBankLimit(firstBankcard, cardlist);
                    }
                } else {
                    // With no cards, refreshData is never called and only the dialog is closed.
                    mRechargeView.closeProgressDialog();
                }
            }

            @Override
            public void onFailure(String msg) {
                mRechargeView.closeProgressDialog();
                mRechargeView.showToast(msg);
            }
        });

    }

    /**
     * 获取该银行卡的限额
     */
    @Override
    public void getBankLimit(final BanksBean.BankcardsBean firstBankcard, final BanksBean cardlist) {
        // Called from the card chain with the progress dialog already open. Both outcomes close
        // it.
        mRechargeModel.getBankLimit(firstBankcard.getBankcard_id(), new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                LimitBean limitBean = (LimitBean) data;

                // Only the first limit entry is passed on its own. If the list is null or empty,
                // refreshData is skipped and the view keeps its earlier state, but the dialog
                // still closes.
                if (limitBean.getLimits() != null && limitBean.getLimits().size() > 0) {
                    LimitBean.LimitsBean limit = limitBean.getLimits().get(0);
                    mRechargeView.refreshData(cardlist, firstBankcard, limit, limitBean);
                }
                mRechargeView.closeProgressDialog();
            }

            @Override
            public void onFailure(String msg) {
                mRechargeView.closeProgressDialog();
                // A limit failure is shown in a snackbar, while a card-list failure is shown as a
                // toast.
                mRechargeView.showSnackbar(msg);
            }
        });
    }

    @Override
    public void getNotice() {
        mRechargeModel.getNotice(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                NoticeBean noticeBean = (NoticeBean) data;
                mRechargeView.setNotice(noticeBean);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public void rechargeOld(double amount, int bankId, String bankCardNumber, String paymethod) {
        UMLog.d("event_http_recharge_start");
        // The UMLog events bracket the request: "start" before sending, then "succ" or "fail" once
        // the reply arrives.
        mRechargeModel.rechargeOld(amount, bankId, bankCardNumber, paymethod, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                UMLog.d("event_http_recharge_succ");
                // The reply type picks the overload. A RechargeBean goes to the first
                // rechargeResult, and anything else is cast to RechargellpayBean.
                if (data instanceof RechargeBean) {
                    mRechargeView.rechargeResult((RechargeBean) data);
                } else {
                    mRechargeView.rechargeResult((RechargellpayBean) data);

                }
            }

            @Override
            public void onFailure(String msg) {
                UMLog.d("event_http_recharge_fail");
                mRechargeView.showSnackbar(msg);
            }
        });
    }
}
