/*
 * Binds the network-stats layout, whose root is a NestedScrollView holding a back image, a
 * progress bar, a RecyclerView and two text views. Both inflate methods end in bind. bind looks up
 * the five children in field order and throws NullPointerException naming the first absent ID.
 * Only bind calls the private constructor, so no field is ever null.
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

public final class FragmentNetworkStatsBinding implements ViewBinding {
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

  private FragmentNetworkStatsBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivBack,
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
  public static FragmentNetworkStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; attaching, if asked for, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.fragment_network_stats, parent, false);
    // Requires a non-null parent when true; the one-argument inflate always passes false, so it
    // never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkStatsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it names exactly the view that was
    // missing. With rvApps absent, for example, the exception names rvApps and the text views are
    // never searched.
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

      // Reached only when all five lookups succeeded; the cast fails with ClassCastException if
      // the layout's root is not a NestedScrollView.
      return new FragmentNetworkStatsBinding((NestedScrollView) rootView, ivBack, pbApps, rvApps,
          tvHeader, tvUsedApps);
    }
    // Converts the failing numeric ID into a readable resource name, so the exception shows a name
    // such as one ending in ":id/pbApps" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
