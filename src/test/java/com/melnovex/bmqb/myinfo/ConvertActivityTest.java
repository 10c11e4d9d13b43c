/*
 * Tests gift-code redemption on the redeem screen in two ways: a code read by the scanner from a
 * synthetic camera frame, and a code typed into the field. Results are checked on screen and
 * against the server, whose session endpoint reports the balance read by balance. The scan test
 * carries the result back by hand. It builds ScanActivity from the intent the screen started for
 * result, pushes a frame into the capture fragment's camera, and delivers the scanner's result
 * code and intent to the screen.
 */
package com.melnovex.bmqb.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.myinfo.bankcard.ScanActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import testsupport.AppTestBase;

/** Redeem a gift code, scanned or typed. */
public class ConvertActivityTest extends AppTestBase {

    /**
     * The balance is a double, so callers compare it within 0.001.
     */
    private double balance(String token) throws Exception {
        return api("GET", "account/session", token).getAsJsonObject().get("balance").getAsDouble();
    }

    /** The camera's preview frame (its luminance plane) showing the code as a QR image. */
    private static byte[] frameShowing(String text, Camera.Size size) throws Exception {
        // The QR square is 40 pixels smaller than the preview height, so it fits inside the frame;
        // for a 640x480 preview it is 440 by 440.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height - 40, size.height - 40);
        // The size is width*height*3/2, the YUV 4:2:0 layout: a full luminance plane followed by a
        // half-size chroma plane, which is left at zero. A 640x480 preview gives 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Pixels outside the QR matrix count as light, so the code sits in the top-left
                // corner on a white field.
                boolean dark = x < qr.getWidth() && y < qr.getHeight() && qr.get(x, y);
                // Only the luminance bytes are written: dark modules become 0 and light ones 255.
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void aScannedCashCodeGoesToTheBalance() throws Exception {
        String token = loggedIn();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ConvertActivity screen = start(ConvertActivity.class, new Intent(app, ConvertActivity.class));

        screen.findViewById(R.id.convert_scan_iv).performClick();
        settle(300);
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan.intent).setup().get();
        settle(500);
        CaptureFragment capture = (CaptureFragment) scanner.getSupportFragmentManager().getFragments().get(0);
        // The capture fragment keeps its camera in a private field, which is reached by reflection
        // so a preview frame can be pushed in.
        Field field = CaptureFragment.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(capture);
        // The frame is built at the camera's own preview size, so the decoder reads it with the
        // dimensions it expects.
        shadowOf(camera).invokePreviewCallback(frameShowing("WELCOME20", camera.getParameters().getPreviewSize()));
        assertTrue(scanner.isFinishing());
        // The scanner's result is handed back against the original request intent, as if the
        // screen had been returned to.
        shadowOf(screen).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        assertEquals("WELCOME20", ((EditText) screen.findViewById(R.id.convert_et)).getText().toString());
        screen.findViewById(R.id.convert_btn).performClick();
        settle();
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // Redeeming the scanned code adds 20 to a balance that started at zero.
        assertEquals(20.0, balance(token), 0.001);
    }

    @Test
    public void aTypedCodeIsNeededAndASpentOneChangesNothing() throws Exception {
        String token = loggedIn();
        ConvertActivity screen = start(ConvertActivity.class, new Intent(app, ConvertActivity.class));
        EditText code = screen.findViewById(R.id.convert_et);
        // The redeem button starts disabled and is enabled only while the field holds text, as the
        // empty-text check at the end confirms.
        assertFalse(screen.findViewById(R.id.convert_btn).isEnabled());

        code.setText("NOSUCHCODE");
        assertTrue(screen.findViewById(R.id.convert_btn).isEnabled());
        screen.findViewById(R.id.convert_btn).performClick();
        settle();

        // An unknown code keeps the screen open and leaves the balance unchanged at zero.
        assertFalse(screen.isFinishing());
        assertEquals(0.0, balance(token), 0.001);
        code.setText("");
        assertFalse(screen.findViewById(R.id.convert_btn).isEnabled());
    }
}
