/*
 * Holds typed references to the views of the dialog_web_view layout. Under a ScrollView root, the
 * layout has an inner ConstraintLayout, a close image, a ProgressBar and a WebView. inflate builds
 * the tree from the layout and hands it to bind, which can also be called directly on an existing
 * tree. bind checks the four children in order and throws on the first absent one, so a returned
 * object has every field set.
 */
package com.mk.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.applocker.R;

public final class DialogWebViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pbWebView;

  @NonNull
  public final WebView wvText;

  private DialogWebViewBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clMain,
      @NonNull ImageView ivClose, @NonNull ProgressBar pbWebView, @NonNull WebView wvText) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivClose = ivClose;
    this.pbWebView = pbWebView;
    this.wvText = wvText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters here; attaching happens in the addView below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // clMain is looked up among the views under rootView, so the layout needs a ConstraintLayout
    // with this id beneath the ScrollView root in addition to the root itself.
    missingId: {
      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pbWebView;
      ProgressBar pbWebView = ViewBindings.findChildViewById(rootView, id);
      if (pbWebView == null) {
        break missingId;
      }

      id = R.id.wvText;
      WebView wvText = ViewBindings.findChildViewById(rootView, id);
      if (wvText == null) {
        break missingId;
      }

      // The cast requires the top-level view to be a ScrollView, distinct from the clMain child.
      return new DialogWebViewBinding((ScrollView) rootView, clMain, ivClose, pbWebView, wvText);
    }
    // If clMain and ivClose exist but pbWebView does not, id is R.id.pbWebView and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
