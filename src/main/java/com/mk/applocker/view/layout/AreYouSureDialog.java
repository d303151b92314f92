/*
 * A yes/no confirmation dialog with a question text, a close icon and two buttons. build must run
 * before setQuestion or show, because it sets the content view, finds the views and wires their
 * clicks to this dialog. Yes and No dismiss the dialog and then report the choice to the
 * AreYouSureListener. The close icon only dismisses it and reports nothing.
 */
package com.mk.applocker.view.layout;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mk.applocker.R;

public class AreYouSureDialog extends Dialog implements View.OnClickListener {
    private TextView mQuestionText;
    private ImageView ivClose;
    private Button btnNo;
    private Button btnYes;
    private AreYouSureListener mListener;

    public AreYouSureDialog(Activity activity) {
        super(activity);
    }

    /**
     * Calling build again inflates a fresh layout and replaces both the views and the listener.
     */
    public void build(AreYouSureListener areYouSureListener) {
        setContentView(R.layout.dialog_are_you_sure);

        this.mListener = areYouSureListener;
        mQuestionText = findViewById(R.id.tvQuestion);

        ivClose = findViewById(R.id.ivClose);
        btnNo = findViewById(R.id.btnNo);
        btnYes = findViewById(R.id.btnYes);

        btnNo.setOnClickListener(this);
        btnYes.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    public void setQuestion(String question) {
        // mQuestionText is null until build has run.
        mQuestionText.setText(question);
    }

    @Override
    public void onClick(View v) {
        if (v == ivClose) {
            // Closing is neither a yes nor a no, so the listener is not called.
            dismiss();
        } else if (v == btnNo) {
            // The dialog is dismissed before the callback runs, so the listener can safely open
            // another dialog.
            dismiss();
            mListener.onClicked(false);
        } else if (v == btnYes) {
            dismiss();
            mListener.onClicked(true);
        }
    }

    /**
     * Stretches the given window to full width and keeps its height at the content's height.
     */
    public void setWidth(Window window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public interface AreYouSureListener {
        void onClicked(boolean isButtonYes);
    }
}
