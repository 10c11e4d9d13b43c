// Stand-in for the TinkerPatch SDK (com.tinkerpatch.sdk, not served here): keeps the settings it is given;
// there is no patch server here, so no patch is ever fetched.
package com.tinkerpatch.sdk;

import com.tencent.tinker.entry.ApplicationLike;

import java.util.ArrayList;
import java.util.List;

public class TinkerPatch {
    private static TinkerPatch sInstance;

    private final ApplicationLike applicationLike;
    private final List<String> ignoreAppChannels = new ArrayList<>();
    private boolean patchRollbackOnScreenOff;
    private boolean patchRestartOnScreenOff;
    private int fetchPatchIntervalByHours = 3;

    private TinkerPatch(ApplicationLike applicationLike) {
        this.applicationLike = applicationLike;
    }

    public static synchronized TinkerPatch init(ApplicationLike applicationLike) {
        if (sInstance == null) {
            sInstance = new TinkerPatch(applicationLike);
        }
        return sInstance;
    }

    public static synchronized TinkerPatch with() {
        if (sInstance == null) {
            throw new RuntimeException("you must init TinkerPatch sdk first");
        }
        return sInstance;
    }

    public TinkerPatch reflectPatchLibrary() {
        return this;
    }

    public TinkerPatch addIgnoreAppChannel(String channel) {
        ignoreAppChannels.add(channel);
        return this;
    }

    public TinkerPatch setPatchRollbackOnScreenOff(boolean rollback) {
        patchRollbackOnScreenOff = rollback;
        return this;
    }

    public TinkerPatch setPatchRestartOnSrceenOff(boolean restart) {
        patchRestartOnScreenOff = restart;
        return this;
    }

    public TinkerPatch setFetchPatchIntervalByHours(int hours) {
        fetchPatchIntervalByHours = hours;
        return this;
    }

    /** Asks for a patch; there is no patch server here, so none comes. */
    public TinkerPatch fetchPatchUpdate(boolean immediately) {
        return this;
    }

    /** Polls for patches every fetchPatchIntervalByHours; there is no patch server here, so none comes. */
    public TinkerPatch fetchPatchUpdateAndPollWithInterval() {
        return this;
    }
}
