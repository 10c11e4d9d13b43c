// Stand-in for RxPermissions for RxJava 1 (com.tbruyelle.rxpermissions, not served here): asks through
// Android's permission API (a headless fragment) and emits whether all were granted.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final RxPermissionsFragment mFragment;

    public RxPermissions(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        mFragment = fragment;
    }

    /** Emits true once when every permission is granted, false otherwise. */
    public Observable<Boolean> request(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request requires at least one input permission");
        }
        List<Observable<Boolean>> list = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        for (String permission : permissions) {
            // The library treats all permissions as granted before Android 6; this stub has no
            // such version check.
            if (mFragment.isGranted(permission)) {
                list.add(Observable.just(true));
                continue;
            }
            PublishSubject<Boolean> subject = mFragment.getSubjectByPermission(permission);
            if (subject == null) {
                unrequested.add(permission);
                subject = PublishSubject.create();
                mFragment.setSubjectForPermission(permission, subject);
            }
            list.add(subject);
        }
        if (!unrequested.isEmpty()) {
            // This stub asks as soon as request is called; the library asks only on subscription.
            mFragment.requestPermissions(unrequested.toArray(new String[0]));
        }
        return Observable.concat(Observable.from(list)).buffer(permissions.length).map(results -> {
            for (Boolean granted : results) {
                if (!granted) {
                    return false;
                }
            }
            return true;
        });
    }
}
