/*
 * Connects the SMS-code screen to VcodeModel: each contract method forwards its arguments to the
 * model with an anonymous callback and turns the result into View calls. Login and number
 * verification show a progress dialog before the request and close it in both outcomes. The
 * resend, reset-check and ID-tail calls report failures only as a Snackbar, and success as
 * navigation or a toast.
 */
package mvp.ui.vcode;

import com.melnovex.bmqb.MyApplication;
import com.melnovex.bmqb.model.NeedVerifyBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.utils.UMLog;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;
import mvp.ui.login.IMultiCall;

public class VcodePresenter implements VcodeContract.Presenter {
    private final VcodeContract.View mView;
    private final VcodeModel mModel;

    VcodePresenter(VcodeContract.View view, VcodeModel model) {
        mView = view;
        mModel = model;
    }

    /**
     * 短信登录
     */
    @Override
    public void loginVcode(String mobile, String vcode) {
        // The dialog opened here is closed in both onSuccess and onFailure; the onSave token step
        // does not touch it.
        mView.showProgressDialog();
        UMLog.d("event_vcode_login_start");
        mModel.loginVcode(mobile, vcode, new IMultiCall() {

            @Override
            public void onSave(Object token) {
                // The token comes from the model's chain as Object and is cast to String before
                // being stored.
                mView.saveToken((String) token);
            }

            @Override
            public void onSuccess(JsonModel data) {
                UMLog.d("event_vcode_login_succ");
                mView.closeProgressDialog();
                // The user is persisted and sNeekLock is set before toMainActivity opens the main
                // screen.
                UserBean user = (UserBean) data;
                mView.saveUserData(user);
                MyApplication.sNeekLock = true;
                mView.toMainActivity(user);
            }

            @Override
            public void onFailure(String msg) {
                UMLog.d("event_vcode_login_fail");
                mView.closeProgressDialog();
                mView.showSnackbar(msg);
            }
        });
    }

    /**
     * 检测手机号是否注册
     */
    @Override
    public void putVerify(String mobile, String vcode) {
        mView.showProgressDialog();
        mModel.putVerify(mobile, vcode, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                mView.closeProgressDialog();
                mView.putVerifySucc(mobile, vcode);
            }

            @Override
            public void onFailure(String msg) {
                mView.closeProgressDialog();
                // A failure is not always final: putVerifyFail may go on to SMS login when the
                // number is already registered.
                mView.putVerifyFail(msg, vcode);
            }
        });
    }

    /**
     * 发送短信验证码
     */
    @Override
    public void sendVcode(String mobile, String method) {
        mModel.sendVcode(mobile, method, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                mView.showToast("短信验证码已发送,请等待");
            }

            @Override
            public void onFailure(String msg) {
                mView.showSnackbar(msg);
            }
        });
    }

    @Override
    public void isNeedVerifyIdCard(String mobile, String vcode) {
        mModel.isNeedVerifyIdCard(mobile, vcode, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                NeedVerifyBean bean = (NeedVerifyBean) data;
                // A true flag moves the screen into the ID-card step and keeps the SMS code; false
                // goes straight to the password page with an empty ID-card tail.
                if (bean.isId_card_verified()) {
                    mView.gotoVerifyIdCard(vcode);
                } else {
                    mView.gotoSetPassword(vcode, "");
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showSnackbar(msg);
            }
        });
    }

    @Override
    public void verifyIdCardTail(String mobile, String idCardVcode, String idCard) {
        mModel.verifyIdCardTail(mobile, idCardVcode, idCard, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // Passes the SMS code on with the verified tail, so the password page receives
                // both.
                mView.gotoSetPassword(idCardVcode, idCard);
            }

            @Override
            public void onFailure(String msg) {
                mView.showSnackbar(msg);
            }
        });
    }
}
