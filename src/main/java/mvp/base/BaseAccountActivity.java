package mvp.base;

import android.graphics.Rect;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 登录、注册、找回密码、验证码、指纹页的基类
 */
public abstract class BaseAccountActivity extends BaseActivity {

    /**
     * Subclasses assign their layout's toolbar before calling initToolbar.
     */
    protected Toolbar toolbar;
    /**
     * Big page title and the input area below it; both must be set before setListenerToRootView.
     */
    protected TextView mTitleTv;
    protected LinearLayout mLLContent;

    /**
     * Uses the layout's own toolbar instead of the shared toolbar binding; its up arrow goes
     * through onOptionsItemSelected to onBackPressed.
     */
    @Override
    protected void initToolbar() {
        mContext = this;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setStatusBar();
    }

    /**
     * White status bar with dark icons, for screens without the shared toolbar.
     */
    protected void setStatusBar() {
        setWhiteToolbar();
    }

    /**
     * 监听软键盘：键盘弹出时隐藏大标题，让输入区域留在屏幕内；键盘收起后恢复。
     */
    protected void setListenerToRootView() {
        final View rootView = mLLContent.getRootView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int heightDiff = rootView.getHeight() - rect.height();
            // More than a quarter of the screen covered is taken as the keyboard being open.
            boolean isKeyboardShown = heightDiff > rootView.getHeight() / 4;
            mTitleTv.setVisibility(isKeyboardShown ? View.GONE : View.VISIBLE);
        });
    }
}
