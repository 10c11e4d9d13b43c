/*
 * Runs the splash screen. It fades in the start layout over one second while it starts MTA
 * statistics, reads the package version, checks the React bundle patch and preloads main data.
 * When the fade ends, initConfig requests location and phone-state permissions on Android 6.0 and
 * later through PermissionFragment and continues once that fragment is dismissed; on older
 * versions it continues at once. redirectTo then stores device, token, version and user-agent
 * values, starts the Damocles service if it is not running, opens MainMvpActivity and finishes. If
 * initConfig throws, the flow goes straight to redirectTo.
 */
package com.melnovex.bmqb.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;

import com.melnovex.bmqb.MyApplication;
import com.melnovex.bmqb.PreloadMainDataManager;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.react.ReactUtil;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.mobile.utils.DensityUtil;
import com.melnovex.sdk.Damocles;
import com.melnovex.sdk.DeviceUtils;
import com.melnovex.sdk.PermissionFragment;
import com.melnovex.sdk.PermissionUtils;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import mvp.ui.main.MainMvpActivity;

public class StartActivity extends AppCompatActivity {


    /**
     * PermissionFragment requests these. READ_PHONE_STATE also decides whether setDeviceId stores
     * anything.
     */
    public static final String[] PERMISSION = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE

    };
    /**
     * These defaults apply when the package lookup fails.
     */
    private int versionCode = 40;
    private String versionName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(this, R.layout.activity_start, null);
        setContentView(view);


        initMta();
        try { //获取包的信息。getPackageInfo()的第二个参数为获取附加信息的标志 ;
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure versionCode is set back to 40 and versionName stays "".
            versionCode = 40;
            e.printStackTrace();
        }
        // The fade runs from 20% to full opacity over 1000 ms, and its end starts the permission
        // and redirect step.
        AlphaAnimation aa = new AlphaAnimation(0.2f, 1.0f);
        aa.setDuration(1000);
        view.startAnimation(aa);
        aa.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    // Any exception here skips the permission request and goes straight to the
                    // main screen.
                    initConfig();
                } catch (Exception e) {
                    redirectTo();
                }
            }
        });


        // These calls run straight away on the main thread, while the fade plays.
        ReactUtil.checkBundlePatchVersion();
        PreloadMainDataManager.getInstance().loadData();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    private void initConfig() {
        Log.d("device", "品牌=" + Build.BRAND);
        Log.d("device", "厂商=" + Build.MANUFACTURER);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {          //android 6.0以上权限获取
            PermissionFragment permissionDialog = PermissionFragment.newInstance(PERMISSION);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(permissionDialog, "permission");
            // Commits with state loss allowed, because this runs from an animation callback that
            // may fire after the activity has saved its state.
            ft.commitAllowingStateLoss();

            // setDeviceId and redirectTo run only after the permission fragment is dismissed,
            // whatever the user chose. setDeviceId checks the real permission itself.
            permissionDialog.setOnDismissListener(bundle -> {
                setDeviceId();
                redirectTo();
            });

        } else {
            setDeviceId();
            redirectTo();
        }

    }


    @SuppressLint("HardwareIds")
    private void setDeviceId() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The device id is stored only when the permission is actually granted and the telephony
        // service exists; otherwise the stored "device_id" is left as it was.
        if (PermissionUtils.checkRealPermission(this, Manifest.permission.READ_PHONE_STATE) && (tm != null)) {
            ConfigManager.setStringValue(this, "device_id", tm.getDeviceId()); //获取设备id
        }
    }


    /**
     * 直接跳转到主页
     */
    private void redirectTo() {
        // Starts Damocles only if it is not already running, so reopening the app does not start
        // it twice.
        if (!DeviceUtils.isServiceWork(getApplicationContext(), Damocles.class.getName())) {
            Intent intent = new Intent(getApplicationContext(), Damocles.class);
            startService(intent);
        }

        DensityUtil.getPhoneHeight(this); //高度
        ConfigManager.setStringValue(this, "device_name", Build.MODEL);


        // An empty token is replaced by "mobile", the same value isLogin treats as logged out.
        if (TextUtils.isEmpty(ConfigManager.getStringValue(getApplicationContext(), "token"))) {
            ConfigManager.setStringValue(getApplicationContext(), "token", "mobile");
        }

        Intent mainIntent = new Intent();

        // 更新版本记录
        if (ConfigManager.getIntValue(getApplicationContext(), "versionCode") < versionCode) {
            ConfigManager.setIntValue(getApplicationContext(), "versionCode", versionCode);
            ConfigManager.setStringValue(getApplicationContext(), "versionName", versionName);
        }

        // A user counts as logged in when the token is anything other than "mobile".
        boolean isLogin = !ConfigManager.getStringValue(StartActivity.this, "token", "mobile").equals("mobile");
        if (isLogin) {
            MyApplication.sNeekLock = true;
        }

        mainIntent.setClass(StartActivity.this, MainMvpActivity.class);

        // The user agent gets " BMQB/" plus the stored versionName, or "2.3.1" if none has been
        // stored.
        String additionString = " BMQB/" + ConfigManager.getStringValue(getApplicationContext(), "versionName", "2.3.1");
        // A throwaway WebView is created on the main thread only to read the default user-agent
        // string.
        String ua = new WebView(StartActivity.this).getSettings().getUserAgentString() + additionString;

        ConfigManager.setStringValue(getApplicationContext(), "ua", ua);

        startActivity(mainIntent);
        // Finishes so that back from the main screen does not return to the splash.
        finish();

    }

    private void initMta() {
        StatConfig.setDebugEnable(false);

        // The install channel comes from config and defaults to "android".
        StatConfig.setInstallChannel(ConfigManager.getStringValue(getApplicationContext(), "channel", "android"));

        String appkey = "YOUR_MTA_APP_KEY";
        try {
            // MtaSDkException is only printed, so start-up continues if statistics fail to start.
            StatService.startStatService(this, appkey, "3.4.2");

        } catch (MtaSDkException e) {
            e.printStackTrace();
        }

    }


}
