/*
 * Stops navigations flagged with postcard extra 2 unless the stored "id_card_status" equals
 * "success", and lets every other navigation through. The extra stays 2 on interrupt, and
 * RouterUtils' callbacks answer that with the identity-card dialog.
 */
package com.melnovex.bmqb.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.Logger;

/**
 * 实名认证拦截器，验证IDCard。
 */
@Interceptor(priority = 2)
public class VerifyInterceptor implements IInterceptor {
    /**
     * Set in init and then used to read stored settings.
     */
    Context mContext;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Logger.d("arouter", "VerifyInterceptor  group=" + postcard.getGroup());
        Logger.d("arouter", "VerifyInterceptor  path=" + postcard.getPath());
        Logger.d("arouter", "VerifyInterceptor  uri=" + postcard.getUri());
        Logger.d("arouter", "VerifyInterceptor  extra=" + postcard.getExtra());
        Logger.d("arouter", "VerifyInterceptor  tag=" + postcard.getTag());
        // Only extra 2 marks a route as needing verification, and LoginInterceptor also checks the
        // token for this same flag.
        if (postcard.getExtra() == 2) {
            // A missing status reads as the empty default, so it counts as unverified.
            boolean isVerified = ConfigManager.getStringValue(mContext, "id_card_status", "").equals("success");
            if (isVerified) {
                callback.onContinue(postcard);
            } else {
                callback.onInterrupt(null);
            }
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
        mContext = context;
        Logger.d("arouter", VerifyInterceptor.class.getName() + " has init.");
    }
}
