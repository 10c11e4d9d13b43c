// Stand-in for the Meiqia SDK's SimpleCallback (com.meiqia.core.callback, not served here).
package com.meiqia.core.callback;

public interface SimpleCallback {
    void onFailure(int code, String message);
}
