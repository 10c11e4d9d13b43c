/*
 * Drives the gesture lock through MainMvpActivity with MyApplication.sNeekLock set. It covers
 * creating a pattern, unlocking with a stored one, and the two ways that log the user out. draw()
 * turns dot numbers into one touch gesture on PatternLockView. lockShownAtStart() skips started
 * intents until it reaches the lock activity and then starts it. The stored pattern sits under the
 * "pattern_lock" key. Whether a value is stored there decides whether the lock opens in create or
 * check mode.
 */
package mvp.ui.patternlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.melnovex.bmqb.MyApplication;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.patternlockview.PatternLockView;

import org.junit.Test;

import mvp.ui.login.LoginActivity;
import mvp.ui.main.MainMvpActivity;
import testsupport.AppTestBase;

/** The gesture lock (create, check) and its ways out (wrong three times, "forgot"). */
public class BMPatternLockActivityTest extends AppTestBase {

    /** Draws through the dots (0 to 8, row by row) with one finger. */
    private static void draw(BMPatternLockActivity screen, int... dots) {
        // Each cell is a third of the view's width. Dot d is at column d % 3 and row d / 3,
        // touched at the cell centre. For example, dot 5 is column 2, row 1, giving x = 2.5 cells
        // and y = 1.5 cells.
        PatternLockView view = screen.findViewById(R.id.pattern_lock_view);
        float cell = view.getWidth() / 3f;
        long down = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        for (int i = 0; i < dots.length; i++) {
            x = cell * (dots[i] % 3) + cell / 2;
            y = cell * (dots[i] / 3) + cell / 2;
            // All events share one down time and are 50 ms apart. The first is ACTION_DOWN and the
            // rest are ACTION_MOVE.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50,
                    i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // ACTION_UP at the last point ends the gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + dots.length * 50, MotionEvent.ACTION_UP, x, y, 0));
        // Waits 600 ms so work delayed after the gesture runs before the tips or config are read.
        settle(600);
    }

    private static String tips(BMPatternLockActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_tips)).getText().toString();
    }

    /**
     * Setting sNeekLock makes the shell start the lock. The loop skips any other activities
     * started first.
     */
    private BMPatternLockActivity lockShownAtStart() {
        MyApplication.sNeekLock = true;
        start(MainMvpActivity.class, new Intent(app, MainMvpActivity.class));
        Intent lock;
        do {
            lock = nextStarted();
        } while (!lock.getComponent().getClassName().equals(BMPatternLockActivity.class.getName()));
        return start(BMPatternLockActivity.class, lock);
    }

    @Test
    public void firstStartCreatesPatternOfFourDotsDrawnTwice() throws Exception {
        loggedIn();
        BMPatternLockActivity lock = lockShownAtStart();
        assertEquals(BMPatternLockActivity.CREATE_PATTERN, lock.getIntent().getStringExtra("extra_action"));

        // Three dots are too few, so the prompt stays on drawing a new pattern.
        draw(lock, 0, 1, 2);
        assertEquals("请绘制新的解锁手势", tips(lock));
        // Four dots are accepted, and the screen asks for the same pattern again.
        draw(lock, 0, 3, 6, 7);
        assertEquals("重绘手势以确认", tips(lock));
        // A different second drawing sends the screen back to asking for a new pattern.
        draw(lock, 0, 3, 6, 8);
        assertEquals("请绘制新的解锁手势", tips(lock));
        draw(lock, 0, 3, 6, 7);
        draw(lock, 0, 3, 6, 7);
        // The pattern is stored as its dot numbers joined, so 0, 3, 6, 7 becomes "0367".
        assertEquals("0367", ConfigManager.getStringValue("pattern_lock"));
        assertTrue(ConfigManager.getBooleanValue(app, "lock_setting", false));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void storedPatternUnlocks() throws Exception {
        loggedIn();
        // A stored "01258" (dots 0, 1, 2, 5, 8) makes the lock open in check mode.
        ConfigManager.setStringValue(app, "pattern_lock", "01258");
        BMPatternLockActivity lock = lockShownAtStart();
        assertEquals(BMPatternLockActivity.CHECK_PATTERN, lock.getIntent().getStringExtra("extra_action"));

        draw(lock, 0, 1, 2, 5, 8);
        assertTrue(lock.isFinishing());
        assertTrue(ConfigManager.isLogin());
    }

    @Test
    public void threeWrongTriesLogOut() throws Exception {
        loggedIn();
        ConfigManager.setStringValue(app, "pattern_lock", "01258");
        BMPatternLockActivity lock = lockShownAtStart();

        // Each wrong drawing counts down the tries left, 2 then 1. The third wrong drawing logs
        // out.
        draw(lock, 0, 3, 6, 7);
        assertEquals("输入错误，你还有2次机会", tips(lock));
        draw(lock, 0, 3, 6, 7);
        assertEquals("输入错误，你还有1次机会", tips(lock));
        draw(lock, 0, 3, 6, 7);
        assertLoggedOut();
    }

    @Test
    public void forgotLogsOut() throws Exception {
        loggedIn();
        ConfigManager.setStringValue(app, "pattern_lock", "01258");
        BMPatternLockActivity lock = lockShownAtStart();

        lock.findViewById(R.id.tv_forget).performClick();
        assertLoggedOut();
    }

    /**
     * Logging out clears the stored pattern to "" and starts LoginActivity with EXTRA_LOGOUT set
     * to true.
     */
    private void assertLoggedOut() {
        assertFalse(ConfigManager.isLogin());
        assertEquals("", ConfigManager.getStringValue("pattern_lock"));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra(LoginActivity.EXTRA_LOGOUT, false));
    }
}
