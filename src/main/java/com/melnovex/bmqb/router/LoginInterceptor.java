/*
 * Checks the stored token before routed navigations that carry a watched web address in their
 * bundle or are flagged with extra 2. When the token reads as "mobile", the same string passed as
 * its default, the navigation is stopped with extra set to 0 and the account screen opens.
 * Otherwise it continues unchanged.
 */
package com.melnovex.bmqb.router;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.Logger;

/**
 * 拦截URL_ARRAY里面包含的路径，判断是否已登录。
 */
@Interceptor(priority = 1)
public class LoginInterceptor implements IInterceptor {
    /**
     * Set in init and then used to read stored settings.
     */
    Context mContext;
    //会分享的路径。只有这些才会判断登录
    private static final String[] URL_ARRAY = {"/invite", "/financial/newtask/", "/login", "/api/point", "/api/point","/financial/task_centre","/a/lab"};

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Logger.d("arouter", "LoginInterceptor  path=" + postcard.getPath());
        Logger.d("arouter", "LoginInterceptor  extra=" + postcard.getExtra());
        Logger.d("arouter", "LoginInterceptor  bundle=" + postcard.getExtras());
        boolean isLogin = false;
        Bundle bundle = postcard.getExtras();
        // Extra 2 is the same flag VerifyInterceptor reacts to, so such postcards get the token
        // check even without a watched url.
        if (isCheckLogin(bundle) || postcard.getExtra() == 2) {
            isLogin = ConfigManager.getStringValue(mContext, "token", "mobile")
                    .equals("mobile");
            if (isLogin) {
                // RouterUtils' interrupt callbacks treat extra 0 as the signal to finish the
                // calling activity.
                postcard.setExtra(0);
                callback.onInterrupt(null);
                // This call uses the green channel, so the account screen does not pass back
                // through this interceptor.
                RouterUtils.startActivity("/app/account");
            } else {
                callback.onContinue(postcard);
            }
        } else {
            callback.onContinue(postcard);
        }
    }

    /**
     * 判断是否是分享路径
     *
     * @param bundle
     * @return
     */
    private boolean isCheckLogin(Bundle bundle) {
        boolean result = false;
        if (bundle != null) {
            String url = bundle.getString("url");
            if (url != null) {
                for (String item : URL_ARRAY) {
                    if (url.contains(item)) {
                        return true;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void init(Context context) {
        mContext = context;
        Logger.d("arouter", LoginInterceptor.class.getName() + " has init.");
    }
}
