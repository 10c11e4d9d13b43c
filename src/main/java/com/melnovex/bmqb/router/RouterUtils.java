/*
 * Wraps ARouter navigation for the rest of the app. Screen starts can carry a bundle or a project
 * id and can finish the calling activity on arrival. Their interrupt callbacks read the postcard
 * extra set by the interceptors: 2 shows the identity-card dialog and 0 finishes the activity. Web
 * pages go through the "/app/mobile" route. startWebOrNative sends a url either to an intent
 * parsed from a "bmqb" scheme or to that web route.
 */
package com.melnovex.bmqb.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.utils.DialogManager;

import java.io.Serializable;
import java.net.URISyntaxException;

public class RouterUtils {

    /**
     * 跳转activity,onInterrupt用于实名认证未通过时弹框。
     *
     * @param activity
     * @param uri
     * @param bundle
     */
    public static void startActivity(final Activity activity, String uri, Bundle bundle, final boolean isFinish) {
        Postcard pc = ARouter.getInstance().build(uri);
        if (bundle != null) {
            // The bundle travels nested under the key "bundle", so the target reads it from there
            // and not from its top-level extras.
            pc.withBundle("bundle", bundle);
        }
        pc.navigation(activity, new InterruptCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                if (isFinish) {
                    activity.finish();
                }
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                // VerifyInterceptor interrupts without changing the extra, so 2 here means
                // identity verification did not pass. The dialog is posted through runOnUiThread
                // so it appears on the main thread whichever thread runs the callback.
                if (postcard.getExtra() == 2) {
                    activity.runOnUiThread(
                            () -> DialogManager.showIDCardDialog(activity, true));
                } else if (postcard.getExtra() == 0) {
                    activity.finish();
                }
            }
        });
    }

    public static void startActivity(String uri) {
        // greenChannel skips every interceptor, so this route opens without the login or
        // verification checks.
        ARouter.getInstance().build(uri).greenChannel().navigation();
    }

    /**
     * 跳转activity传递projectID。
     *
     * @param activity
     * @param uri
     * @param projectID
     */
    public static void startActivity(final Activity activity, String uri,int projectID) {
        // Unlike the bundle variant, this one always finishes the calling activity on arrival.
        Postcard pc = ARouter.getInstance().build(uri).withInt("mProjectID",projectID);
        pc.navigation(activity, new InterruptCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                activity.finish();
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                if (postcard.getExtra() == 2) {
                    activity.runOnUiThread(
                            () -> DialogManager.showIDCardDialog(activity, true));
                } else if (postcard.getExtra() == 0) {
                    activity.finish();
                }

            }
        });
    }

    public static void startMobileActivity(String title, String url) {
        if (!TextUtils.isEmpty(url)) {
            ARouter.getInstance().build("/app/mobile")
                    .withString("title", title).withString("url", url).navigation();
        }
    }

    public static void startMobileActivity(String url) {
        if (!TextUtils.isEmpty(url)) {
            ARouter.getInstance().build("/app/mobile")
                    .withString("url", url).navigation();
        }
    }

    /**
     * Only a non-empty url navigates, and the bean is attached under objKey only when it is
     * non-null. isGreenChannel and isFinish are unboxed, so they must not be null.
     */
    public static void startMobileActivity(Activity activity, String title, String url, Boolean isGreenChannel, String objKey, Serializable bean, Boolean isFinish) {
        if (!TextUtils.isEmpty(url)) {
            Postcard postcard = ARouter.getInstance().build("/app/mobile")
                    .withString("title", title).withString("url", url);
            if (bean != null) {
                postcard.withSerializable(objKey, bean);
            }
            if (isGreenChannel) {
                postcard.greenChannel();
            }
            // Only onArrival is overridden, so an interrupt here takes no extra action.
            postcard.navigation(activity, new InterruptCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    if (isFinish) {
                        activity.finish();
                    }
                }
            });
        }
    }

    public static void startAccountActivity() {
        ARouter.getInstance().build("/app/account").withBoolean("fromlogout", true).navigation();
    }

    public static boolean isNative(String url) {
        return "bmqb".equals(Uri.parse(url).getScheme());
    }

    public static void startWebOrNative(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (RouterUtils.isNative(url)) {
                try {
                    // URI_INTENT_SCHEME parses the url into a full intent. The BROWSABLE category
                    // is added and the component cleared, so the system resolves the intent from
                    // its data and filters rather than from a named class.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    context.startActivity(intent);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            } else if (url.startsWith("http")) {
                RouterUtils.startMobileActivity(url);
            } else {
                // Anything not starting with "http", such as "/invite", is treated as a path
                // relative to the mobile site.
                RouterUtils.startMobileActivity(DataModel.getMobileUrl(url));
            }
        }
    }
}
