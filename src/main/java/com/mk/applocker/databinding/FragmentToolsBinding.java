/*
 * Holds direct references to the views of the fragment_tools layout, so callers can reach them
 * without repeated lookups. Callers either use an inflate overload, which always ends in bind, or
 * pass an already inflated root to bind. bind finds each required child by ID and stops at the
 * first one that is absent, throwing with that ID's resource name. Otherwise it builds an instance
 * whose final fields are never reassigned.
 */
package com.mk.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.applocker.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still get the root through
 * getRoot.
 */
public final class FragmentToolsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cvNetworkStatics;

  @NonNull
  public final CardView cvUsageStatics;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivCircle2;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llRamAndTemp;

  @NonNull
  public final TextView tvRam;

  @NonNull
  public final TextView tvRamUsageInfo;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureInfo;

  @NonNull
  public final TextView twHeader;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to create an instance, and every instance has passed bind's
   * null checks.
   */
  private FragmentToolsBinding(@NonNull ScrollView rootView, @NonNull CardView cvNetworkStatics,
      @NonNull CardView cvUsageStatics, @NonNull ImageView ivCircle, @NonNull ImageView ivCircle2,
      @NonNull ImageView ivTop, @NonNull LinearLayout llRamAndTemp, @NonNull TextView tvRam,
      @NonNull TextView tvRamUsageInfo, @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureInfo, @NonNull TextView twHeader, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cvNetworkStatics = cvNetworkStatics;
    this.cvUsageStatics = cvUsageStatics;
    this.ivCircle = ivCircle;
    this.ivCircle2 = ivCircle2;
    this.ivTop = ivTop;
    this.llRamAndTemp = llRamAndTemp;
    this.tvRam = tvRam;
    this.tvRamUsageInfo = tvRamUsageInfo;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureInfo = tvTemperatureInfo;
    this.twHeader = twHeader;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflater has no container from which to build
    // layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because a true value makes the inflater return the parent
    // instead of the inflated root. bind needs the layout's own root, so attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise the addView call fails
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView. The cast happens only after all twelve lookups succeed, so a
   * root of the wrong type surfaces as a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // The lookup order decides which ID gets reported. For example, if both ivCircle and tvRam
      // are absent, id still holds R.id.ivCircle at the break, so ivCircle is named.
      id = R.id.cvNetworkStatics;
      CardView cvNetworkStatics = ViewBindings.findChildViewById(rootView, id);
      if (cvNetworkStatics == null) {
        break missingId;
      }

      id = R.id.cvUsageStatics;
      CardView cvUsageStatics = ViewBindings.findChildViewById(rootView, id);
      if (cvUsageStatics == null) {
        break missingId;
      }

      id = R.id.ivCircle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivCircle2;
      ImageView ivCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle2 == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llRamAndTemp;
      LinearLayout llRamAndTemp = ViewBindings.findChildViewById(rootView, id);
      if (llRamAndTemp == null) {
        break missingId;
      }

      id = R.id.tvRam;
      TextView tvRam = ViewBindings.findChildViewById(rootView, id);
      if (tvRam == null) {
        break missingId;
      }

      id = R.id.tvRamUsageInfo;
      TextView tvRamUsageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRamUsageInfo == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvTemperatureInfo;
      TextView tvTemperatureInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureInfo == null) {
        break missingId;
      }

      id = R.id.twHeader;
      TextView twHeader = ViewBindings.findChildViewById(rootView, id);
      if (twHeader == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new FragmentToolsBinding((ScrollView) rootView, cvNetworkStatics, cvUsageStatics,
          ivCircle, ivCircle2, ivTop, llRamAndTemp, tvRam, tvRamUsageInfo, tvTemperature,
          tvTemperatureInfo, twHeader, viewLine);
    }
    // Turns the numeric id into its package:type/entry name, so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
