/*
 * Bridges React Native JS calls to native Android under the module name "ReactNativeManager". The
 * JS-callable methods open web pages, finish the current activity, launch intents parsed from URIs
 * and set the app-wide MyApplication.sIsOpenReact flag. Native code first stores a Bundle through
 * setNativeBundle, which adds the token and env values to it. JS then calls intoReactView, which
 * sends that bundle back as a "sendBundle" event. Because of this order, intoReactView emits
 * nothing until setNativeBundle has run.
 */
package com.melnovex.bmqb.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melnovex.bmqb.MyApplication;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.Logger;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

class ActivityModule extends ReactContextBaseJavaModule {

    private Bundle nativeBundle;
    private ReactApplicationContext mContext;

    /**
     * The last rootTag seen in an appDismount message; jsSendData compares each new rootTag with
     * it to choose the value of sIsOpenReact.
     */
    private volatile int tempRootTag = 0;//用来标识是否跳转到下一个rn页面的标记
    private static final String TOKEN = "token";
    private static final String EXIT = "appDismount";
    private static final String EVENT_NAME = "sendBundle";
    private static final String INVEST_ROUTER = "_invest";
    private static final String ENV = "env";
    ActivityModule(ReactApplicationContext reactContext) {
        super(reactContext);

        this.mContext = reactContext;
    }

    @Override
    public String getName() {
        // This is the name under which JS finds the module in NativeModules.
        return "ReactNativeManager";
    }

    @ReactMethod
    public void gotoWebView(String url) {
        //JS交互
        Logger.d("react", "rn gotowebview url=" + url);
        Logger.d("arouter", "rn gotowebview url=" + url);
        RouterUtils.startMobileActivity(null, url);
    }

    @ReactMethod
    public void dismissViewController(int rootTag) {
        Logger.d("react", "rn dismissViewController rootTag=" + rootTag);
        Logger.d("arouter", "rn dismissViewController rootTag=" + rootTag);

        final Activity currentActivity = getCurrentActivity();
        if (currentActivity != null) {
            currentActivity.finish();
            // The flag is cleared only when there was an activity to finish.
            MyApplication.sIsOpenReact = false;
        }
    }

    /**
     * 进入到react页面
     */
    @ReactMethod
    public void intoReactView() {
        Logger.d("arouter", "rn intoReactView");

        if (nativeBundle != null) {
            WritableMap bundle = Arguments.fromBundle(nativeBundle);
            sendBundle(bundle);
        }
    }

    @ReactMethod
    public void setRouter(String route) {
        Logger.d("react", "route=" + route);
        Logger.d("arouter", "rn setRouter=" + route);

        try {
            // Any parse or launch failure is caught below and only printed, so JS gets no error
            // back.
            Intent intent = Intent.parseUri(route, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            // Clearing the component makes the intent resolve from its action, data and categories
            // rather than from a class named in the URI.
            intent.setComponent(null);
            if (getCurrentActivity() != null) {
                getCurrentActivity().startActivity(intent);
                // A route containing "_invest" also finishes the React activity after the new one
                // starts.
                if (route.contains(INVEST_ROUTER)) {  //跳转到列表页之后，销毁rn页面
                    getCurrentActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void jsSendData(String string) {
        // The expected form is "appDismount" followed by a rootTag, e.g. "appDismount11" gives
        // rootTag 11; a non-numeric suffix throws NumberFormatException out of this method.
        if (string.startsWith(EXIT)) {
            //exit方法
            Logger.d("react", "rn exit");

            String str = string.substring(EXIT.length());
            int rootTag = Integer.parseInt(str);
            Logger.d("arouter", "rn exit rootTag=" + rootTag);
            Logger.d("arouter", "rn exit tempRootTag=" + tempRootTag);

            // Trace: tempRootTag is 0, and exit with 11 differs, so it stores 11 and sets false; a
            // second exit with 11 matches and sets true.
            if (tempRootTag == rootTag) {
                MyApplication.sIsOpenReact = true;
            } else {
                tempRootTag = rootTag;
                MyApplication.sIsOpenReact = false;
            }
        }
    }


    private void sendBundle(WritableMap params) {
        Logger.d("arouter", "rn sendBundle");
        // Delivered to JS listeners of the "sendBundle" event through the device event emitter.
        mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(EVENT_NAME, params);
    }

    public Bundle getNativeBundle() {
        return nativeBundle;
    }

    /**
     * Mutates the caller's bundle in place by adding "token" and "env"; a null bundle fails at the
     * first putString.
     */
    void setNativeBundle(Bundle nativeBundle) {
        //传入token到Bundle
        String token = ConfigManager.getStringValue(mContext, TOKEN, "mobile");
        nativeBundle.putString(TOKEN, token);
        nativeBundle.putString(ENV, DataModel.getDomain(mContext));

        this.nativeBundle = nativeBundle;
    }
}
