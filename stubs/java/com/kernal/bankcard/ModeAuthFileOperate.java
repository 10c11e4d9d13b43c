// Stand-in for the Kernal/Wintone OCR SDK's ModeAuthFileOperate (vendor jar, not served here): no mode
// licence can be read, so the result enables no mode.
package com.kernal.bankcard;

public class ModeAuthFileOperate {
    /** Result code of every licence check here: the licence is refused. */
    public static final int LICENCE_REFUSED = -10601;

    public ModeAuthFileResult ReadAuthFile(String cipherXml) {
        return new ModeAuthFileResult();
    }
}
