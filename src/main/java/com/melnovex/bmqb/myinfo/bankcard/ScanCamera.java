package com.melnovex.bmqb.myinfo.bankcard;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * 银行卡拍照识别页。识别 SDK（及其授权）不在本工程中，识别不可用：
 * 提示后以 RESULT_CANCELED 结束，调用方保留手动输入的卡号。
 */
public class ScanCamera extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "银行卡识别不可用，请手动输入卡号", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
