/*
 * Binds the row_question_item layout, whose ConstraintLayout root holds a single TextView,
 * twQuestion. The inflate overloads inflate the row and pass its root to bind, which checks for
 * twQuestion and throws with its resource name if it is absent.
 */
package com.mk.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.applocker.R;

public final class RowQuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView twQuestion;

  /**
   * Private, so every instance comes from bind with both views already known to be non-null.
   */
  private RowQuestionItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView twQuestion) {
    this.rootView = rootView;
    this.twQuestion = twQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root; any attaching is done manually
    // below.
    View root = inflater.inflate(R.layout.row_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuestionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // This is the only lookup, so a failed bind always names twQuestion in its message.
      id = R.id.twQuestion;
      TextView twQuestion = ViewBindings.findChildViewById(rootView, id);
      if (twQuestion == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new RowQuestionItemBinding((ConstraintLayout) rootView, twQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
