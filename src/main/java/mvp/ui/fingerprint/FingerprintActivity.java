/*
 * Lock screen that unlocks the app by fingerprint while a scan animation loops. bindingData reads
 * the launch bundle, shows a masked name and phone number, and starts BmqbFpManager. On a match it
 * records the unlock in ConfigManager, clears MyApplication.sNeekLock and finishes. The animation
 * alternates a 1200 ms line sweep with a 200 ms fade and a 500 ms pause, linked by end listeners.
 * Flags let onStop end the loop, and onResume restarts scanning and animation after a stop.
 */
package mvp.ui.fingerprint;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.MyApplication;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityFingerprintBinding;
import com.melnovex.bmqb.utils.BmqbFpManager;
import com.melnovex.bmqb.utils.ConfigManager;
import com.bumptech.glide.Glide;

import mvp.base.BaseAccountActivity;
import mvp.ui.main.MainMvpActivity;
import mvp.ui.setting.SettingActivity;

/**
 * 指纹解锁APP
 */
public class FingerprintActivity extends BaseAccountActivity implements FingerprintContract.View {
    public static final String TYPE_LOCK = "lock";
    /**
     * With this type a match sets "lock_fingerprint_amount"; any other type sets
     * "lock_fingerstate" to 1.
     */
    public static final String TYPE_AMOUNT = "amount_lock";
    public static final String EXTRA_SETTING = "setting";
    private ActivityFingerprintBinding mActivityBinding;
    //是否从设置页进入
    private boolean mFromSetting = false;
    //标记从哪个界面传来，为后续返回时显示和隐藏指纹锁做区分。
    private String mType = "";
    //判断动画的执行情况
    private boolean endTrans = true, endAlpha = true, endAnimator = false, isSuccess = false, isStop = false;
    //指纹识别管理
    private BmqbFpManager mFpManager;
    private AnimatorSet mAlphaSet;
    private AnimatorSet mTransSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_fingerprint);
        setStatusBar();
        bindingData();
        initEvent();
    }

    private void bindingData() {
        //snackbar展示
        mSnackAttach = mActivityBinding.mainContent;
        // Both values come from a nested "bundle" extra; without it the screen acts as not opened
        // from settings with an empty type.
        if (getIntent() != null && getIntent().getBundleExtra("bundle") != null) {
            mFromSetting = getIntent().getBundleExtra("bundle").getBoolean(EXTRA_SETTING, false);
            mType = getIntent().getBundleExtra("bundle").getString("type", "");
        }
        String mobile = ConfigManager.getStringValue(this, "mobile", "***********");
        String userName;
        // After identity checks, e.g. a three-character name shows "*" plus its last two
        // characters and the phone 12345678901 shows "***8901". A one- or two-character name keeps
        // only its last character. Otherwise the masked phone becomes the user name and the
        // separate phone line is hidden.
        if (ConfigManager.getStringValue(this, "id_card_status", "false").equals("success")) {
            String name = ConfigManager.getStringValue(this, "real_name", "****");
            if (name.length() > 2) {
                userName = "*" + name.substring(name.length() - 2, name.length());
            } else {
                userName = "*" + name.substring(name.length() - 1, name.length());
            }
            mobile = "***" + mobile.substring(mobile.length() - 4, mobile.length());
        } else {
            userName = "***" + mobile.substring(mobile.length() - 4, mobile.length());
            mActivityBinding.tvMobile.setVisibility(View.GONE);
        }

        mActivityBinding.tvUserName.setText(userName);
        mActivityBinding.tvMobile.setText(mobile);
        // An avatar is loaded only when a non-empty value is stored under the
        // ConfigManager.getMobile() key.
        if (!TextUtils.isEmpty(ConfigManager.getStringValue(ConfigManager.getMobile()))) {
            Glide.with(this).load(ConfigManager.getStringValue(ConfigManager.getMobile())).into(mActivityBinding.ivAvatar);
        }
        if (mFromSetting) {
            // When opened from settings the link to the pattern lock is hidden.
            mActivityBinding.tvToLock.setVisibility(View.GONE);
        }
        mFpManager = BmqbFpManager.getInstance();
        // Runs on a recognised fingerprint; setting isSuccess first keeps onStop from cancelling
        // the sensor.
        mFpManager.setListener(() -> {
            isSuccess = true;
            //判断是哪个界面启动的，改变sp
            if (mType.equals(TYPE_AMOUNT)) {
                ConfigManager.setBooleanValue(mContext, "lock_fingerprint_amount", true);
            } else {
                ConfigManager.setIntValue(mContext, "lock_fingerstate", 1);
            }
            finish();
            MyApplication.sNeekLock = false;
        }).start(this, false);
    }

    private void initEvent() {
        //切换到手势密码
        mActivityBinding.tvToLock.setOnClickListener(v -> {
            // With no stored pattern the pattern screen is opened to create one, otherwise to
            // check it; this screen closes either way.
            String pattern = ConfigManager.getStringValue("pattern_lock");
            if (TextUtils.isEmpty(pattern)) {
                ARouter.getInstance().build("/app/pattern_lock")
                        .withString("extra_action", "create_pattern").navigation();
            } else {
                ARouter.getInstance().build("/app/pattern_lock")
                        .withString("extra_action", "check_pattern").navigation();
            }
            finish();
        });
    }

    /**
     * 在onresume里执行动画。
     * 判断停止时执行的cancel动画
     */
    @Override
    public void onResume() {
        super.onResume();
        // The sweep distance is ivGrayFinger's height, so it starts from a global layout callback
        // once the view is measured; the listener stays registered and runs on later layout passes
        // too.
        mActivityBinding.ivGrayFinger.getViewTreeObserver().addOnGlobalLayoutListener(this::startLineAnimat);
        // After onStop, endAnimator is cleared so the end listeners chain again, and scanning
        // restarts.
        if (isStop) {
            isStop = false;
            endAnimator = false;
            mFpManager.start(this, false);
            startLineAnimat();
        }
    }

    /**
     * 执行动画
     */
    private void startLineAnimat() {
        endTrans = true;
        // The line moves from 0 to the finger image's height, and the animated fraction drives
        // setPercent, e.g. halfway through the sweep gives 0.5.
        ObjectAnimator objTrans = ObjectAnimator.ofFloat(mActivityBinding.ivLine, "translationY", 0f, mActivityBinding.ivGrayFinger.getHeight());
        objTrans.addUpdateListener(valueAnimator -> {
            float value = valueAnimator.getAnimatedFraction();
            mActivityBinding.ivFingerprint.setPercent(value);
        });
        // Alpha from 1 to 1 sets the line and finger back to fully visible after the previous
        // fade.
        ObjectAnimator aphTrans = ObjectAnimator.ofFloat(mActivityBinding.ivLine, "alpha", 1f, 1f);
        ObjectAnimator aphFin = ObjectAnimator.ofFloat(mActivityBinding.ivFingerprint, "alpha", 1f, 1f);
        mTransSet = new AnimatorSet();
        mTransSet.playTogether(objTrans, aphTrans, aphFin);
        mTransSet.setDuration(1200);
        mTransSet.setInterpolator(new LinearInterpolator());
        mTransSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // end() in onStop also reaches this callback, but endAnimator is already true
                // then, so no fade starts.
                if (endTrans && !endAnimator) {
                    startAlpha();
                    endTrans = false;
                }
            }
        });
        mTransSet.start();
    }

    /**
     * 执行透明度动画
     */
    private void startAlpha() {
        endAlpha = true;
        ObjectAnimator aphFin2 = ObjectAnimator.ofFloat(mActivityBinding.ivFingerprint, "alpha", 1f, 0f);
        ObjectAnimator aphTrans2 = ObjectAnimator.ofFloat(mActivityBinding.ivLine, "alpha", 1f, 0f);
        mAlphaSet = new AnimatorSet();
        mAlphaSet.playTogether(aphFin2, aphTrans2);
        mAlphaSet.setDuration(200);
        mAlphaSet.setInterpolator(new LinearInterpolator());
        mAlphaSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endAlpha && !endAnimator) {
                    endAlpha = false;
                    // The pause before the next sweep makes one full cycle 1200 + 200 + 500 = 1900
                    // ms.
                    mActivityBinding.ivAvatar.postDelayed(() -> startLineAnimat(), 500);
                }
            }
        });
        mAlphaSet.start();
    }

    /**
     * 在退出时停动画,停指纹。
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Flags are set before end() so the end callbacks it triggers do not start another phase.
        isStop = true;
        endAnimator = true;
        if (mTransSet != null) {
            mTransSet.end();
        }
        if (mAlphaSet != null) {
            mAlphaSet.end();
        }
        // The sensor is cancelled only when no match happened.
        if (!isSuccess && mFpManager != null) {
            mFpManager.cancel();
        }
        mActivityBinding.ivFingerprint.recycle();
    }

    /**
     * 物理返回时，要区分跳转界面，继而做处理
     */
    @Override
    public void onBackPressed() {
        // From settings, an amount lock clears its flag and the user returns to SettingActivity
        // marked as coming from settings. Otherwise MainMvpActivity is brought forward with
        // CLEAR_TOP and this screen finishes.
        if (mFromSetting) {
            if (mType.equals(TYPE_AMOUNT)) {
                ConfigManager.setBooleanValue(mContext, "lock_fingerprint_amount", false);
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean(EXTRA_SETTING, true);
            changeView(SettingActivity.class, bundle, true);
        } else {
            Intent intent = new Intent(this, MainMvpActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}
