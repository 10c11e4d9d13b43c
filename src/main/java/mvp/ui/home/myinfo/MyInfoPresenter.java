/*
 * Connects the fragment's view to MyInfoModel. Each contract method starts one model call with an
 * anonymous callback that casts the returned JsonModel to the expected bean and hands it to a view
 * method. A null result ends the callback with no view update. The bank card loads choose between
 * the withdraw or recharge screen and the card detail screen, and their failures show a dialog;
 * most other failures show a toast.
 */
package mvp.ui.home.myinfo;

import android.content.Context;
import android.text.TextUtils;

import com.melnovex.bmqb.model.AccountNotificationBean;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.MyInfoTilesBean;
import com.melnovex.bmqb.model.ReactBean;
import com.melnovex.bmqb.model.SwitchStatusBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

class MyInfoPresenter implements MyInfoContract.Presenter {

    /**
     * View and model are fixed at construction; the fragment passes itself and the model
     * singleton.
     */
    private final MyInfoContract.View mView;
    private final MyInfoModel mModel;

    MyInfoPresenter(MyInfoContract.View view, MyInfoModel model) {
        this.mView = view;
        this.mModel = model;

    }

    @Override
    public void getSession(String token) {
        // Same guard as the fragment: an empty token or the default "mobile" means no session is
        // loaded.
        if (TextUtils.isEmpty(token) || "mobile".equals(token)) {
            return;
        }
        mModel.getSeesion(token, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                if (data == null) {
                    return;
                }
                UserBean bean = (UserBean) data;
                // The pull animation stops on a non-null success and on failure, before the user
                // data is shown.
                mView.hideRefresh();
                mView.refreshUser(bean);
            }

            @Override
            public void onFailure(String msg) {
                mView.hideRefresh();
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void getUserNotify() {
        mModel.getUserNotify(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                if (data == null) {
                    return;
                }
                AccountNotificationBean bean = (AccountNotificationBean) data;
                // Notices reach the view only when their information part is present.
                if (bean.getInformation() != null) {
                    mView.setInformation(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void getBankCardsWithdraw(Context context) {
        // Both bank card methods share getBankCards and differ only in the flags and the screen
        // they choose.
        mModel.getBankCards(context, new ICallback() {

            @Override
            public void onSuccess(JsonModel data) {
                if (data == null) {
                    return;
                }
                BanksBean bean = (BanksBean) data;
                // A null or empty card list sends withdraw to the card detail screen with (false,
                // false); recharge uses (true, true) at the same point.
                if (bean.getBankcards() == null || bean.getBankcards().isEmpty()) {
                    mView.launchBankCardDetail(false, false);
                    return;
                }
                mView.launchWithdraw(bean);
            }

            @Override
            public void onFailure(String msg) {
                mView.showFailTipsDialog(msg);
            }
        });
    }

    @Override
    public void getBankCardRecharge(Context context) {
        mModel.getBankCards(context, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                if (data == null) {
                    return;
                }
                BanksBean bean = (BanksBean) data;

                if (bean.getBankcards() == null || bean.getBankcards().isEmpty()) {
                    mView.launchBankCardDetail(true, true);
                    return;
                }
                mView.launchRecharge(bean);
            }

            @Override
            public void onFailure(String msg) {
                mView.showFailTipsDialog(msg);
            }
        });
    }

    @Override
    public void checkReactView() {
        mModel.checkReactView(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                if (data == null) {
                    return;
                }
                ReactBean reactBean = (ReactBean) data;
                // The view saves the server's react flag, so later refreshes skip this check once
                // it is true.
                mView.saveRVConfig(reactBean.isReact_view());
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void getSwitchStatus() {
        mModel.getSwitchStatus(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                if (data == null) {
                    return;
                }
                // The switch decides whether the my-withdraw entry is visible or gone.
                mView.myWithdrawIsShow(((SwitchStatusBean) data).isWithdraw_on());
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void getMyinfo() {
        mModel.getMyinfo(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                if (data == null) {
                    return;
                }
                mView.setTilesData((MyInfoTilesBean) data);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }
}
