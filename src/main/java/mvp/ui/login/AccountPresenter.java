package mvp.ui.login;

/**
 * Presenter of the account entry screen; the layout binds its clicks to it.
 */
public class AccountPresenter {

    private AccountContract.AccountView mView;

    public AccountPresenter(AccountContract.AccountView view) {
        mView = view;
    }
}
