// Stand-in for the Kernal/Wintone OCR SDK's ModeAuthFileResult (vendor jar, not served here): a mode licence
// that enables no mode and refuses every project and device check.
package com.kernal.bankcard;

import java.util.Random;

public class ModeAuthFileResult {
    public String ExpiratioTime = "";

    public boolean isTF(String type) {
        return false;
    }

    public boolean isSIM(String type) {
        return false;
    }

    public Boolean isCheckDevType(String type) {
        return false;
    }

    public boolean isCheckPRJMode(String type) {
        return false;
    }

    public int isAllowDevTypeAndDevCode(String type, String devcode) {
        return ModeAuthFileOperate.LICENCE_REFUSED;
    }

    public int isCheckPRJOK(String type, String devcode, String packageName, String appName, String companyName) {
        return ModeAuthFileOperate.LICENCE_REFUSED;
    }

    /** 0 or 1 at random: whether to remind the user of an expired licence. */
    public int mathRandom() {
        return new Random().nextInt(2);
    }
}
