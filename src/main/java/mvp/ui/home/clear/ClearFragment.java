/*
 * Shows the liquidation web page inside a pull-to-refresh layout for logged-in users and a login
 * prompt otherwise. bindingData picks between the two on view creation and on every resume. A
 * custom WebViewClient keeps pages under "/a/liquidate" in this WebView and hands any other link
 * to a separate mobile activity. Pull-to-refresh reloads the page and always stops the spinner
 * after one second.
 */
package mvp.ui.home.clear;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.base.BaseFragment;
import com.melnovex.bmqb.databinding.FragmentClearBinding;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.Logger;
import com.melnovex.bmqb.utils.MobileWebUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class ClearFragment extends BaseFragment {
    private FragmentClearBinding mFragmentBinding;
    private WebView mWebView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The reload runs only for a logged-in user with a WebView. The timer below still clears
        // the spinner, so a refresh by a logged-out user does not spin forever.
        mFragmentBinding.refreshLayout.setOnRefreshListener(() -> {
            if (mWebView != null && ConfigManager.isLogin()) {
                mWebView.reload();
            }
            Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                if (mFragmentBinding.refreshLayout != null) {
                    mFragmentBinding.refreshLayout.setRefreshing(false);
                }
            });
        });

        // Pulling down triggers a refresh only when the web content is scrolled to its top;
        // otherwise the gesture scrolls the page.
        mFragmentBinding.refreshLayout.setOnChildScrollUpCallback((parent, child) -> mFragmentBinding.webview.getScrollY() > 0);

        // This must be set before setWebViewClient, which does nothing while mWebView is null.
        mWebView = mFragmentBinding.webview;

        setWebViewClient();

        // onResume calls bindingData again, so the login state is checked each time the fragment
        // returns to the foreground.
        bindingData();
        initEvent();
    }

    private void initEvent() {
        mFragmentBinding.btnLogin.setOnClickListener(v -> RouterUtils.startActivity("/app/account"));
    }

    private void bindingData() {
        if (ConfigManager.isLogin()) {
            mFragmentBinding.llLogin.setVisibility(View.GONE);
            mFragmentBinding.webview.setVisibility(View.VISIBLE);
            // The app version from config, or "2.2.4" if none is stored, is appended to the user
            // agent as " WALLETAPP/<version>".
            String userAgent = " WALLETAPP/" + ConfigManager.getStringValue(AppContext.INSTANCE, "versionName", "2.2.4");
            MobileWebUtils.setWebSettings(mFragmentBinding.webview, userAgent);

            // The same mobile URL is used both to load the page and to build the cookie header map
            // sent with it.
            mFragmentBinding.webview.loadUrl(DataModel.getMobileUrl("/a/liquidate"), MobileWebUtils.setCookieMap(mBaseActivity, DataModel.getMobileUrl("/a/liquidate")));
        } else {
            mFragmentBinding.llLogin.setVisibility(View.VISIBLE);
            mFragmentBinding.webview.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentBinding = FragmentClearBinding.inflate(inflater, container, false);
        return mFragmentBinding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        bindingData();
    }


    private void setWebViewClient() {
        if (mWebView != null) {
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Cancelling the handler aborts the load for any certificate error instead of
                    // proceeding.
                    handler.cancel();
                }


                // Links leaving the liquidate page are opened in a separate mobile page
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Logger.d("arouter", "shouldOverrideUrlLoading url = " + url);
                    boolean call = false;
                    // Example: ".../a/liquidate?x=1" returns false and loads here, while
                    // ".../a/invite" opens a new mobile activity and returns true so this WebView
                    // does not load it.
                    if (!TextUtils.isEmpty(url) && !url.contains("/a/liquidate")) {
                        RouterUtils.startMobileActivity(url);
                        call = true;
                    }
                    return call;
                }

                @RequiresApi(api = 21)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    boolean call = false;
                    if (request.getUrl() != null) {
                        String url = request.getUrl().toString();
                        if (!TextUtils.isEmpty(url) && !url.contains("/a/liquidate")) {
                            RouterUtils.startMobileActivity(url);
                            call = true;
                        }
                    }
                    return call;
                }


                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }


                // Errors are only logged; the page stays as the WebView left it.
                @TargetApi(17)
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    Logger.d("lifecycle", "onReceivedError");
                }


                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                }


            });
        }

    }
}
