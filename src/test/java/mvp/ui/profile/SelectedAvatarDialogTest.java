/*
 * Changes the avatar from the Me tab of MainMvpActivity. The shell starts with the "app.info" tab
 * bundle and both guide flags set. The avatar click opens SelectedAvatarDialog with six templates.
 * Picking one moves the check mark, and the update button saves it on the server and closes the
 * sheet.
 */
package mvp.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.utils.ConfigManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import mvp.ui.main.GuideDialog;
import mvp.ui.main.MainMvpActivity;
import testsupport.AppTestBase;

/** Change the avatar from the Me tab. */
public class SelectedAvatarDialogTest extends AppTestBase {

    /**
     * Lays out the sheet's grid at 900 by 1200 so that its rows exist as children to click and
     * inspect.
     */
    private static RecyclerView grid(Dialog dialog) {
        RecyclerView grid = dialog.findViewById(R.id.recycler);
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 1200);
        return grid;
    }

    @Test
    public void picksATemplateAndSavesIt() throws Exception {
        String token = loggedIn();
        // Both guide flags are set before the shell starts, so the test deals only with the avatar
        // sheet.
        ConfigManager.setBooleanValue(app, GuideDialog.GUIDE_PROFILE, true);
        ConfigManager.setBooleanValue(app, GuideDialog.GUIDE_SETTING, true);
        Bundle tab = new Bundle();
        tab.putString("tab", "app.info");
        MainMvpActivity shell = start(MainMvpActivity.class, new Intent(app, MainMvpActivity.class).putExtra("bundle", tab));

        shell.findViewById(R.id.iv_profile).performClick();
        settle();
        SelectedAvatarDialog sheet = SelectedAvatarDialog.getInstance();
        RecyclerView grid = grid(sheet.getDialog());
        assertEquals(6, grid.getAdapter().getItemCount());
        // Picks the template at index 2.
        grid.getChildAt(2).findViewById(R.id.imageAvatar).performClick();
        // The grid is laid out again so the rows show the check mark moved from index 0 to index
        // 2.
        grid = grid(sheet.getDialog());
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.imageAvatarCheck).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.imageAvatarCheck).getVisibility());
        sheet.getDialog().findViewById(R.id.btn_updateAvatar).performClick();
        settle();

        assertEquals("修改头像成功", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isAdded());
        // The template at index 2 is saved as picture id 3.
        assertEquals(3, api("GET", "account/session", token).getAsJsonObject()
                .getAsJsonObject("profile_picture").get("id").getAsInt());
    }
}
