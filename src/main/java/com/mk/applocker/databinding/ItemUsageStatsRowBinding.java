/*
 * Wraps the item_usage_stats_row layout, exposing its three child views through final fields
 * behind a ConstraintLayout root. The inflate overloads inflate the layout and hand the root to
 * bind. bind looks up ivStart, tvMinutes and twAppName, and fails on the first absent one.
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

public final class ItemUsageStatsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView twAppName;

  private ItemUsageStatsRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStart,
      @NonNull TextView tvMinutes, @NonNull TextView twAppName) {
    this.rootView = rootView;
    this.ivStart = ivStart;
    this.tvMinutes = tvMinutes;
    this.twAppName = twAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsageStatsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsageStatsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters; attaching happens
    // afterwards, so bind always receives the row's own root.
    View root = inflater.inflate(R.layout.item_usage_stats_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsageStatsRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // Checks run in the order ivStart, tvMinutes, twAppName. If tvMinutes and twAppName are both
      // missing, the exception names tvMinutes.
      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.twAppName;
      TextView twAppName = ViewBindings.findChildViewById(rootView, id);
      if (twAppName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ItemUsageStatsRowBinding((ConstraintLayout) rootView, ivStart, tvMinutes,
          twAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
