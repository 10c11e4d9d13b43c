/*
 * Process-wide model for the main screen, built lazily by the JVM's holder-class initialisation.
 * The private constructor leaves getInstance as the only way to obtain it, and the package-private
 * methods are reachable only within mvp.ui.main.
 */
package mvp.ui.main;

import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.Logger;
import com.melnovex.sdk.DevicesBean;

import mvp.base.BaseModel;
import mvp.base.ICallback;

public class MainModel extends BaseModel {


    private MainModel(){
    }
    private static class SingleTonHolder {
        private static final MainModel INSTANCE = new MainModel();
    }
    public static MainModel getInstance(){
        return SingleTonHolder.INSTANCE;
    }


    void getReportInterval(ICallback callback){

    }

    void postDeviceInfo(DevicesBean devicesBean, ICallback callback){
        ConfigManager.getIntValue(AppContext.INSTANCE,"account_id");
    }

    void checkReactView(ICallback callback){
        // Only logs the call under the "net" tag.
        Logger.i("net","checkReactView");
    }
}
