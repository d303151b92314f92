/*
 * View binding for dialog_critical_apps_locked, with continue and unlock-all buttons, an image and
 * an info text under a ConstraintLayout root. inflate delegates to bind, which requires all four
 * children and builds a holder whose references stay fixed after construction.
 */
package com.mk.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.applocker.R;

public final class DialogCriticalAppsLockedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnUnlockAll;

  @NonNull
  public final ImageView llCircle;

  @NonNull
  public final TextView twInfo;

  private DialogCriticalAppsLockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnUnlockAll, @NonNull ImageView llCircle,
      @NonNull TextView twInfo) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnUnlockAll = btnUnlockAll;
    this.llCircle = llCircle;
    this.twInfo = twInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCriticalAppsLockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCriticalAppsLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; it receives the view through addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_critical_apps_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCriticalAppsLockedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnUnlockAll;
      Button btnUnlockAll = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockAll == null) {
        break missingId;
      }

      // llCircle is bound as an ImageView, whatever its name suggests; a view of another class
      // under this id fails at assignment.
      id = R.id.llCircle;
      ImageView llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.twInfo;
      TextView twInfo = ViewBindings.findChildViewById(rootView, id);
      if (twInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check.
      return new DialogCriticalAppsLockedBinding((ConstraintLayout) rootView, btnContinue,
          btnUnlockAll, llCircle, twInfo);
    }
    // id holds the last lookup tried; if only twInfo is missing, the message names twInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
