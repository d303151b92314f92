/*
 * Binds the fragment_splash layout to five typed child fields, including a LottieAnimationView and
 * a ProgressBar; its root is a ConstraintLayout rather than a ScrollView. inflate produces the
 * tree and calls bind. bind requires each of the five views and throws a NullPointerException
 * naming the first missing one before anything is constructed.
 */
package com.mk.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mk.applocker.R;

/**
 * Instances exist only after every one of the five lookups succeeded, so each public field can be
 * used without a null check.
 */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final LinearLayout llLottie;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAppName;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAppLogo,
      @NonNull LinearLayout llLottie, @NonNull LottieAnimationView lottieLoading,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
    this.llLottie = llLottie;
    this.lottieLoading = lottieLoading;
    this.progressBar = progressBar;
    this.tvAppName = tvAppName;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters because attachToRoot is fixed at
    // false; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported when several are absent: a tree lacking both
    // llLottie and progressBar reports llLottie.
    missingId: {
      id = R.id.ivAppLogo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.llLottie;
      LinearLayout llLottie = ViewBindings.findChildViewById(rootView, id);
      if (llLottie == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      // The LottieAnimationView type is enforced by the cast on assignment, not by the null check
      // that follows.
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the other binding classes in
      // this package expect a ScrollView.
      return new FragmentSplashBinding((ConstraintLayout) rootView, ivAppLogo, llLottie,
          lottieLoading, progressBar, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
