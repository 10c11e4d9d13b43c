// Stand-in for the Kernal/Wintone OCR SDK's licence Common (com.kernal.bankcard.lisence, vendor jar, not served here).
package com.kernal.bankcard.lisence;

import android.os.Environment;

public class Common {
    /** The external storage root, or null when it is not mounted. */
    public String getSDPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /** Big-endian bytes of the int: index 3 is the lowest byte. */
    public byte[] intToByte(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
