/*
 * Turns the view's recharge actions into model requests and routes each result back to the view.
 * Code requests share mVcodeCallback, which passes the response to vcodeSendSuccess and toasts
 * failures. The four confirm calls share mRechargeCallback and bracket the request with a progress
 * dialog. The two bind calls build their own callbacks, which close the progress dialog and hand
 * success to goRecharge.
 */
package mvp.ui.recharge;

import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

class RechargeVcodePresenter implements RechargeVcodeContract.Presenter {

    private final IRechargeVcodeModel mModel;
    private final  RechargeVcodeContract.View mView;

    /**
     * Shared by all confirm calls; each of them shows the progress dialog before the request, and
     * both branches here close it.
     */
    private ICallback mRechargeCallback = new ICallback() {
        @Override
        public void onSuccess(JsonModel data) {
            mView.closeProgressDialog();
            // 充值申请成功
            mView.goRechargeSuccess();
        }

        @Override
        public void onFailure(String msg) {
            mView.closeProgressDialog();

            // Failures whose text contains "验证码", the word for verification code, only show a
            // toast; every other message opens the recharge error dialog.
            if (!msg.contains("验证码")) {
                mView.showErrorDialog(msg);
            } else {
                mView.showToast(msg);
            }
        }
    };

    /**
     * Code requests show no progress dialog, so this callback has none to close.
     */
    private ICallback mVcodeCallback = new ICallback() {
        @Override
        public void onSuccess(JsonModel data) {
            mView.vcodeSendSuccess(data);
        }

        @Override
        public void onFailure(String msg) {
            mView.showToast(msg);
        }
    };

    /**
     * The model is injected; the activity passes the RechargeVcodeModel singleton.
     */
    RechargeVcodePresenter(RechargeVcodeContract.View view, IRechargeVcodeModel model) {
        this.mView = view;
        this.mModel = model;

    }

    @Override
    public void fuiouBindVcode(String bankNumber, int financialID) {

        mModel.fuiouBindVcode(bankNumber, financialID, mVcodeCallback);
    }

    @Override
    public void kuaiqianBindVcode(int bankcardId, String cardNo, int financialId, String phone) {
        mModel.kuaiqianBindVcode(bankcardId, cardNo, financialId, phone, mVcodeCallback);
    }

    @Override
    public void kuaiqianVcode(double amount, String bank, String bankNumber, String kuaiqianId, int financial, String phone) {
        mModel.kuaiqianVcode(amount, bank, bankNumber, kuaiqianId, financial, phone, mVcodeCallback);
    }

    @Override
    public void kuaiqianBind(String vcode, int bankcardId, String cardNo, int financialId, String phone, String token) {
        mView.showProgressDialog();
        mModel.kuaiqianBind(vcode, bankcardId, cardNo, financialId, phone, token, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                mView.closeProgressDialog();
                // 绑卡成功
                mView.goRecharge(data);
            }

            @Override
            public void onFailure(String msg) {
                mView.closeProgressDialog();
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void fuiouBind(String request, int financial, String code, String phone) {
        mView.showProgressDialog();
        mModel.fuiouBind(request, financial, code, phone, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                mView.closeProgressDialog();
                // 绑卡成功
                mView.goRecharge(data);
            }

            @Override
            public void onFailure(String msg) {
                mView.closeProgressDialog();
                mView.showToast(msg);

            }
        });
    }

    @Override
    public void kuaiqianConfirm(double amount, String payNo, String kuaiqianNo, int financial, String phone, String token, String vcode) {
        mView.showProgressDialog();
        mModel.kuaiqianConfirm(amount, payNo, kuaiqianNo, financial, phone, token, vcode, mRechargeCallback);
    }

    @Override
    public void fuiouConfirm(String vcode, int financial, String orderId, String signPay) {
        mView.showProgressDialog();
        mModel.fuiouConfirm(vcode, financial, orderId, signPay, mRechargeCallback);
    }

    @Override
    public void agreePayConfirm(String vcode, int financialID) {
        mView.showProgressDialog();
        mModel.agreePayConfirm(vcode, financialID, mRechargeCallback);
    }

    @Override
    public void baofooConfirm(String vcode, int financial, String business_no) {
        mView.showProgressDialog();
        mModel.baofooConfirm(vcode, financial, business_no, mRechargeCallback);
    }

    @Override
    public void sendVcode(int financial, String phone, String method) {
        if ("fuiou".equals(method)) {
            mModel.fuiouVcode(financial, phone, mVcodeCallback);
        } else if ("baofoo".equals(method)) {
            mModel.baofooVcode(financial, phone, mVcodeCallback);
        }
    }

    @Override
    public void sendAgreePayVcode(int financialID) {
        mModel.agreePayVcode(financialID, mVcodeCallback);
    }
}
