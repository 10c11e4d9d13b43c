/*
 * A bound service decides whether the caller may run recognition and returns an int code, where 0
 * counts as a pass. onCreate captures the phone's device ID, Android ID and SIM serial once. Each
 * getIDCardAuth call then parses a mode license from assets and runs one check, chosen in this
 * order: version file, date file, TF flag, project mode, then the procedure check. The results
 * land in instance fields that later calls also see, so a SIM-substituted deviceId and a true isTF
 * carry over to every later call.
 */
package com.kernal.bankcard;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.kernal.bankcard.lisence.Common;
import com.kernal.bankcard.lisence.DateAuthFileOperate;
import com.kernal.bankcard.lisence.ProcedureAuthOperate;

import java.io.IOException;
import java.io.InputStream;

public class AuthService extends Service{

    private Common common = new Common();
    private String idcardpath = common.getSDPath() + "/AndroidWT/IDCard/";//路径
    private String rootpath = common.getSDPath() + "/AndroidWT";//路径
    private boolean isExist = false;//是否有此文件夹
    private String deviceId;
    private String androId;
    private String simId;
    /**
     * Machine code computed on each call and passed only to the procedure check.
     */
    private String mcode;//机器码
    /**
     * Set true by the first call whose mode license enables TF and never set back to false.
     */
    private Boolean isTF = false;
    /**
     * Last value drawn from mafr.mathRandom; only 1 shows the expiry toast.
     */
    private int random = 0;
    /**
     * Replaced on every call by the freshly parsed mode license.
     */
    private ModeAuthFileResult mafr = new ModeAuthFileResult();
    private authBinder authBinder;
    /**
     * Result of the latest call, reset to -1 at the start of each call.
     */
    private int ReturnAuthority;


    @Override
    public void onCreate() {
        super.onCreate();
        // One binder is built per service instance and handed to every client in onBind.
        authBinder = new authBinder();

        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        // Concatenating with "" turns a null ID into the text "null", which is why the SIM check
        // below compares against "null" as well as the empty string.
        deviceId = "" + telephonyManager.getDeviceId();
        androId = "" + Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        simId = "" + telephonyManager.getSimSerialNumber();// sim卡
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authBinder;
    }



    /**
     * Reads a whole asset as text in the platform charset. The buffer is sized from available()
     * and filled with one read; any exception makes the method return null.
     */
    private String readAssetFile(AssetManager am,String filename){
        String typeModeString = null;
        try {
            InputStream iStream = am.open(filename);
            int size_is = iStream.available();
            byte[] byte_new = new byte[size_is];
            iStream.read(byte_new);
            iStream.close();
            typeModeString = new String(byte_new);
        } catch (IOException e) {
        } catch (Exception e) {
        }
        return typeModeString;
    }

    /**
     * Inner class, so its method reads the service's context, assets and shared fields directly.
     */
    public class authBinder extends Binder {
        /**
         * Of the message fields, sn, authfile and server are used only by the fallback procedure
         * check, and idtype only by the version check; devcode feeds every file, project and
         * device-type check.
         */
        public int getIDCardAuth(AuthParameterMessage apm) {
            String sn = apm.sn;
            String datefile = apm.datefile;
            String devcode = apm.devcode;
            String authfile = apm.authfile;//加密锁授权文件地址
            String productversionfile = apm.versionfile;
            String idtype = apm.idtype;
            String server = apm.server;

            //返回结果
            ReturnAuthority = -1;

            // 初始化模式授权文件对象
            String miwenxml = readAssetFile(getAssets(), "ocr/authmode.lsc");
            // miwenxml is null when the asset can't be read, so the TF and SIM tests below check
            // it before using mafr.
            ModeAuthFileOperate mafo = new ModeAuthFileOperate();
            // 获取模式授权结构
            mafr = mafo.ReadAuthFile(miwenxml);

            //TF授权验证
            if (miwenxml != null && mafr.isTF("14")) {
                isTF = true;
            }

            //判断模式授权中是否启用该“设备序列号”验证方式，并获取"设备序列号"
            if (miwenxml != null && mafr.isSIM("14")) {// SIM卡验证
                // SIM mode needs a real SIM serial, so an absent one ends the call with -10501
                // before the machine code is built.
                if (simId == null || simId.equals("") || simId.equals("null")) {
                    ReturnAuthority = -10501;
                    return ReturnAuthority;
                }
                // The SIM serial replaces deviceId in the field itself, so later calls keep using
                // it.
                deviceId = simId;
            }

            // 获取机器码
            MachineCode machineCode = new MachineCode();
            // MachineNO overwrites the SIM argument with zeros, so simId does not affect mcode.
            mcode = machineCode.MachineNO("1.0", deviceId, androId, simId);

            //判断模式授权中该序列号是否允许该产品使用
            Boolean isCheckDevType = false;
            // Stays 0 when the mode license does not ask for a device-type check; any other value
            // later overrides a passing result.
            int devCheck = 0;
            isCheckDevType = mafr.isCheckDevType("14");
            if (isCheckDevType) {
                devCheck = mafr.isAllowDevTypeAndDevCode("14", apm.devcode);
            }

            if (productversionfile != null && !productversionfile.equals("")) {// 版本授权
                if (productversionfile.equals("assets")) {
                    // "assets" is a sentinel meaning the fixed version file under external
                    // storage.
                    productversionfile = Environment
                            .getExternalStorageDirectory().toString()
                            + "/AndroidWT/IDCard/wtversion.lsc";
                }
                VersionAuthFileOperate vafo = new VersionAuthFileOperate();
                // A version-file result is final; the device-type override at the end is skipped
                // for this branch.
                ReturnAuthority = vafo.getVersionAuthFile(
                        productversionfile, devcode, "14", idtype, deviceId);
            } else if (datefile != null && !datefile.equals("")) {// 计时授权
                // 直接判断SD卡路径中的计时授权文件
                if (datefile.equals("assets")) {
                    datefile = Environment.getExternalStorageDirectory()
                            .toString()
                            + "/AndroidWT/IDCard/wtdate.lsc";
                }
                // The date file's format decides whether the new or the old reader parses it.
                Boolean isNewDate = DateAuthFileOperate
                        .judgeDateAuthFileBoolean(datefile);
                DateAuthFileOperate dafo = new DateAuthFileOperate();
                if (isNewDate) {
                    ReturnAuthority = dafo.getDateAuth(datefile,
                            devcode, "11", deviceId);
                    // Expiry (-10090) is turned into a pass, so recognition keeps working, and the
                    // user is warned only when mathRandom returns 1.
                    if (ReturnAuthority == -10090) {
                        // 授权已到期，随机判断是否需要给客户提示
                        random = mafr.mathRandom();
                        if (random == 1) {
                            Toast.makeText(
                                    getApplicationContext(),
                                    "您的授权已于" + mafr.ExpiratioTime
                                            + "到期，请更新授权，否则识别功能将停止使用！",
                                    Toast.LENGTH_LONG).show();
                        }
                        ReturnAuthority = 0;
                    }
                } else {
                    ReturnAuthority = dafo.getOldDateAuth(datefile, devcode, deviceId);
                    if (ReturnAuthority == -10090) {
                        // 授权已到期，随机判断是否需要给客户提示
                        random = mafr.mathRandom();
                        if (random == 1) {
                            Toast.makeText(
                                    getApplicationContext(),
                                    "您的授权已于" + mafr.ExpiratioTime
                                            + "到期，请更新授权，否则识别功能将停止使用！",
                                    Toast.LENGTH_LONG).show();
                        }
                        ReturnAuthority = 0;
                    }
                }

            } else if (isTF) {
                // TF licensing passes without reading any file.
                ReturnAuthority = 0;
            } else if (mafr.isCheckPRJMode("14")) {// 模式授权（项目授权）
                // Project mode matches this app's package name, label and company_name string
                // against the mode license.
                String newPackName = getPackageName();// 包名
                getResources().getIdentifier("app_name", "string",
                        getPackageName());
                PackageInfo pkg = null;
                try {
                    pkg = getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                }
                String newAppName = pkg.applicationInfo.loadLabel(
                        getPackageManager()).toString();// 应用名

                String newCompanyName = null;
                try {
                    // getIdentifier returns 0 for a missing resource and getString(0) throws
                    // NotFoundException, so a missing company_name leaves newCompanyName null and
                    // shows the failure toast.
                    int name_id = getResources().getIdentifier("company_name",
                            "string", getPackageName());
                    newCompanyName = getResources().getString(name_id);// 公司名
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),
                            R.string.text_authorization_project_fail,
                            Toast.LENGTH_LONG).show();
                }
                // If either name is absent, the project check is skipped and the result stays -1.
                if (newAppName != null && newCompanyName != null) {
                    ReturnAuthority = mafr.isCheckPRJOK("14", apm.devcode,
                            newPackName, newAppName, newCompanyName);
                }
                // Expiry is forgiven here only when the device-type check passed. For example,
                // -10090 with devCheck 0 becomes 0, while -10090 with devCheck 5 stays -10090.
                if (ReturnAuthority == -10090 && devCheck == 0) {
                    // 授权已到期，随机判断是否需要给客户提示
                    random = mafr.mathRandom();
                    if (random == 1) {
                        Toast.makeText(
                                getApplicationContext(),
                                "您的授权已于" + mafr.ExpiratioTime
                                        + "到期，请更新授权，否则识别功能将停止使用！",
                                Toast.LENGTH_LONG).show();
                    }
                    ReturnAuthority = 0;
                }

            } else {
                Log.e("AuthService", "未匹配到任何授权方式");
                // Fallback when no mode matched: the procedure check gets the serial, auth file,
                // machine code, the three IDs and the server.
                ProcedureAuthOperate pao = new ProcedureAuthOperate(
                        AuthService.this);
                ReturnAuthority = pao.getWintoneAuth("14",
                        sn, authfile, mcode, deviceId, androId,
                        simId, server);
            }

            // 非版本授权时，授权通过则以设备型号检查结果为准
            if ((productversionfile == null || productversionfile.equals("")) && ReturnAuthority == 0) {
                // Example: a date check returns 0 and devCheck is -3, so the call returns -3. A
                // non-zero result is returned as is.
                ReturnAuthority = devCheck;
            }
            return ReturnAuthority;
        }
    }

}
