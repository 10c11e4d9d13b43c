/*
 * Drives the investment home screen, reusing InvestModel for the three plan lists plus notices,
 * assets and the steady-plan setting. Each method starts one request and, on success, forwards the
 * cast bean to the matching InvestHomeContract.View setter. Unlike InvestListPresenter, it never
 * closes a loading dialog, and how it handles failures differs per method. Some show a toast, some
 * only log, and the new steady list and notice requests ignore failures.
 */
package mvp.ui.home.invest;

import com.melnovex.bmqb.model.BonusListsBean;
import com.melnovex.bmqb.model.LongtermInvestmentBean;
import com.melnovex.bmqb.model.MyAssetsBean;
import com.melnovex.bmqb.model.NewSteadyListBean;
import com.melnovex.bmqb.model.NoticeBean;
import com.melnovex.bmqb.model.SteadyNoticeBean;
import com.melnovex.bmqb.utils.Logger;
import com.melnovex.bmqb.utils.UMLog;
import com.melnovex.mobile.bean.JsonModel;

import mvp.base.ICallback;

public class InvestPresenter implements InvestHomeContract.Presenter{

    private final InvestHomeContract.View mView;
    private final InvestModel mModel;

    /**
     * The package-private constructor limits creation to classes in this package, and they supply
     * the view and, usually, InvestModel.getInstance().
     */
    InvestPresenter(InvestHomeContract.View view, InvestModel model) {
        mView = view;
        mModel = model;
    }

    @Override
    public void getLongtermInvestList() {
        mModel.getLongtermInvestList(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                if (data != null) {
                    mView.setLongtermInvest((LongtermInvestmentBean) data);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Only a toast is shown, because the home screen opens no custom dialog for these
                // requests.
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void getBonusInvestList() {
        mModel.getBonusInvestList(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                if (data != null) {
                    mView.setBonusList((BonusListsBean) data);
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void getNewSteadyInvestList() {
        mModel.getSteadyInvestList(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                if (data != null) {
                    mView.setNewSteadyInvest((NewSteadyListBean) data);
                }
            }

            // Failures of the new steady list produce no feedback; the view keeps whatever it last
            // showed.
            @Override
            public void onFailure(String msg) {
            }
        });
    }


    @Override
    public void getNotice() {

        // getNotice is not declared in InvestModel itself, so this call resolves to a method
        // InvestModel inherits from BaseModel.
        mModel.getNotice(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                if (data != null) {
                    mView.setNotice((NoticeBean) data);
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    @Override
    public void getMyAssets() {
        // Analytics events follow the request: a start event, a success event, a second event only
        // when data is non-null, and a failure event before the toast.
        UMLog.d("event_http_my_assets");

        mModel.getMyAssets(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                UMLog.d("event_http_my_assets_succ");

                if (data != null) {
                    UMLog.d("event_http_my_assets_succ_data");
                    mView.setMyAssets((MyAssetsBean) data);
                }
            }

            @Override
            public void onFailure(String msg) {

                UMLog.d("event_http_my_assets_fail");

                mView.showToast(msg);
            }
        });
    }

    @Override
    public void steadyToNew(boolean newSteady) {
        mModel.steadyToNew(newSteady, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // The response body is not read; any success shows a fixed message saying the
                // settings are done and the user's funds will move into the new steady plan.
                mView.showToast("设置完成，您的资金将转入新版稳健计划");
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void steadyNotice() {
        mModel.steadyNotice(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // Uses instanceof rather than a null check, so a null result or a bean of another
                // type is skipped silently instead of failing the cast.
                if (data instanceof SteadyNoticeBean) {
                    mView.setSteadyNotice((SteadyNoticeBean) data);
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed notice fetch is only logged under the "steadyNotice" tag, so the user
                // sees nothing.
                Logger.d("steadyNotice", msg);
            }
        });
    }

}
