/*
 * Shows a full-screen overlay that asks for the stored pattern or PIN before a locked app can be
 * used, and removes it once the user passes. The constructor builds the overlay, reads the login
 * method and key from Hawk, and then picks one of two views. If a lockout stored under
 * "errorLimitExceed" is less than 60 seconds old, it shows the countdown; otherwise it shows the
 * input view. Each wrong pattern or PIN uses up one attempt, and at zero checkErrorLimit saves the
 * time and starts the countdown again. A correct entry, a matching recovery answer or a detected
 * fingerprint all end in close, which removes the window, sets isLockSolved and calls
 * LoginWindowListener.onClose. The constructor does not attach the login view; open must be called
 * for that.
 */
package com.mk.applocker.fragment.login;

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
import com.mk.applocker.utils.Constants;
import com.mk.applocker.utils.FingerprintHandler;
import com.mk.applocker.utils.Helper;
import com.mk.applocker.view.layout.PinCodeLayout;
import com.orhanobut.hawk.Hawk;

import java.util.Calendar;
import java.util.List;

/**
 * Serves as the PIN pad listener and as the click listener for the recovery button, so both input
 * paths report back into this object.
 */
public class LoginWindow implements PinCodeLayout.OnPinClickedListener, View.OnClickListener {


    /**
     * Wrong attempts left before a lockout, shared by the pattern and PIN paths; it counts down
     * from 5 and is set back to 5 when a lockout starts.
     */
    private int errorLimit = 5;
    private final int lockedTimeMinute = 1;

    private View mLoginScreenView;
    /**
     * Either "pattern" or "pin" makes that input visible in showLoginScreen; any other value,
     * including the empty default, leaves both inputs hidden.
     */
    private final String loginMethod;
    /**
     * Stored code, compared as an exact string against the drawn pattern string or the typed PIN.
     */
    private final String loginKey;
    private Context context;
    /**
     * Epoch milliseconds when the last lockout began, or 0 if none; the lockout ends 60000 ms
     * after it.
     */
    private Long lastLockedTime;
    private LinearLayout llErrorLimit, llLogin;
    private LayoutInflater layoutInflater;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    private PinCodeLayout pinView;
    private TextView tvLockedCounter;
    private TextView mTvRecoverPassword;


    private PatternLockView patternView;

    private View mPasswordRecoveryView;
    private TextView twQuestion;
    private EditText etAnswer;
    private Button btnRecoveryPassword;
    private TextView twRecoverHeader;

    private LoginWindowListener mListener;
    private Activity mActivity;


    /**
     * activity may be null; the App ad activity is used instead, and if that is also null the
     * banner is hidden.
     */
    public LoginWindow(Context context, Activity activity, LoginWindowListener listener) {

        mListener = listener;
        mActivity = activity;

        this.context = context;

        // From Android O an overlay must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_SYSTEM_ALERT with flags that let touches outside the window reach the windows
        // behind it. The recovery view later reuses the same mParams.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    0,
                    PixelFormat.TRANSLUCENT);


        } else {
            mParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
        }

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because it is attached straight to the WindowManager, not to
        // another view.
        mLoginScreenView = layoutInflater.inflate(R.layout.fragment_login, null);
        mParams.gravity = Gravity.CENTER;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);



        llErrorLimit = mLoginScreenView.findViewById(R.id.llErrorLimit);
        llLogin = mLoginScreenView.findViewById(R.id.llLogin);
        pinView = mLoginScreenView.findViewById(R.id.pinView);
        tvLockedCounter = mLoginScreenView.findViewById(R.id.twLockedCounter);
        mTvRecoverPassword = mLoginScreenView.findViewById(R.id.twRecoverPassword);
        patternView = mLoginScreenView.findViewById(R.id.patternView);
        patternView.addPatternLockListener(mPatternLockViewListener);


        String answer = Hawk.get(context.getString(R.string.recovery_answer), "");

        // The recovery link appears only when a recovery answer is stored; an empty stored answer
        // hides it.
        if (answer.equals("")) {
            mTvRecoverPassword.setVisibility(View.GONE);
        } else {
            mTvRecoverPassword.setVisibility(View.VISIBLE);
        }


        // The colour is applied inside try so that a stored value of the wrong type only prints a
        // stack trace and does not stop construction.
        if (Hawk.contains("selectedColor")) {
            try {
                llLogin.setBackgroundColor(Hawk.get("selectedColor"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        App.getInstance().prinerelConfig(mActivity);


        // Fingerprint auth starts only when Helper.isChineseRom() returns true, half a second
        // after construction, through a Handler on the constructing thread's looper.
        if (Helper.isChineseRom()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    initFingerPrint();
                }
            }, 500);

        }


        LinearLayout viewBanner = mLoginScreenView.findViewById(R.id.viewBanner);
        // Empties the banner container before an ad view is added to it.
        viewBanner.removeAllViews();

        if (mActivity == null) {
            mActivity =App.getInstance().getAdActivity();
        }

        if (mActivity == null) {
            viewBanner.setVisibility(View.INVISIBLE);
        } else {

            // When the ad is ready, its view is first detached from any previous parent, because
            // addView throws if the child still has one.
            App.getInstance().loadPrineRelBanner(mActivity, new AdListener() {
                public void onReady(final PrineRelView prineRelView) {
                    prineRelView.resume();

                    viewBanner.setVisibility(View.VISIBLE);

                    // add to your container
                    if (prineRelView.getView() != null && prineRelView.getView().getParent() != null) {
                        ((ViewGroup) prineRelView.getView().getParent()).removeView(prineRelView.getView());
                    }
                    if (prineRelView.getView() != null) {
                        viewBanner.addView(prineRelView.getView());
                    }

                    prineRelView.setAttachedActivity(mActivity);
                }
            });
        }


        // Initializing Hawk
        Hawk.init(context).build();
        // Both values default to empty strings when nothing has been saved.
        loginMethod = Hawk.get("loginMethod", "");
        loginKey = Hawk.get("passCode", "");

        mTvRecoverPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps windows: the recovery view is added with the same params before the login
                // view is removed, so an overlay covers the screen throughout. removeView expects
                // the login view to be attached at that moment.
                mPasswordRecoveryView = layoutInflater.inflate(R.layout.fragment_password_recovery, null);
                mWindowManager.addView(mPasswordRecoveryView, mParams);
                mWindowManager.removeView(mLoginScreenView);
                prepareRecoveryPasswordUI();
            }
        });


        // Example: if a lockout was stored at time T and the time is now T+20000, 40000 ms remain
        // and the countdown starts. At T+60000 or later, or with the 0 default, the input view is
        // shown directly.
        lastLockedTime = Hawk.get("errorLimitExceed", 0L);

        if (lastLockedTime + 60000 > Calendar.getInstance().getTimeInMillis()) {
            startLockCount();
        } else {

            showLoginScreen();
        }

    }


    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;
    private FingerprintHandler helper;


    /**
     * Shows the lockout panel and refreshes it every second. The runnable schedules its next run
     * first; once time is up it calls showLoginScreen and removes that pending run, which ends the
     * loop.
     */
    private void startLockCount() {

        llErrorLimit.setVisibility(View.VISIBLE);

        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {

                handler.postDelayed(this, 1000);

                // Example: 75000 ms left gives 75 seconds, so minute is 1 and second is 15. 9000
                // ms left gives minute 0, so only the seconds text with 9 is shown.
                float timeLeft = (lastLockedTime + 60000) - Calendar.getInstance().getTimeInMillis();

                if (timeLeft <= 0) {
                    llErrorLimit.setVisibility(View.INVISIBLE);
                    showLoginScreen();

                    handler.removeCallbacks(this);

                } else {
                    long minute = (long) ((timeLeft / 1000) / 60);
                    long second = (long) ((timeLeft / 1000) % 60);

                    if (minute > 0) {
                        tvLockedCounter.setText(context.getString(R.string.to_open_your_app) + " " + minute + " " + context.getString(R.string.minute) + " " + second + " " + context.getString(R.string.second));
                    } else {
                        tvLockedCounter.setText(context.getString(R.string.to_open_your_app) + " " + second + " " + context.getString(R.string.second));

                    }
                }

            }


        });

    }


    /**
     * Only makes the chosen input visible. checkErrorLimit hides both inputs during a lockout, and
     * this call brings the chosen one back afterwards. The PIN listener is registered again on
     * every call.
     */
    private void showLoginScreen() {
        // Login
        if (loginMethod.equals("pattern")) {

            patternView.setVisibility(View.VISIBLE);

        } else if (loginMethod.equals("pin")) {

            pinView.setVisibility(View.VISIBLE);
            pinView.setListener(this
            );

        }
    }


    /**
     * On a match it stops the fingerprint handler first, then close(null, true) removes whichever
     * window is currently attached.
     */
    private FingerprintHandler.FingerPrintListener mFingerPrintListener = new FingerprintHandler.FingerPrintListener() {

        @Override
        public void onFingerPrintDetected(boolean fingerPrintDetected) {
            if (fingerPrintDetected) {

                if (helper != null) {
                    helper.removeCancellationSignal();
                    helper.clear();
                }
                close(null, true);
            }
        }
    };

    /**
     * Must run after mPasswordRecoveryView has been inflated. The stored question index, 0 by
     * default, selects from the App question list, so the index has to fall inside that list.
     */
    private void prepareRecoveryPasswordUI() {


        twQuestion = mPasswordRecoveryView.findViewById(R.id.twQuestion);
        ConstraintLayout llOpenIcon = mPasswordRecoveryView.findViewById(R.id.llOpenIcon);
        llOpenIcon.setVisibility(View.GONE);
        twRecoverHeader = mPasswordRecoveryView.findViewById(R.id.twHeader);
        etAnswer = mPasswordRecoveryView.findViewById(R.id.etAnswer);
        btnRecoveryPassword = mPasswordRecoveryView.findViewById(R.id.btnCreate);
        btnRecoveryPassword.setText(context.getString(R.string.login));
        //Setting question
        int question = Hawk.get(context.getString(R.string.recovery_question), 0);
        List<String> recoveryQuestions = App.getInstance().getRecoveryQuestions();
        twQuestion.setText(recoveryQuestions.get(question));
        twRecoverHeader.setText(context.getString(R.string.recovery_header_unlock));
        btnRecoveryPassword.setOnClickListener(this);

    }

    /**
     * Pattern Listener
     */

    private final PatternLockViewListener mPatternLockViewListener = new PatternLockViewListener() {
        @Override
        public void onStarted() {

        }

        @Override
        public void onProgress(List<PatternLockView.Dot> progressPattern) {

        }

        @Override
        public void onComplete(List<PatternLockView.Dot> pattern) {
            // The drawn dots are turned into a string and compared exactly with loginKey.
            String patternCode = PatternLockUtils.patternToString(patternView, pattern);

            if (patternCode.equals(loginKey) == false) {
                errorLimit--;
                checkErrorLimit();

                final Handler handler = new Handler(Looper.getMainLooper());
                // On a wrong pattern the dots are drawn in red, and the pattern is cleared 150 ms
                // later on the main looper so the red stroke stays visible for a moment.
                patternView.setCorrectStateColor(ResourceUtils.getColor(context, R.color.soft_red));
                handler.postDelayed(() -> patternView.clearPattern(), 150);

            } else {
                // Sets the colour back to white before closing, because red from an earlier wrong
                // attempt would otherwise stay on the view.
                patternView.setCorrectStateColor(ResourceUtils.getColor(context, R.color.white));
                close(mLoginScreenView, true);
            }
        }

        @Override
        public void onCleared() {

        }
    };

    /**
     * Implemented by the owner to learn that the window has closed, whether through pattern, PIN,
     * recovery answer or fingerprint.
     */
    public interface LoginWindowListener {

        void onClose();
        
    }

    /**
     * "remove" takes one dot away, "finger" leaves the dots unchanged, and any other value adds
     * one. The code is checked only when the entered PIN is as long as the stored key; a mismatch
     * clears the entry and uses up one attempt.
     */
    @Override
    public void onPinClick(String pinValue) {

        String pinCode = pinView.getPinCode();

        // Check if user clicked on remove button

        if (pinValue.equals("remove")) {
            pinView.handleDots(false, false);

        } else if (pinValue.equals("finger") == false) {

            pinView.handleDots(true, false);

        }

        if (pinCode.length() == loginKey.length()) {
            if (pinCode.equals(loginKey) == false) {
                pinView.resetPinCode();
                errorLimit--;
                checkErrorLimit();
            } else {
                close(mLoginScreenView, true);
            }
        }


    }

    /**
     * Runs after every wrong pattern or PIN. At zero it hides both inputs, saves the lockout time
     * in memory and in Hawk so that a newly built window also respects it, and starts the
     * countdown.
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
    public void onClick(View view) {


        // Compares the typed answer with the stored one exactly, including case and spaces. On a
        // match the recovery window closes as an unlocked app; otherwise a toast reports the wrong
        // password.
        if (view == btnRecoveryPassword) {

            String storedAnswer = Hawk.get(context.getString(R.string.recovery_answer), "kmvdffs\u0131ujoadwkeofjrgte\u0131u");

            if (etAnswer.getText().toString().equals(storedAnswer)) {

                close(mPasswordRecoveryView, true);
            } else {
                Toast.makeText(context.getApplicationContext(), context.getString(R.string.password_is_wrong), Toast.LENGTH_SHORT).show();
            }
        }

    }


    /**
     * Adds the login view only when it has neither a window token nor a parent, so repeated calls
     * do not add it twice. Any exception thrown by the WindowManager is only logged.
     */
    public void open() {
        try {
            // check if the view is already
            // inflated or present in the window
            if (mLoginScreenView.getWindowToken() == null) {
                if (mLoginScreenView.getParent() == null) {
                    mWindowManager.addView(mLoginScreenView, mParams);
                }
            }
        } catch (Exception e) {
            Log.d("Error1", e.toString());
        }

    }

    /**
     * A null view means whichever of the login or recovery views is attached. Errors during
     * removal are only logged, and the rest still runs. When isOpenapp is true, isLockSolved is
     * set, and isLockedBeforeScreenOff is set to true only if that key already exists. The
     * listener is notified on every call.
     */
    public void close(View view, boolean isOpenapp) {


        if (view == null) {
            if (mLoginScreenView != null && mLoginScreenView.getParent() != null) {
                view = mLoginScreenView;
            } else if (mPasswordRecoveryView != null && mPasswordRecoveryView.getParent() != null) {
                view = mPasswordRecoveryView;
            }
        }

        try {

            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(view);
            view.invalidate();
            ((ViewGroup) view.getParent()).removeAllViews();
        } catch (Exception e) {
            Log.d("Error2", e.toString());
        }

        if (isOpenapp) {
            if (Hawk.contains(Constants.isLockedBeforeScreenOff)) {
                Hawk.put(Constants.isLockedBeforeScreenOff, true);
            }
            Hawk.put(Constants.isLockSolved, true);
        }

        if (helper != null) {
            helper.removeCancellationSignal();
            helper.clear();
        }

        if (mListener!=null){
            mListener.onClose();
        }
    }

    /**
     * Callback from App.loadPrineRelBanner that delivers the banner view once it is ready.
     */
    public interface AdListener {
        public void onReady(PrineRelView prineRelView);
    }


    /**
     * Logs each unmet condition, but only the secure-keyguard check decides whether auth starts;
     * the hardware, permission and enrolment checks do not stop it. A FingerprintHandler started
     * with mFingerPrintListener routes a successful match to close.
     */
    private void initFingerPrint() {
        keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);

        if (fingerprintManager != null && keyguardManager != null) {
            if (!fingerprintManager.isHardwareDetected()) {
                Log.d("\"FINGER\"", "initFingerPrin doesnt supportt: ");
            }

            if (ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.USE_FINGERPRINT) !=
                    PackageManager.PERMISSION_GRANTED) {
                Log.d("\"FINGER\"", "initFingerPrint: enable  ");
            }

            if (!fingerprintManager.hasEnrolledFingerprints()) {
                // This happens when no fingerprints are registered.

                Log.d("\"FINGER\"", "initFingerPrint: no fingerprint ");
            }

            if (!keyguardManager.isKeyguardSecure()) {
                // The user hasn't set up a secure lock screen.
                Log.d("\"FINGER\"", "initFingerPrint: enable lockscreen security ");
            } else {
                helper = new FingerprintHandler(context, mFingerPrintListener);
                helper.startAuth(fingerprintManager);
            }
        }
    }
}
