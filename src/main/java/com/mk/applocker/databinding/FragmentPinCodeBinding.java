/*
 * Gives typed access to the eight required views of the fragment_pin_code layout. The inflate
 * overloads create the tree and delegate to bind. bind looks up each view under the root in a
 * fixed order. It either stops with a NullPointerException naming the first absent id or builds
 * the binding around the ScrollView root.
 */
package com.mk.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.applocker.R;
import com.mk.applocker.view.layout.CustomTabLayout;
import com.mk.applocker.view.layout.PinCodeLayout;

/**
 * Holds only final references fixed at construction, and none is null, since bind constructs an
 * instance only after every lookup succeeds.
 */
public final class FragmentPinCodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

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
  public final PinCodeLayout pinView;

  @NonNull
  public final TextView twHeader;

  @NonNull
  public final TextView twInfoText;

  private FragmentPinCodeBinding(@NonNull ScrollView rootView, @NonNull Button btnCreate,
      @NonNull CustomTabLayout ctlPattern, @NonNull CustomTabLayout ctlPin,
      @NonNull ImageView ivTop, @NonNull LinearLayout llTabs, @NonNull PinCodeLayout pinView,
      @NonNull TextView twHeader, @NonNull TextView twInfoText) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.ctlPattern = ctlPattern;
    this.ctlPin = ctlPin;
    this.ivTop = ivTop;
    this.llTabs = llTabs;
    this.pinView = pinView;
    this.twHeader = twHeader;
    this.twInfoText = twInfoText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the parent only shapes the root's layout
    // parameters; with attachToParent true this method adds the root itself, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so when several views are absent the exception names only
    // the earliest, for example btnCreate rather than ctlPin.
    missingId: {
      id = R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.ctlPattern;
      // ctlPattern and ctlPin share one type, so only the id decides which field each of those two
      // views lands in; the lookup cannot tell them apart by class.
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

      id = R.id.pinView;
      PinCodeLayout pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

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

      // Reached only when all eight lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ScrollView.
      return new FragmentPinCodeBinding((ScrollView) rootView, btnCreate, ctlPattern, ctlPin, ivTop,
          llTabs, pinView, twHeader, twInfoText);
    }
    // Resolves the id left by the failed lookup to its full resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
