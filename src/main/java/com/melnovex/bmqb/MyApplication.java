/*
 * Application entry point that sets up the process before any activity runs and serves the React
 * Native host. onCreate keeps the instance in static fields, reads the packaging channel and then
 * starts the SDKs in a fixed order. saveChannel has to run before initCrash, initTalkingData and
 * initUM because each of those reads the "channel" value back from ConfigManager. The
 * ReactNativeHost loads a downloaded JS bundle when one is enabled and present, and otherwise
 * falls back to the packaged asset. A lifecycle callback passes each resumed activity to
 * ActivityManager, and the static sNeekLock flag is shared with BaseActivity's lock-screen check.
 */
package com.melnovex.bmqb;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.BV.LinearGradient.LinearGradientPackage;
import com.alibaba.android.arouter.launcher.ARouter;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.PushService;
import com.avos.avoscloud.SaveCallback;
import com.melnovex.bmqb.react.CustomReactPackage;
import com.melnovex.bmqb.utils.ActivityManager;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.Logger;
import com.melnovex.bmqb.utils.MQGlideImageLoader4;
import com.bugtags.library.Bugtags;
import com.bugtags.library.BugtagsOptions;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.stetho.Stetho;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tauth.Tencent;
import com.tencent.tinker.entry.ApplicationLike;
import com.tendcloud.tenddata.TCAgent;
import com.tinkerpatch.sdk.TinkerPatch;
import com.tinkerpatch.sdk.loader.TinkerPatchApplicationLike;
import com.umeng.commonsdk.UMConfigure;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.vonovak.AddCalendarEventPackage;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import mvp.ui.main.MainMvpActivity;

public class MyApplication extends Application implements ReactApplication {
    /**
     * Static QQ client created in onCreate; it stays null until onCreate has run.
     */
    public static Tencent mTencent;
    /**
     * One shared instance is both registered in getPackages and returned by getReactPackage, so
     * callers reach the same package object that the React host uses.
     */
    private static final CustomReactPackage CUSTOM_REACT_PACKAGE = new CustomReactPackage();
    // 是否仍需显示解锁页面（指纹或手势）
    public static boolean sNeekLock = true;
    public static boolean sIsOpenReact = true;
    private static MyApplication globalContext = null;

    /**
     * Returns null if called before onCreate has assigned globalContext.
     */
    public static MyApplication getInstance() {

        return globalContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because initMQ's failure toast, initCrash, initTalkingData and initUM all
        // pass globalContext.
        globalContext = this;
        AppContext.INSTANCE = this;

        String channel = WalleChannelReader.getChannel(this);
        // 非 google 渠道统一按 "ignore" 交给 Tinker
        String ignoreChannel = channel != null && channel.startsWith("google") ? channel : "ignore";

        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.this);

        //tinker 热更新
        ApplicationLike tinkerApplicationLike = TinkerPatchApplicationLike.getTinkerPatchApplicationLike();
        // TinkerPatch.with() below depends on this init call having run first, and the one-hour
        // interval set here is the one the poll call uses.
        TinkerPatch.init(tinkerApplicationLike)
                .reflectPatchLibrary()
                .addIgnoreAppChannel(ignoreChannel)
                .setPatchRollbackOnScreenOff(true)
                .setPatchRestartOnSrceenOff(true)
                .fetchPatchUpdate(false)
                .setFetchPatchIntervalByHours(1);
// 按 setFetchPatchIntervalByHours 设置的间隔轮询后台是否有补丁更新
        TinkerPatch.with().fetchPatchUpdateAndPollWithInterval();
        Stetho.initializeWithDefaults(this);
        ZXingLibrary.initDisplayOpinion(this);
        initMQ();

        initLeanCloud();

        // Must run before initCrash, initTalkingData and initUM, which read the stored "channel"
        // key and otherwise fall back to "android".
        saveChannel(channel);

        initCrash();
        initTalkingData();
        initUM();

        // Relies on AppContext.INSTANCE having been set at the start of onCreate; BaseActivity
        // later navigates through ARouter.
        ARouter.init(AppContext.INSTANCE);
        registerActivityListener();
    }

    /**
     * Stores "<channel>_<versionName>", for example "xiaomi" and "2.3.0" give "xiaomi_2.3.0", and
     * a null or empty channel gives "android_2.3.0"; if the package lookup fails, versionName
     * stays empty and the stored value ends with an underscore.
     */
    private void saveChannel(String channel) {

        Log.i("bmqb", "channel=" + channel);
        String versionName = "";
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(channel)) {
            ConfigManager.setStringValue(this, "channel", channel + "_" + versionName);
        } else {
            ConfigManager.setStringValue(this, "channel", "android_" + versionName);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, before onCreate, lets classes in secondary dex files load when
        // the SDK setup in onCreate touches them.
        MultiDex.install(base);
    }

    public void registerActivityLifecycleCallback(ActivityLifecycleCallbacks callback) {
        registerActivityLifecycleCallbacks(callback);
    }

    private void initLeanCloud() {
        // AVOSCloud has to be initialized before AVInstallation is used below.
        AVOSCloud.initialize(this, "YOUR_LEANCLOUD_APP_ID", "YOUR_LEANCLOUD_APP_KEY");
        AVOSCloud.setDebugLogEnabled(true);
        // Saves the installation record asynchronously; the callback only logs, with e null on
        // success and non-null on failure.
        AVInstallation.getCurrentInstallation().saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    String installationId = AVInstallation.getCurrentInstallation().getInstallationId();
                    Logger.d("leanpush", "installationId =" + installationId);
                } else {
                    Logger.d("leanpush", "installationId 保存失败");
                }
            }
        });

        // Push notifications without another target are routed to MainMvpActivity.
        PushService.setDefaultPushCallback(this, MainMvpActivity.class);
    }

    private void initMQ() {
        String key = "YOUR_MEIQIA_APP_KEY";
        // onSuccess ignores the client id; onFailure shows a long toast with the SDK's message
        // through globalContext.
        MQConfig.init(this, key, new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {

            }

            @Override
            public void onFailure(int code, String message) {
                Toast.makeText(globalContext, "init failure: " + message, Toast.LENGTH_LONG).show();
            }
        });
        // Set after MQConfig.init: voice input is turned off, and images are loaded through the
        // Glide-based loader.
        MQConfig.isVoiceSwitchOpen = false;
        MQImage.setImageLoader(new MQGlideImageLoader4());
    }

    private void initBugtag() {

        //只是集成 但不会将crash信息上传bugtag
        BugtagsOptions options = new BugtagsOptions.Builder().
                trackingCrashLog(false).build();
        Bugtags.start("YOUR_BUGTAGS_APP_KEY", this, 2, options);
    }

    private void initCrash() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // Reads the value written by saveChannel, such as "xiaomi_2.3.0", so crash reports are
        // tagged with both channel and version.
        String channel = ConfigManager.getStringValue(globalContext, "channel", "android");
        Log.i("bmqb", "channel =" + channel);
        strategy.setAppChannel(channel);
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
        // Falls back to the literal "mobile" when no number has been stored.
        CrashReport.putUserData(this, "mobile", ConfigManager.getStringValue(this, "mobile", "mobile"));
        CrashReport.setIsDevelopmentDevice(this, false);
        int value = ConfigManager.getIntValue(this, "account_id");
        // The int account id is turned into a String by concatenation.
        CrashReport.setUserId(value + "");
    }

    private void initTalkingData() {
        String channel = ConfigManager.getStringValue(globalContext, "channel", "android");
        // Any saved channel containing "google", such as "google_2.3.0", skips TalkingData setup
        // entirely.
        if (channel.contains("google")) {
            return;
        }
        TCAgent.LOG_ON = true;
        TCAgent.init(globalContext, "YOUR_TALKINGDATA_APP_ID", ConfigManager.getStringValue(globalContext, "channel", "android"));
        TCAgent.setReportUncaughtExceptions(true);
        TCAgent.setAntiCheatingEnabled(globalContext, true);
    }

    private void initUM() {
        UMConfigure.setLogEnabled(false);
        // The app key comes from the umeng_android_id string resource, and the channel is the
        // stored value with the "android" fallback.
        UMConfigure.init(globalContext, globalContext.getString(R.string.umeng_android_id), ConfigManager.getStringValue(globalContext, "channel", "android"), UMConfigure.DEVICE_TYPE_PHONE, "");
    }


    /**
     * Created as a field initializer when the Application object is constructed; its overrides
     * read AppContext.INSTANCE, so they rely on onCreate having already run.
     */
    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Nullable
        @Override
        protected String getJSBundleFile() {

            // getExternalFilesDir can return null when external storage is unavailable, and the
            // null check below then falls through to the packaged bundle.
            File file = getApplicationContext().getExternalFilesDir("RNPatch");
            boolean isOpenPatch = ConfigManager.getBooleanValue(AppContext.INSTANCE, "rn_bundle_flag", false);
            if (file != null && isOpenPatch) {
                // For example "<external files>/RNPatch/index.android.bundle"; it is used only
                // when the flag is on and the file exists.
                String patchFile = file.getAbsolutePath() + File.separator + "index.android.bundle";
                File file1 = new File(patchFile);
                if (file1.exists()) {
                    return patchFile;
                }
            }

            return super.getJSBundleFile();
        }

        @Override
        public boolean getUseDeveloperSupport() {
            // With developer support off, the bundle always comes from getJSBundleFile or the
            // asset, never from a dev server.
            return false;
        }

        @Override
        public List<ReactPackage> getPackages() {
            return Arrays.<ReactPackage>asList(
                    new AddCalendarEventPackage(),
                    new MainReactPackage(),
                    new RNDeviceInfo(),
                    new LinearGradientPackage(),
                    CUSTOM_REACT_PACKAGE
            );
        }

        @Override
        protected String getBundleAssetName() {
            // The same file name as the patch file, so a downloaded bundle replaces this asset one
            // for one.
            return "index.android.bundle";
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    public CustomReactPackage getReactPackage() {
        return CUSTOM_REACT_PACKAGE;
    }

    public String getAppPackageName() {
        return getPackageName();
    }

    private void registerActivityListener() {
        // Only onActivityResumed does any work, so ActivityManager always holds the most recently
        // resumed activity.
        registerActivityLifecycleCallback(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                Logger.d("bmqb", "application activity resumed " + activity.getLocalClassName());
                ActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }


}
