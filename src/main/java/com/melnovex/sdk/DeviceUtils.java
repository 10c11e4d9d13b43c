package com.melnovex.sdk;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class DeviceUtils {

    /**
     * 判断服务是否在运行
     * @param className full class name of the service
     * @return true when a running service of this app has that class name
     */
    public static boolean isServiceWork(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
