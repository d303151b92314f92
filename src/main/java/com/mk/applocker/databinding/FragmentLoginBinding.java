/*
 * Binds the views of the login layout, whose root is a LockableScrollView, to typed fields. Both
 * inflate methods inflate the layout and then call bind. bind finds seven child views by ID and
 * throws on the first one that is absent. svPattern is never looked up: it is the root itself, so
 * getRoot and svPattern return the same object. Instances come only from bind, so no field is
 * null.
 */
package com.mk.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.mk.applocker.R;
import com.mk.applocker.view.LockableScrollView;
import com.mk.applocker.view.layout.PinCodeLayout;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LockableScrollView type, so callers can use that class's
   * own methods without a cast.
   */
  @NonNull
  private final LockableScrollView rootView;

  @NonNull
  public final LinearLayout llErrorLimit;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final PatternLockView patternView;

  @NonNull
  public final PinCodeLayout pinView;

  @NonNull
  public final LockableScrollView svPattern;

  @NonNull
  public final TextView twLockedCounter;

  @NonNull
  public final TextView twRecoverPassword;

  @NonNull
  public final LinearLayout viewBanner;

  /**
   * rootView and svPattern always receive the same object from bind, so changing one reference's
   * state is seen through the other.
   */
  private FragmentLoginBinding(@NonNull LockableScrollView rootView,
      @NonNull LinearLayout llErrorLimit, @NonNull LinearLayout llLogin,
      @NonNull PatternLockView patternView, @NonNull PinCodeLayout pinView,
      @NonNull LockableScrollView svPattern, @NonNull TextView twLockedCounter,
      @NonNull TextView twRecoverPassword, @NonNull LinearLayout viewBanner) {
    this.rootView = rootView;
    this.llErrorLimit = llErrorLimit;
    this.llLogin = llLogin;
    this.patternView = patternView;
    this.pinView = pinView;
    this.svPattern = svPattern;
    this.twLockedCounter = twLockedCounter;
    this.twRecoverPassword = twRecoverPassword;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public LockableScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here lets the inflater derive the root's layout params while still leaving
    // it unattached.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the ID that failed.
    missingId: {
      id = R.id.llErrorLimit;
      LinearLayout llErrorLimit = ViewBindings.findChildViewById(rootView, id);
      if (llErrorLimit == null) {
        break missingId;
      }

      id = R.id.llLogin;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.patternView;
      PatternLockView patternView = ViewBindings.findChildViewById(rootView, id);
      if (patternView == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinCodeLayout pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      // Taken by casting the root, not by lookup, and id is not updated for it, so svPattern can
      // never be the ID named in the error. A root of another type throws ClassCastException here,
      // before the last three lookups run.
      LockableScrollView svPattern = (LockableScrollView) rootView;

      id = R.id.twLockedCounter;
      TextView twLockedCounter = ViewBindings.findChildViewById(rootView, id);
      if (twLockedCounter == null) {
        break missingId;
      }

      id = R.id.twRecoverPassword;
      TextView twRecoverPassword = ViewBindings.findChildViewById(rootView, id);
      if (twRecoverPassword == null) {
        break missingId;
      }

      id = R.id.viewBanner;
      LinearLayout viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      // The same root object is cast again for the root field, so it matches svPattern.
      return new FragmentLoginBinding((LockableScrollView) rootView, llErrorLimit, llLogin,
          patternView, pinView, svPattern, twLockedCounter, twRecoverPassword, viewBanner);
    }
    // getResourceName gives the package-qualified name, for example one ending in
    // ":id/twRecoverPassword", and that name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
