/*
 * Shows a floating overlay that asks whether a newly installed app should be locked, displaying
 * the app's name and icon. The constructor builds the window parameters, inflates the layout and
 * registers this object as the click listener for the three buttons. open() attaches the view to
 * the WindowManager and close() detaches it. Each button saves a lock state for the package
 * through the app's Hawk helper, both as a stored value and in the helper's in-memory map, and
 * then closes the window.
 */
package com.mk.applocker.fragment.window;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mk.applocker.R;
import com.mk.applocker.core.App;
import com.orhanobut.hawk.Hawk;

public class NewAppInstalledWindow implements View.OnClickListener{
    private Context context;
    private WindowManager.LayoutParams mParams;
    private LayoutInflater layoutInflater;
    private WindowManager mWindowManager;
    private View mView;
    private Button btnLock;
    private Button btnNotLock;
    private ImageView ivAppLogo;
    private TextView tvAppName;
    private ImageButton ibClose;
    private String newAppPackageName;

    public NewAppInstalledWindow(Context context, String newAppPackageName, String newAppName, Drawable newAppLogo) {
        this.context= context;
        // From Android O the overlay uses TYPE_APPLICATION_OVERLAY and is only as tall as its
        // content. Older versions use TYPE_SYSTEM_ALERT filling the screen, with flags that pass
        // touches outside the window to the windows behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LOCAL_FOCUS_MODE,
                    PixelFormat.TRANSLUCENT);
        } else {
            mParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
        }
        this.newAppPackageName = newAppPackageName;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mParams.gravity = Gravity.CENTER;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Inflated with no parent, so the root's layout attributes are not applied and mParams
        // alone sizes the window.
        mView = layoutInflater.inflate(R.layout.dialog_new_app_installed, null);
        btnLock = mView.findViewById(R.id.btnLock);
        btnNotLock = mView.findViewById(R.id.btnDontLock);
        ivAppLogo = mView.findViewById(R.id.ivAppLogo);
        tvAppName = mView.findViewById(R.id.twAppName);
        ibClose = mView.findViewById(R.id.ibClose);
        ivAppLogo.setBackground(newAppLogo);
        tvAppName.setText(newAppName);
        btnLock.setOnClickListener(this);
        btnNotLock.setOnClickListener(this);
        ibClose.setOnClickListener(this);
    }

    public void open() {
        try {
            // The view is added only when it is not already attached, so calling open() twice adds
            // it once. A failed add is only logged.
            if (mView.getWindowToken() == null && mView.getParent() == null) {
                mWindowManager.addView(mView, mParams);

            }
        } catch (Exception e) {
            Log.d("Error1", e.toString());
        }
    }

    public void close() {
        try {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(mView);
            mView.invalidate();
            ((ViewGroup) mView.getParent()).removeAllViews();

        } catch (Exception e) {
            Log.d("Error2", e.toString());

        }
    }

    @Override
    public void onClick(View view) {
        if (view == btnLock)
        {
            // Lock choice: saved through the helper, set in the helper's map, and also written
            // directly to Hawk under the package name.
            App.getInstance().getHawkHelper().setBooleanValue(newAppPackageName,true);
            App.getInstance().getHawkHelper().getmLockedOrUnlockedAppMap().put(newAppPackageName,true);
            Hawk.put(newAppPackageName ,true);
            close();
        }
        else if (view == btnNotLock)
        {
            App.getInstance().getHawkHelper().setBooleanValue(newAppPackageName,false);
            App.getInstance().getHawkHelper().getmLockedOrUnlockedAppMap().put(newAppPackageName,false);
            close();
        }
        else if (view == ibClose)
        {
            // The close button records the same locked state as btnLock, but without the direct
            // Hawk.put.
            App.getInstance().getHawkHelper().setBooleanValue(newAppPackageName,true);
            App.getInstance().getHawkHelper().getmLockedOrUnlockedAppMap().put(newAppPackageName,true);
            close();
        }
    }
}
