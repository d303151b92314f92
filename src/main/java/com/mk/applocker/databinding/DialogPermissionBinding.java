/*
 * Holds typed references to the views of the dialog_permission layout under a ScrollView root:
 * three buttons, three CardViews, three LinearLayouts and a header text. They appear as three
 * matching groups named for auto start, draw overlay and usage stats, with one button, one card
 * and one linear layout each. Instances come only from bind, which inflate calls after building
 * the tree from the layout. bind requires all ten children and throws on the first one it cannot
 * find.
 */
package com.mk.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.applocker.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAutoStart;

  @NonNull
  public final Button btnDrawOverlay;

  @NonNull
  public final Button btnUsageStats;

  @NonNull
  public final CardView cvAutoStart;

  @NonNull
  public final CardView cvDrawOverlay;

  @NonNull
  public final CardView cvUsageStatics;

  @NonNull
  public final LinearLayout llAutoStart;

  @NonNull
  public final LinearLayout llDrawOverlay;

  @NonNull
  public final LinearLayout llUsageStats;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private, so objects exist only after bind has found all ten views; getRoot returns the
   * ScrollView passed here.
   */
  private DialogPermissionBinding(@NonNull ScrollView rootView, @NonNull Button btnAutoStart,
      @NonNull Button btnDrawOverlay, @NonNull Button btnUsageStats,
      @NonNull CardView cvAutoStart, @NonNull CardView cvDrawOverlay,
      @NonNull CardView cvUsageStatics, @NonNull LinearLayout llAutoStart,
      @NonNull LinearLayout llDrawOverlay, @NonNull LinearLayout llUsageStats,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnAutoStart = btnAutoStart;
    this.btnDrawOverlay = btnDrawOverlay;
    this.btnUsageStats = btnUsageStats;
    this.cvAutoStart = cvAutoStart;
    this.cvDrawOverlay = cvDrawOverlay;
    this.cvUsageStatics = cvUsageStatics;
    this.llAutoStart = llAutoStart;
    this.llDrawOverlay = llDrawOverlay;
    this.llUsageStats = llUsageStats;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must place getRoot() in
    // a container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create layout parameters suited
    // to parent but leaves the view unattached; the explicit addView below attaches it only on
    // request. A null parent combined with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // The lookups run in alphabetical order of the field names, buttons first and tvHeader last.
    // If several views are absent, only the first in that order is reported; for example, a layout
    // lacking both cvDrawOverlay and tvHeader fails naming cvDrawOverlay.
    missingId: {
      id = R.id.btnAutoStart;
      Button btnAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoStart == null) {
        break missingId;
      }

      id = R.id.btnDrawOverlay;
      Button btnDrawOverlay = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawOverlay == null) {
        break missingId;
      }

      id = R.id.btnUsageStats;
      Button btnUsageStats = ViewBindings.findChildViewById(rootView, id);
      if (btnUsageStats == null) {
        break missingId;
      }

      id = R.id.cvAutoStart;
      CardView cvAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (cvAutoStart == null) {
        break missingId;
      }

      id = R.id.cvDrawOverlay;
      CardView cvDrawOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cvDrawOverlay == null) {
        break missingId;
      }

      id = R.id.cvUsageStatics;
      CardView cvUsageStatics = ViewBindings.findChildViewById(rootView, id);
      if (cvUsageStatics == null) {
        break missingId;
      }

      id = R.id.llAutoStart;
      LinearLayout llAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (llAutoStart == null) {
        break missingId;
      }

      id = R.id.llDrawOverlay;
      LinearLayout llDrawOverlay = ViewBindings.findChildViewById(rootView, id);
      if (llDrawOverlay == null) {
        break missingId;
      }

      id = R.id.llUsageStats;
      LinearLayout llUsageStats = ViewBindings.findChildViewById(rootView, id);
      if (llUsageStats == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed; another root type throws
      // ClassCastException rather than the missing-view error.
      return new DialogPermissionBinding((ScrollView) rootView, btnAutoStart, btnDrawOverlay,
          btnUsageStats, cvAutoStart, cvDrawOverlay, cvUsageStatics, llAutoStart, llDrawOverlay,
          llUsageStats, tvHeader);
    }
    // id holds the last value assigned before the break. The message is the fixed prefix followed
    // by that id's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
