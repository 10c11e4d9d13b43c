/*
 * Tests the feedback screen against ApiServer. It covers text sent with pictures, the form's
 * arrival among the server's recorded feedback, and the client-side rules for empty text, the
 * 200-character cap and the three-picture limit. Pictures are real 20×20 PNG files written to the
 * app cache. The pick helpers click the add button, take the ACTION_PICK intent Robolectric
 * captured, and answer it with RESULT_OK and the picture's uri. PathlessGallery is a content
 * provider that one test registers to serve a picture only as a stream, without a file path
 * column.
 */
package mvp.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melnovex.bmqb.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import stubserver.ApiServer;
import testsupport.AppTestBase;

/** Feedback with screenshots, posted to the form host on this machine. */
public class FeedBackActivityTest extends AppTestBase {

    /** The feedback screen as the help screen opens it. */
    private FeedBackActivity feedback() {
        // The FORMS extra names the form; the server records it under "forms", as the first test
        // asserts.
        return start(FeedBackActivity.class, new Intent(app, FeedBackActivity.class).putExtra(FeedBackActivity.FORMS, "帮助与反馈"));
    }

    /**
     * Writes a 20×20 ARGB PNG named shot<n>.png into the cache dir and returns the file; the same
     * n overwrites the same file.
     */
    private File shot(int n) throws Exception {
        File shot = new File(app.getCacheDir(), "shot" + n + ".png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return shot;
    }

    /** Picks the picture at the uri through the gallery the add button opens. */
    private static void pick(FeedBackActivity screen, Uri picture) {
        // Clicks the add button and settles, so the gallery request is started before it is read.
        screen.findViewById(R.id.iv_add_image).performClick();
        settle(200);
        // Robolectric removes the request it hands out, so each pick must start exactly one
        // gallery request.
        Intent pickIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        // receiveResult delivers RESULT_OK to the screen's onActivityResult with the captured
        // request's code, carrying the picture uri as the data.
        shadowOf(screen).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** Picks a screenshot file through the gallery the add button opens. */
    private void pick(FeedBackActivity screen, int n) throws Exception {
        pick(screen, Uri.fromFile(shot(n)));
    }

    /** A gallery whose pictures have no file path, as a document picker hands them out. */
    public static class PathlessGallery extends ContentProvider {
        @Override public boolean onCreate() {
            return true;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query gets one row holding only _id, so a lookup of a path column finds
            // nothing and the screen has to open the picture as a stream.
            MatrixCursor rows = new MatrixCursor(new String[]{"_id"});
            rows.addRow(new Object[]{1});
            return rows;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Opens, read-only, the cache file named by the uri's last segment; the test's uri
            // ends in the shot's file name.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /**
         * The provider only serves reads: type is null, and insert, delete and update change
         * nothing.
         */
        @Override public String getType(Uri uri) {
            return null;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void feedbackWithScreenshotsReachesTheFormHost() throws Exception {
        loggedIn();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FeedBackActivity screen = feedback();
        ((EditText) screen.findViewById(R.id.et_feedback)).setText("转出到账慢");
        pick(screen, 1);
        pick(screen, 2);
        screen.findViewById(R.id.btn_feedbak_push).performClick();
        settle();

        assertEquals(screen.getString(R.string.feedback_push_success), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        List<Map<String, Object>> forms = ApiServer.feedback();
        // ApiServer.feedback() may still hold forms from earlier tests, so only the last one, sent
        // here, is checked.
        Map<String, Object> sent = forms.get(forms.size() - 1);
        assertEquals("转出到账慢", sent.get("text"));
        assertEquals("帮助与反馈", sent.get("forms"));
        // "images" holds the number of pictures the server received: two picks give 2.
        assertEquals(2, sent.get("images"));
    }

    @Test
    public void aPictureWithoutAFilePathIsAdded() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildContentProvider(PathlessGallery.class).create("gallery.test");
        FeedBackActivity screen = feedback();
        pick(screen, Uri.parse("content://gallery.test/" + shot(1).getName()));
        // One child in the image list shows the pathless picture was added.
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.ll_img_list)).getChildCount());
    }

    @Test
    public void emptyTextIsNotSent() {
        FeedBackActivity screen = feedback();
        // The count is taken before the click, so any send would show as growth whatever earlier
        // tests recorded.
        int before = ApiServer.feedback().size();
        screen.findViewById(R.id.btn_feedbak_push).performClick();
        settle();
        assertEquals(screen.getString(R.string.feedback_push_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(before, ApiServer.feedback().size());
    }

    @Test
    public void textStopsAt200Characters() {
        FeedBackActivity screen = feedback();
        EditText text = screen.findViewById(R.id.et_feedback);
        StringBuilder full = new StringBuilder();
        for (int i = 0; i < 200; i++) {
            full.append('字');
        }
        text.setText(full);
        text.setSelection(200);
        // tv_limit shows the characters left: 200 typed leaves 0.
        assertEquals("0", ((TextView) screen.findViewById(R.id.tv_limit)).getText().toString());
        // A 201st character is refused: the length stays 200 and a toast reports the limit.
        text.getText().insert(200, "多");
        assertEquals(200, text.getText().length());
        assertEquals("字数超过限制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void atMostThreeScreenshots() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FeedBackActivity screen = feedback();
        for (int i = 1; i <= 3; i++) {
            pick(screen, i);
        }
        // After three pictures the add button is hidden and the tip line shows the limit text.
        assertEquals(View.GONE, screen.findViewById(R.id.iv_add_image).getVisibility());
        assertEquals(screen.getString(R.string.feedback_limit_tips),
                ((TextView) screen.findViewById(R.id.tv_tips)).getText().toString());
        // performClick still runs on a hidden view, so this checks the handler itself starts no
        // gallery and toasts the limit.
        screen.findViewById(R.id.iv_add_image).performClick();
        settle(200);
        assertEquals(null, shadowOf(screen).getNextStartedActivityForResult());
        assertEquals(screen.getString(R.string.feedback_limit_tips), ShadowToast.getTextOfLatestToast());
    }
}
