/*
 * Passes every IBaseView call through to the host activity, so a fragment reuses its host's
 * navigation, dialogs, snackbars and toasts. Each call casts getActivity() again, which means the
 * host must implement IBaseView and the fragment must be attached when a call is made.
 */
package mvp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 所有mvp fragment的基类：页面操作交给宿主activity（须实现IBaseView，如mvp.base.BaseActivity）
 */
public abstract class BaseFragment extends Fragment implements IBaseView {

    /**
     * The host activity, set in onAttach.
     */
    public Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as the host context for subclasses, since onAttach runs before onCreate.
        mContext = context;
    }

    private IBaseView getBaseView() {
        // Throws ClassCastException if the host does not implement IBaseView. When the fragment is
        // detached, getActivity() returns null and the forwarding call then fails.
        return (IBaseView) getActivity();
    }

    @Override
    public void toActivity(Class secondClass, Bundle bundle, boolean finish) {
        // With finish true the host also finishes itself after starting secondClass.
        getBaseView().toActivity(secondClass, bundle, finish);
    }

    @Override
    public void showCustomDialog() {
        getBaseView().showCustomDialog();
    }

    @Override
    public void closeCustomDialog() {
        getBaseView().closeCustomDialog();
    }

    @Override
    public void showProgressDialog() {
        getBaseView().showProgressDialog();
    }

    @Override
    public void closeProgressDialog() {
        getBaseView().closeProgressDialog();
    }

    @Override
    public void showSnackbar(String msg) {
        getBaseView().showSnackbar(msg);
    }

    @Override
    public void showToast(String msg) {
        getBaseView().showToast(msg);
    }

    @Override
    public void finishActivity() {
        getBaseView().finishActivity();
    }
}
