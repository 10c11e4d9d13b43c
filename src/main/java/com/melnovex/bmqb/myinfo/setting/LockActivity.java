/*
 * Runs a gesture-lock flow by launching LockPatternActivity to create or compare a pattern, then
 * acting on its result. The "reset" and "fix" extras pick the mode: reset always creates a new
 * pattern, while otherwise a pattern stored under "lock_pattern" is compared, or a new one is
 * created when none is stored. Request code 1 marks a create and 2 a compare. onActivityResult
 * saves a created pattern to preferences, and in fix mode a successful compare chains into a
 * create. The activity sets no layout of its own.
 */
package com.melnovex.bmqb.myinfo.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.melnovex.bmqb.MyApplication;
import mvp.ui.main.MainMvpActivity;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.PrefsUtils;

public class LockActivity extends Activity {

    /**
     * Taken from the "reset" extra; skips the compare step and, after a save, returns to
     * SettingActivity.
     */
    private boolean isResetMode;
    /**
     * Taken from the "fix" extra; the current pattern must match first, and a match then starts a
     * create.
     */
    private boolean isFixMode;
    /**
     * Stored pattern as text; an empty value selects the create path.
     */
    private String savedPattern = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the lock-pattern library's auto-save option; this class also stores the pattern
        // itself under "lock_pattern".
        haibison.android.lockpattern.utils.AlpSettings.Security.setAutoSavePattern(this, true);

        if(getIntent() != null)
        {
            isResetMode = getIntent().getBooleanExtra("reset",false);
            isFixMode = getIntent().getBooleanExtra("fix",false);
        }

        Log.d("bmqb","isReset =" + isResetMode);
        savedPattern = PrefsUtils.getString(this,"lock_pattern","");
        // Reset mode skips putPatternExtras, so the create screen gets neither the fix flag nor
        // the masked user label.
        if(isResetMode){
            Intent intent = new Intent(LockPatternActivity.ACTION_CREATE_PATTERN, null,
                    this, LockPatternActivity.class);
            startActivityForResult(intent, 1);
        }else if( !TextUtils.isEmpty(savedPattern)){
            // The stored string goes in as a char array, mirroring how onActivityResult rebuilds
            // the string from EXTRA_PATTERN.
            final char[] pattern = savedPattern.toCharArray();
            final Intent intent = new Intent(LockPatternActivity.ACTION_COMPARE_PATTERN,
                    null, this, LockPatternActivity.class);
            intent.putExtra(LockPatternActivity.EXTRA_PATTERN, pattern);
            putPatternExtras(intent);
            startActivityForResult(intent, 2);
        }else {
            Intent intent = new Intent(LockPatternActivity.ACTION_CREATE_PATTERN, null,
                    this, LockPatternActivity.class);
            putPatternExtras(intent);
            startActivityForResult(intent, 1);
        }

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        Intent intent = new Intent();
        switch (requestCode) {
            case 1:


                // A cancelled create closes before anything is saved, with no toast and no return
                // to SettingActivity.
                if(resultCode == RESULT_CANCELED)
                {
                    finish();
                    break;
                }

                if (resultCode == RESULT_OK) {
                    // Each char is appended in order, so the saved string gives back the same
                    // array when the compare path calls toCharArray.
                    final char[] newPattern = data.getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN);
                    StringBuffer buff = new StringBuffer();
                    for (char c : newPattern) {
                        buff.append(c);
                    }
                    PrefsUtils.putString(this,"lock_pattern",buff.toString());
                    PrefsUtils.putBoolean(this,"lock_setting",true);

                    // Clears the application-wide sNeekLock flag once a pattern is stored.
                    MyApplication.sNeekLock = false;
                }
                // Reset and fix flows go back to SettingActivity with a toast naming the change
                // (修改成功 for fix, 设置成功 for reset); the first-time flow only confirms the save.
                if (isResetMode || isFixMode){
                    intent.setClass(this, SettingActivity.class);
                    startActivity(intent);
                    Toast.makeText(this,isFixMode? "修改成功":"设置成功",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(this, "您的手势密码已保存", Toast.LENGTH_SHORT).show();
                }
                finish();
                break;
            case 2:

                // Besides the standard results, the codes 2 and 3 are handled; the log tags call
                // them a failed compare and a forgotten pattern.
                switch (resultCode) {
                    case RESULT_OK:
                        Log.d("bmqb","RESULT_OK");
                        // In fix mode the old pattern has just matched, so a create starts under
                        // request code 1, whose handler saves the new one and returns to
                        // SettingActivity.
                        if(isFixMode){
                            Intent intent2 = new Intent(LockPatternActivity.ACTION_CREATE_PATTERN, null,
                                    this, LockPatternActivity.class);
                            startActivityForResult(intent2, 1);
                        }else {
                            finish();
                        }
                        break;
                    case RESULT_CANCELED:
                        Log.d("bmqb","RESULT_CANCELED isReset =" + isResetMode);
                        // Cancelling a flow started from settings only closes this screen;
                        // cancelling a plain compare goes through onBackPressed, which brings up
                        // MainMvpActivity.
                        if(isResetMode || isFixMode)
                        {
                            finish();
                        }else {
                            onBackPressed();
                        }
                        break;
                    // A wrong pattern shows a toast and logs out; this branch does not finish the
                    // activity.
                    case 2:
                        Toast.makeText(this, "手势密码不正确，请重新登录设置", Toast.LENGTH_SHORT).show();
                        ApiClient.logout(this);
                        Log.d("bmqb","RESULT_FAILED");
                        break;
                    case 3:
                        ApiClient.logout(this);
                        Log.d("bmqb","RESULT_FORGOT_PATTERN");
                        break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity; FLAG_ACTIVITY_CLEAR_TOP then clears any activities above
        // an existing MainMvpActivity so that it comes to the front.
        super.onBackPressed();
        Intent intent = new Intent(this,MainMvpActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * In fix mode this adds only the fix flag; otherwise it adds a masked user label under "user".
     */
    private void putPatternExtras(Intent intent) {
        if (isFixMode) {
            intent.putExtra("fix", true);
        } else {
            String name;

            String status = PrefsUtils.getString(this, "id_card_status", "false");
            // Verified users appear as "*" plus the last two characters of real_name, so a
            // three-character name shows only its last two. Names of one or two characters keep
            // only their last one, so a two-character name becomes "*" plus its second character.
            if (status.equals("success")) {
                name = PrefsUtils.getString(this, "real_name", "****");
                if (name.length() > 2)
                name = "*" + name.substring(name.length() - 2, name.length());
                else
                    name = "*"+ name.substring(name.length() - 1, name.length());
            }else {
                 // Otherwise the label is "***" plus the last four characters of mobile, so an
                 // 11-digit number ending in 1234 shows as ***1234. The default of eleven
                 // asterisks gives seven asterisks.
                 name =PrefsUtils.getString(this,"mobile","***********");
                name = "***" + name.substring(name.length() - 4, name.length());
            }
            intent.putExtra("user", name);

        }
    }
}
