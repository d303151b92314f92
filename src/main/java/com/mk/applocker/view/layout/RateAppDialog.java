/*
 * Rating prompt dialog whose views are wired in build, which must run before the dialog is shown
 * because the constructor sets no content. The star bar starts at 5. Close dismisses silently, and
 * cancel dismisses and reports (false, false). Rate dismisses, then reports (true, true) for a
 * rating above 3 and (true, false) otherwise.
 */
package com.mk.applocker.view.layout;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.mk.applocker.R;

public class RateAppDialog extends Dialog implements View.OnClickListener {
    private Button btnRate;
    private Button btnCancel;
    private ImageView ivClose;
    private RatingBar ratingBar;
    private RateAppListener mListener;

    public RateAppDialog(Activity activity) {
        super(activity);

    }

    public void build(RateAppListener listener) {
        setContentView(R.layout.dialog_rate_app);
        mListener = listener;
        ivClose = findViewById(R.id.ivClose);
        btnCancel = findViewById(R.id.btnCancel);
        btnRate = findViewById(R.id.btnRate);
        ratingBar = findViewById(R.id.ratingBar);
        ratingBar.setRating(5);
        btnCancel.setOnClickListener(this);
        btnRate.setOnClickListener(this);
        ivClose.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view == ivClose) {
            this.dismiss();
        } else if (view == btnCancel) {
            this.dismiss();
            // mListener is used without a null check, so build must have been given a non-null
            // listener.
            mListener.onClicked(false, false);
        } else if (view == btnRate) {
            this.dismiss();
            // The comparison is strict: 3 stars counts as low, and 4 or 5 count as high.
            if (ratingBar.getRating() > 3)
                mListener.onClicked(true, true);
            else
                mListener.onClicked(true, false);
        }
    }

    public interface RateAppListener {
        void onClicked(boolean clicked, boolean rating);
    }
}
