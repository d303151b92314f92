/*
 * Holds typed references to the views of the fragment_home layout under a LinearLayout root. These
 * are one button, two CustomTabLayout views, an AppCompatEditText, two LinearLayouts, a
 * ProgressBar, a RecyclerView and two text views. inflate builds the tree from the layout and
 * passes it to bind, which callers may also use on a tree they already have. bind requires all ten
 * children, finds them in a fixed order and throws on the first absent one, so a returned object
 * has every field set and never changes them.
 */
package com.mk.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.applocker.R;
import com.mk.applocker.view.layout.CustomTabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAllLockOrUnlock;

  @NonNull
  public final CustomTabLayout ctlLocked;

  @NonNull
  public final CustomTabLayout ctlUnlocked;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final LinearLayout llEmptyList;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final ProgressBar pbApps;

  @NonNull
  public final RecyclerView rwApps;

  @NonNull
  public final TextView tvIsAppExists;

  @NonNull
  public final TextView twHeader;

  /**
   * Private so objects are made only by bind after all ten lookups succeed; each argument lands in
   * the final field of the same name.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnAllLockOrUnlock,
      @NonNull CustomTabLayout ctlLocked, @NonNull CustomTabLayout ctlUnlocked,
      @NonNull AppCompatEditText etSearch, @NonNull LinearLayout llEmptyList,
      @NonNull LinearLayout llTabs, @NonNull ProgressBar pbApps, @NonNull RecyclerView rwApps,
      @NonNull TextView tvIsAppExists, @NonNull TextView twHeader) {
    this.rootView = rootView;
    this.btnAllLockOrUnlock = btnAllLockOrUnlock;
    this.ctlLocked = ctlLocked;
    this.ctlUnlocked = ctlUnlocked;
    this.etSearch = etSearch;
    this.llEmptyList = llEmptyList;
    this.llTabs = llTabs;
    this.pbApps = pbApps;
    this.rwApps = rwApps;
    this.tvIsAppExists = tvIsAppExists;
    this.twHeader = twHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add getRoot() to its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout parameters for parent
    // without adding it; the addView below attaches only on request. If attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // Lookups run from btnAllLockOrUnlock to twHeader in alphabetical order of field name, and
    // only the first missing id is reported.
    missingId: {
      id = R.id.btnAllLockOrUnlock;
      Button btnAllLockOrUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnAllLockOrUnlock == null) {
        break missingId;
      }

      id = R.id.ctlLocked;
      // The call is generic, so the cast to CustomTabLayout happens at this assignment. A view
      // with this id but another class throws ClassCastException here instead of reaching the
      // missing-view message.
      CustomTabLayout ctlLocked = ViewBindings.findChildViewById(rootView, id);
      if (ctlLocked == null) {
        break missingId;
      }

      id = R.id.ctlUnlocked;
      CustomTabLayout ctlUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (ctlUnlocked == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llEmptyList;
      LinearLayout llEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyList == null) {
        break missingId;
      }

      id = R.id.llTabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.pbApps;
      ProgressBar pbApps = ViewBindings.findChildViewById(rootView, id);
      if (pbApps == null) {
        break missingId;
      }

      id = R.id.rwApps;
      RecyclerView rwApps = ViewBindings.findChildViewById(rootView, id);
      if (rwApps == null) {
        break missingId;
      }

      id = R.id.tvIsAppExists;
      TextView tvIsAppExists = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAppExists == null) {
        break missingId;
      }

      id = R.id.twHeader;
      TextView twHeader = ViewBindings.findChildViewById(rootView, id);
      if (twHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, btnAllLockOrUnlock, ctlLocked,
          ctlUnlocked, etSearch, llEmptyList, llTabs, pbApps, rwApps, tvIsAppExists, twHeader);
    }
    // Example: if the first six views are found but pbApps is absent, id is R.id.pbApps, and the
    // message is the prefix followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
