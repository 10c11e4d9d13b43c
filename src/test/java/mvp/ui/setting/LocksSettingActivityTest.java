/*
 * Drives the gesture lock from the locks settings screen. Turning the switch on opens the pattern
 * screen in create mode, where a too-short pattern is refused and a pattern is then drawn twice.
 * Changing the pattern opens fix mode, where a wrong old pattern costs a try before the old one
 * and then a new one, twice, are drawn. Turning the lock off clears the flag and hides the change
 * row. draw turns cell numbers into touch events on a laid-out grid, while open and lockScreen
 * reach the screens through the started intents.
 */
package mvp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.utils.ConfigManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import mvp.ui.patternlock.BMPatternLockActivity;
import testsupport.AppTestBase;

/** The gesture lock turned on (drawn twice), changed (old pattern first) and off. */
public class LocksSettingActivityTest extends AppTestBase {

    /** Draws through the cells (0-8, row by row) of the 3 x 3 grid with one finger. */
    private static void draw(View grid, int... cells) {
        // The grid is measured and laid out at a fixed 900 by 900 px, so each cell is 300 px and
        // the cell centres are known without a window.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 900);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Cell n sits in column n % 3 and row n / 3, with its centre at 300 * column + 150,
            // 300 * row + 150. For example, cell 5 is column 2, row 1, so it is touched at (750,
            // 450). Every event shares downTime t, and each event time is one ms after the last.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, cells[i] % 3 * 300 + 150, cells[i] / 3 * 300 + 150, 0));
        }
        int last = cells[cells.length - 1];
        // The finger lifts where the last cell was touched, which ends the gesture.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + cells.length, MotionEvent.ACTION_UP, last % 3 * 300 + 150, last / 3 * 300 + 150, 0));
        settle(600);
    }

    private LocksSettingActivity open() {
        SettingActivity settings = start(SettingActivity.class, new Intent(app, SettingActivity.class));
        settings.findViewById(R.id.setting_gesture).performClick();
        return start(LocksSettingActivity.class, nextStarted());
    }

    private BMPatternLockActivity lockScreen(String action) {
        Intent next = nextStarted();
        assertEquals(BMPatternLockActivity.class.getName(), next.getComponent().getClassName());
        // The extra_action tells the pattern screen whether it is creating a pattern or fixing
        // one.
        assertEquals(action, next.getStringExtra("extra_action"));
        return start(BMPatternLockActivity.class, next);
    }

    @Test
    public void turnsGestureLockOnChangesItAndTurnsItOff() throws Exception {
        loggedIn();
        LocksSettingActivity locks = open();
        CompoundButton lockSwitch = locks.findViewById(R.id.switch_lock);
        assertFalse(lockSwitch.isChecked());
        assertEquals(View.GONE, locks.findViewById(R.id.ll_set_lock).getVisibility());

        lockSwitch.performClick();
        BMPatternLockActivity create = lockScreen("create_pattern");
        View grid = create.findViewById(R.id.pattern_lock_view);
        TextView tips = create.findViewById(R.id.tv_tips);
        draw(grid, 0, 1, 2);
        assertEquals("请绘制新的解锁手势", tips.getText().toString());   // three dots are too few
        draw(grid, 0, 1, 2, 5);
        draw(grid, 0, 1, 2, 5);
        assertEquals("设置手势成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ConfigManager.getBooleanValue(app, "lock_setting", false));
        // The stored pattern is the cell numbers joined together, so cells 0, 1, 2, 5 are saved as
        // 0125.
        assertEquals("0125", ConfigManager.getStringValue(app, "pattern_lock", ""));
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());

        locks = open();
        assertTrue(((CompoundButton) locks.findViewById(R.id.switch_lock)).isChecked());
        locks.findViewById(R.id.ll_set_lock).performClick();
        BMPatternLockActivity fix = lockScreen("fix_pattern");
        grid = fix.findViewById(R.id.pattern_lock_view);
        draw(grid, 3, 4, 5, 8);
        // A wrong old pattern puts the number of tries left into the prompt, here 2.
        assertEquals("输入错误，你还有2次机会", ((TextView) fix.findViewById(R.id.tv_tips)).getText().toString());
        draw(grid, 0, 1, 2, 5);          // the old pattern first
        draw(grid, 6, 7, 8, 5);
        draw(grid, 6, 7, 8, 5);
        assertEquals("6785", ConfigManager.getStringValue(app, "pattern_lock", ""));

        ((CompoundButton) locks.findViewById(R.id.switch_lock)).performClick();
        // Turning the switch off needs no pattern and clears the flag at once.
        assertFalse(ConfigManager.getBooleanValue(app, "lock_setting", true));
        assertEquals(View.GONE, locks.findViewById(R.id.ll_set_lock).getVisibility());
    }
}
