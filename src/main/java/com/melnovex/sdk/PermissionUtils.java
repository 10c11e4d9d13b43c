/*
 * Decides whether a permission is really usable by combining the runtime permission check with the
 * app-op mode. For one manufacturer string, the app-op mode alone decides. checkOp reads that mode
 * through reflection on the system AppOpsManager and falls back to AppOpsManagerCompat.noteOp. A
 * fixed map supplies each permission's display label, op code and op name.
 */
package com.melnovex.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.support.v4.app.AppOpsManagerCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class PermissionUtils {
    /**
     * Only these three permissions can be looked up; each entry holds a display label, an int op
     * code for the reflective check and an op name for the compat fallback.
     */
    private static Map<String,PermissionBean> permissionMap = new HashMap<String,PermissionBean>(){
        {
            put(Manifest.permission.ACCESS_COARSE_LOCATION,new PermissionBean("定位",1,"android:coarse_location"));
            put(Manifest.permission.READ_PHONE_STATE,new PermissionBean("设备",51,"android:read_phone_state"));
            put(Manifest.permission.READ_SMS,new PermissionBean("短信",14,"android:read_sms"));
        }
    };


    static String getPermZh(String key){
        return permissionMap.get(key).getZh();
    }

    static int getPermOp(String key){
        return permissionMap.get(key).getOp();
    }

    static String getPermOpString(String key){
        return permissionMap.get(key).getOpString();
    }


    /**
     * 实际检测动态权限和特殊权限状况
     * @param activity  context
     * @param permission 权限
     * @return 通过？true:false
     */
    public static Boolean checkRealPermission(Activity activity,String permission){
        int check = ContextCompat.checkSelfPermission(activity,permission);
        Boolean isgranted = check == PackageManager.PERMISSION_GRANTED;
        //检测特殊权限，存在硬编码
        int appOps = checkOp(activity,getPermOp(permission),getPermOpString(permission));
        Log.d("permission",permission);
        Log.d("permission","appOps="+appOps);
        Log.d("permission","check="+check);
        // An exact, case-sensitive match. There, a granted runtime permission still reads false
        // unless the op mode is MODE_ALLOWED.
        if ("Xiaomi".equals(Build.MANUFACTURER)){

            isgranted = appOps == AppOpsManager.MODE_ALLOWED;
        }
        return isgranted;
    }

    /**
     * 检测具体权限的状态
     * @param context 上下文
     * @param op 权限
     * @param opString 权限常量
     * @return 特殊权限的状态
     */
    static int checkOp(Context context, int op, String opString) {
        final int version = Build.VERSION.SDK_INT;
        // AppOpsManager first appeared in API 19, so older devices get -1.
        if (version >= 19) {
            Object object = context.getSystemService(Context.APP_OPS_SERVICE);
            Class appOpsClass = null;
            if (object != null) {
                appOpsClass = object.getClass();
            }
            try {
                Class[] paramTypes = new Class[3];
                paramTypes[0] = Integer.TYPE;
                paramTypes[1] = Integer.TYPE;
                paramTypes[2] = String.class;
                if (appOpsClass != null) {
                    // Calls the hidden checkOp(int, int, String) with the op code, the calling UID
                    // (this app's own UID outside an IPC call) and the package name.
                    Method lMethod = appOpsClass.getDeclaredMethod("checkOp", paramTypes);
                    Object[] args = new Object[3];
                    args[0] = op;
                    args[1] = Binder.getCallingUid();
                    args[2] = context.getPackageName();
                    int mode = ((Integer) lMethod.invoke(object, args)).intValue();
                    return mode;
                }
                // -1 when the app-ops service is unavailable.
                return -1;
            } catch (Exception e) {
                e.printStackTrace();
                // If reflection throws on API 23 or later, noteOp with the op name supplies the
                // mode; on API 19 to 22 the method returns -1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    return AppOpsManagerCompat.noteOp(context,opString,context.getApplicationInfo().uid,context.getPackageName());
                }
            }
        }
        return -1;
    }

}
