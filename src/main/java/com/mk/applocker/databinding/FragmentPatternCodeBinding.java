/*
 * Binds the pattern-code layout, whose root is a LockableScrollView, to typed fields. Both inflate
 * methods end in bind. bind looks up eight child views by ID and throws on the first that is
 * absent. svPattern is not searched for but is the root itself, so it and getRoot return the same
 * object. Only bind calls the private constructor, so every field of an instance is non-null.
 */
package com.mk.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.mk.applocker.R;
import com.mk.applocker.view.LockableScrollView;
import com.mk.applocker.view.layout.CustomTabLayout;

public final class FragmentPatternCodeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot with the concrete LockableScrollView type; svPattern refers to
   * the same object.
   */
  @NonNull
  private final LockableScrollView rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final CustomTabLayout ctlPattern;

  @NonNull
  public final CustomTabLayout ctlPin;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final PatternLockView patternView;

  @NonNull
  public final LockableScrollView svPattern;

  @NonNull
  public final TextView twHeader;

  @NonNull
  public final TextView twInfoText;

  /**
   * bind passes the same root object both as rootView and as svPattern.
   */
  private FragmentPatternCodeBinding(@NonNull LockableScrollView rootView,
      @NonNull Button btnCreate, @NonNull CustomTabLayout ctlPattern,
      @NonNull CustomTabLayout ctlPin, @NonNull ImageView ivTop, @NonNull LinearLayout llTabs,
      @NonNull PatternLockView patternView, @NonNull LockableScrollView svPattern,
      @NonNull TextView twHeader, @NonNull TextView twInfoText) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.ctlPattern = ctlPattern;
    this.ctlPin = ctlPin;
    this.ivTop = ivTop;
    this.llTabs = llTabs;
    this.patternView = patternView;
    this.svPattern = svPattern;
    this.twHeader = twHeader;
    this.twInfoText = twInfoText;
  }

  @Override
  @NonNull
  public LockableScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatternCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatternCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is a separate step below.
    View root = inflater.inflate(R.layout.fragment_pattern_code, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatternCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming the view that was absent, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.ctlPattern;
      CustomTabLayout ctlPattern = ViewBindings.findChildViewById(rootView, id);
      if (ctlPattern == null) {
        break missingId;
      }

      id = R.id.ctlPin;
      CustomTabLayout ctlPin = ViewBindings.findChildViewById(rootView, id);
      if (ctlPin == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llTabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.patternView;
      PatternLockView patternView = ViewBindings.findChildViewById(rootView, id);
      if (patternView == null) {
        break missingId;
      }

      // Obtained by casting the root, with no lookup and no change to id. A root of another type
      // throws ClassCastException here, before twHeader and twInfoText are checked.
      LockableScrollView svPattern = (LockableScrollView) rootView;

      id = R.id.twHeader;
      TextView twHeader = ViewBindings.findChildViewById(rootView, id);
      if (twHeader == null) {
        break missingId;
      }

      id = R.id.twInfoText;
      TextView twInfoText = ViewBindings.findChildViewById(rootView, id);
      if (twInfoText == null) {
        break missingId;
      }

      // The root is cast again for the root field, so rootView and svPattern end up as the same
      // object.
      return new FragmentPatternCodeBinding((LockableScrollView) rootView, btnCreate, ctlPattern,
          ctlPin, ivTop, llTabs, patternView, svPattern, twHeader, twInfoText);
    }
    // The message uses the package-qualified resource name; a missing pattern view, for example,
    // gives one ending in ":id/patternView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
