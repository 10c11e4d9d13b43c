// Stand-in for the Meiqia SDK's OnClientInfoCallback (com.meiqia.core.callback, not served here).
package com.meiqia.core.callback;

public interface OnClientInfoCallback extends SimpleCallback {
    void onSuccess();
}
