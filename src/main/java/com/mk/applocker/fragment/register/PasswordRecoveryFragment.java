/*
 * Collects a recovery question and answer, either right after a new login code is set or when the
 * user updates them. A question-list dialog is built once per view from App's question list. The
 * adapter reports the user's choice through onQuestionClick, which updates the shown question and
 * closes the dialog. The question is kept only as a list index, loaded from Hawk with 0 as the
 * default. Saving writes the index and answer to Hawk and App, logs a set or update event, and
 * then either opens HomeFragment or goes back.
 */
package com.mk.applocker.fragment.register;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mk.applocker.R;
import com.mk.applocker.core.App;
import com.mk.applocker.core.BaseFragment;
import com.mk.applocker.core.WrapContentLinearLayoutManager;
import com.mk.applocker.databinding.FragmentPasswordRecoveryBinding;
import com.mk.applocker.fragment.home.HomeFragment;
import com.mk.applocker.utils.Constants;
import com.mk.applocker.view.adapter.RWRecoveryPassword;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class PasswordRecoveryFragment extends BaseFragment implements View.OnClickListener, RWRecoveryPassword.OnQuestionSelectedListener {

    private FragmentPasswordRecoveryBinding mBinding;
    private RWRecoveryPassword mAdapter;
    private List<String> mQuestions = new ArrayList<>();
    private RecyclerView mQuestionRW;
    private AlertDialog.Builder mBuilder;
    private AlertDialog mDialog;
    private View mDialogView;
    /**
     * Index into mQuestions; it must be valid for the list App returns, or setQuestionTextView
     * throws.
     */
    private int mQuestionPosition = 0;
    private String mCurrentQuestionText;
    private boolean mIsUpdateMode;

    public static PasswordRecoveryFragment newInstance(Boolean isUpdateMode) {
        PasswordRecoveryFragment fragment = new PasswordRecoveryFragment();
        Bundle args = new Bundle();
        args.putBoolean("isUpdateMode", isUpdateMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentPasswordRecoveryBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog view is inflated before setAdapter runs, because the question RecyclerView
        // lives inside that dialog view and not in the fragment layout.
        mDialogView = getLayoutInflater().inflate(R.layout.dialog_recovery_password, null);
        mBuilder = new AlertDialog.Builder(getContext()).setView(mDialogView);
        mDialog = mBuilder.create();
        // A previously saved choice is preselected; when none is stored, the first question is
        // shown.
        mQuestionPosition = Hawk.get(getString(R.string.recovery_question), 0);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIsUpdateMode = bundle.getBoolean(getString(R.string.is_update_mode));
        }
        // Update mode hides the navigation bar; a first-time setup leaves it as it is.
        if (mIsUpdateMode) {
            updateUI();
        }
        setAdapter();
        setListeners();
    }


    private void updateUI() {
        setNavBarVisibility(false);
    }

    private void setAdapter() {
        mQuestions = App.getInstance().getRecoveryQuestions();
        mAdapter = new RWRecoveryPassword(getContext(), mQuestions, this);
        mQuestionRW = mDialogView.findViewById(R.id.rwQuestions);
        mQuestionRW.setAdapter(mAdapter);
        mQuestionRW.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mAdapter.notifyDataSetChanged();
        setQuestionTextView();
    }

    private void setQuestionTextView() {
        mCurrentQuestionText = mQuestions.get(mQuestionPosition);
        mBinding.twQuestion.setText(mCurrentQuestionText);
    }

    private void setListeners() {
        mBinding.btnCreate.setOnClickListener(this);
        mBinding.twQuestion.setOnClickListener(this);
        mBinding.cvQuestion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btnCreate) {
            // Example: a one-character answer is rejected with a toast and nothing is saved; two
            // characters are enough.
            if(mBinding.etAnswer.getText().toString().length()<2){
                Toast.makeText(getContext(), getString(R.string.password_should_be_longer_than), Toast.LENGTH_LONG).show();
                return;
            }
            Hawk.put(getString(R.string.recovery_question), mQuestionPosition);
            Hawk.put(getString(R.string.recovery_answer), mBinding.etAnswer.getText().toString());
            // The question index is read back from Hawk for App, while the answer is taken from
            // the text field again.
            App.getInstance().setRecoveryQuestion(Hawk.get(getString(R.string.recovery_question)));
            App.getInstance().setRecoveryAnswer(mBinding.etAnswer.getText().toString());
            if (mIsUpdateMode) {
                App.getInstance().getAnalyticManager().logEvent(Constants.SECRET_QUESTION_UPDATE, null);
                getMainActivity().onBackPressed();
            } else {
                App.getInstance().getAnalyticManager().logEvent(Constants.SECRET_QUESTION_SET, null);
                setFragment(new HomeFragment(), R.id.containerLayout, false, true);
            }
        } else if (v == mBinding.twQuestion || v == mBinding.cvQuestion) {
            openQuestionsPopup();
        }
    }

    private void openQuestionsPopup() {
        // The dialog is normally created in onViewCreated; this builds a new one from the same
        // builder if the reference is gone.
        if (mDialog == null) {
            mDialog = mBuilder.create();
        }
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.show();
    }

    @Override
    public void onQuestionClick(int position) {
        // The new choice is only displayed here; it is stored when the create button is pressed.
        mQuestionPosition = position;
        setQuestionTextView();
        mDialog.dismiss();
    }

}
