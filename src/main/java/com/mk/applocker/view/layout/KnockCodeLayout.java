/*
 * A four-zone knock pad that turns taps into a digit string. Each tap vibrates, appends the zone's
 * digit through addCode, and passes the digit to the KnockedListener. The tap order left top,
 * right bottom, right top, for example, builds "031". The string stays within 8 digits and is read
 * with getKnockCode and cleared with resetCode. setListener must be called before the first tap,
 * since onClick calls mListener without a null check.
 */
package com.mk.applocker.view.layout;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mk.applocker.R;
import com.orhanobut.hawk.Hawk;

public class KnockCodeLayout extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.knockLeftTop)
    View knockLeftTop;
    @BindView(R.id.knockRightTop)
    View knockRightTop;
    @BindView(R.id.knockLeftBottom)
    View knockLeftBottom;
    @BindView(R.id.knockRightBottom)
    View knockRightBottom;
    @BindView(R.id.clLayout)
    ConstraintLayout clLayout;

    private KnockedListener mListener;
    /**
     * Holds at most 8 digits, each one of 0 to 3, in tap order.
     */
    private String mKnockCode = "";
    private final int RESOURCE = R.layout.knock_code_layout;
    private Context mContext;

    public KnockCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater
                .from(context)
                .inflate(R.layout.knock_code_layout, this, true);

        ButterKnife.bind(this);
        if (Hawk.contains("selectedColor")) {
            try {
                // Applies a stored background color if one is saved. If the stored value cannot be
                // used as an Integer color, the stack trace is printed and the layout keeps its
                // own background.
                clLayout.setBackgroundColor((Integer) Hawk.get("selectedColor"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mContext = context;

        // All four zones share this view's onClick, which tells them apart by comparing the
        // clicked view with each field.
        knockLeftBottom.setOnClickListener(this);
        knockLeftTop.setOnClickListener(this);
        knockRightTop.setOnClickListener(this);
        knockRightBottom.setOnClickListener(this);
    }

    public void setListener(KnockedListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // A 50 ms buzz confirms every tap, even one that the 8-digit limit then rejects.
        vibrator.vibrate(50);
        if (knockLeftTop == v) {
            addCode("0");
            // The listener gets the digit even when addCode refused to append it, so its own count
            // can go past 8.
            mListener.onKnocked("0");
        } else if (knockRightTop == v) {
            addCode("1");
            mListener.onKnocked("1");
        } else if (knockLeftBottom == v) {
            addCode("2");
            mListener.onKnocked("2");
        } else if (knockRightBottom == v) {
            addCode("3");
            mListener.onKnocked("3");
        }
    }

    private void addCode(String code) {
        // With 8 digits already stored, the ninth tap is not appended; instead a toast appears and
        // a longer 100 ms vibration follows.
        if (mKnockCode.length() < 8) {
            mKnockCode += code;
        } else {
            Toast.makeText(mContext, "8 karakterden fazla olamaz", Toast.LENGTH_SHORT).show();
            Vibrator v = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(100);
        }
    }

    public String getKnockCode() {
        return mKnockCode;
    }

    public void resetCode() {
        mKnockCode = "";
    }

    public interface KnockedListener {
        void onKnocked(String knockCode);
    }
}
