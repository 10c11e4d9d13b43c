package mvp.ui.withdraw;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.invest.widget.WithdrawPopupView;

import testsupport.AppTestBase;

/** The security password popup the redeem screens open, as a user fills it. */
final class WithdrawFlow {
    private WithdrawFlow() {
    }

    static WithdrawPopupView popup(AppCompatActivity screen) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof WithdrawPopupView) {
                return (WithdrawPopupView) f;
            }
        }
        return null;
    }

    static void enterPassword(AppCompatActivity screen, String password) {
        WithdrawPopupView popup = popup(screen);
        EditText field = popup.getView().findViewById(R.id.et_password_safe);
        AppTestBase.tap(field);
        field.setText(password);
        AppTestBase.tap(popup.getView().findViewById(R.id.tv_vcode_push));
    }
}
