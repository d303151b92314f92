/*
 * Holds typed references to the views of the dialog_new_app_installed layout: two buttons, a close
 * button, a logo image and two text views, all under a ConstraintLayout root. An instance is
 * created only by bind, which a caller either runs on a view tree it already has or reaches
 * through inflate, which first builds that tree from the layout. bind finds each child by id in a
 * fixed order and throws on the first one that is absent, so every field of a returned object
 * refers to a real view.
 */
package com.mk.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.applocker.R;

public final class DialogNewAppInstalledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDontLock;

  @NonNull
  public final Button btnLock;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final TextView twAppName;

  @NonNull
  public final TextView twInfo;

  /**
   * Private, so every instance comes out of bind after its checks; each field is assigned once
   * here and is final afterwards.
   */
  private DialogNewAppInstalledBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDontLock, @NonNull Button btnLock, @NonNull ImageButton ibClose,
      @NonNull ImageView ivAppLogo, @NonNull TextView twAppName, @NonNull TextView twInfo) {
    this.rootView = rootView;
    this.btnDontLock = btnDontLock;
    this.btnLock = btnLock;
    this.ibClose = ibClose;
    this.ivAppLogo = ivAppLogo;
    this.twAppName = twAppName;
    this.twInfo = twInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewAppInstalledBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not resolved against any container
    // and the tree stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewAppInstalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot set to false yields layout parameters that fit
    // parent without adding the view yet; attaching happens below only when asked. With
    // attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_new_app_installed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewAppInstalledBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.btnDontLock;
      Button btnDontLock = ViewBindings.findChildViewById(rootView, id);
      if (btnDontLock == null) {
        break missingId;
      }

      id = R.id.btnLock;
      Button btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivAppLogo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.twAppName;
      TextView twAppName = ViewBindings.findChildViewById(rootView, id);
      if (twAppName == null) {
        break missingId;
      }

      id = R.id.twInfo;
      TextView twInfo = ViewBindings.findChildViewById(rootView, id);
      if (twInfo == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new DialogNewAppInstalledBinding((ConstraintLayout) rootView, btnDontLock, btnLock,
          ibClose, ivAppLogo, twAppName, twInfo);
    }
    // For example, if btnDontLock is found but btnLock is not, id still holds R.id.btnLock, so the
    // message ends with that id's full resource name in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
