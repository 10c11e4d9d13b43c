/*
 * Turns view requests into model calls and maps each result back onto the view. Each submission
 * gets a fresh callback that toasts the server message on failure and, on success, runs that
 * type's follow-up. All code requests share one callback. sendVcode shows a progress dialog, and
 * the shared callback closes it on either outcome.
 */
package mvp.ui.setting;

import android.text.TextUtils;

import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

public class SettingCommonPresenter {
    private final SettingCommonContract.View mView;
    private final SettingCommonModel mModel;

    SettingCommonPresenter(SettingCommonContract.View view, SettingCommonModel model) {
        this.mView = view;
        this.mModel = model;
    }

    /**
     * Both outcomes close the dialog that sendVcode opened before calling the model.
     */
    private ICallback mVcodeCallback = new ICallback() {
        @Override
        public void onSuccess(JsonModel data) {
            mView.closeProgressDialog();
            mView.showToast("验证码已发送，请等待");
        }

        @Override
        public void onFailure(String msg) {
            mView.closeProgressDialog();
            mView.showToast(msg);
        }
    };

    public void changePassword(String oldP, String newP, String vcode, String id) {
        mModel.changePassword(oldP, newP, vcode, id, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                mView.showToast("修改密码成功");
                // A successful password change ends the session instead of closing the screen.
                mView.logout();
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    public void securityPassword(String sp, String vcode, String mobile, String id) {
        mModel.securityPassword(sp, vcode, mobile, id, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                mView.showToast("设置成功");
                // The security-password flag is stored before the screen is finished.
                mView.saveData("psw");
                mView.finishActivity();
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    public void setEmail(String email, String vcode) {
        mModel.setEmail(email, vcode, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                mView.setEmailSuccess();
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    public void updateMobile(String vcode, String newM, String newVcode, String id) {
        mModel.updateMobile(vcode, newM, newVcode, id, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                mView.showToast("设置成功");
                // saveData reads the new number from the screen's field, so it runs before
                // finishActivity.
                mView.saveData("update");
                mView.finishActivity();
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    public void sendVcode(String mobile, String mType, String oldVcode) {
        mView.showProgressDialog();
        // The safe type always uses securityVcode and ignores mobile. The mobile type with a
        // non-empty old code uses changeMobileVcode. Everything else, including the mobile type's
        // first request with an empty old code, goes to sendVcode with the given number.
        if (mType.equals(SettingCommonActivity.TYPE_SAFE_PAW)) {     //设置安全密码
            mModel.securityVcode("sms", mVcodeCallback);
        } else if (mType.equals(SettingCommonActivity.TYPE_MOBILE) && !TextUtils.isEmpty(oldVcode)) {   //更新手机
            mModel.changeMobileVcode(oldVcode, mobile, "sms", mVcodeCallback);
        } else {   //发送验证码
            mModel.sendVcode(mobile, "sms", mVcodeCallback);
        }

    }
}
