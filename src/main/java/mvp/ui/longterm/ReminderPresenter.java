/*
 * Mediates between the reminder screen and its model. loadingData shows a progress dialog and
 * receives the saved reminder flag through onSave before the FAQ arrives. It then turns the FAQ
 * entries into expandable groups. setRemind writes the new flag and reports the outcome.
 * changeExpand and toAllFaq do no work of their own and just call back into the view.
 */
package mvp.ui.longterm;

import com.melnovex.bmqb.model.FaqBean;
import com.melnovex.bmqb.model.FaqSimpleBean;
import com.melnovex.mobile.bean.JsonModel;

import java.util.ArrayList;
import java.util.List;

import mvp.base.ICallback;
import mvp.ui.login.IMultiCall;

public class ReminderPresenter implements ReminderContract.IReminderPresenter {

    private ReminderContract.IReminderView mReminderView;
    private IReminderModel mReminderModel;

    public ReminderPresenter(ReminderContract.IReminderView activity, ReminderModel model) {
        this.mReminderView = activity;
        this.mReminderModel = model;
    }

    /**
     * 获取用户配置和FAQ
     */
    @Override
    public void loadingData() {
        mReminderView.showProgressDialog();
        mReminderModel.getConfigAndFaq(new IMultiCall() {
            @Override
            public void onSave(Object obj) {
                // The value is the config's reminder flag. The cast unboxes it, so it must be a
                // non-null Boolean.
                mReminderView.setConfig((boolean)obj);
            }

            @Override
            public void onSuccess(JsonModel data) {
                FaqBean faq = (FaqBean) data;
                List<FaqSimpleBean> groups = new ArrayList<>();
                if (faq.getLongterm_start_remind() != null) {
                    // Each remind entry becomes one group whose single child is its content.
                    // Example: two entries give two groups with one child each, and a null or
                    // empty list gives no groups.
                    for (FaqBean.RemindBean remind : faq.getLongterm_start_remind()) {
                        groups.add(new FaqSimpleBean(remind.getTitle(), new ArrayList<String>(){
                            {add(remind.getContent());}
                        }));
                    }
                }
                mReminderView.closeProgressDialog();
                // The dialog is closed before this check, so an empty FAQ just leaves the list
                // without an adapter.
                if (groups.size() > 0) {
                    mReminderView.initFaq(groups);
                }
            }

            @Override
            public void onFailure(String msg) {
                mReminderView.closeProgressDialog();
                mReminderView.showSnackbar(msg);
            }
        });
    }

    /**
     * 修改用户配置
     * @param isRemind
     */
    @Override
    public void setRemind(boolean isRemind) {
        mReminderModel.putRemind(isRemind, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                mReminderView.showSnackbar(isRemind ? "提醒已开启" : "提醒已关闭");
            }

            @Override
            public void onFailure(String msg) {
                mReminderView.showSnackbar(msg);
                // On failure the switch is set back to the state it had before the click, so a
                // failed attempt to turn the reminder on leaves the switch off.
                mReminderView.setConfig(!isRemind);
            }
        });
    }

    @Override
    public void changeExpand() {
        mReminderView.changeExpand();
    }

    @Override
    public void toAllFaq() {
        mReminderView.toAllFaq();
    }
}
