// Stand-in for the Kernal/Wintone OCR SDK's ProcedureAuthOperate (com.kernal.bankcard.lisence, vendor jar, not
// served here): the licence server always refuses.
package com.kernal.bankcard.lisence;

import android.content.Context;

import com.kernal.bankcard.ModeAuthFileOperate;

public class ProcedureAuthOperate {
    public ProcedureAuthOperate(Context context) {
    }

    public int getWintoneAuth(String type, String sn, String authFile, String machineCode, String deviceId,
                              String androidId, String simId, String server) {
        return ModeAuthFileOperate.LICENCE_REFUSED;
    }
}
