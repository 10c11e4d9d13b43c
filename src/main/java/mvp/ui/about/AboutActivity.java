/*
 * Shows the about screen and acts as the layout binding's handler for its click actions. An update
 * check goes from updateClick to the presenter, which asks the singleton model to call the network
 * and then returns the result through showUpgradeDialog or showToast. The clean action asks Tinker
 * for a patch update, waits ten seconds and then offers a restart that kills the app's processes.
 * Repeated taps on the version label show bundle and patch versions, or switch a stored
 * "click_version" flag.
 */
package mvp.ui.about;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityAboutBinding;
import com.melnovex.bmqb.model.AppUpdateBean;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.widget.MaterialDialog.BmqbUpdateDialog;
import com.melnovex.mobile.utils.AppUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.tinkerpatch.sdk.TinkerPatch;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

import mvp.base.BaseActivity;

public class AboutActivity extends BaseActivity implements AboutContract.View {
    private ActivityAboutBinding mActivityBinding;//通过DataBinding自动生成的类引用
    private AboutContract.Presenter mPresenter;

    /**
     * Counts taps on the version label for the life of this activity instance; the counter is only
     * ever incremented, so each threshold in versionClick fires once.
     */
    private int versionClick = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be inflated first, because every binding field used below comes
        // from it.
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        mActivityBinding.setHandler(this);
        // The inherited toolbar binding is set before initToolbar and bindingData run; bindingData
        // writes the title through it.
        mToolbarBinding = mActivityBinding.toolbar;
        initToolbar();
        bindingData();
        initEvent();
    }

    private void bindingData() {
        mToolbarBinding.setToolbarTitle("关于示例");
        // This sets the inherited view that snackbars attach to.
        mSnackAttach = mActivityBinding.mainContent;
        mPresenter = new AboutPresenter(this, AboutModel.getInstance());
        // Shows the version name stored in ConfigManager with a "v" prefix, for example "v3.2.1";
        // if none is stored, it shows only "v".
        mActivityBinding.aboutVesionTv.setText(MessageFormat.format("v{0}", ConfigManager.getStringValue(this, "versionName", "")));
    }

    private void initEvent() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void showUpgradeDialog(AppUpdateBean bean) {
        // A null bean or an empty image URL is treated as "no update" and shows a plain message
        // instead of the update dialog.
        if (null == bean || TextUtils.isEmpty(bean.getImg_url())) {
            DialogManager.showDialog(mContext, "提示", "当前已是最新版本");
        } else {
            // The dialog is a shared instance, so its data is refreshed on each call and it is
            // added only when not already showing, which avoids stacking copies.
            BmqbUpdateDialog updateDialog = BmqbUpdateDialog.getInstance();
            updateDialog.setDialogData(bean, R.layout.dialog_update);

            if (!updateDialog.isVisible()) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(updateDialog, "update");
                // Allowing state loss lets the commit go ahead even if the network reply arrives
                // after the activity has saved its state.
                ft.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void introClick() {
        RouterUtils.startMobileActivity(getString(R.string.app_name), DataModel.getMobileUrl("/about/intro"));
    }

    @Override
    public void registerClick() {
        RouterUtils.startMobileActivity(getString(R.string.app_name), DataModel.getMobileUrl("/about/tos"));
    }

    /**
     * isDestroyed needs API 17, which is why this method is marked for that level.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void cleanClick() {
        TinkerPatch.with().fetchPatchUpdate(true);
        DialogManager.showProgressDialog(this);
        // Emits once after ten seconds; the callback then runs on the main thread because it
        // touches dialogs.
        Observable.timer(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    DialogManager.closeProgressDialog();
                    // The activity may have closed during the wait, so the dialog is built only
                    // while it is still alive.
                    if (!isFinishing() && !isDestroyed()) {
                        new AlertDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("缓存清除成功,点击确定,重启App并修复问题")
                                .setCancelable(false)
                                .setPositiveButton("确定", (dialog, which) -> {
                                    // Other app processes are killed first, then this one, so the
                                    // app starts fresh on the next launch.
                                    ShareTinkerInternals.killAllOtherProcess(getApplicationContext());
                                    Process.killProcess(Process.myPid());
                                })
                                .create()
                                .show();
                    }
                });
    }

    @Override
    public void updateClick() {
        mPresenter.checkUpgrade();
    }

    @Override
    public void phoneClick() {
        DialogManager.showCallPhoneDialog(this);
    }

    @Override
    public void wechatClick() {
        String wechat = "wxdemo01";
        clipBoard(wechat);
        DialogManager.showToast(this, "示例App微信号已复制成功");
    }

    @Override
    public void evaluateClick() {
        AppUtil.toAppStore(this, getPackageName());
    }

    @Override
    public void versionClick() {
        // Tap 3 shows the bundle and patch versions, tap 5 stores click_version as false, and tap
        // 10 stores it as true.
        versionClick++;
        if (versionClick == 3) {
            // try-with-resources closes the asset stream; an IOException is only printed, and no
            // toast is shown then.
            try (InputStream is = getResources().getAssets().open("index.version.bundle")) {
                int length = is.available();
                byte[] buffer = new byte[length];
                is.read(buffer);
                String result = new String(buffer, "utf8");
                DialogManager.showToast(this, "bundle:" + result + " patch:" + ConfigManager.getIntValue(AboutActivity.this, "rn_patch_version"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if(versionClick == 5) {
            ConfigManager.setBooleanValue(mContext, "click_version", false);
            DialogManager.showToast(mContext, getString(R.string.click_version_tips));
        }

        if (versionClick == 10) {
            ConfigManager.setBooleanValue(mContext, "click_version", true);
            DialogManager.showToast(mContext, getString(R.string.click_version_rn_tips));
        }
    }


    /**
     * Copies the text to the system clipboard as plain text, and does nothing if the clipboard
     * service is unavailable.
     */
    private void clipBoard(String str) {
        // 得到剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", str);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
    }
}
