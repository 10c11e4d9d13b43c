/*
 * Runs a 3x3 gesture lock screen in one of three modes chosen by the extra_action extra. Create
 * mode has the user draw a pattern twice and saves it to config. Check mode compares a gesture to
 * the saved one. Change mode first checks the old pattern and then switches to create. Each
 * finished gesture reaches onComplete, which mirrors it in a preview grid and dispatches by
 * mAction to createPattern or checkPattern. The saved key, the first draft of a new pattern and
 * the remaining tries persist in fields across gestures, and three wrong checks log the user out.
 */
package mvp.ui.patternlock;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.MyApplication;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityBmpatternLockBinding;
import com.melnovex.bmqb.net.HttpRequestClient;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.ConstantUtil;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.patternlockview.PatternLockView;
import com.melnovex.patternlockview.listener.PatternLockViewListener;
import com.melnovex.patternlockview.utils.PatternLockUtils;

import java.util.List;

import mvp.ui.main.MainMvpActivity;
import mvp.ui.setting.SettingActivity;

@Route(path = "/app/pattern_lock")
public class BMPatternLockActivity extends AppCompatActivity implements PatternLockViewListener {

    /**
     * Accepted values of the extra_action extra; onComplete switches on them.
     */
    public static final String CREATE_PATTERN = "create_pattern";
    public static final String CHECK_PATTERN = "check_pattern";
    public static final String FIX_PATTERN = "fix_pattern";

    private ActivityBmpatternLockBinding mBinding;
    /**
     * Delay in milliseconds before a drawn pattern is cleared so the user sees the result. A
     * successful first draw and a successful old-pattern check use 300 ms instead.
     */
    private final static int HANDLER_TIME = 500;
    private String mAction = "";
    private String mLocalKey = "";  //本地的解锁密码
    /**
     * Decremented on each mismatch in checkPattern and never reset; reaching zero logs the user
     * out.
     */
    private int mCheckTimes = 3;//检查次数
    /**
     * First drawing of a new pattern. While it is empty the next valid gesture counts as the first
     * drawing; otherwise the next gesture is the confirmation.
     */
    private String mCreatePattern; //创建解锁密码
    private Context mCtx;
    private MaterialDialog mDialog;
    /**
     * True when the screen was opened from settings, either through the setting extra or in change
     * mode. It decides where back and a successful create lead.
     */
    private boolean bSetting;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bmpattern_lock);
        mBinding.patternLockView.setEnableHapticFeedback(false);
        mCtx = this;
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        mBinding.patternLockView.addPatternLockListener(this);

        if (getIntent() != null) {
            mAction = getIntent().getStringExtra("extra_action");
            if (getIntent().getBooleanExtra("setting", false))
                bSetting = true;
        }

        if (CREATE_PATTERN.equals(mAction)) {
            mBinding.tvUserName.setVisibility(View.GONE);
        } else if (CHECK_PATTERN.equals(mAction)) {
            // Saved pattern string that checkPattern compares against.
            mLocalKey = ConfigManager.getStringValue("pattern_lock");
            mBinding.tvUserName.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(getUserName()))
                mBinding.tvUserName.setText(getString(R.string.pattern_welcome, getUserName()));
            mBinding.tvTips.setText("请输入您的手势密码");
            mBinding.tvForget.setVisibility(View.VISIBLE);
            // Forgetting the pattern means logging out, so the user must sign in again.
            mBinding.tvForget.setOnClickListener((v) -> HttpRequestClient.logout(this));
        } else if (FIX_PATTERN.equals(mAction)) {
            // Change mode always counts as coming from settings, so back just closes the screen.
            bSetting = true;
            mBinding.tvUserName.setVisibility(View.GONE);
            mBinding.tvTips.setText("请输入您的手势密码");
            mLocalKey = ConfigManager.getStringValue("pattern_lock");
        }

    }

    @Override
    public void onStarted() {
        mBinding.tvTips.setText("完成后请抬起手指");
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> progressPattern) {

    }

    @Override
    public void onComplete(List<PatternLockView.Dot> pattern) {
        // Marks each gesture dot in a 3x3 grid for the preview; for example, dots (0,0), (1,1) and
        // (2,2) set the diagonal.
        boolean[][] selected = new boolean[3][3];
        for (PatternLockView.Dot dot : pattern) {
            selected[dot.getRow()][dot.getColumn()] = true;
        }

        mBinding.previewView.setSelectedDots(selected);

        // Check and change share checkPattern, which tells them apart through mAction.
        switch (mAction) {
            case CREATE_PATTERN:
                createPattern(pattern);
                break;
            case CHECK_PATTERN:
                checkPattern(pattern);
                break;
            case FIX_PATTERN:
                checkPattern(pattern);
                break;
        }
    }

    @Override
    public void onCleared() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // From settings, back only closes this screen. Otherwise it opens the main screen with
        // CLEAR_TOP, which removes any activities above an existing instance.
        if (bSetting) {
            finish();
        } else {
            Intent intent = new Intent(this, MainMvpActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

    }

    /**
     * 创建新的解锁密码
     *
     * @param pattern 手势密码点
     */
    private void createPattern(List<PatternLockView.Dot> pattern) {
        // Gestures under four dots are rejected and the view is put in view mode 2 before
        // clearing. mCreatePattern is left untouched, so a stored first drawing still awaits
        // confirmation.
        if (pattern.size() < 4) {
            mBinding.tvTips.setText("至少需要4个点，请重试");
            mBinding.patternLockView.setViewMode(2);
            mBinding.patternLockView.postDelayed(() -> {
                mBinding.patternLockView.clearPattern();
                mBinding.tvTips.setText("请绘制新的解锁手势");
            }, HANDLER_TIME);
        } else {
            // Drawings are compared as strings from PatternLockUtils, the same form that is saved
            // here and later matched in checkPattern.
            String patternStr = PatternLockUtils.patternToString(mBinding.patternLockView, pattern);
            if (TextUtils.isEmpty(mCreatePattern)) {
                mCreatePattern = patternStr;
                mBinding.patternLockView.postDelayed(() -> {
                    mBinding.patternLockView.clearPattern();
                    mBinding.tvTips.setText("重绘手势以确认");
                }, HANDLER_TIME - 200);//延时清除
            } else {
                //两个的密码是否相同
                if (patternStr.equals(mCreatePattern)) {
                    ConfigManager.setStringValue(this, "pattern_lock", patternStr);
                    DialogManager.showToast(this, "设置手势成功");
                    ConfigManager.setBooleanValue(this, "lock_setting", true);
                    MyApplication.sNeekLock = false;
                    if (ConstantUtil.sOpenAdWeb) {
                        RouterUtils.startMobileActivity(ConstantUtil.sAdWebTitle, ConstantUtil.sAdWebUrl);
                        BmqbUtil.adWebReset();

                    } else {
                        if (bSetting) {
                            startActivity(new Intent(this, SettingActivity.class));
                        }
                    }

                    finish();


                } else {
                    // A mismatch discards the first drawing, so the user starts again with two new
                    // drawings.
                    mCreatePattern = "";
                    mBinding.tvTips.setText("两次图案不一致，请重新绘制");
                    mBinding.patternLockView.setViewMode(2);
                    mBinding.patternLockView.postDelayed(() -> {
                        mBinding.patternLockView.clearPattern();
                        mBinding.previewView.clearPattern();
                        mBinding.tvTips.setText("请绘制新的解锁手势");
                    }, HANDLER_TIME);
                }
            }
        }

    }

    /**
     * 对图案进行验证
     *
     * @param pattern 图案
     */
    private void checkPattern(List<PatternLockView.Dot> pattern) {
        String patternStr = PatternLockUtils.patternToString(mBinding.patternLockView, pattern);
        // In check mode a match just closes the screen. In change mode it switches mAction to
        // create, so the following gestures go to createPattern.
        if (patternStr.equals(mLocalKey)) {
            if (CHECK_PATTERN.equals(mAction)) {
                mBinding.tvTips.setText("输入正确");
                finish();
            } else if (FIX_PATTERN.equals(mAction)) {
                mAction = CREATE_PATTERN;
                mBinding.patternLockView.postDelayed(() -> {
                    mBinding.patternLockView.clearPattern();
                    mBinding.tvTips.setText("请绘制新的解锁手势");
                }, HANDLER_TIME - 200);
            }
        } else {
            // Starting at 3, the first two misses show 2 and then 1 tries left, and the third miss
            // reaches zero and logs out.
            mCheckTimes--;
            if (mCheckTimes == 0) {
                DialogManager.showToast(this, "手势密码不正确，请重新登录");
                HttpRequestClient.logout(this);

            } else {
                mBinding.tvTips.setText("输入错误，你还有" + mCheckTimes + "次机会");
                mBinding.patternLockView.setViewMode(2);
                mBinding.patternLockView.postDelayed(() -> {
                    mBinding.patternLockView.clearPattern();
                }, HANDLER_TIME);
            }
        }

    }

    /**
     * Builds the masked name for the welcome line. With a verified identity it uses a star plus
     * the end of the real name; otherwise it uses three stars plus the last four phone digits.
     */
    private String getUserName() {

        String userName = "";
        if (ConfigManager.getStringValue(this, "id_card_status", "false").equals("success")) {
            String name = ConfigManager.getStringValue(this, "real_name", "****");
            // A name of more than two characters keeps its last two, so ABC gives *BC; shorter
            // names keep one, so AB gives *B.
            if (name.length() > 2)
                userName = "*" + name.substring(name.length() - 2, name.length());
            else
                userName = "*" + name.substring(name.length() - 1, name.length());
        } else {
            String mobile = ConfigManager.getStringValue(this, "mobile", "***********");
            // For example, 12345678901 gives ***8901.
            userName = "***" + mobile.substring(mobile.length() - 4, mobile.length());
        }

        return userName;
    }

}
