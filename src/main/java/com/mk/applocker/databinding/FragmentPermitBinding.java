/*
 * Binds the views of the fragment_permit layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds fifteen required children under the root and throws a NullPointerException naming the
 * first absent id. Otherwise it passes them, with the ScrollView root, to the private constructor,
 * and getRoot later returns that same root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.applocker.R;

/**
 * Every public view field is set once and is non-null, because bind never constructs an instance
 * when any lookup returns null.
 */
public final class FragmentPermitBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivCircle2;

  @NonNull
  public final ImageView ivCircle3;

  @NonNull
  public final ImageView ivCircle4;

  @NonNull
  public final ImageView ivGrayCircle;

  @NonNull
  public final ImageView ivSecurity;

  @NonNull
  public final LinearLayout llAutoStart;

  @NonNull
  public final LinearLayout llDontKillMyApp;

  @NonNull
  public final LinearLayout llOpenOver;

  @NonNull
  public final LinearLayout llUsageStats;

  @NonNull
  public final TextView twDontKillMyApp;

  @NonNull
  public final TextView twHeader;

  @NonNull
  public final TextView twPermitAutoStart;

  @NonNull
  public final TextView twPermitOpenOver;

  @NonNull
  public final TextView twPermitUsage;

  /**
   * Private, so bind is the only path that creates an instance; the arguments arrive in the order
   * bind looked them up and are stored without further checks.
   */
  private FragmentPermitBinding(@NonNull ScrollView rootView, @NonNull ImageView ivCircle,
      @NonNull ImageView ivCircle2, @NonNull ImageView ivCircle3, @NonNull ImageView ivCircle4,
      @NonNull ImageView ivGrayCircle, @NonNull ImageView ivSecurity,
      @NonNull LinearLayout llAutoStart, @NonNull LinearLayout llDontKillMyApp,
      @NonNull LinearLayout llOpenOver, @NonNull LinearLayout llUsageStats,
      @NonNull TextView twDontKillMyApp, @NonNull TextView twHeader,
      @NonNull TextView twPermitAutoStart, @NonNull TextView twPermitOpenOver,
      @NonNull TextView twPermitUsage) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.ivCircle2 = ivCircle2;
    this.ivCircle3 = ivCircle3;
    this.ivCircle4 = ivCircle4;
    this.ivGrayCircle = ivGrayCircle;
    this.ivSecurity = ivSecurity;
    this.llAutoStart = llAutoStart;
    this.llDontKillMyApp = llDontKillMyApp;
    this.llOpenOver = llOpenOver;
    this.llUsageStats = llUsageStats;
    this.twDontKillMyApp = twDontKillMyApp;
    this.twHeader = twHeader;
    this.twPermitAutoStart = twPermitAutoStart;
    this.twPermitOpenOver = twPermitOpenOver;
    this.twPermitUsage = twPermitUsage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so layout attributes on the root that need a parent's
    // LayoutParams are not applied, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout parameters, and attaching
    // happens separately below, so a caller asking for attachment must pass a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_permit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing the root has already been added
    // to the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentPermitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break leaves this labeled block, skips the return and lands on the throw below, with id
    // still holding the failed lookup; if ivCircle is found but ivCircle2 is not, id equals
    // R.id.ivCircle2 and the message names that resource.
    missingId: {
      id = R.id.ivCircle;
      // findChildViewById is generic, so its result is cast to ImageView on assignment; a view
      // with this id but another type throws ClassCastException instead of reaching the null
      // check.
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivCircle2;
      ImageView ivCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle2 == null) {
        break missingId;
      }

      id = R.id.ivCircle3;
      ImageView ivCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle3 == null) {
        break missingId;
      }

      id = R.id.ivCircle4;
      ImageView ivCircle4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle4 == null) {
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

      id = R.id.llAutoStart;
      LinearLayout llAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (llAutoStart == null) {
        break missingId;
      }

      id = R.id.llDontKillMyApp;
      LinearLayout llDontKillMyApp = ViewBindings.findChildViewById(rootView, id);
      if (llDontKillMyApp == null) {
        break missingId;
      }

      id = R.id.llOpenOver;
      LinearLayout llOpenOver = ViewBindings.findChildViewById(rootView, id);
      if (llOpenOver == null) {
        break missingId;
      }

      id = R.id.llUsageStats;
      LinearLayout llUsageStats = ViewBindings.findChildViewById(rootView, id);
      if (llUsageStats == null) {
        break missingId;
      }

      id = R.id.twDontKillMyApp;
      TextView twDontKillMyApp = ViewBindings.findChildViewById(rootView, id);
      if (twDontKillMyApp == null) {
        break missingId;
      }

      id = R.id.twHeader;
      TextView twHeader = ViewBindings.findChildViewById(rootView, id);
      if (twHeader == null) {
        break missingId;
      }

      id = R.id.twPermitAutoStart;
      TextView twPermitAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (twPermitAutoStart == null) {
        break missingId;
      }

      id = R.id.twPermitOpenOver;
      TextView twPermitOpenOver = ViewBindings.findChildViewById(rootView, id);
      if (twPermitOpenOver == null) {
        break missingId;
      }

      id = R.id.twPermitUsage;
      TextView twPermitUsage = ViewBindings.findChildViewById(rootView, id);
      if (twPermitUsage == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView, and another root type fails here only after
      // all fifteen lookups have succeeded.
      return new FragmentPermitBinding((ScrollView) rootView, ivCircle, ivCircle2, ivCircle3,
          ivCircle4, ivGrayCircle, ivSecurity, llAutoStart, llDontKillMyApp, llOpenOver,
          llUsageStats, twDontKillMyApp, twHeader, twPermitAutoStart, twPermitOpenOver,
          twPermitUsage);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
