/*
 * Activity that gates access with a LoginWindow and an optional fingerprint check. onCreate saves
 * its task id in Hawk and opens the window, then tries to start fingerprint authentication 500 ms
 * later. A successful match closes the window, and the window's close callback finishes the
 * activity and removes its task. onPause tries to bring the saved task back to the front, and
 * onStop closes the window. onDestroy drops the pending start and releases the fingerprint helper
 * and both listeners.
 */
package com.mk.applocker.core;

import android.Manifest;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.mk.applocker.R;
import com.mk.applocker.fragment.login.LoginWindow;
import com.mk.applocker.utils.FingerprintHandler;
import com.orhanobut.hawk.Hawk;

public class FingerPrintActivity extends BaseActivity {


    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;
    /**
     * Null until initFingerPrint finds a secure keyguard; reset to null in onDestroy.
     */
    private FingerprintHandler helper;
    private LoginWindow loginWindow;
    private ConstraintLayout clBackground;
    /**
     * Built with the activity, so its delayed start runs on the UI thread; onDestroy empties it.
     */
    private final Handler handler = new Handler();

    private LoginWindow.LoginWindowListener mLoginWindowListener = new LoginWindow.LoginWindowListener() {
        @Override
        public void onClose() {
            if (helper != null) {
                helper.removeCancellationSignal();
            }
            // The background switches to the primary colour before the task is finished and
            // removed from recents.
            clBackground.setBackgroundColor(getColor(R.color.colorPrimary));
            finishAndRemoveTask();
        }
    };

    private FingerprintHandler.FingerPrintListener mFingerPrintListener = new FingerprintHandler.FingerPrintListener() {
        @Override
        public void onFingerPrintDetected(boolean success) {
            // A false result is ignored; only a match closes the window, passing true.
            if (success) {
                if (helper != null) {
                    helper.removeCancellationSignal();
                }
                loginWindow.close(null, true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_login);

        super.onCreate(savedInstanceState);

        // Portrait is forced on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        clBackground = findViewById(R.id.clLayout);

        Hawk.init(this).build();
        // Stored so onPause can move this task back to the front; Hawk is initialised first
        // because put needs it.
        Hawk.put("taskId", getTaskId());
        // Uses the activity recorded by App.loadPrineRelBanner, which is null if no banner has been
        // requested yet.
        loginWindow = new LoginWindow(getApplicationContext(), App.getInstance().getAdActivity(), mLoginWindowListener);
        loginWindow.open();
        if (helper != null) {
            helper.removeCancellationSignal();
        }
        // Authentication starts 500 ms after the window opens; onDestroy removes this callback if
        // it has not run yet.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initFingerPrint();
            }
        }, 500);

    }


    private void initFingerPrint() {

        keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);

        if (keyguardManager != null && fingerprintManager != null) {
            // Only API 27 and up get fingerprint authentication; on 26 and below only the window
            // is shown.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                if (!fingerprintManager.isHardwareDetected()) {
                    Log.d("\"FINGER\"", "initFingerPrin doesnt supportt: ");
                }

                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {

                    Log.d("\"FINGER\"", "initFingerPrint: enable  ");
                }
                if (!fingerprintManager.hasEnrolledFingerprints()) {
                    Log.d("\"FINGER\"", "initFingerPrint: no fingerprint ");
                }
                // Only an insecure keyguard blocks authentication here; the checks above just log
                // and fall through.
                if (!keyguardManager.isKeyguardSecure()) {
                    Log.d("\"FINGER\"", "initFingerPrint: enable lockscreen security ");
                } else {
                    helper = new FingerprintHandler(getApplicationContext(), mFingerPrintListener);
                    helper.startAuth(fingerprintManager);
                }
            }
        }
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        fingerprintManager = null;
        if (helper != null) {
            // The helper is cleared before its cancellation signal is removed.
            helper.clear();
            helper.removeCancellationSignal();
        }
        helper = null;
        keyguardManager = null;
        mLoginWindowListener = null;
        mFingerPrintListener = null;
    }

    @Override
    protected void onPause() {
        try {
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // Reads the saved task id, or 0 if none was stored; any exception is printed, so
            // super.onPause still runs.
            activityManager.moveTaskToFront(Hawk.get("taskId", 0), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Closes the window whenever the activity stops, passing false rather than the true used
        // on a fingerprint match.
        loginWindow.close(null, false);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("TAG", "onKeyDown: ");
        //Handling Back button events here
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back calls onBackPressed here, and the event still reaches super.
            this.onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }
}
