/*
 * Hosts a zxing capture fragment that scans a code and returns its text to the calling activity. A
 * custom dialog is shown in onCreate. The fragment is added hidden and made visible on the main
 * thread about 100 ms later, and the dialog is closed after about 200 ms. A successful analysis
 * puts the text under EXTRA_RESULT with RESULT_OK and finishes; a failed one only shows a toast
 * and leaves the scanner open.
 */
package com.melnovex.bmqb.myinfo.bankcard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.utils.DialogManager;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class ScanActivity extends BaseActivity {

    /**
     * Key of the scanned text in the result intent that the calling activity reads.
     */
    public static final String EXTRA_RESULT = "result";
    private FragmentManager mFragmentManager;

    CodeUtils.AnalyzeCallback mAnalyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {

            Intent intent = new Intent();
            intent.putExtra(EXTRA_RESULT, result);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            DialogManager.showToast(ScanActivity.this, "扫描失败！");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        DialogManager.showCustomDialog(this);
        initView();
        bindingData();
        initEvents();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        mTitleText.setText(R.string.scan_title);
        mPageName = getString(R.string.scan_title);

        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.item_scan_layout);
        // Routes the fragment's analysis outcome to mAnalyzeCallback, which sets the result or
        // shows the failure toast.
        captureFragment.setAnalyzeCallback(mAnalyzeCallback);
        // Add the capture fragment hidden; it is shown after a short delay
        fragmentTransaction.add(R.id.scan_framlayout, captureFragment);
        fragmentTransaction.hide(captureFragment);
        fragmentTransaction.commit();

        // Both timers observe on the main thread because they run fragment transactions and close
        // a dialog. The 100 ms show runs before the 200 ms dialog close.
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Long aLong) -> {
                    FragmentTransaction fragmentTransaction1 = mFragmentManager.beginTransaction();
                    fragmentTransaction1.show(captureFragment);
                    fragmentTransaction1.commit();
                });

        Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Long aLong) -> {
                    DialogManager.closeCustomDialog();
                });
    }

    @Override
    protected void bindingData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View v) {

    }
}
