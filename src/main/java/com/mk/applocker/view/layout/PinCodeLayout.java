/*
 * Custom PIN keypad view. It inflates pin_code_layout into itself, binds its keys and eight dot
 * indicators with ButterKnife, and collects tapped digits into an in-memory code of at most eight
 * characters. Each key tap updates that code and forwards a string to OnPinClickedListener: the
 * digit itself, "remove" for backspace, or "finger" for the fingerprint icon. The view does not
 * redraw its dots by itself, so the caller calls handleDots after a tap to mirror the code length
 * and resetPinCode to clear both. A saved Hawk color tints the background, and isUpdateMode
 * switches it to the primary color.
 */
package com.mk.applocker.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mk.applocker.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class PinCodeLayout extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.number0)
    TextView twNumber0;
    @BindView(R.id.dot1)
    ImageView dot1;
    @BindView(R.id.dot2)
    ImageView dot2;
    @BindView(R.id.dot3)
    ImageView dot3;
    @BindView(R.id.dot4)
    ImageView dot4;
    @BindView(R.id.dot5)
    ImageView dot5;
    @BindView(R.id.dot6)
    ImageView dot6;
    @BindView(R.id.dot7)
    ImageView dot7;
    @BindView(R.id.dot8)
    ImageView dot8;


    /**
     * Dot views in display order, filled lazily by createDots; index i stands for the (i+1)th
     * digit.
     */
    private List<ImageView> mDots = new ArrayList<>();
    @BindView(R.id.number1)
    TextView twNumber1;
    @BindView(R.id.number2)
    TextView twNumber2;
    @BindView(R.id.number3)
    TextView twNumber3;
    @BindView(R.id.number4)
    TextView twNumber4;
    @BindView(R.id.number5)
    TextView twNumber5;
    @BindView(R.id.number6)
    TextView twNumber6;
    @BindView(R.id.number7)
    TextView twNumber7;
    @BindView(R.id.number8)
    TextView twNumber8;
    @BindView(R.id.number9)
    TextView twNumber9;
    @BindView(R.id.ivRemove)
    ImageView ivRemove;
    @BindView(R.id.llLayout)
    LinearLayout llLayout;
    @BindView(R.id.ivFingerPrint)
    ImageView ivFingerPrint;

    private final int RESOURCE = R.layout.pin_code_layout;
    private OnPinClickedListener listener = null;

    /**
     * Digits entered so far. addCode keeps the code at no more than 8 characters, matching the
     * eight dots.
     */
    private String mPinCode = "";
    private boolean mIsUpdateMode = false;

    public PinCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(RESOURCE, this, true);
        ButterKnife.bind(this);
        TypedArray customArgs = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomTabLayout, 0, 0);
        customArgs.recycle();
        // mIsUpdateMode is still false during construction, so this branch depends only on whether
        // Hawk holds a selectedColor. Any exception from reading or applying the stored value is
        // printed, and the layout keeps its default background.
        if (Hawk.contains("selectedColor") && !mIsUpdateMode) {
            try {
                Integer color = Hawk.get("selectedColor");
                llLayout.setBackgroundColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        twNumber0.setOnClickListener(this);
        twNumber1.setOnClickListener(this);
        twNumber2.setOnClickListener(this);
        twNumber3.setOnClickListener(this);
        twNumber4.setOnClickListener(this);
        twNumber5.setOnClickListener(this);
        twNumber6.setOnClickListener(this);
        twNumber7.setOnClickListener(this);
        twNumber8.setOnClickListener(this);
        twNumber9.setOnClickListener(this);
        ivRemove.setOnClickListener(this);
        ivFingerPrint.setOnClickListener(this);
    }

    /**
     * Despite its name this is a setter: it stores the flag and always applies colorPrimary,
     * replacing any Hawk color applied in the constructor.
     */
    public void isUpdateMode(boolean updateMode) {
        mIsUpdateMode = updateMode;
        int color = getResources().getColor(R.color.colorPrimary);
        llLayout.setBackgroundColor(color);
    }

    public void setListener(OnPinClickedListener listener) {
        this.listener = listener;
    }

    public void setFingerPrintVisibility(int visibility) {
        ivFingerPrint.setVisibility(visibility);
    }

    @Override
    public void onClick(View view) {


        // listener is called without a null check, so setListener must run before the user can tap
        // a key. A digit is reported even when the code is already full, because addCode drops it
        // but the callback always runs.
        if (view == twNumber0) {
            addCode("0");
            listener.onPinClick("0");

        } else if (view == twNumber1) {
            addCode("1");
            listener.onPinClick("1");

        } else if (view == twNumber2) {
            addCode("2");
            listener.onPinClick("2");

        } else if (view == twNumber3) {
            addCode("3");
            listener.onPinClick("3");

        } else if (view == twNumber4) {
            addCode("4");
            listener.onPinClick("4");

        } else if (view == twNumber5) {
            addCode("5");
            listener.onPinClick("5");

        } else if (view == twNumber6) {
            addCode("6");
            listener.onPinClick("6");

        } else if (view == twNumber7) {
            addCode("7");
            listener.onPinClick("7");

        } else if (view == twNumber8) {
            addCode("8");
            listener.onPinClick("8");

        } else if (view == twNumber9) {
            addCode("9");
            listener.onPinClick("9");

        } else if (view == ivRemove) {
            // Backspace removes the last digit only if one exists, but "remove" is reported even
            // when the code is empty.
            if (mPinCode.length() > 0)
                mPinCode = mPinCode.substring(0, mPinCode.length() - 1);
            listener.onPinClick("remove");

        } else if (view == ivFingerPrint) {
            listener.onPinClick("finger");
        }

    }

    private void addCode(String number) {
        // Caps the code at eight digits; a ninth tap leaves "12345678" unchanged.
        if (mPinCode.length() < 8) {
            mPinCode += number;
        }
    }

    public String getPinCode() {
        return mPinCode;
    }

    public void resetPinCode() {
        mPinCode = "";
        handleDots(false, true);
    }

    /**
     * Repaints dots from the current code length, so it must be called after the code has changed.
     * With increment true and length n from 1 to 8, dot n-1 turns white; typing a third digit
     * fills index 2. With increment false and length n, dot n turns blue, which is the dot a
     * backspace just emptied; going from 3 digits to 2 repaints index 2. At length 0 the first dot
     * is repainted, and reset paints all eight blue.
     */
    public void handleDots(boolean increment, boolean reset) {
        createDots();
        if (reset) {
            for (ImageView imageView : mDots) {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_blue));
            }
        } else {

            if (increment && mPinCode.length() <= mDots.size() && mPinCode.length() != 0)
                mDots.get(mPinCode.length() - 1).setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_white));
            else if (mPinCode.length() == 0)
                mDots.get(0).setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_blue));
            else
                mDots.get(mPinCode.length()).setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_blue));
        }
    }

    /**
     * mDots is filled once, on first use, after ButterKnife.bind has set the dot fields. The size
     * check stops repeated calls from adding duplicates.
     */
    private void createDots() {
        if (mDots.size() == 0) {
            mDots.add(dot1);
            mDots.add(dot2);
            mDots.add(dot3);
            mDots.add(dot4);
            mDots.add(dot5);
            mDots.add(dot6);
            mDots.add(dot7);
            mDots.add(dot8);
        }
    }

    public interface OnPinClickedListener {
        void onPinClick(String pinValue);
    }


}
