/*
 * Shows a full-screen lock overlay through the WindowManager and unlocks it by pattern, PIN,
 * fingerprint or a recovery answer, each checked against values kept in Hawk storage. The
 * constructor builds the login view, reads the stored method, key and last lockout time, and
 * either starts the lockout countdown or reveals the matching input; open() then attaches the
 * overlay. Wrong pattern and PIN entries share one in-memory counter, and reaching zero persists a
 * lockout time, so a window built during the lockout also waits. Successful unlocks end in
 * close(…, true), which removes the attached view, marks the lock solved in storage and stops
 * fingerprint listening.
 */
package com.mk.applocker.fragment.home;

import prinerel.sdk.PrineRelView;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.andrognito.patternlockview.utils.ResourceUtils;
import com.mk.applocker.R;
import com.mk.applocker.core.App;
import com.mk.applocker.fragment.login.LoginWindow;
import com.mk.applocker.utils.Constants;
import com.mk.applocker.utils.FingerprintHandler;
import com.mk.applocker.view.layout.PinCodeLayout;
import com.orhanobut.hawk.Hawk;

import java.util.Calendar;
import java.util.List;

public class LoginWindowInApp implements PinCodeLayout.OnPinClickedListener, View.OnClickListener {
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    private View mLoginScreenView;
    private View mPasswordRecoveryView;
    private final PatternLockViewListener mPatternLockViewListener;

    private LinearLayout llErrorLimit;
    private PinCodeLayout pinView;
    private PatternLockView patternView;
    private TextView tvLockedCounter;
    private TextView mTvRecoverPassword;
    private Button btnRecoveryPassword;
    private String loginMethod;
    private String loginKey;
    private LayoutInflater layoutInflater;
    /**
     * Wrong attempts left before a lockout; it lives only in this instance and checkErrorLimit
     * resets it to 5.
     */
    private int errorLimit = 5;
    /**
     * Epoch milliseconds of the last lockout, loaded from and saved to the errorLimitExceed key; 0
     * means none has been recorded.
     */
    private Long lastLockedTime;
    /**
     * Lockout length in minutes, multiplied by 60 * 1000 wherever the lockout end is computed.
     */
    private final int lockedTimeMinute = 1;
    private LinearLayout llLogin;
    private EditText etAnswer;
    private TextView twRecoverHeader;
    private TextView twQuestion;
    private Context context;
    private Activity mActivity;
    private FingerprintHandler helper;
    private KeyguardManager keyguardManager;
    private FingerprintManager fingerprintManager;
    /**
     * A fingerprint match stops the handler before closing, and passing null lets close pick
     * whichever overlay, login or recovery, is attached. A failed read does nothing here, so the
     * other inputs stay active.
     */
    private FingerprintHandler.FingerPrintListener mFingerPrintListener = new FingerprintHandler.FingerPrintListener() {
        @Override
        public void onFingerPrintDetected(boolean isResultOk) {
            if (isResultOk) {
                if (helper != null) {
                    helper.removeCancellationSignal();
                    helper.clear();
                }
                close(null,true);
            }
        }
    };

    public LoginWindowInApp(Context context,Activity mActivity) {
        this.mActivity = mActivity;
        this.context = context;
        // From API 26 overlays must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_SYSTEM_ALERT with flags for touches outside the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    0,
                    PixelFormat.TRANSLUCENT);
        } else {
            mParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
        }

        // Get a LayoutInflater from the context.
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate the view from the layout resource.
        mLoginScreenView = layoutInflater.inflate(R.layout.fragment_login, null);
        mParams.gravity = Gravity.CENTER;
        // Get the window manager used to show the views.
        mWindowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        pinView = mLoginScreenView.findViewById(R.id.pinView);
        llErrorLimit = mLoginScreenView.findViewById(R.id.llErrorLimit);
        tvLockedCounter = mLoginScreenView.findViewById(R.id.twLockedCounter);
        mTvRecoverPassword = mLoginScreenView.findViewById(R.id.twRecoverPassword);
        llLogin = mLoginScreenView.findViewById(R.id.llLogin);
        patternView = mLoginScreenView.findViewById(R.id.patternView);

        // The recovery link is offered only when a non-empty recovery answer has been stored.
        String recoveryAnswer = Hawk.get(context.getString(R.string.recovery_answer), "");
        if (recoveryAnswer.equals("")){
            mTvRecoverPassword.setVisibility(View.GONE);
        } else {
            mTvRecoverPassword.setVisibility(View.VISIBLE);
        }

        // A stored background color is applied if present; if the stored value has the wrong type,
        // the exception is caught and logged and the layout keeps its own color.
        if (Hawk.contains("selectedColor")){
            try {
                llLogin.setBackgroundColor(Hawk.get("selectedColor"));
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Fingerprint setup runs 500 ms later on the constructing thread's looper instead of
        // inside the constructor.
        new Handler()
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initFingerPrint();
                    }
                },500);

        mPatternLockViewListener = new PatternLockViewListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                // The drawn pattern is turned into the same string form as the stored key and
                // compared exactly; a match paints the dots white and closes the login view.
                if (PatternLockUtils.patternToString(patternView, pattern)
                        .equals(loginKey)) {
                    patternView.setCorrectStateColor(ResourceUtils.getColor(context
                            , R.color.white));
                    close(mLoginScreenView,true);
                } else {
                    // A miss spends one attempt, may trigger the lockout, flashes the dots red and
                    // clears them 150 ms later on the main thread.
                    errorLimit--;
                    checkErrorLimit();
                    final Handler handler = new Handler(Looper.getMainLooper());
                    patternView.setCorrectStateColor(ResourceUtils.getColor(context,
                            R.color.soft_red));
                    handler.postDelayed(() -> patternView.clearPattern(), 150);
                }
            }

            @Override
            public void onCleared() {

            }
        };
        patternView.addPatternLockListener(mPatternLockViewListener);

        LinearLayout viewBanner = mLoginScreenView.findViewById(R.id.viewBanner);
        // Clears any leftover children so only the banner added below is shown.
        viewBanner.removeAllViews();

        android.util.Log.d("TAG", "LoginWindow: "+mActivity);
        // With no Activity no banner is requested, and the slot stays invisible while still taking
        // up its space.
        if (mActivity==null){
            viewBanner.setVisibility(View.INVISIBLE);
        } else {
            App.getInstance().loadPrineRelBanner(mActivity,  new LoginWindow.AdListener() {
                @Override
                public void onReady(PrineRelView banner) {
                    // A View can have only one parent, so a banner still attached elsewhere is
                    // detached before it is added here.
                    if (banner.getView() != null && banner.getView().getParent() != null) {
                        ((ViewGroup) banner.getView().getParent()).removeView(banner.getView());
                    }
                    if (banner.getView() != null) {
                        viewBanner.addView(banner.getView());
                    }
                }
            });
        }

        Hawk.init(context).build();

        // loginMethod decides which input showLoginScreen reveals; loginKey is compared with the
        // entered pattern string or PIN.
        loginMethod = Hawk.get("loginMethod", "");
        loginKey = Hawk.get("passCode", "");

        mTvRecoverPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the recovery overlay first, then removes the login one, and only then looks
                // up the recovery widgets, which are found in this newly inflated view.
                mPasswordRecoveryView = layoutInflater.inflate(R.layout.fragment_password_recovery, null);
                mWindowManager.addView(mPasswordRecoveryView, mParams);
                mWindowManager.removeView(mLoginScreenView);
                prepareRecoveryPasswordUI();
            }
        });

        // With the default of 0 the lockout end is 60000 ms after the epoch, long past, so the
        // login screen shows; with a lockout saved 20 s ago, 40 s remain and the countdown starts
        // instead.
        lastLockedTime = Hawk.get("errorLimitExceed", 0L);


        if (lastLockedTime + (lockedTimeMinute * 60 * 1000) > Calendar.getInstance()
                .getTimeInMillis()) {
            startLockCount();
        } else {
            showLoginScreen();
        }
    }

    /**
     * Shows the lock message and ticks once per second until the stored lockout end, then hides
     * the message and reveals the input.
     */
    private void startLockCount() {
        llErrorLimit.setVisibility(View.VISIBLE);
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The next tick is queued first so the loop keeps running; on expiry
                // removeCallbacks cancels that already queued tick.
                handler.postDelayed(this, 1000);
                float diffInMilliseconds =
                        (lastLockedTime + (lockedTimeMinute * 60 * 1000))
                                - Calendar.getInstance().getTimeInMillis();

                if (diffInMilliseconds <= 0) {
                    llErrorLimit.setVisibility(View.INVISIBLE);
                    showLoginScreen();
                    handler.removeCallbacks(this);
                } else {
                    // With 75500 ms left, diffInSeconds = 75.5, giving minute 1 and second 15.
                    // Under a minute, only seconds are shown.
                    float diffInSeconds = diffInMilliseconds / 1000;
                    long minute = (long) (diffInSeconds / 60);
                    long second = (long) (diffInSeconds % 60);
                    if (minute>0){
                        tvLockedCounter.setText(context.getString(R.string.to_open_your_app)
                                + " " + minute +  " " + context.getString(R.string.minute) + " " +  second + " " +context.getString(R.string.second) );
                    }else{
                        tvLockedCounter.setText(context.getString(R.string.to_open_your_app)
                                + " " + second + " " + context.getString(R.string.second));
                    }
                }
            }
        });
    }

    /**
     * Inputs are shown only here, so nothing accepts input while a lockout counts down.
     */
    private void showLoginScreen() {
        // Any value other than "pattern" or "pin", including the empty default, reveals no input;
        // the PIN listener is attached only in the pin case.
        if (loginMethod.equals("pattern")) {
            patternView.setVisibility(View.VISIBLE);
        } else if (loginMethod.equals("pin")) {
            pinView.setVisibility(View.VISIBLE);
            pinView.setListener(this);
        }
    }

    /**
     * Runs after the recovery view is inflated; it hides the open icon, relabels the create button
     * as a login button and shows the stored question.
     */
    private void prepareRecoveryPasswordUI() {
        twQuestion = mPasswordRecoveryView.findViewById(R.id.twQuestion);
        ConstraintLayout llOpenIcon = mPasswordRecoveryView.findViewById(R.id.llOpenIcon);
        llOpenIcon.setVisibility(View.GONE);
        twRecoverHeader = mPasswordRecoveryView.findViewById(R.id.twHeader);
        etAnswer = mPasswordRecoveryView.findViewById(R.id.etAnswer);
        btnRecoveryPassword = mPasswordRecoveryView.findViewById(R.id.btnCreate);
        btnRecoveryPassword.setText(context.getString(R.string.login));
        // The stored question id is an index into the app's recovery question list; with nothing
        // stored, index 0 is used.
        int recoveryQuestionId =
                Hawk.get(context.getString(R.string.recovery_question), 0);
        twQuestion.setText(App.getInstance().getRecoveryQuestions().get(recoveryQuestionId));
        twRecoverHeader.setText(context.getString(R.string.recovery_header_unlock));

        btnRecoveryPassword.setOnClickListener(this);
    }
    /**
     * Attaches the login overlay only when it has no window token and no parent, so repeated calls
     * do not add it twice; an exception from the window manager is logged and swallowed.
     */
    public void open()
    {
        try {
            // check if the view is already
            // inflated or present in the window
            if (mLoginScreenView.getWindowToken() == null) {
                if (mLoginScreenView.getParent() == null) {
                    mWindowManager.addView(mLoginScreenView, mParams);
                }
            }
        } catch (Exception e) {
            android.util.Log.d("Error1",e.toString());
        }
    }
    /**
     * Prefers the login view and falls back to the recovery view; returns null only when neither
     * has been created.
     */
    public View getView(){
        if (mLoginScreenView != null){
            return  mLoginScreenView;
        }
        if (mPasswordRecoveryView!=null){
            return mPasswordRecoveryView;
        }
        return  null;
    }

    /**
     * With a null openView the login view is checked before the recovery view, and the method
     * returns with no state change when neither is attached.
     */
    public void close(View openView,boolean isActionDone) {
        if (openView == null) {
            if (mLoginScreenView!=null && mLoginScreenView.getParent() != null ){
                openView = mLoginScreenView;
            } else if (mPasswordRecoveryView!=null &&mPasswordRecoveryView.getParent() != null ) {
                openView = mPasswordRecoveryView;
            }else{
                return;
            }
        }

        //close the view
        try {
            // Removal errors are caught and logged, so the state updates and fingerprint cleanup
            // below still run.
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(openView);
            openView.invalidate();
            ((ViewGroup) openView.getParent()).removeAllViews();
        } catch (Exception e) {
            android.util.Log.d("Error2",e.toString());
        }
        // Only a successful unlock writes appLockerSolved; the screen-off flag is set to true only
        // if its key already exists.
        if (isActionDone){
            if (Hawk.contains(Constants.isLockedBeforeScreenOff)){
                Hawk.put(Constants.isLockedBeforeScreenOff,true);
            }
            Hawk.put(Constants.appLockerSolved,true);
        }
        // Fingerprint listening is stopped on every close that reaches here, whether or not the
        // unlock succeeded.
        if (helper!=null){
            helper.removeCancellationSignal();
            helper.clear();
        }
    }

    @Override
    public void onPinClick(String pinValue) {
        // Reads the current code before updating the dots; "remove" shrinks the dot display and
        // any other value grows it.
        String pinCode = pinView.getPinCode();
        if (pinValue.equals("remove")) {
            pinView.handleDots(false, false);
        } else {
            pinView.handleDots(true, false);
        }
        // The code is checked only when it is as long as the stored key, so with a 4-digit key the
        // fourth digit triggers the check. A mismatch resets the entry and spends an attempt.
        if (pinCode.length() == loginKey.length()) {
            if (!pinCode.equals(loginKey)) {
                pinView.resetPinCode();
                errorLimit--;
                checkErrorLimit();
            } else {
                close(mLoginScreenView,true);
            }
        }
    }

    /**
     * Acts only at exactly zero attempts: it hides both inputs, keeps the lockout start in memory
     * and in storage, and starts the countdown.
     */
    private void checkErrorLimit() {
        if (errorLimit == 0) {
            patternView.setVisibility(View.GONE);
            pinView.setVisibility(View.GONE);
            lastLockedTime = Calendar.getInstance().getTimeInMillis();
            Hawk.put("errorLimitExceed", Calendar.getInstance().getTimeInMillis());
            // Allow a fresh set of attempts once the lock time has passed
            errorLimit = 5;
            startLockCount();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnRecoveryPassword){
            // The typed answer must equal the stored recovery answer exactly, including case and
            // spaces; success closes the recovery overlay as an unlock.
            String answer =
                    Hawk.get(context.getString(R.string.recovery_answer), "kmvdffs\u0131ujoadwkeofjrgte\u0131u");
            if (etAnswer.getText().toString().equals(answer)) {
                close(mPasswordRecoveryView,true);
            } else {
                Toast.makeText(context.getApplicationContext(), context.getString(R.string.password_is_wrong),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each failed check returns before a FingerprintHandler is created: missing hardware, a
     * missing permission, no enrolled fingers, or no secure lock screen. When the checks pass,
     * authentication starts and its result arrives in mFingerPrintListener.
     */
    private void initFingerPrint() {
        keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);

        //Checks whether fingerprint exists on device
        if (fingerprintManager != null) {
            if (!fingerprintManager.isHardwareDetected()) {
                return;
            }
        }

        //Validates that Fingerprint permission has been added to the application's manifest
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        //This checks that one or more fingers have been registered
        if (fingerprintManager != null) {
            if (!fingerprintManager.hasEnrolledFingerprints()) {
                return;
            }
        }

        //Check that a secure lock screen has been set up
        if (fingerprintManager != null) {
            if (keyguardManager != null) {
                if (!keyguardManager.isKeyguardSecure()) {
                    // This happens when no screen lock has been set up
                    Log.d("\"FINGER\"", "initFingerPrint: enable lockscreen security ");
                    return; // This should ignore the fingerprint auth process

                    }
            }
        }

        helper = new FingerprintHandler(context, mFingerPrintListener);
        helper.startAuth(fingerprintManager);
    }

}
