/*
 * Callback that additionally receives an intermediate object, such as the login token, through
 * onSave.
 */
package mvp.ui.login;

import mvp.base.ICallback;

public interface IMultiCall extends ICallback {

    void onSave(Object object);
}
