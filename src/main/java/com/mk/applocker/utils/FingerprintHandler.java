/*
 * Runs one fingerprint check through the platform FingerprintManager and reports the outcome to a
 * listener as a boolean. startAuth creates a fresh CancellationSignal and starts listening; a
 * matching finger or a rejected one cancels that signal and calls the listener with true or false,
 * while errors and help messages are only logged. removeCancellationSignal stops a pending check
 * from outside, and clear drops the context and listener references.
 */
package com.mk.applocker.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.util.Log;

import androidx.core.app.ActivityCompat;

public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    private FingerPrintListener mListener;
    private CancellationSignal cancellationSignal;
    private Context context;

    public FingerprintHandler(Context mContext, FingerPrintListener listener) {
        context = mContext;
        mListener = listener;
    }

    public void startAuth( FingerprintManager manager)
    {
        if(manager == null)
            return;
        // The signal is created before the permission check, so removeCancellationSignal has
        // something to cancel even when authentication never starts.
        cancellationSignal = new CancellationSignal();
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED)
        {
            return;
        }

        try {
            // No crypto object is passed, so a success only says an enrolled finger matched and
            // unlocks no key.
            manager.authenticate(null, cancellationSignal, 0, this, null);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        Log.d("FINGER", "startAuth: CANCELLED"+errMsgId+errString);
    }

    @Override
    public void onAuthenticationFailed() {
        Log.d("FINGER", "startAuth: failed");
        try {
            // A single rejected finger cancels the whole check, so the caller must call startAuth
            // again to let the user retry; the try also catches a listener already nulled by
            // clear.
            cancellationSignal.cancel();
            mListener.onFingerPrintDetected(false);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        Log.d("FINGER", "startAuth: "+helpMsgId+helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        Log.d("FINGER", "startAuth: succeed");
        try {
            cancellationSignal.cancel();
            mListener.onFingerPrintDetected(true);
        }catch (Exception e)
       {
           e.printStackTrace();
       }
    }

    public void removeCancellationSignal() {
       if(cancellationSignal != null) {
           cancellationSignal.cancel();
       }
    }

    /**
     * Any success or failure callback that arrives after this hits the null listener and ends in
     * the caught exception, so the result is lost.
     */
    public void clear() {
        context = null;
        mListener = null;
    }

    /**
     * Receives true for a matching finger and false for a rejected one; errors such as
     * cancellation never reach it.
     */
    public interface FingerPrintListener {
         void onFingerPrintDetected(boolean success);
    }
}
