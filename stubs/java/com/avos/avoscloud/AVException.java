// Stand-in for the LeanCloud SDK's AVException (com.avos.avoscloud, not served here).
package com.avos.avoscloud;

public class AVException extends Exception {
    public static final int CONNECTION_FAILED = 100;

    public AVException(int code, String message) {
        super(message);
    }
}
