/*
 * Shows a web page in a WebView under the ARouter path /app/mobile, taking the address from the
 * "url" extra at creation and again on each new intent. Links with the bmqb scheme are caught
 * before loading: share and setRightButton links carry Base64 options that dealWebViewAction turns
 * into a share dialog or a toolbar button, closeWeb finishes the screen, and any other bmqb link
 * is relaunched as a view intent. The toolbar title, colours and menu depend on the URL and on the
 * share or task beans read from the extras. The isError flag is set on resume and cleared once
 * progress passes 90, and it decides whether a main-frame load error shows the retry dialog.
 */
package com.melnovex.bmqb.net;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.RightButtonBean;
import com.melnovex.bmqb.model.ShareInfoBean;
import com.melnovex.bmqb.model.TaskWebBean;
import com.melnovex.bmqb.myinfo.ConvertActivity;
import com.melnovex.bmqb.react.ReactNativePreLoader;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.ConstantUtil;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.utils.Logger;
import com.melnovex.bmqb.utils.MobileWebUtils;
import com.melnovex.mobile.utils.DensityUtil;
import com.melnovex.mobile.utils.JsonUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import mvp.ui.home.explore.ExploreShareData;

@Route(path = "/app/mobile")
public class BmqbWebActivity extends BaseActivity {

    private Context mContext;
    //页面加载过程中才提示加载失败
    private boolean isError;
    private String mUrl = "";
    private MaterialDialog mdDialog;
    private MDButton mNegativeBtn, mPositiveBtn;
    private Toolbar mToolbar;
    private WebView mWebView;
    private IWXAPI mWxAPI;
    private ProgressBar mProgressBar;
    /**
     * Intent extra keys read by getShareIntent; their values are Serializable beans, cast to
     * ExploreShareData and TaskWebBean.
     */
    public static final String EXTRA_SHARE_DATA = "share_data";
    public static final String EXTRA_WEB_TASK = "web_task";
    /**
     * When this has non-empty share content, it takes priority over the task bean for both the
     * share menu and the share action.
     */
    private ExploreShareData mShareData;
    private TaskWebBean mTaskWebBean;
    private RightButtonBean mRightButtonBean;
    /**
     * Holds the last non-empty page title. The error dialog uses it as its heading when that
     * dialog is first built.
     */
    private String title = "贝米钱包";
    private FrameLayout mFlClear;
    private ImageView mErrorImage;
    private FrameLayout mWebLayout;
    /**
     * Query parameter on bmqb action links that carries a URL-safe Base64 JSON payload.
     */
    private static final String OPTIONS = "options";
    /**
     * Progress above this value (out of 100) counts as loaded: the bar hides and isError is
     * cleared.
     */
    private static final int PROGRESS_LEVEL = 90;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The URL is read before super.onCreate so that setTheme can pick the black card theme
        // before any view is inflated. It is also needed before initView, which uses mUrl for
        // toolbar visibility and colours.
        mUrl = getIntent().getStringExtra("url");
        Logger.d("arouter", "bmqb web oncreate url=" + mUrl);
        if (mUrl != null && mUrl.endsWith("/reward-card/landing")) {
            setTheme(R.style.AppBlackTheme);//黑卡
            isBlackCard = true;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        ImageView mClearImg = (ImageView) findViewById(R.id.toolbar_clear_iv);
        mFlClear = (FrameLayout) findViewById(R.id.toolbar_clear);
        mErrorImage = (ImageView) findViewById(R.id.iv_error);

        // Share extras must be in place before the options menu is created, because
        // onCreateOptionsMenu picks which menu to inflate from mShareData.
        getShareIntent();
        initView();
        initEvents();
        // The user agent token is " BMQB/<versionName>", falling back to 2.2.4 when no versionName
        // is stored.
        String userAgent = " BMQB/" + ConfigManager.getStringValue(this, "versionName", "2.2.4");
        MobileWebUtils.setWebSettings(mWebView, userAgent);
        setWebViewClient();
        mWxAPI = MobileWebUtils.initWXAPI(this);
        mWebView.setVerticalScrollBarEnabled(false);//去除右边的滚动条
        mWebView.setWebChromeClient(new MyWebViewChromeClient());
        mTitleText.setText(title);
        if (mUrl != null) {
            // The page is loaded with the extra header map from MobileWebUtils.setCookieMap. The
            // mContext used just below was assigned in initView, which ran earlier in this method.
            mWebView.loadUrl(mUrl, MobileWebUtils.setCookieMap(this, mUrl));
            //黑卡页面样式
            if (mUrl.endsWith("/reward-card/landing")) {
                mTitleText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                mBackImage.setImageResource(R.drawable.ic_back_white);
                mClearImg.setImageResource(R.drawable.ic_clear_white_24dp);
            }
        } else {
            // With no URL, nothing is loaded; the screen stays open with only the toast.
            DialogManager.showToast(this, getString(R.string.url_cannot_load));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        //这里必须先setIntent，否则后面getIntent拿到的还是之前的
        setIntent(intent);
        // Replacing mUrl makes later menu, title, refresh and points-page checks follow the new
        // address. The share extras are read again only after the new load has started.
        mUrl = getIntent().getStringExtra("url");
        Logger.d("arouter", "bmqb web onNewIntent url=" + mUrl);
        mWebView.loadUrl(mUrl, MobileWebUtils.setCookieMap(this, mUrl));

        getShareIntent();

    }

    private void getShareIntent() {
        // Both beans are overwritten on every call, so an intent without these extras clears any
        // earlier values to null.
        if (getIntent() != null) {
            mShareData = (ExploreShareData) getIntent().getSerializableExtra(EXTRA_SHARE_DATA);
            mTaskWebBean = (TaskWebBean) getIntent().getSerializableExtra(EXTRA_WEB_TASK);
        }
    }

    @Override
    protected void initView() {
        // mContext is first assigned here, and the black card styling in onCreate and the error
        // dialog listeners rely on it.
        mContext = this;
        mWebLayout = (FrameLayout) findViewById(R.id.fl_web);
        mWebView = (WebView) findViewById(R.id.browser_webview);
        initToolbar();
        mPageName = "网页";
        Logger.d("bmqb", "mobile mPageName=" + mPageName);
        mTitleText.setLines(1);//单行textView
        mTitleText.setMaxEms(13);
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        // FAQ pages hide the toolbar. onPageFinished repeats this check for every URL that
        // finishes loading.
        if (!TextUtils.isEmpty(mUrl) && mUrl.contains("/about/faq")) {
            mToolbar.setVisibility(View.GONE);
        } else {

            mToolbar.setVisibility(View.VISIBLE);
        }
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // Stretches the bar vertically by the value DensityUtil returns for 1 dp, so its thickness
        // follows screen density.
        mProgressBar.setScaleY(DensityUtil.dip2px(this, 1));
        mProgressBar.setMax(100);
        if (mUrl != null && mUrl.endsWith("/reward-card/landing")) {//黑卡页面样式
            findViewById(R.id.my_toolbar).setBackgroundColor(ContextCompat.getColor(this, R.color.black_light_card));
            mProgressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(this, R.color.black_light_card), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This runs again after invalidateOptionsMenu in dealWebViewAction. It renames item_right,
        // which menu_right_button supplies for the same task centre URL.
        if (!TextUtils.isEmpty(mUrl) && mUrl.contains("/financial/task_centre") && mRightButtonBean != null) {
            MenuItem menuItem = menu.findItem(R.id.item_right);
            menuItem.setTitle(mRightButtonBean.getText());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Share data with content wins first. Otherwise the "plan" check runs before the task
        // centre check, so a task centre URL that also contains "plan" gets the FAQ menu.
        // Returning true shows the menu even when nothing was inflated.
        if (mShareData != null && !TextUtils.isEmpty(mShareData.getShareContent())) {
            inflater.inflate(R.menu.menu_share, menu);
        } else if (!TextUtils.isEmpty(mUrl)) {
            if (mUrl.contains("plan")) {
                inflater.inflate(R.menu.menu_faq, menu);
            } else if (mUrl.contains("/financial/task_centre")) {
                inflater.inflate(R.menu.menu_right_button, menu);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.item_share:
                // mShareData is checked first. The task bean is the fallback, and its share text
                // is the description with the URL appended directly after it.
                if (mShareData != null) {
                    exploreTask();
                } else if (mTaskWebBean != null) {
                    DialogManager.webShareDialog(this, mWxAPI, mTaskWebBean.getTitle()
                            , mTaskWebBean.getDescription(), mTaskWebBean.getDescription() + mUrl
                            , "", mUrl);
                }
                break;
            case R.id.item_faq:
                ReactNativePreLoader.gotoRN(mContext, "Faq");
                break;
            case R.id.item_reedem:
                Intent reedemIntent = new Intent(this, ConvertActivity.class);
                startActivity(reedemIntent);
                break;
            case R.id.item_right:
                rightButtonOnClick();
                break;
            default:
                break;
        }
        // Every case except home also reaches the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    private void rightButtonOnClick() {

        if (mRightButtonBean != null) {
            // Share actions go through the same decoding path as in-page links. Other bmqb URIs
            // open as view intents, and any other scheme is handed to RouterUtils as a web
            // address.
            if (mRightButtonBean.getAction().startsWith("bmqb://app.share")) {
                dealWebViewAction(mRightButtonBean.getAction());
            } else {
                Uri uri = Uri.parse(mRightButtonBean.getAction());
                if ("bmqb".equals(uri.getScheme())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    RouterUtils.startMobileActivity(mRightButtonBean.getAction());
                }
            }
        } else {
            // With no button data from the page, the button opens the account address page on the
            // mobile host that DataModel picks.
            RouterUtils.startMobileActivity(DataModel.getMobileUrl("/a/accounts/address"));
        }
    }


    private void exploreTask() {
        // Does nothing unless the share content is non-empty. The shared text is that content
        // followed directly by the page URL.
        if (mShareData != null && !TextUtils.isEmpty(mShareData.getShareContent())) {
            DialogManager.webShareDialog(mContext, mWxAPI, mShareData.getShareTitle()
                    , mShareData.getShareContent(), mShareData.getShareContent() + mUrl, "", mUrl);
        }
    }

    @Override
    protected void bindingData() {

    }

    @Override
    protected void initEvents() {
        // Only the clear button is wired here; onClick dispatches on its id.
        mFlClear.setOnClickListener(this);
    }


    private void setWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书错误时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.d("arouter", "shouldOverrideUrlLoading url = " + url);
                boolean result = false;
                Uri schemeUri = Uri.parse(url);
                if ("bmqb".equals(schemeUri.getScheme())) {
                    result = true;
                    if (schemeUri.getHost().startsWith("app.share")
                            || "app.setRightButton".equals(schemeUri.getHost())) {

                        dealWebViewAction(url);
                    } else if (schemeUri.getHost().startsWith("app.closeWeb")) {
                        finish();
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, schemeUri);
                        startActivity(intent);
                    }

                }
                return result;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Clears the error image left by an earlier failure and shows a loading title
                // until onPageFinished replaces it.
                mWebView.setVisibility(View.VISIBLE);
                mErrorImage.setVisibility(View.GONE);
                mTitleText.setText("加载中");
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The same FAQ check as in initView, applied here to the URL that just finished
                // loading rather than to mUrl.
                if (!TextUtils.isEmpty(url) && url.contains("/about/faq")) {
                    mToolbar.setVisibility(View.GONE);
                } else {

                    mToolbar.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(view.getTitle())) {
                        // The title is stored as well as shown, so a later error dialog built for
                        // the first time can use it as its heading.
                        title = view.getTitle();
                        mTitleText.setText(view.getTitle());
                    } else {
                        mTitleText.setText("贝米钱包");
                    }
                }
                //delete  white  space
                if (DataModel.getMobileUrl("/api/point").equals(mUrl)) {
                    Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((aLong) -> {
                        mWebView.loadUrl("javascript:" + "document.body.style.paddingTop = 0; " +
                                "var children = document.body.childNodes; " +
                                "for (var i = 0, j = children.length -1; i<=j; i++) {" +
                                "var child = children[i]; " +
                                "var style = window.getComputedStyle(child, null); " +
                                "if (style && style.zIndex !== 'auto') {" +
                                "if (child.querySelector('iframe')) {" +
                                "child.style.display = 'none'; " +
                                "}" +
                                " if (style.width === window.screen.width + 'px' && style.height === window.screen.height + 'px') {" +
                                "if (child.querySelector('img')) {" +
                                "child.style.display = 'none'; " +
                                "} " +
                                "} " +
                                "} " +
                                "}");
                    });
                }
            }

            @TargetApi(17)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                super.onReceivedError(view, request, error);
                Logger.d("lifecycle", "onReceivedError");
                // Only main-frame failures count, and only while isError is true. Once progress
                // has passed 90, errors stay silent until the next onResume sets the flag again.
                if (isError && request.isForMainFrame()) {
                    mWebView.setVisibility(View.GONE);
                    mErrorImage.setVisibility(View.VISIBLE);
                    // The dialog is built once and reused, so its heading keeps whatever title was
                    // stored at the first failure.
                    if (mdDialog == null) {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(BmqbWebActivity.this)
                                .title(title)
                                .content("数据加载失败，请检查网络")
                                .canceledOnTouchOutside(false)
                                .negativeText("检查网络")
                                .negativeColorRes(R.color.primary)
                                .positiveText("刷新页面")
                                .positiveColorRes(R.color.primary);
                        mdDialog = builder.build();
                    }
                    // Showing is skipped while the activity is finishing or destroyed, but the
                    // button listeners below are still attached.
                    if (!isFinishing() && !isDestroyed()) {
                        mdDialog.show();
                    }

                    // The listeners are reattached on every failure, each time replacing the
                    // previous ones on the same buttons.
                    mNegativeBtn = mdDialog.getActionButton(DialogAction.NEGATIVE);
                    mPositiveBtn = mdDialog.getActionButton(DialogAction.POSITIVE);
                    // "Check network" opens the system settings screen and then closes this page.
                    mNegativeBtn.setOnClickListener(v -> {
                        mdDialog.dismiss();
                        //检查网络
                        startActivity(new Intent(Settings.ACTION_SETTINGS));
                        ((BmqbWebActivity) mContext).finish();
                    });

                    mPositiveBtn.setOnClickListener(v -> {
                        //刷新页面
                        mdDialog.dismiss();
                        // "Refresh" reloads the current mUrl with a freshly built header map.
                        mWebView.loadUrl(mUrl, MobileWebUtils.setCookieMap((BmqbWebActivity) mContext, mUrl));
                    });
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

                super.onReceivedHttpError(view, request, errorResponse);
            }
        });
    }

    private void dealWebViewAction(String url) {
        Logger.d("arouter", "url = " + url);
        Uri uri = Uri.parse(url);
        // A link without an options parameter is ignored.
        String options = uri.getQueryParameter(OPTIONS);

        if (null != options) {
            String json;
            try {
                // The payload is decoded with the URL-safe alphabet and the platform default
                // charset. Malformed Base64 throws IllegalArgumentException, which ends the action
                // silently.
                json = new String(Base64.decode(options, Base64.URL_SAFE));
            } catch (IllegalArgumentException e) {
                Logger.d("arouter", "decode options failed");
                return;
            }
            Logger.d("bmqb", json);
            if (url.startsWith("bmqb://app.share")) {
                //是分享
                ShareInfoBean bean = JsonUtil.fromJson(json, ShareInfoBean.class);
                // When fromJson yields null, no share dialog appears.
                if (bean != null) {
                    DialogManager.shareDialog(this, mWxAPI, bean);
                }
            } else if (url.startsWith("bmqb://app.setRightButton")) {
                // The bean is stored even when parsing yields null; onPrepareOptionsMenu then
                // skips relabelling. invalidateOptionsMenu makes the system call
                // onPrepareOptionsMenu again.
                mRightButtonBean = JsonUtil.fromJson(json,
                        RightButtonBean.class);
                invalidateOptionsMenu();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_clear:
                // The WebView is detached from its layout and cleared before destroy() is called,
                // then the activity finishes.
                mWebLayout.setVisibility(View.GONE);
                mWebLayout.removeView(mWebView);
                mWebView.removeAllViews();
                mWebView.destroy();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history, and leaves the screen only when there is no
        // earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();//返回上一页面
        } else {
            super.onBackPressed();//退出H5界面就直接finish
            // The WebView is torn down after super.onBackPressed has started finishing, in the
            // same order as the clear button.
            mWebLayout.setVisibility(View.GONE);
            mWebLayout.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    private class MyWebViewChromeClient extends WebChromeClient {
        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            Log.d("console", message + "(" + sourceID + ":" + lineNumber + ")");
            super.onConsoleMessage(message, lineNumber, sourceID);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Log.d("console", "[" + consoleMessage.messageLevel() + "] " + consoleMessage.message() + "(" + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + ")");
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // A progress of 95 hides the bar and marks the load as done; a progress of 40 keeps
            // the bar visible at 40 of 100.
            if (newProgress > PROGRESS_LEVEL) {
                isError = false;
                mProgressBar.setVisibility(View.GONE);
                // The clear (close) button appears only when there is history to go back through,
                // because back alone would only step back one page.
                if (mWebView.canGoBack()) {
                    mFlClear.setVisibility(View.VISIBLE);
                } else {
                    mFlClear.setVisibility(View.GONE);
                }
            } else {
                if (mProgressBar.getVisibility() == View.GONE) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(newProgress);
            }

            // Bugly's JavaScript monitor is enabled again on every progress callback.
            CrashReport.setJavascriptMonitor(mWebView,true);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the "web" page tracking, which onPause ends with the matching call.
        MobclickAgent.onPageStart("web");
        MobclickAgent.onResume(this);
        // Re-arms the error dialog for loads that happen after returning to the screen, and resets
        // the shared sWebNoLock flag to false.
        isError = true;
        ConstantUtil.sWebNoLock = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the "web" page tracking begun in onResume.
        MobclickAgent.onPageEnd("web");
        MobclickAgent.onPause(this);
    }
}
