/*
 * Binds the knock_code_layout: four knock views and a LinearLayout found by ID under a
 * ConstraintLayout root, which is also exposed as clLayout. Instances are produced only by bind,
 * which the inflate overloads reach after inflating the layout. Any absent child stops binding
 * with an exception naming its ID.
 */
package com.mk.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.applocker.R;

public final class KnockCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final View knockLeftBottom;

  @NonNull
  public final View knockLeftTop;

  @NonNull
  public final View knockRightBottom;

  @NonNull
  public final View knockRightTop;

  @NonNull
  public final LinearLayout llKnock;

  private KnockCodeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull View knockLeftBottom, @NonNull View knockLeftTop,
      @NonNull View knockRightBottom, @NonNull View knockRightTop, @NonNull LinearLayout llKnock) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.knockLeftBottom = knockLeftBottom;
    this.knockLeftTop = knockLeftTop;
    this.knockRightBottom = knockRightBottom;
    this.knockRightTop = knockRightTop;
    this.llKnock = llKnock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnockCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnockCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by hand, so the returned
    // view is the layout's root and not the parent.
    View root = inflater.inflate(R.layout.knock_code_layout, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnockCodeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // The cast comes before any ID check, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing child could be reported.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      // The order is knockLeftBottom, knockLeftTop, knockRightBottom, knockRightTop, llKnock. With
      // knockLeftTop and llKnock both absent, knockLeftTop is the one reported.
      id = R.id.knockLeftBottom;
      View knockLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (knockLeftBottom == null) {
        break missingId;
      }

      id = R.id.knockLeftTop;
      View knockLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (knockLeftTop == null) {
        break missingId;
      }

      id = R.id.knockRightBottom;
      View knockRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (knockRightBottom == null) {
        break missingId;
      }

      id = R.id.knockRightTop;
      View knockRightTop = ViewBindings.findChildViewById(rootView, id);
      if (knockRightTop == null) {
        break missingId;
      }

      id = R.id.llKnock;
      LinearLayout llKnock = ViewBindings.findChildViewById(rootView, id);
      if (llKnock == null) {
        break missingId;
      }

      // rootView and clLayout are passed as the same object, so both fields alias one view.
      return new KnockCodeLayoutBinding((ConstraintLayout) rootView, clLayout, knockLeftBottom,
          knockLeftTop, knockRightBottom, knockRightTop, llKnock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
