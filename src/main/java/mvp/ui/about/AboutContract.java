/*
 * Pairs the about screen's view contract, covering the update result display and one method per
 * clickable item, with a presenter that has only an update check.
 */
package mvp.ui.about;

import com.melnovex.bmqb.model.AppUpdateBean;

import mvp.base.IBaseView;

public interface AboutContract {

    interface View extends IBaseView{
        void showUpgradeDialog(AppUpdateBean bean);

        void introClick();

        void registerClick();

        void cleanClick();

        void updateClick();

        void phoneClick();

        void wechatClick();

        void evaluateClick();

        void versionClick();
    }

    interface Presenter {
        void checkUpgrade();
    }
}
