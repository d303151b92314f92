/*
 * Holds typed references to the views of the fragment_app_usage_stats layout under a
 * NestedScrollView root: a back image, a ProgressBar, a RecyclerView and two text views. inflate
 * builds the view tree from the layout and hands it to bind; callers that already have the tree
 * call bind directly. bind looks up the five children in order and throws NullPointerException
 * naming the first one it cannot find, so every field of a returned object is set.
 */
package com.mk.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.applocker.R;

public final class FragmentAppUsageStatsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pbApps;

  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvUsedApps;

  private FragmentAppUsageStatsBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivBack,
      @NonNull ProgressBar pbApps, @NonNull RecyclerView rvApps, @NonNull TextView tvHeader,
      @NonNull TextView tvUsedApps) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pbApps = pbApps;
    this.rvApps = rvApps;
    this.tvHeader = tvHeader;
    this.tvUsedApps = tvUsedApps;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppUsageStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout parameters are not tied to any
    // container until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppUsageStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only derives layout parameters from parent; the
    // explicit addView attaches on request. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_app_usage_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppUsageStatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // The lookup order is ivBack, pbApps, rvApps, tvHeader, tvUsedApps; if several are missing,
    // the earliest in this order is the one reported.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pbApps;
      ProgressBar pbApps = ViewBindings.findChildViewById(rootView, id);
      if (pbApps == null) {
        break missingId;
      }

      id = R.id.rvApps;
      RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvUsedApps;
      TextView tvUsedApps = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedApps == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; a plain ScrollView or any other root fails this cast
      // with ClassCastException.
      return new FragmentAppUsageStatsBinding((NestedScrollView) rootView, ivBack, pbApps, rvApps,
          tvHeader, tvUsedApps);
    }
    // Example: with ivBack and pbApps present and rvApps absent, id equals R.id.rvApps at the
    // break, and the message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
