/*
 * Drives the mobile change screens. One constructor binds a change view and the other a submit
 * view, leaving the other field null, so each method may only be called from the kind of screen
 * whose view it uses. On success, the password check records the password in the shared model and
 * reopens the submit screen in "id" mode. The ID check then records the ID card and opens the
 * change screen. changeMobile submits both with the three entries and returns to settings. The
 * new-number path sends a code and opens the code entry screen.
 */
package mvp.ui.setting.mobileSetting;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

public class MobileSettingPresenter {
    private final MobileSettingModel mModel;
    private MobileSettingContract.ChangeView mChangeView;
    private MobileSettingContract.SubmitView mSubmitView;
    /**
     * Shared by sendVcode and changeMobileVcode on the change screen. Both show a progress dialog
     * first, so both outcomes close it before showing the toast.
     */
    private ICallback mVcodeCallback = new ICallback() {
        @Override
        public void onSuccess(JsonModel data) {
            mChangeView.closeProgressDialog();
            mChangeView.showToast(AppContext.INSTANCE.getString(R.string.vcode_sent));
        }

        @Override
        public void onFailure(String msg) {
            mChangeView.closeProgressDialog();
            mChangeView.showToast(msg);
        }
    };

    public MobileSettingPresenter(MobileSettingContract.ChangeView view, MobileSettingModel model) {
        mChangeView = view;
        mModel = model;
    }

    public MobileSettingPresenter(MobileSettingContract.SubmitView view, MobileSettingModel model) {
        mSubmitView = view;
        mModel = model;
    }

    public void getUser() {
        mModel.getSeesion(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // instanceof also rejects null, so an empty or unexpected payload leaves the user
                // unset and makes tipClick on the submit screen do nothing.
                if (data instanceof UserBean) {
                    mSubmitView.setUser((UserBean) data);
                }
            }

            @Override
            public void onFailure(String msg) {
                mSubmitView.showToast(msg);
            }
        });
    }

    /**
     * 验证安全服务密码
     *
     * @param securityPassword
     */
    public void checkSecurityPassword(String securityPassword) {
        mModel.checkSecurityPassword(securityPassword, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // The password is stored before navigating so the final secureChangeMobile call
                // can send it. The current submit screen is then replaced by a new one in ID card
                // mode, passed under the extra named "bundle".
                mModel.setSecurityPassword(securityPassword);
                Bundle bundle = new Bundle();
                bundle.putString("type", "id");
                ARouter.getInstance().build("/app/number_setting_submit").withBundle("bundle", bundle).navigation();
                mSubmitView.finishActivity();
            }

            @Override
            public void onFailure(String msg) {
                mSubmitView.showToast(msg);
            }
        });
    }

    /**
     * 验证身份证号
     *
     * @param idCard
     */
    public void checkIdCard(String idCard) {
        mModel.checkIdCard(idCard, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // The ID card is recorded before the change screen opens, because that screen's
                // submit sends it. The submit screen is finished so it does not remain in the back
                // stack.
                mModel.setIdCard(idCard);
                RouterUtils.startActivity("/app/mobile_change");
                mSubmitView.finishActivity();
            }

            @Override
            public void onFailure(String msg) {
                mSubmitView.showToast(msg);
            }
        });
    }

    /**
     * 向新手机号发送验证码，成功后进入验证码输入页
     *
     */
    public void checkVcode(String mobile, String method) {
        mSubmitView.showProgressDialog();
        mModel.sendVcode(mobile, method, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                mSubmitView.closeProgressDialog();
                mSubmitView.showToast(AppContext.INSTANCE.getString(R.string.vcode_sent));

                Bundle bundle = new Bundle();
                bundle.putString("mobile", mobile);
                // Unlike the password and ID steps, the submit screen stays open beneath the code
                // entry screen.
                ARouter.getInstance().build("/app/number_setting_vcode").withBundle("bundle", bundle).navigation();
            }

            @Override
            public void onFailure(String msg) {
                mSubmitView.closeProgressDialog();
                mSubmitView.showToast(msg);
            }
        });
    }

    /**
     * 发送验证码
     *
     * @param mobile
     * @param method
     */
    public void sendVcode(String mobile, String method) {
        mChangeView.showProgressDialog();
        mModel.sendVcode(mobile, method, mVcodeCallback);
    }

    /**
     * 重发验证码
     *
     * @param vcode
     * @param newMobile
     * @param method
     */
    public void changeMobileVcode(String vcode, String newMobile, String method) {
        mChangeView.showProgressDialog();
        mModel.changeMobileVcode(vcode, newMobile, method, mVcodeCallback);

    }

    /**
     * 检测页面变更手机号
     *
     * @param mobileVcode    旧手机验证码
     * @param newMobile      新手机号
     * @param newMobileVcode 新手机验证码
     */
    public void changeMobile(String mobileVcode, String newMobile, String newMobileVcode) {
        // No progress dialog is shown for this request. On success the user is sent to the
        // settings screen and this screen closes; on failure only the message is shown.
        mModel.secureChangeMobile(mobileVcode, newMobile, newMobileVcode, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                mChangeView.showToast(AppContext.INSTANCE.getString(R.string.check_mobile_success));
                RouterUtils.startActivity("/app/settings");
                mChangeView.finishActivity();
            }

            @Override
            public void onFailure(String msg) {
                mChangeView.showToast(msg);
            }
        });
    }


}
