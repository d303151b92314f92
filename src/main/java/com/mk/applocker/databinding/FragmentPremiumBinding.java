/*
 * Maps the fragment_premium layout onto eight typed fields under a ScrollView root: a button, an
 * image, a linear layout and five text views. Callers either inflate, which builds the tree and
 * calls bind, or call bind on a tree they already have. bind checks each required view in turn and
 * throws a NullPointerException naming the first one it cannot find.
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

/**
 * All eight view references are final and non-null once constructed, because the only constructor
 * call in bind follows a successful check of each.
 */
public final class FragmentPremiumBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView twCurrency;

  @NonNull
  public final TextView twOneTime;

  @NonNull
  public final TextView twPrice;

  @NonNull
  public final TextView twRestore;

  @NonNull
  public final TextView twUpgrade;

  private FragmentPremiumBinding(@NonNull ScrollView rootView, @NonNull Button btnBuy,
      @NonNull ImageView ivTop, @NonNull LinearLayout llPrice, @NonNull TextView twCurrency,
      @NonNull TextView twOneTime, @NonNull TextView twPrice, @NonNull TextView twRestore,
      @NonNull TextView twUpgrade) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.ivTop = ivTop;
    this.llPrice = llPrice;
    this.twCurrency = twCurrency;
    this.twOneTime = twOneTime;
    this.twPrice = twPrice;
    this.twRestore = twRestore;
    this.twUpgrade = twUpgrade;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is detached and must be added
    // to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false; attachment, if requested, happens through addView right
    // after, which dereferences parent and so fails when parent is null.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each break jumps past the constructor call to the throw below, with id naming the lookup
    // that just failed: for example, R.id.twPrice when the first five views exist and the sixth
    // does not.
    missingId: {
      id = R.id.btnBuy;
      // The generic lookup casts to Button on assignment, so a view of another class under this id
      // throws ClassCastException here rather than being reported as missing.
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.twCurrency;
      TextView twCurrency = ViewBindings.findChildViewById(rootView, id);
      if (twCurrency == null) {
        break missingId;
      }

      id = R.id.twOneTime;
      TextView twOneTime = ViewBindings.findChildViewById(rootView, id);
      if (twOneTime == null) {
        break missingId;
      }

      id = R.id.twPrice;
      TextView twPrice = ViewBindings.findChildViewById(rootView, id);
      if (twPrice == null) {
        break missingId;
      }

      id = R.id.twRestore;
      TextView twRestore = ViewBindings.findChildViewById(rootView, id);
      if (twRestore == null) {
        break missingId;
      }

      id = R.id.twUpgrade;
      TextView twUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (twUpgrade == null) {
        break missingId;
      }

      // All eight views were found by this point; the root is cast to ScrollView, which throws if
      // the layout's root element has another type.
      return new FragmentPremiumBinding((ScrollView) rootView, btnBuy, ivTop, llPrice, twCurrency,
          twOneTime, twPrice, twRestore, twUpgrade);
    }
    // Resolves the failing id to its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
