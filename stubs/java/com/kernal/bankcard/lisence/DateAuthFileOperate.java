// Stand-in for the Kernal/Wintone OCR SDK's DateAuthFileOperate (com.kernal.bankcard.lisence, vendor jar, not
// served here): the timed licence is always refused.
package com.kernal.bankcard.lisence;

import com.kernal.bankcard.ModeAuthFileOperate;

import java.io.File;

public class DateAuthFileOperate {
    /** Whether the timed licence file is there (the new file format). */
    public static Boolean judgeDateAuthFileBoolean(String dateFile) {
        return dateFile != null && new File(dateFile).isFile();
    }

    public int getDateAuth(String dateFile, String devcode, String type, String deviceId) {
        return ModeAuthFileOperate.LICENCE_REFUSED;
    }

    public int getOldDateAuth(String dateFile, String devcode, String deviceId) {
        return ModeAuthFileOperate.LICENCE_REFUSED;
    }
}
