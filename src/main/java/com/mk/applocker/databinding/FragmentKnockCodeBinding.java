/*
 * Binds the views of the knock-code layout to typed fields, so callers reach them without repeated
 * lookups. Both inflate methods inflate the layout and then call bind, and a caller that already
 * has a root can call bind directly. bind looks up the nine child views by resource ID in field
 * order. It throws as soon as one is absent; otherwise it passes all of them to the private
 * constructor. Each instance therefore holds a non-null reference in every field, and its root is
 * a ScrollView.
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
import com.mk.applocker.view.layout.KnockCodeLayout;

public final class FragmentKnockCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ScrollView rather
   * than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final CustomTabLayout ctlKnock;

  @NonNull
  public final CustomTabLayout ctlPattern;

  @NonNull
  public final CustomTabLayout ctlPin;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final KnockCodeLayout knockView;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final TextView twHeader;

  @NonNull
  public final TextView twInfoText;

  /**
   * Private, so bind is the only way to build an instance; bind has already checked every
   * argument, which is what makes the non-null annotations hold.
   */
  private FragmentKnockCodeBinding(@NonNull ScrollView rootView, @NonNull Button btnCreate,
      @NonNull CustomTabLayout ctlKnock, @NonNull CustomTabLayout ctlPattern,
      @NonNull CustomTabLayout ctlPin, @NonNull ImageView ivTop, @NonNull KnockCodeLayout knockView,
      @NonNull LinearLayout llTabs, @NonNull TextView twHeader, @NonNull TextView twInfoText) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.ctlKnock = ctlKnock;
    this.ctlPattern = ctlPattern;
    this.ctlPin = ctlPin;
    this.ivTop = ivTop;
    this.knockView = knockView;
    this.llTabs = llTabs;
    this.twHeader = twHeader;
    this.twInfoText = twInfoText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnockCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnockCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is deferred, so LayoutInflater can build the
    // root's layout params from it; the actual attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_knock_code, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnockCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labeled block
    // therefore leaves id holding the first ID that was not found, and the views after it are
    // never looked up.
    missingId: {
      id = R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.ctlKnock;
      CustomTabLayout ctlKnock = ViewBindings.findChildViewById(rootView, id);
      if (ctlKnock == null) {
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

      id = R.id.knockView;
      KnockCodeLayout knockView = ViewBindings.findChildViewById(rootView, id);
      if (knockView == null) {
        break missingId;
      }

      id = R.id.llTabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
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

      // The cast assumes the layout's root is a ScrollView; a root of another type fails here with
      // ClassCastException instead of the missing-view error.
      return new FragmentKnockCodeBinding((ScrollView) rootView, btnCreate, ctlKnock, ctlPattern,
          ctlPin, ivTop, knockView, llTabs, twHeader, twInfoText);
    }
    // Turns the numeric ID into its package-qualified resource name for the message; a missing
    // knock view, for example, gives a message ending in ":id/knockView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
