// Stand-in for the Wintone cipher's Base64 (com.wintone.cipher, vendor jar, not served here).
package com.wintone.cipher;

import java.nio.charset.StandardCharsets;

public class Base64 {
    public String encodeStrFromStr(String text) {
        return android.util.Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }
}
