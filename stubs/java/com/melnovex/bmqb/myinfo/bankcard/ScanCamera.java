// Stand-in for the Kernal/Wintone bank-card OCR SDK's ScanCamera activity (vendor code, not served here): it
// checks the OCR licence through the app's AuthService before scanning; the licence is always refused here,
// so it ends without a result.
package com.melnovex.bmqb.myinfo.bankcard;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import com.kernal.bankcard.AuthParameterMessage;

public class ScanCamera extends Activity {
    /** The licence service is the app's own com.kernal.bankcard.AuthService, reached by name and reflection. */
    private static final String AUTH_SERVICE = "com.kernal.bankcard.AuthService";
    private boolean mBound;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AuthParameterMessage apm = new AuthParameterMessage();
            apm.devcode = getIntent().getStringExtra("devCode");
            apm.sn = "";
            apm.authfile = "";
            apm.server = "";
            int code;
            try {
                code = (Integer) service.getClass().getMethod("getIDCardAuth", AuthParameterMessage.class)
                        .invoke(service, apm);
            } catch (ReflectiveOperationException | ClassCastException e) {
                code = -1;
            }
            if (code != 0) {
                refuse(code);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBound = bindService(new Intent().setClassName(this, AUTH_SERVICE), mConnection, Context.BIND_AUTO_CREATE);
        if (!mBound) {
            refuse(-1);
        }
    }

    private void refuse(int code) {
        Toast.makeText(this, "OCR licence refused: " + code, Toast.LENGTH_LONG).show();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }
        super.onDestroy();
    }
}
