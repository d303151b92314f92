/*
 * Binds the dialog_recovery_password layout: a ConstraintLayout root holding a single required
 * RecyclerView. inflate builds the tree from the layout and hands it to bind, which looks up that
 * one child and throws NullPointerException with its resource name if it is absent.
 */
package com.mk.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.applocker.R;

public final class DialogRecoveryPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rwQuestions;

  private DialogRecoveryPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rwQuestions) {
    this.rootView = rootView;
    this.rwQuestions = rwQuestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the root layout parameters for parent without attaching it; addView below attaches
    // only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_recovery_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecoveryPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view, reported below.
    int id;
    missingId: {
      id = R.id.rwQuestions;
      RecyclerView rwQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rwQuestions == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException
      // here.
      return new DialogRecoveryPasswordBinding((ConstraintLayout) rootView, rwQuestions);
    }
    // Only one lookup exists, so whenever this line runs, id is R.id.rwQuestions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
