/*
 * Screen operations that shared code can call without knowing the concrete activity; BaseActivity
 * implements every one.
 */
package mvp.base;

import android.os.Bundle;

public interface IBaseView {

    void toActivity(Class secondClass, Bundle bundle, boolean finish);

    void showCustomDialog();

    void closeCustomDialog();

    void showProgressDialog();

    void closeProgressDialog();

    void showSnackbar(String msg);

    void showToast(String msg);

    void finishActivity();

}
