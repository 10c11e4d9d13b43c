// Stand-in for the Kernal/Wintone OCR SDK's VersionAuthFileOperate (vendor jar, not served here): the version
// licence is always refused.
package com.kernal.bankcard;

public class VersionAuthFileOperate {
    public int getVersionAuthFile(String versionFile, String devcode, String type, String idtype, String deviceId) {
        return ModeAuthFileOperate.LICENCE_REFUSED;
    }
}
