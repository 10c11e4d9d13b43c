/*
 * Walks the two ways the settings phone row changes the bound mobile. The first way is for a user
 * who still gets SMS on the old number: security password, then ID card, then codes for the old
 * and the new number. The second is for a user who does not: they give a new number and its code,
 * then hand in photo materials for review. Each screen is started by hand from the intent the
 * previous one queued. settle lets calls to the stub server finish, and the codes typed are the
 * ones the stub server last sent.
 */
package mvp.ui.setting.mobileSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.melnovex.bmqb.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import mvp.base.BaseResultActivity;
import mvp.ui.photo.CertPhotoActivity;
import mvp.ui.setting.SettingActivity;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.ApiServer;
import testsupport.AppTestBase;

/** Change the bound mobile from the settings' phone row. */
public class MobileSettingTest extends AppTestBase {

    /**
     * Takes the next queued intent and asserts that it targets the given screen, so each step of
     * the flow is checked before it is started.
     */
    private Intent started(Class<? extends Activity> type) {
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Returns whatever the phone row starts without checking it, because the target changes: the
     * number setting screen normally, a result screen once a change request is pending.
     */
    private Intent phoneRow() {
        SettingActivity settings = start(SettingActivity.class, new Intent(app, SettingActivity.class));
        settings.findViewById(R.id.setting_phone).performClick();
        return nextStarted();
    }

    /**
     * Setting the text directly fires the screen's text listeners as typing would.
     */
    private static void type(Activity a, int field, String text) {
        ((EditText) a.findViewById(field)).setText(text);
    }

    @Test
    public void changesMobileWithPasswordIdAndBothCodes() throws Exception {
        String token = loggedIn();
        String id = verifyIdentity(token);
        String mobile = mobileOf(token);
        // The security password is set over the API first, which needs an SMS code sent to the
        // current mobile and the ID number's characters from index 12 on.
        api("POST", "account/my_mobile_vcode", token, "method", "sms");
        api("POST", "v2/account/change_security_password", token, "security_password", "pay888",
                "mobile_vcode", ApiServer.lastCode(mobile), "mobile", mobile, "id_card_tail", id.substring(12));

        Intent numberSetting = phoneRow();
        assertEquals(MobileSettingActivity.class.getName(), numberSetting.getComponent().getClassName());
        // btn_receive is the path for a user who can still receive codes on the old number.
        start(MobileSettingActivity.class, numberSetting).findViewById(R.id.btn_receive).performClick();

        // MobileSubmitActivity serves both the password step and the ID card step; which one it is
        // comes from the intent it was started with.
        MobileSubmitActivity password = start(MobileSubmitActivity.class, started(MobileSubmitActivity.class));
        type(password, R.id.et_submit, "pay888");
        password.findViewById(R.id.btn_submit).performClick();
        settle();
        // The password step finishes itself once the server accepts the password, which the settle
        // above waited for.
        assertTrue(password.isFinishing());
        MobileSubmitActivity idCard = start(MobileSubmitActivity.class, started(MobileSubmitActivity.class));
        type(idCard, R.id.et_submit, id);
        idCard.findViewById(R.id.btn_submit).performClick();
        settle();

        MobileChangeActivity change = start(MobileChangeActivity.class, started(MobileChangeActivity.class));
        String newMobile = newMobile();
        type(change, R.id.et_number, newMobile);
        change.findViewById(R.id.pro_bottom_vcode).performClick();   // the old number's code comes first
        assertEquals("请填写旧手机验证码", ShadowToast.getTextOfLatestToast());
        // Asking for the old number's code and settling puts that code in
        // ApiServer.lastCode(mobile) before it is typed.
        change.findViewById(R.id.pro_top_vcode).performClick();
        settle();
        type(change, R.id.et_top_vcode, ApiServer.lastCode(mobile));
        change.findViewById(R.id.pro_bottom_vcode).performClick();
        settle();
        type(change, R.id.et_bottom_vcode, ApiServer.lastCode(newMobile));
        // The submit button is enabled once the new number and both codes are filled.
        assertTrue(change.findViewById(R.id.btn_push).isEnabled());
        change.findViewById(R.id.btn_push).performClick();
        settle();

        assertEquals("手机号验证成功", ShadowToast.getTextOfLatestToast());
        started(SettingActivity.class);
        // The server now reports the new number for the same session token.
        assertEquals(newMobile, mobileOf(token));
    }

    @Test
    public void lostPhoneGoesToPhotosAndPendingRequestShowsResult() throws Exception {
        String token = loggedIn();
        // btn_not_receive then btn_check lead to the step that takes a new number without the old
        // one.
        start(MobileSettingActivity.class, phoneRow()).findViewById(R.id.btn_not_receive).performClick();
        start(MobileCheckActivity.class, started(MobileCheckActivity.class)).findViewById(R.id.btn_check).performClick();

        MobileSubmitActivity submit = start(MobileSubmitActivity.class, started(MobileSubmitActivity.class));
        type(submit, R.id.et_submit, "1234");
        submit.findViewById(R.id.btn_submit).performClick();
        // A four-digit entry is rejected on the device with the phone_limit toast, and nothing is
        // started.
        assertEquals(app.getString(R.string.phone_limit), ShadowToast.getTextOfLatestToast());
        String newMobile = newMobile();
        type(submit, R.id.et_submit, newMobile);
        submit.findViewById(R.id.btn_submit).performClick();
        settle();

        MobileVcodeActivity vcode = start(MobileVcodeActivity.class, started(MobileVcodeActivity.class));
        String code = ApiServer.lastCode(newMobile);
        EditText digits = vcode.findViewById(R.id.identify_code).findViewById(R.id.et);
        // One digit per setText, so the code view sees the digits arrive one at a time; the last
        // one triggers verification.
        for (char c : code.toCharArray()) digits.setText(String.valueOf(c));
        settle();
        // The photo step receives the new mobile, its code and the change type in the "bundle"
        // extra.
        Intent photos = started(CertPhotoActivity.class);
        assertEquals(newMobile, photos.getBundleExtra("bundle").getString("mobile"));
        assertEquals(code, photos.getBundleExtra("bundle").getString("vcode"));
        assertEquals("change_mobile", photos.getBundleExtra("bundle").getString("type"));

        // the photos are handed in (three uploads and the request, as the photo step sends them)
        String[] keys = new String[3];
        OkHttpClient http = new OkHttpClient();
        for (int i = 0; i < 3; i++) {
            String uptoken = api("GET", "uptoken/private", token).getAsJsonObject().get("uptoken").getAsString();
            keys[i] = "cert-" + newMobile + "-" + i;
            RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("token", uptoken).addFormDataPart("key", keys[i])
                    .addFormDataPart("file", "p.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})).build();
            // Each upload posts a multipart form with the upload token, key and a three-byte JPEG
            // to the server root; the response is closed because only the stored key matters.
            http.newCall(new Request.Builder().url(server + "/").post(form).build()).execute().close();
        }
        // Repeating the "materials" name sends all three keys as one list field.
        api("POST", "v2/account/change_mobile_request", token, "new_mobile", newMobile, "new_mobile_vcode", code,
                "materials", keys[0], "materials", keys[1], "materials", keys[2]);

        // With a request pending, the same row now opens the result screen with the review title.
        Intent result = phoneRow();
        assertEquals(BaseResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("资料已提交，等待审核", result.getBundleExtra("bundle").getString("title"));
    }
}
