/*
 * Runs a fingerprint check with the Android M fingerprint API and tells a listener when it
 * succeeds. Callers take the shared instance from getInstance, set the listener and call start.
 * start fetches the system services, the Android Keystore, an AES key generator and an
 * AES/CBC/PKCS7 cipher, generates the bmqbkey key that needs user authentication and begins a
 * scan. The cipher, once set up with that key, is handed to the system as the scan's CryptoObject.
 * Each scan owns a CancellationSignal: callbacks carry their own scan's signal so release can
 * ignore a superseded scan, and cancel stops the current one.
 */
package com.melnovex.bmqb.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.R;

import io.sentry.Sentry;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * <p> Description  : BmqbFpManager.java，指纹验证工具类 </p>
 */

public class BmqbFpManager {

  private FingerprintManager mFingerprintManager;
  private Context mContext;
  private KeyguardManager mKeyguardManager;
  private KeyStore mKeyStore;
  private KeyGenerator mKeyGenerator;
  private Cipher mCipher;
  private OnFpSuccessListener mListener;
  /**
   * Created lazily by getInstance; start and setListener change the state it shares with every
   * caller.
   */
  private static BmqbFpManager sBmqbFpManager;
  /**
   * Signal of the scan in progress, or null once that scan was cancelled or released.
   */
  private CancellationSignal mCancellationSignal;
  /**
   * Chosen on each start call; when false the scan runs with no dialog.
   */
  private boolean isShowDialog = false;
  private MaterialDialog mDialog;

  public static BmqbFpManager getInstance() {
    if (sBmqbFpManager == null) {
      sBmqbFpManager = new BmqbFpManager();
    }
    return sBmqbFpManager;
  }

  public void start(Context context, boolean isShowDialog) {
    this.mContext = context;
    this.isShowDialog = isShowDialog;
    initFingerprint();
  }

  /**
   * Returns the shared instance rather than this, so chained calls go to the instance getInstance
   * made.
   */
  public BmqbFpManager setListener(OnFpSuccessListener listener) {
    mListener = listener;
    return sBmqbFpManager;
  }

  public interface OnFpSuccessListener {
    void onSuccess();
  }

  /**
   * Rebuilds every crypto object and a fresh signal on each start, and creates the key before
   * startFingerprint so that initCipher can find it.
   */
  @TargetApi(Build.VERSION_CODES.M) private void initFingerprint() {
    mFingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
    mKeyguardManager = mContext.getSystemService(KeyguardManager.class);
    mCancellationSignal = new CancellationSignal();

    try {
      mKeyStore = KeyStore.getInstance("AndroidKeyStore");
    } catch (KeyStoreException e) {
      Sentry.capture(e);
      e.printStackTrace();
    }

    try {
      mKeyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
    } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
      Sentry.capture(e);
      e.printStackTrace();
    }

    try {
      mCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES
          + "/" + KeyProperties.BLOCK_MODE_CBC
          + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
    } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
      Sentry.capture(e);
      e.printStackTrace();
    }

    createKey("bmqbkey", true);
    startFingerprint();
  }

  /**
   * Checks run in order: a secure lock screen, then enrolled fingerprints (asked only when
   * USE_FINGERPRINT is granted), then cipher setup. The first check that fails shows a toast or,
   * for the cipher, stops quietly. No scan starts without the permission.
   */
  @TargetApi(Build.VERSION_CODES.M) public void startFingerprint() {
    //判断设备安全设置是否有锁屏密码
    if (!mKeyguardManager.isKeyguardSecure()) {
      DialogManager.showToast(mContext, "你没有开启指纹解锁，需要去系统设置开启");
    } else if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.USE_FINGERPRINT)
        == PackageManager.PERMISSION_GRANTED //判断是否有指纹
        && !mFingerprintManager.hasEnrolledFingerprints()) {
      DialogManager.showToast(mContext, "你的指纹解锁没有录入指纹，需要去系统设置录入");
    } else if (initCipher(mCipher, "bmqbkey")) {
      if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.USE_FINGERPRINT)
          == PackageManager.PERMISSION_GRANTED) {
        // A new signal for each scan; the final copy lets this scan's callbacks show release
        // whether they still own the dialog.
        mCancellationSignal = new CancellationSignal();
        final CancellationSignal signal = mCancellationSignal;
        try {
          if (isShowDialog) {
            mDialog =
                new MaterialDialog.Builder(mContext).title("请验证你的指纹")
                    .customView(R.layout.dialog_fingerprint, true)
                .positiveText("取消")
                .onPositive((d, which) -> {
                  // The dialog's cancel button stops the scan; cancel sets mCancellationSignal to
                  // null, so a later release from this scan still passes the check in release.
                  cancel();
                  d.dismiss();
                })
                    .build();

            mDialog.show();
          }
          mFingerprintManager.authenticate(new FingerprintManager.CryptoObject(mCipher),
              mCancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override public void onAuthenticationError(int errMsgId, CharSequence errString) {
              super.onAuthenticationError(errMsgId, errString);
              if (!TextUtils.isEmpty(errString)) {
                DialogManager.showToast(mContext, errString.toString(),
                    Toast.LENGTH_SHORT);
              }
              // After an error the scan is over, so its dialog and signal are let go.
              release(signal, false);
            }

            // Help messages do not end the scan, so nothing is released here.
            @Override public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
              super.onAuthenticationHelp(helpMsgId, helpString);
              if (!TextUtils.isEmpty(helpString)) {
                DialogManager.showToast(mContext, helpString.toString(),
                    Toast.LENGTH_SHORT);
              }
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
              super.onAuthenticationSucceeded(result);
              // Read before release, which clears mListener for a finished scan; without this copy
              // onSuccess would never run.
              OnFpSuccessListener listener = mListener;
              release(signal, true);
              if (listener != null) {
                listener.onSuccess();
              }
            }

            // An unmatched finger leaves the scan running, so only a toast is shown.
            @Override public void onAuthenticationFailed() {
              super.onAuthenticationFailed();
              DialogManager.showToast(mContext, "指纹识别失败", Toast.LENGTH_SHORT);
            }
          }, null);
        } catch (Exception e) {
          Sentry.capture(e);
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Creates a symmetric key in the Android Key Store which can only be used after the user has authenticated
   * with fingerprint.
   *
   * @param keyName the name of the key to be created
   */
  @TargetApi(Build.VERSION_CODES.M)
  private void createKey(String keyName, boolean invalidatedByBiometricEnrollment) {
    try {
      // The AndroidKeyStore must be loaded, with a null parameter, before its entries are used.
      mKeyStore.load(null);
      // Set the alias of the entry in Android KeyStore where the key will appear
      // and the constrains (purposes) in the constructor of the Builder
      KeyGenParameterSpec.Builder builder =
          new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
              .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
              .setUserAuthenticationRequired(true)
              .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);

      // setInvalidatedByBiometricEnrollment exists only from API 24, so on API 23 the platform
      // default applies.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment);
      }

      // generateKey stores the key under keyName in the AndroidKeyStore; because user
      // authentication is required, using it is tied to a successful authentication.
      mKeyGenerator.init(builder.build());
      mKeyGenerator.generateKey();

    } catch (NoSuchAlgorithmException
        | InvalidAlgorithmParameterException
        | CertificateException
        | IOException
        | IllegalStateException
        | ProviderException e) {
      Sentry.capture(e);
      e.printStackTrace();
    }
  }

  /**
   * Initialize the {@link Cipher} instance with the created key in the {@link #createKey(String, boolean)} method.
   *
   * @param keyName the key name to init the cipher
   * @return {@code true} if initialization is successful, {@code false} if the lock screen has been disabled or
   * reset after key generation, or if a fingerprint got enrolled after key generation.
   */
  @TargetApi(Build.VERSION_CODES.M)
  private boolean initCipher(Cipher cipher, String keyName) {
    try {
      mKeyStore.load(null);
      SecretKey key = (SecretKey) mKeyStore.getKey(keyName, null);
      cipher.init(Cipher.ENCRYPT_MODE, key);
      return true;
    } catch (KeyPermanentlyInvalidatedException e) {
      Sentry.capture(e);
      e.printStackTrace();
      return false;
    } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
        | NoSuchAlgorithmException | InvalidKeyException e) {
      Sentry.capture(e);
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Closes the dialog of this scan. Only a finished scan also lets go of the context and the
   * listener: after an error, such as the cancel of a screen that stops, the screen starts the
   * scan again on resume with the listener it set once.
   */
  private void release(CancellationSignal signal, boolean finished) {
    // Example: scan A is followed by scan B. A's late error finds mCancellationSignal holding B,
    // so it returns and B's dialog stays. A null current signal, as after cancel, lets the release
    // go ahead.
    if (mCancellationSignal != signal && mCancellationSignal != null) {
      return;
    }
    if (mDialog != null) {
      mDialog.dismiss();
      mDialog = null;
    }
    // Marks that no scan is active, so a later cancel does nothing.
    mCancellationSignal = null;
    if (finished) {
      mContext = null;
      mListener = null;
    }
  }

  /**
   * Stops the current scan through its signal; a second call finds null and does nothing.
   */
  public void cancel() {
    if (mCancellationSignal != null) {
      mCancellationSignal.cancel();
      mCancellationSignal = null;
    }
  }
}
