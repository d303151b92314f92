/*
 * Binds the row_app_list_item layout, holding two images and an app-name TextView under a
 * ConstraintLayout root. Callers inflate through the overloads, which route the new root into
 * bind, or call bind on an existing row view. A missing child ends binding with a
 * NullPointerException naming the absent ID.
 */
package com.mk.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.applocker.R;

public final class RowAppListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView twAppName;

  private RowAppListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEnd,
      @NonNull ImageView ivStart, @NonNull TextView twAppName) {
    this.rootView = rootView;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.twAppName = twAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAppListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; returning the parent, as an attaching inflate
    // would, would give bind the wrong root.
    View root = inflater.inflate(R.layout.row_app_list_item, parent, false);
    // Calls addView on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAppListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // Order is ivEnd, ivStart, twAppName. A row lacking both ivStart and twAppName reports
      // ivStart.
      id = R.id.ivEnd;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.twAppName;
      TextView twAppName = ViewBindings.findChildViewById(rootView, id);
      if (twAppName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the row's root is not a ConstraintLayout, even with all
      // three children present.
      return new RowAppListItemBinding((ConstraintLayout) rootView, ivEnd, ivStart, twAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
