/*
 * Fills the address form of AddressDetailActivity as a logged-in user and reads the saved address
 * back from the stub server's address endpoint.
 */
package mvp.ui.addressdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.melnovex.bmqb.R;

import org.junit.Test;

import testsupport.AppTestBase;

/** The native address screen: the district spinner offers the districts of the chosen city, saved with the address. */
public class AddressDetailActivityTest extends AppTestBase {

    @Test
    public void districtsOfTheChosenCityAreOfferedAndSaved() throws Exception {
        String token = loggedIn();
        AddressDetailActivity screen = start(AddressDetailActivity.class, new Intent(app, AddressDetailActivity.class));
        Spinner province = screen.findViewById(R.id.address_province_spinner);
        Spinner zone = screen.findViewById(R.id.address_zone_spinner);
        // Choosing the province at position 2 makes the city spinner settle on 石家庄市 and fills the
        // district spinner with that city's districts, starting with 长安区.
        province.setSelection(2);
        settle(500);
        assertEquals("石家庄市", ((Spinner) screen.findViewById(R.id.address_city_spinner)).getSelectedItem().toString());
        assertEquals("长安区", zone.getItemAtPosition(0).toString());
        assertTrue(zone.getCount() > 10);
        // Position 4 of that district list is 裕华区, which the server must hold as district after
        // saving.
        zone.setSelection(4);
        settle(500);
        ((EditText) screen.findViewById(R.id.et_accountname)).setText("张三");
        ((EditText) screen.findViewById(R.id.et_mobile)).setText("13900001111");
        ((EditText) screen.findViewById(R.id.et_addressdetail)).setText("中山路1号");
        screen.findViewById(R.id.btn_save).performClick();
        settle();
        JsonObject saved = api("GET", "address", token).getAsJsonObject().getAsJsonObject("data");
        // The three saved fields are joined with spaces so one assertion covers province, city and
        // district.
        assertEquals("河北省 石家庄市 裕华区", saved.get("province").getAsString() + " "
                + saved.get("city").getAsString() + " " + saved.get("district").getAsString());
    }
}
