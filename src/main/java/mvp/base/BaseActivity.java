/*
 * Shared base for the app's activities. It provides toolbar and status-bar setup, navigation with
 * an optional Bundle, progress dialogs, snackbar and toast messages, and lifecycle hooks for
 * analytics, bug reporting and the app lock. Subclasses set mToolbarBinding from their layout
 * binding, and optionally mSnackAttach and isShowLine. They then call initToolbar, which also sets
 * mContext for the dialog helpers. On each onStart it checks the shared MyApplication.sNeekLock
 * flag. For a logged-in user it opens a fingerprint screen or a pattern-lock route, then clears
 * the flag. getResources pins the font scale to the default.
 */
package mvp.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.MyApplication;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.LayoutToolbarBinding;
import com.melnovex.bmqb.net.HttpRequestClient;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.utils.StatusBarUtil;
import com.melnovex.bmqb.widget.BmCustomProgressDialog;
import com.bugtags.library.Bugtags;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;

import mvp.ui.fingerprint.FingerprintActivity;

/**
 * 所有继承activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {
    /**
     * Key under which changeView stores the extras Bundle; it has the same value as the literal
     * "bundle" used there, and subclasses read their extras with getBundleExtra(BUNDLE).
     */
    protected static  final String BUNDLE= "bundle";

    /**
     * Set only in initToolbar; showProgressDialog and showCustomDialog build their dialogs with
     * it, so initToolbar must run before either is called.
     */
    public Context mContext;
    /**
     * Page name reported to analytics in onResume and onPause; subclasses replace the empty
     * default.
     */
    public String mPageName = "";
    private ProgressDialog mProgressDialog;
    private BmCustomProgressDialog mCustomDialog;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    protected LayoutToolbarBinding mToolbarBinding;
    /**
     * Parent view for showSnackbar; Snackbar.make needs a real view here, so a subclass must set
     * it before showing a snackbar (BaseTabActivity uses its main content).
     */
    protected View mSnackAttach;

    /**
     * When false, setWhiteToolbar hides the toolbar's bottom line; it has to be set before
     * initToolbar runs.
     */
    protected boolean isShowLine = true;
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any font scale other than 1 triggers getResources, which resets the configuration before
        // the framework handles the change.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // If the system font size is changed, e.g. fontScale 1.3, the configuration is replaced by
        // defaults (fontScale 1.0) so text keeps its designed size; checking on every call keeps
        // this in force after later changes.
        if (res != null && res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    protected void initToolbar() {
        mContext = this;
        // The binding's toolbar becomes the action bar, and its built-in title is hidden because
        // the layout shows its own title view.
        setSupportActionBar(mToolbarBinding.myToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The custom back view goes through onBackPressed, so subclass overrides such as a back
        // route also apply to it.
        mToolbarBinding.toolbarBack.setOnClickListener(v -> {
            onBackPressed();
        });
        setWhiteToolbar();
    }

    //设置白色Toolbar
    protected void setWhiteToolbar(){
        // From API 23 the light status bar flag gives dark icons on the white bar; two
        // vendor-specific helpers ask for the same on their systems.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(vis);
            }
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
            BmqbUtil.miuiSetStatusBarLightMode(this, true);
            BmqbUtil.flymeSetStatusBarLightMode(getWindow(), true);
        } else {
            // Older versions cannot darken the status-bar icons, so a dark gray bar is used
            // instead of white.
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.gray_dark), 0);
        }
        // The line is only ever hidden here, never re-shown, so with isShowLine true the layout's
        // own setting stands.
        if(mToolbarBinding != null && mToolbarBinding.toolbarBottomLine != null) {
            if (!isShowLine) {
                mToolbarBinding.toolbarBottomLine.setVisibility(View.GONE);
            }
        }
    }

    public void changeView(Class secondClass, Bundle bundle, boolean finish) {
        // The Bundle goes under the "bundle" key only when non-null; with finish true this
        // activity closes after the next one is started.
        Intent intent = new Intent(this, secondClass);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the options menu show even though nothing is inflated here;
        // subclasses may add items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isFinish;
        int id = item.getItemId();
        // The action bar's up button behaves like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            isFinish = true;
        } else {
            isFinish = super.onOptionsItemSelected(item);
        }
        return isFinish;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName); //统计页面
        MobclickAgent.onResume(this);          //统计时长
        Bugtags.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The pattern-lock preference defaults to true, so a user who never changed it gets the
        // lock; it is only consulted when the device lacks fingerprint support.
        boolean isLock = ConfigManager.getBooleanValue(this,
                "lock_setting", true);
        // 如果系统支持指纹
        if(BmqbUtil.isSupportFingerprint()) {
            // 如果被调度到后台了
            if (MyApplication.sNeekLock && ConfigManager.isLogin()
                    && ConfigManager.needFingerprint()) {
                // Opens the fingerprint check only when the shared flag is set, the user is logged
                // in and fingerprint is required by the settings.
                startActivity(new Intent(this, FingerprintActivity.class));
                // Clearing the shared flag means the next activity's onStart does not open another
                // lock screen.
                MyApplication.sNeekLock = false;
            }
        } else if(isLock && MyApplication.sNeekLock && ConfigManager.isLogin()) {
            // The stored pattern picks the mode: with none saved the route opens in create_pattern
            // mode, otherwise in check_pattern mode.
            String  pattern = ConfigManager.getStringValue("pattern_lock");
            if (TextUtils.isEmpty(pattern)) {
                ARouter.getInstance().build("/app/pattern_lock")
                        .withString("extra_action", "create_pattern").navigation();
            } else {
                ARouter.getInstance().build("/app/pattern_lock")
                        .withString("extra_action", "check_pattern").navigation();
            }
            // Same reset as in the fingerprint branch; when isLock is false the flag is left set.
            MyApplication.sNeekLock = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes DialogManager's custom dialog whenever this screen pauses.
        DialogManager.closeCustomDialog();
        MobclickAgent.onPageEnd(mPageName); // 保证 onPageEnd 在 onPause 之前调用
        MobclickAgent.onPause(this);
        Bugtags.onPause(this);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch event is passed to the bug-reporting library before normal dispatch.
        Bugtags.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void toActivity(Class secondClass, Bundle bundle, boolean finish) {
        // Lets callers holding only an IBaseView navigate; it delegates to changeView.
        changeView(secondClass, bundle, finish);
    }

    @Override
    public void showProgressDialog() {
        // Built lazily once and reused; below API 21 the default theme is used, otherwise the
        // app's AppCompat alert style.
        if (mProgressDialog == null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mProgressDialog = new ProgressDialog(mContext);
            } else {
                mProgressDialog = new ProgressDialog(mContext, R.style.AppCompatAlertDialogStyle);
            }
            mProgressDialog.setMessage("请等待...");
        }
        // Skips showing when already visible or when the activity is finishing, so repeated calls
        // do not stack dialogs and a closing window gets none.
        if (!mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void showCustomDialog() {
        // Same lazy build, reuse and show guard as showProgressDialog, using the app's custom
        // progress widget.
        if (mCustomDialog == null) {
            mCustomDialog = new BmCustomProgressDialog(mContext);
        }
        if (!mCustomDialog.isShowing() && !isFinishing()) {
            mCustomDialog.show();
        }
    }

    @Override
    public void closeCustomDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mCustomDialog != null && mCustomDialog.isShowing()) {
            mCustomDialog.dismiss();
        }
    }

    @Override
    public void closeProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    @Override
    public void showSnackbar(String msg) {
        // A "logout_" prefix marks a forced logout: "logout_Please sign in again" shows the toast
        // "Please sign in again" and calls HttpRequestClient.logout instead of showing a snackbar.
        if (msg.startsWith("logout_")) {
            DialogManager.showToast(this, msg.substring("logout_".length()));
            HttpRequestClient.logout(this);
        }else {
            Snackbar.make(mSnackAttach, msg, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showToast(String msg) {
        // Same "logout_" handling as showSnackbar; other messages go straight to a toast.
        if (msg.startsWith("logout_")) {
            DialogManager.showToast(this, msg.substring("logout_".length()));
            HttpRequestClient.logout(this);
        }else {
            DialogManager.showToast(this, msg);
        }
    }

    /**
     * Lets callers holding only an IBaseView close this activity.
     */
    public void finishActivity() {
        finish();
    }
}
