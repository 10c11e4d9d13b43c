/*
 * Walks the replace-card flow for a card that holds a balance. Each fixture adds an old card,
 * recharges 500 onto it and, in the first test, adds a second card. UnbindBankcardActivity passes
 * the new card's id on to CertPhotoActivity, where three photo slots are filled through the
 * chooser dialog with results delivered by receiveResult. Submitting marks the old card
 * pending_delete on the server. Without a second card, the next button stays disabled and the
 * screen shows the add-card hint.
 */
package mvp.ui.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.BanksBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import mvp.ui.photo.CertPhotoActivity;
import testsupport.CardTestBase;

/** Replace a card that still holds deposits: a new card, three photos through Qiniu, the request. */
public class UnbindBankcardActivityTest extends CardTestBase {

    private BanksBean.BankcardsBean card(String token, int id) throws Exception {
        // Fetches all cards from the server and returns the one with the given id; an unknown id
        // fails the test instead of returning null.
        for (BanksBean.BankcardsBean c : new Gson().fromJson(api("GET", "account/all_bankcards.json", token), BanksBean.class).getBankcards()) {
            if (c.getBankcard_id() == id) {
                return c;
            }
        }
        throw new AssertionError("no card " + id);
    }

    private UnbindBankcardActivity open(BanksBean.BankcardsBean old) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(UnbindBankcardActivity.BANKCARD, old);
        return start(UnbindBankcardActivity.class, new Intent(app, UnbindBankcardActivity.class).putExtra("bundle", bundle));
    }

    /** Picks a photo for one of the three slots, as the user would: from the gallery, or (camera) taken into the file the app shares. */
    private void photo(CertPhotoActivity screen, int slot, File image, boolean camera) throws Exception {
        screen.findViewById(slot).performClick();
        MaterialDialog choice = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The chooser list is measured and laid out so it has child views for getChildAt; item 0
        // is the camera, item 1 the gallery.
        choice.getRecyclerView().measure(0, 0);
        choice.getRecyclerView().layout(0, 0, 1000, 1000);
        choice.getRecyclerView().getChildAt(camera ? 0 : 1).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, pick.getAction());
            Uri shared = pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertEquals("com.melnovex.bmqb.provider", shared.getAuthority());
            // For the camera, the image is written into the URI given as EXTRA_OUTPUT, as a camera
            // app would, and the result carries no data; for the gallery, the result's data is the
            // file URI.
            try (OutputStream out = app.getContentResolver().openOutputStream(shared)) {
                Files.copy(image.toPath(), out);
            }
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, camera ? null : new Intent().setData(Uri.fromFile(image)));
        // Three seconds let the chosen image be processed before the next slot is filled.
        settle(3000);
    }

    @Test
    public void replacesTheCardWithThreePhotos() throws Exception {
        // Storage and camera permissions are granted up front so neither photo source stops at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        String token = loggedIn();
        verify(token);
        int oldId = addCard(token, "622202", "中关村支行", "北京市", "北京市");
        // The 500 recharge leaves a balance on the old card, which is what routes it through
        // replacement rather than the SMS-code unbind.
        recharge(token, oldId, "500");
        int newId = addCard(token, "622848", "三里屯支行", "北京市", "北京市");

        UnbindBankcardActivity unbind = open(card(token, oldId));
        assertTrue(unbind.findViewById(R.id.btn_next).isEnabled());
        unbind.findViewById(R.id.btn_next).performClick();
        settle(300);
        Intent next = nextStarted();
        assertEquals(CertPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(newId), next.getBundleExtra("bundle").getString("new_bankcard"));

        // A 40×30 PNG in the cache directory serves as the photo for all three slots.
        File image = new File(app.getCacheDir(), "id.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CertPhotoActivity photos = start(CertPhotoActivity.class, next);
        photo(photos, R.id.iv_front, image, false);
        photo(photos, R.id.iv_behind, image, false);
        // Push stays disabled until all three slots hold a photo.
        assertFalse(photos.findViewById(R.id.btn_push).isEnabled());
        photo(photos, R.id.iv_hand, image, true);
        assertTrue(photos.findViewById(R.id.btn_push).isEnabled());

        photos.findViewById(R.id.btn_push).performClick();
        settle();
        assertTrue(card(token, oldId).isPending_delete());
        Intent result = nextStarted();
        assertEquals(mvp.base.BaseResultActivity.class.getName(), result.getComponent().getClassName());
    }

    @Test
    public void withoutAnotherCardOnlyTheAddCardPageIsLeft() throws Exception {
        String token = loggedIn();
        verify(token);
        int oldId = addCard(token, "622202", "中关村支行", "北京市", "北京市");
        recharge(token, oldId, "500");

        UnbindBankcardActivity unbind = open(card(token, oldId));

        assertFalse(unbind.findViewById(R.id.btn_next).isEnabled());
        assertEquals(unbind.getString(R.string.unbind_mid_add),
                ((android.widget.TextView) unbind.findViewById(R.id.tv_unbind_des)).getText().toString());
    }
}
