// Stand-in for the Meiqia SDK's OnInitCallback (com.meiqia.core.callback, not served here).
package com.meiqia.core.callback;

public interface OnInitCallback extends SimpleCallback {
    void onSuccess(String clientId);
}
