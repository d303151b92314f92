/*
 * Binds the fragment_themes layout to four required children of its ScrollView root. inflate
 * delegates to bind, which looks up each child. It throws a NullPointerException naming the first
 * absent id, or otherwise returns a holder with final references to all four.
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

public final class FragmentThemesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final Button pickColorButton;

  @NonNull
  public final View previewSelectedColor;

  @NonNull
  public final TextView twHeader;

  private FragmentThemesBinding(@NonNull ScrollView rootView, @NonNull ImageView ivTop,
      @NonNull Button pickColorButton, @NonNull View previewSelectedColor,
      @NonNull TextView twHeader) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.pickColorButton = pickColorButton;
    this.previewSelectedColor = previewSelectedColor;
    this.twHeader = twHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case, and a caller asking for attachment must pass a non-null
    // parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // These resource ids use underscores while the fields use camel case, so the field name and
      // the id are independent and renaming one does not change the other.
      id = R.id.pick_color_button;
      Button pickColorButton = ViewBindings.findChildViewById(rootView, id);
      if (pickColorButton == null) {
        break missingId;
      }

      id = R.id.preview_selected_color;
      // Typed as plain View, so any view class carrying this id passes the lookup; only its
      // absence fails.
      View previewSelectedColor = ViewBindings.findChildViewById(rootView, id);
      if (previewSelectedColor == null) {
        break missingId;
      }

      id = R.id.twHeader;
      TextView twHeader = ViewBindings.findChildViewById(rootView, id);
      if (twHeader == null) {
        break missingId;
      }

      // Reached only with all four views found; the cast then requires a ScrollView root.
      return new FragmentThemesBinding((ScrollView) rootView, ivTop, pickColorButton,
          previewSelectedColor, twHeader);
    }
    // The name comes from the id left by the failing lookup: for example,
    // R.id.preview_selected_color when ivTop and pick_color_button exist but that view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
