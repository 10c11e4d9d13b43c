/*
 * Base class for the app's activities that handles the shared toolbar, status bar styling,
 * analytics and the lock-screen gate. Subclasses call initToolbar once their layout is set, and
 * they implement initEvents and bindingData. On every resume, onResume can send a logged-in user
 * to a fingerprint or pattern lock screen, using the shared MyApplication.sNeekLock flag so the
 * lock appears only once. Otherwise it starts page tracking and subscribes to RxBus; onPause ends
 * tracking and clears that subscription. getResources pins the font scale to 1 so the system font
 * size does not change layouts.
 */
package com.melnovex.bmqb.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.avos.avoscloud.AVAnalytics;
import com.melnovex.bmqb.MyApplication;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.utils.StatusBarUtil;
import com.melnovex.mobile.net.RxBus;
import com.bugtags.library.Bugtags;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;

import mvp.ui.fingerprint.FingerprintActivity;

/**
 * Activity基类，用于一些公共操作和方法的集成
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /*************************************
     * Header相关常用对象*****************
     *************************************/
    public Toolbar mToolbar;

    /**
     * These header views are filled in by initToolbar and stay null before it runs or when the
     * layout lacks the matching id.
     */
    public TextView mTitleText;
    public FrameLayout mBack;
    public ImageView mBackImage;
    public View mDivider;

    public LayoutInflater mInflater;

    /**
     * Page name sent to MobclickAgent page tracking; subclasses set it before onResume.
     */
    public String mPageName = "";

    /**
     * Holds the RxBus subscription added in onResume and cleared in onPause, so each resume/pause
     * pair has one live subscription.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    //Toolbar图标颜色标记
    public boolean isBlackCard = false;


    /******************************************************************************
     * 初始化 ToolBar
     *****************************************************************************/
    public void initToolbar() {
        // Init Toolbar
        mToolbar = findViewById(R.id.my_toolbar);
        // Requires the layout to contain my_toolbar; getSupportActionBar is used right after
        // without a null check.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleText = findViewById(R.id.toolbar_title);
        mDivider = findViewById(R.id.toolbar_bottom_line);
        mBack = findViewById(R.id.toolbar_back);
        mBackImage = findViewById(R.id.iv_back);
        if (mBack != null) {
            mBack.setVisibility(View.VISIBLE);
            // The back button goes through onBackPressed, which also finishes the activity.
            mBack.setOnClickListener((v) -> onBackPressed());
        }
        // isBlackCard is read only here, so subclasses must set it before calling initToolbar.
        if (!isBlackCard) {
            setWhiteToolbar();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calls getResources for its side effect, which resets the font scale before the
        // superclass handles the new configuration.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // For example, a system fontScale of 1.3 is reset through setToDefaults to 1, so text
        // keeps its designed size.
        if (res != null && res.getConfiguration().fontScale != 1) { //非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true allows the menu to show, although nothing is inflated into it here.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        // Reports an app open with this activity's launching intent on every start.
        AVAnalytics.trackAppOpened(intent);
    }

    /**
     * Called when a menu item is selected.
     *
     * @param item The menu item that was selected.
     * @return boolean Return false to allow normal menu processing to
     * proceed, true to consume it here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 跳转Activity，带Bundle
     *
     * @param to       目标Activity
     * @param bundle   bundle
     * @param isFinish 是否关闭自身
     */
    public void changeView(Class<?> to, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(BaseActivity.this, to);
        if (bundle != null) {
            // The bundle is nested under the "bundle" extra, so the target reads it with
            // getBundleExtra("bundle"), not from the top-level extras.
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /******************************************************************************
     * 初始化Activity相关实例
     *****************************************************************************/
    protected void initView() {
        // mInflater is set only when a subclass calls this method (or super.initView).
        mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
    }

    /******************************************************************************
     * 初始化事件和数据
     *****************************************************************************/
    protected abstract void initEvents();

    /******************************************************************************
     * 绑定要显示的数据
     *****************************************************************************/
    protected abstract void bindingData();

    @Override
    public void onResume() {
        super.onResume();
        boolean isLogin;
        // The user counts as logged in when the stored token differs from the default "mobile".
        isLogin = !ConfigManager.getStringValue(this, "token", "mobile").equals("mobile");
        boolean isLock = ConfigManager.getBooleanValue(BaseActivity.this, "lock_setting", true);
        boolean isSupportFin = BmqbUtil.isSupportFingerprint();
        // Devices that support fingerprint go to FingerprintActivity when logged in and
        // fingerprint is required; all other devices use the pattern lock path when lock_setting
        // is on.
        if (isSupportFin) {
            if (MyApplication.sNeekLock && ConfigManager.isLogin() && ConfigManager.needFingerprint()) {
                startActivity(new Intent(this, FingerprintActivity.class));
                MyApplication.sNeekLock = false;
            }
        } else {
            if (isLock && MyApplication.sNeekLock && isLogin) {
                String pattern = ConfigManager.getStringValue("pattern_lock");
                // With no stored pattern the lock screen opens in "create_pattern" mode, otherwise
                // in "check_pattern" mode.
                if (TextUtils.isEmpty(pattern)) {
                    ARouter.getInstance().build("/app/pattern_lock")
                            .withString("extra_action", "create_pattern")
                            .navigation();
                } else {
                    ARouter.getInstance().build("/app/pattern_lock")
                            .withString("extra_action", "check_pattern")
                            .navigation();
                }
                MyApplication.sNeekLock = false;
                // Returning early skips page tracking and the RxBus subscription for this resume,
                // while onPause still runs its page end and clear calls afterward.
                return;
            }
        }

        // Pages whose mPageName equals R.string.mainpage are left out of page start and end
        // tracking.
        if (!getString(R.string.mainpage).equals(mPageName)) {
            MobclickAgent.onPageStart(mPageName);
        }
        MobclickAgent.onResume(this); // 友盟
        Bugtags.onResume(this);

        // Receives every object posted on RxBus, of any type, and passes it to rxReceived until
        // onPause clears the subscription.
        mCompositeDisposable.add(RxBus.getInstance().toFlowable(Object.class).subscribe(this::rxReceived));
    }

    /**
     * No-op hook for subclasses; it runs for every RxBus event while the activity is resumed.
     */
    protected void rxReceived(Object object) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any custom dialog so it does not outlive the paused screen.
        DialogManager.closeCustomDialog();
        if (!getString(R.string.mainpage).equals(mPageName)) {
            MobclickAgent.onPageEnd(mPageName);
        }
        MobclickAgent.onPause(this);
        Bugtags.onPause(this);
        // clear disposes the subscriptions but keeps the container usable for the next onResume,
        // which dispose would not.
        mCompositeDisposable.clear();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is passed to Bugtags before the normal dispatch, and the return value still
        // comes from the superclass.
        Bugtags.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setWhiteToolbar() {
        // The light-status-bar flag exists only from API 23, so older versions get a dark gray bar
        // instead of a white one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // 6.0以上使用浅色状态栏（深色图标）
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                // OR-ing keeps any system UI flags already set on the decor view.
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(vis);
            }
            StatusBarUtil.setColor(this, ContextCompat.
                    getColor(this, R.color.white), 0);
            // The BmqbUtil helpers apply dark status bar icons on systems that ignore the standard
            // flag.
            BmqbUtil.miuiSetStatusBarLightMode(this, true);
            BmqbUtil.flymeSetStatusBarLightMode(getWindow(), true);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.
                    getColor(this, R.color.gray_dark), 0);
        }
        if (mDivider != null) {
            mDivider.setVisibility(View.VISIBLE);
        }
    }
}
