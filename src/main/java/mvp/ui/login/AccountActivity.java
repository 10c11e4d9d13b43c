/*
 * Login screen view that binds the activity_account layout to a presenter built with this
 * activity, so the presenter holds the logic and calls back through the AccountView methods. A
 * boolean intent extra marks arrival from logout, which changes back navigation; registration
 * opens the verification-code screen.
 */
package mvp.ui.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.AccountActivityBinding;
import com.melnovex.bmqb.main.home.MainActivity;
import com.melnovex.bmqb.model.UserBean;

import mvp.base.BaseAccountActivity;
import mvp.ui.vcode.VcodeActivity;

/**
 * 功能：这是登录界面，其实只是逻辑控制抽象到presenter里面去了这里是view
 * mvp   AccountView    BaseAccountActivity  AccountPresenter
 */
public class AccountActivity extends BaseAccountActivity implements AccountContract.AccountView {
    public static final String EXTRA_LOOUT = "fromlogout";
    private Boolean isLogout = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_account);
        binding.setPresenter(new AccountPresenter(this));
        mPageName = getString(R.string.account_title);

        // Defaults to false when the extra is absent, so back simply closes this screen.
        isLogout = getIntent().getBooleanExtra(EXTRA_LOOUT,false);

    }

    @Override
    public void toMainActivity(UserBean user) {

    }

    @Override
    public void saveToken(String token) {

    }

    @Override
    public void saveUserData(UserBean user) {

    }

    @Override
    public void showActionSnackbar(String str) {

    }

    @Override
    public void register() {
        Bundle params = new Bundle();
        params.putBoolean("reset", false);
        changeView(VcodeActivity.class, params, false);
    }

    @Override
    public void onBackPressed() {
        // The superclass handles the back press first; the main screen is then started only for
        // the logout case.
        super.onBackPressed();
        if (isLogout){
            Intent intent = new Intent(this,MainActivity.class);
            // CLEAR_TOP finishes activities above an existing MainActivity in the task and brings
            // it forward rather than stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
