/*
 * Opens BankcardVcodeActivity for a freshly added card of a verified user and types an SMS code
 * into it. The right code is read from the stub server with lastCode, since opening the screen is
 * what sends it. A correct code removes the card and leads to the result screen with /app/settings
 * as the way back. A wrong code keeps the card and shows an error toast.
 */
package mvp.ui.bankcard;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.melnovex.bmqb.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import testsupport.CardTestBase;

/** Unbind a card without deposits, with the SMS code sent on opening. */
public class BankcardVcodeActivityTest extends CardTestBase {

    private BankcardVcodeActivity open(int cardId) {
        Bundle bundle = new Bundle();
        bundle.putInt("bankcard_id", cardId);
        return start(BankcardVcodeActivity.class, new Intent(app, BankcardVcodeActivity.class).putExtra("bundle", bundle));
    }

    private static void type(BankcardVcodeActivity screen, String code) {
        EditText field = screen.findViewById(R.id.identify_code).findViewById(R.id.et);
        // The field is set one digit at a time, so the screen must take each entry and assemble
        // the code itself; settle then lets the request finish.
        for (char digit : code.toCharArray()) {
            field.setText(String.valueOf(digit));
        }
        settle();
    }

    private static int cards(String token) throws Exception {
        return api("GET", "account/all_bankcards.json", token).getAsJsonObject().getAsJsonArray("bankcards").size();
    }

    @Test
    public void theCodeUnbindsTheCard() throws Exception {
        String token = loggedIn();
        verify(token);
        BankcardVcodeActivity screen = open(addCard(token, "622202", "中关村支行", "北京市", "北京市"));

        type(screen, ApiServer.lastCode(mobileOf(token)));

        assertEquals(0, cards(token));
        Intent result = nextStarted();
        assertEquals(mvp.base.BaseResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("/app/settings", result.getBundleExtra("bundle").getString("back_router"));
    }

    @Test
    public void aWrongCodeKeepsTheCard() throws Exception {
        String token = loggedIn();
        verify(token);
        BankcardVcodeActivity screen = open(addCard(token, "622202", "中关村支行", "北京市", "北京市"));

        String code = ApiServer.lastCode(mobileOf(token));
        // Picks a code that differs from the real one: 111111 if the sent code happens to be
        // 000000, otherwise 000000.
        type(screen, code.equals("000000") ? "111111" : "000000");

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cards(token));
    }
}
