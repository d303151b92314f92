/*
 * View binding for custom_tab_layout, a tab view holding a start label, an end image and an inner
 * ConstraintLayout. inflate always goes through bind, which looks up the three children in order
 * and returns a holder whose fields never change.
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

public final class CustomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final TextView twStart;

  private CustomTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTab, @NonNull ImageView ivEnd, @NonNull TextView twStart) {
    this.rootView = rootView;
    this.clTab = clTab;
    this.ivEnd = ivEnd;
    this.twStart = twStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attach; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured after binding setup begins, by addView on the parent, which must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.custom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // clTab is a child found by id, separate from the root, although both are ConstraintLayouts.
      id = R.id.clTab;
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.twStart;
      TextView twStart = ViewBindings.findChildViewById(rootView, id);
      if (twStart == null) {
        break missingId;
      }

      // The root is cast without a check; a different root type throws ClassCastException.
      return new CustomTabLayoutBinding((ConstraintLayout) rootView, clTab, ivEnd, twStart);
    }
    // Reports the id of the first missing child, e.g. ivEnd when clTab was found but ivEnd was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
