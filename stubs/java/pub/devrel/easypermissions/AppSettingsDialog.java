// Stand-in for EasyPermissions' AppSettingsDialog (pub.devrel:easypermissions; Central serves only an AndroidX
// build that can't link with the support library): asks the user to open the app's settings page and
// starts it for result under DEFAULT_SETTINGS_REQ_CODE; a cancel hands back that result too.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

public class AppSettingsDialog {
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Fragment mFragment;
    private final String mTitle;
    private final String mRationale;

    private AppSettingsDialog(Builder builder) {
        mFragment = builder.mFragment;
        mTitle = builder.mTitle;
        mRationale = builder.mRationale;
    }

    public void show() {
        final Context context = mFragment.getContext();
        // If the title or rationale is not set, it stays null here and the dialog shows none,
        // where EasyPermissions falls back to its own default strings. A cancel here calls the
        // fragment's onActivityResult directly, where the library delivers it through its holder
        // activity.
        new AlertDialog.Builder(context)
                .setTitle(mTitle)
                .setMessage(mRationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", context.getPackageName(), null));
                    mFragment.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) ->
                        mFragment.onActivityResult(DEFAULT_SETTINGS_REQ_CODE, Activity.RESULT_CANCELED, null))
                .show();
    }

    public static class Builder {
        private final Fragment mFragment;
        private String mTitle;
        private String mRationale;

        public Builder(Fragment fragment) {
            mFragment = fragment;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            mRationale = rationale;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
