/*
 * Decides from two stored boolean settings whether React Native pages may open.
 */
package com.melnovex.bmqb.react;

import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.utils.ConfigManager;

public class ReactConstant {
    public static boolean isOpenReact() {
        boolean isReact = ConfigManager.getBooleanValue(AppContext.INSTANCE, "is_react", false);
        // The defaults differ: "is_react" is off unless stored, while "click_version" is on, so if
        // it was never saved the switch alone decides.
        boolean clickReactVersion = ConfigManager.getBooleanValue(AppContext.INSTANCE, "click_version", true);
        //点击了RN版本，并且rn开关开启时，可以进入rn页面。
        return clickReactVersion && isReact;
    }
}
