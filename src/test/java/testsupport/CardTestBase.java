package testsupport;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.utils.ConfigManager;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.ApiServer;

/** Set-up for the money and bank-card jobs: a verified identity, a security password, bound cards. */
public abstract class CardTestBase extends AppTestBase {
    private static final AtomicInteger SERIAL = new AtomicInteger();

    /** Verifies the user's identity on the server, stores the refreshed user as the app does; returns the ID's last six. */
    protected String verify(String token) throws IOException {
        String id = verifyIdentity(token);
        refreshUser(token);
        return id.substring(id.length() - 6);
    }

    /** The session's user as the server answers it now, stored as the app stores it. */
    protected UserBean refreshUser(String token) throws IOException {
        UserBean user = new Gson().fromJson(api("GET", "account/session", token), UserBean.class);
        ConfigManager.persistUser(app, user);
        return user;
    }

    /** Binds a new card of the given bank prefix (e.g. 622202, ICBC) and returns its id. */
    protected static int addCard(String token, String prefix, String depbank, String province, String city) throws IOException {
        String number = prefix + String.format("8%012d", SERIAL.incrementAndGet());   // 8: apart from other tests' numbers
        JsonObject card = api("POST", "account/bankcards", token, "number", number, "depbank", depbank,
                "province", province, "city", city).getAsJsonObject();
        return card.get("bankcard_id").getAsInt();
    }

    /** Sets the security password through its SMS code. */
    protected static void securityPassword(String token, String idCardTail, String password) throws IOException {
        api("POST", "account/my_mobile_vcode", token);
        api("POST", "v2/account/change_security_password", token, "mobile_vcode", ApiServer.lastCode(mobileOf(token)),
                "id_card_tail", idCardTail, "security_password", password);
    }

    /** Recharges through the baofoo channel with the code the server "sends"; the card then holds deposits. */
    protected static void recharge(String token, int cardId, String amount) throws IOException {
        JsonObject answer = api("POST", "payment/deposit/bankcard/v2/client", token, "amount", amount,
                "bankcard_id", String.valueOf(cardId), "created_from", "android", "card_number", "", "pay_method", "baofoo")
                .getAsJsonObject();
        String financial = answer.getAsJsonObject("financial").get("financial_id").getAsString();
        String business = api("POST", "payment/deposit/baofoo/send_vcode", token, "financial_id", financial)
                .getAsJsonObject().get("business_no").getAsString();
        api("POST", "payment/deposit/baofoo/confirm_vcode", token, "financial_id", financial, "business_no", business,
                "vercd", ApiServer.lastCode(mobileOf(token)));
    }
}
