/*
 * Holds typed references to the views of the dialog_rate_app layout under a ScrollView root:
 * cancel and rate buttons, a close image, a RatingBar and a question text. Callers get an instance
 * from inflate, which builds the tree from the layout and passes it to bind, or they call bind
 * directly on an existing tree. bind checks the five children in order and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.mk.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.applocker.R;

public final class DialogRateAppBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvQuestion;

  private DialogRateAppBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnRate, @NonNull ImageView ivClose, @NonNull RatingBar ratingBar,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRate = btnRate;
    this.ivClose = ivClose;
    this.ratingBar = ratingBar;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root's layout parameters stay
    // unresolved until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested; the view gets parent-appropriate
    // layout parameters here, and addView below attaches it. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // Lookup order is btnCancel, btnRate, ivClose, ratingBar, tvQuestion; only the first missing
    // one is reported.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRate;
      Button btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ScrollView, because the cast is
      // not checked beforehand.
      return new DialogRateAppBinding((ScrollView) rootView, btnCancel, btnRate, ivClose, ratingBar,
          tvQuestion);
    }
    // Example: when only ratingBar is absent, the three earlier lookups succeed, id equals
    // R.id.ratingBar, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
