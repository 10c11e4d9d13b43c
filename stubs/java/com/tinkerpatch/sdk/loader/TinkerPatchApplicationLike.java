// Stand-in for the TinkerPatch SDK's TinkerPatchApplicationLike (not served here): gives the ApplicationLike
// that the patch loader created; the app here is not started through that loader, so there is none.
package com.tinkerpatch.sdk.loader;

import com.tencent.tinker.entry.ApplicationLike;

public class TinkerPatchApplicationLike {
    public static ApplicationLike getTinkerPatchApplicationLike() {
        return null;
    }
}
