/*
 * Builds the about screen: it shows the saved version name, then routes each row tap to a web
 * page, a cache-clearing restart, an update check, a phone call, a clipboard copy or the app
 * market. onCreate runs initView, bindingData and initEvents in that order. The order matters
 * because bindingData writes into the version view that initView finds, and initEvents registers
 * this activity as the click listener that onClick serves. The intro and terms rows start
 * BmqbWebActivity with url and title extras. The phone row shows a confirmation dialog before any
 * dial or call intent is started.
 */
package com.melnovex.bmqb.myinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.net.ApiUrls;
import com.melnovex.bmqb.net.BmqbWebActivity;
import com.melnovex.bmqb.utils.DialogUtils;
import com.melnovex.bmqb.utils.PrefsUtils;
import com.melnovex.mobile.utils.AppInstallUtils;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

/**
 * 关于页面
 */
public class AboutBmqbActivity extends BaseActivity {

    //显示版本号
    private TextView mVersionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_bmqb);
        initView();
        bindingData();
        initEvents();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        // Must run before bindingData, which writes the version text into this view.
        mVersionView = (TextView) findViewById(R.id.about_vesion_tv);

    }

    @Override
    protected void bindingData() {
        mTitleText.setText(R.string.about_title);
        mPageName = getString(R.string.about_title);
        // Reads the stored version name with an empty default, so a missing entry shows just "v".
        mVersionView.setText("v" + PrefsUtils.getString(this,"versionName",""));
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.about_intro_layout).setOnClickListener(this);
        findViewById(R.id.about_register_layout).setOnClickListener(this);
        findViewById(R.id.about_clean_cache).setOnClickListener(this);

        findViewById(R.id.about_update_layout).setOnClickListener(this);
        findViewById(R.id.about_phone_layout).setOnClickListener(this);
        findViewById(R.id.about_wechat_layout).setOnClickListener(this);

        findViewById(R.id.about_evaluate_btn).setOnClickListener(this);

    }

    /**
     * 处理介绍、服务协议、清除缓存、更新、电话、微信和评价的点击
     */
    @Override
    public void onClick(View view) {

        // Built on every click, but only the intro and terms rows start it; the other cases ignore
        // it.
        Intent intent = new Intent(this,BmqbWebActivity.class);


        switch (view.getId()) {
            case R.id.about_intro_layout:
                intent.putExtra("url", ApiUrls.getWebUrl("/about/intro"));
                intent.putExtra("title", "示例理财");
                startActivity(intent);
                break;
            case R.id.about_register_layout:
                intent.putExtra("url", ApiUrls.getWebUrl("/about/tos"));
                intent.putExtra("title", "示例理财");
                startActivity(intent);
                break;
            case R.id.about_clean_cache:
                //清除缓存，重启应用
                DialogUtils.showConfirmDialog(this,"提示", "清除缓存并重启应用",view1 -> {
                    ShareTinkerInternals.killAllOtherProcess(getApplicationContext());
                    Process.killProcess(Process.myPid());
                });
                break;

            case R.id.about_update_layout:
                ApiClient.checkUpdate(this,true);
                break;
            case R.id.about_phone_layout:
                callNumber("4000000000");
                break;

            case R.id.about_wechat_layout:
                // Copies the fixed account id, then confirms the copy with a message dialog.
                clipBoard("wxexample");
                DialogUtils.showMessage(this, "示例理财微信号已复制成功");
                break;

            case R.id.about_evaluate_btn:
                AppInstallUtils.openAppMarket(this, getPackageName());
                break;

            default:
                break;
        }

    }


    /**
     * The dialog can be cancelled by touching outside or by pressing back; only the positive
     * button leads to an intent.
     */
    private void callNumber(String number) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("是否拨打电话")
                .positiveText("确定")
                .negativeText("取消")
                .canceledOnTouchOutside(true).cancelable(true).positiveColorRes(R.color.primary).negativeColorRes(R.color.primary).build();
        dialog.show();
        // Replacing the positive button's click listener bypasses the dialog's own click handling,
        // so the lambda has to dismiss the dialog itself.
        dialog.getActionButton(DialogAction.POSITIVE)
                .setOnClickListener(view -> {
                    dialog.dismiss();
                    String action;
                    // A stored device name starting with the listed model prefix gets ACTION_DIAL,
                    // which only opens the dialer with the number filled in; any other device gets
                    // ACTION_CALL, which places the call directly.
                    if (PrefsUtils.getString(this, "device_name", "").startsWith("MI 4")) {
                        action = Intent.ACTION_DIAL;
                    }else{
                        action = Intent.ACTION_CALL;
                    }
                    Intent phone = new Intent(action);
                    phone.setData(Uri.parse("tel:"+number));
                    startActivity(phone);
                });
    }

    /**
     * 数据复制到剪切板
     */
    private void clipBoard(String data) {
        // Replaces the current primary clip with a plain-text clip labelled "text".
        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text",data);
        manager.setPrimaryClip(clipData);
    }
}
