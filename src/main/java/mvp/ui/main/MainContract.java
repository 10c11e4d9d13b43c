/*
 * Main-screen view contract: the base view plus menu and domain-change click callbacks.
 */
package mvp.ui.main;

import mvp.base.IBaseView;

public interface MainContract {

    interface View extends IBaseView{

        void clickMenu();
        void clickChangeDomain();

    }
}
