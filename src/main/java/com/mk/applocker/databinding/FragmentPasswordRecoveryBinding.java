/*
 * Binds the password-recovery layout, whose root is a ScrollView, to typed fields for its button,
 * answer field, images, question text and header. Both inflate methods inflate the layout and then
 * call bind. bind looks up the nine children by ID in field order and stops at the first missing
 * one with a NullPointerException that names it. Only bind can reach the private constructor, so a
 * built instance never has a null field.
 */
package com.mk.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.applocker.R;

public final class FragmentPasswordRecoveryBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final LinearLayout cvQuestion;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivGrayCircle;

  @NonNull
  public final ImageView ivSecurity;

  @NonNull
  public final ConstraintLayout llOpenIcon;

  @NonNull
  public final TextView twHeader;

  @NonNull
  public final TextView twQuestion;

  /**
   * Private; every argument has already passed a null check in bind, so instances are created only
   * by that path.
   */
  private FragmentPasswordRecoveryBinding(@NonNull ScrollView rootView, @NonNull Button btnCreate,
      @NonNull LinearLayout cvQuestion, @NonNull EditText etAnswer, @NonNull ImageView ivCircle,
      @NonNull ImageView ivGrayCircle, @NonNull ImageView ivSecurity,
      @NonNull ConstraintLayout llOpenIcon, @NonNull TextView twHeader,
      @NonNull TextView twQuestion) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.cvQuestion = cvQuestion;
    this.etAnswer = etAnswer;
    this.ivCircle = ivCircle;
    this.ivGrayCircle = ivGrayCircle;
    this.ivSecurity = ivSecurity;
    this.llOpenIcon = llOpenIcon;
    this.twHeader = twHeader;
    this.twQuestion = twQuestion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent, while not attaching yet, lets the inflater create layout params that
    // match that parent for the root.
    View root = inflater.inflate(R.layout.fragment_password_recovery, parent, false);
    // Needs a non-null parent; with a null parent and true, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordRecoveryBinding bind(@NonNull View rootView) {
    int id;
    // The ID is set before each search, so a break out of this labeled block carries the first
    // missing ID to the error path below.
    missingId: {
      id = R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.cvQuestion;
      LinearLayout cvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cvQuestion == null) {
        break missingId;
      }

      id = R.id.etAnswer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.ivCircle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivGrayCircle;
      ImageView ivGrayCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivGrayCircle == null) {
        break missingId;
      }

      id = R.id.ivSecurity;
      ImageView ivSecurity = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurity == null) {
        break missingId;
      }

      id = R.id.llOpenIcon;
      // The target type comes from the assignment. If the view with this ID is not a
      // ConstraintLayout, the assignment throws ClassCastException rather than the missing-view
      // error.
      ConstraintLayout llOpenIcon = ViewBindings.findChildViewById(rootView, id);
      if (llOpenIcon == null) {
        break missingId;
      }

      id = R.id.twHeader;
      TextView twHeader = ViewBindings.findChildViewById(rootView, id);
      if (twHeader == null) {
        break missingId;
      }

      id = R.id.twQuestion;
      TextView twQuestion = ViewBindings.findChildViewById(rootView, id);
      if (twQuestion == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast requires the layout's root to be
      // a ScrollView.
      return new FragmentPasswordRecoveryBinding((ScrollView) rootView, btnCreate, cvQuestion,
          etAnswer, ivCircle, ivGrayCircle, ivSecurity, llOpenIcon, twHeader, twQuestion);
    }
    // The numeric ID becomes a readable name for the message; a missing answer field, for example,
    // gives a message ending in ":id/etAnswer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
