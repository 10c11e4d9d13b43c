/*
 * Copies the images bundled under the density folders of the APK assets into the app's external
 * "RNPatch" directory, keeping the same folder names. It also resets the stored React Native patch
 * version when the recorded React Native version no longer matches the app's version name.
 */
package com.melnovex.bmqb.react;

import android.text.TextUtils;

import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.FileUtils;

import io.sentry.Sentry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ReactUtil {

    /**
     * Each name is read as an assets folder and recreated under RNPatch.
     */
    private static String[] imagePath = {"drawable-hdpi", "drawable-mdpi", "drawable-xhdpi"
            , "drawable-xxhdpi", "drawable-xxxhdpi"};

    /**
     * 把 assets 中 rn 用到的图片复制到 RNPatch 目录
     */
    public static void mergeImage() {
        int length = imagePath.length;
        for (String aImagePath : imagePath) {
            try {
                String[] names = AppContext.INSTANCE.getResources().getAssets().list(aImagePath);
                String path = AppContext.INSTANCE.getExternalFilesDir("RNPatch").getAbsolutePath() + "/" + aImagePath;

                // Folders that are empty or absent in the assets produce no directory.
                if (names != null && names.length > 0) {
                    if (FileUtils.createOrExistsDir(path)) {
                        for (String aName : names) {
                            File writeFile = new File(path, aName);
                            InputStream in = AppContext.INSTANCE.getResources().getAssets().open(aImagePath + "/" + aName);
                            FileUtils.writeFileFromIS(writeFile, in, false);
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                Sentry.capture(e);
            }
        }
    }

    public static void checkBundlePatchVersion() {
        String versionValue = ConfigManager.getStringValue(AppContext.INSTANCE, "rn_new_version");
        String appVersionName = ConfigManager.getStringValue(AppContext.INSTANCE, "versionName");
        //app 版本变化后，重置 rn 补丁版本
        if (!TextUtils.isEmpty(versionValue)  && !versionValue.equals(appVersionName)) {
            ConfigManager.setIntValue(AppContext.INSTANCE, "rn_patch_version", 0);
            ConfigManager.setStringValue(AppContext.INSTANCE, "rn_new_version", appVersionName);
        }
    }
}
