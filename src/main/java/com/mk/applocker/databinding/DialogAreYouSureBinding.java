/*
 * View binding for dialog_are_you_sure, a scrolling dialog with a question text, yes and no
 * buttons and a close image. bind checks the four children in a fixed order and stops at the first
 * one missing; inflate just inflates and delegates to bind.
 */
package com.mk.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.applocker.R;

public final class DialogAreYouSureBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvQuestion;

  private DialogAreYouSureBinding(@NonNull ScrollView rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull ImageView ivClose, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivClose = ivClose;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAreYouSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root for the caller to attach, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAreYouSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent.addView is called only when attachToParent is true
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_are_you_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAreYouSureBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in order btnNo, btnYes, ivClose, tvQuestion, and that order decides which id
      // the error reports when several are absent.
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root must be a ScrollView, or the unchecked cast throws ClassCastException.
      return new DialogAreYouSureBinding((ScrollView) rootView, btnNo, btnYes, ivClose, tvQuestion);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
