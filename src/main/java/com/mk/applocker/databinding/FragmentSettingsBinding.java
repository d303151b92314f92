/*
 * Binds the ten required child views of the fragment_settings layout to final fields beside the
 * ScrollView root: four CardViews, five ImageViews and one TextView. inflate builds the tree and
 * passes it to bind, and bind can also be called on an existing tree. Lookups stop at the first
 * absent id with a NullPointerException, so a returned binding always carries every field.
 */
package com.mk.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.applocker.R;

/**
 * The root and ten child references are fixed by the private constructor and never reassigned.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cwChangeLock;

  @NonNull
  public final CardView cwChangeSecretQuestion;

  @NonNull
  public final CardView cwControlPermissions;

  @NonNull
  public final CardView cwSetTimeOut;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivCircle2;

  @NonNull
  public final ImageView ivCircle3;

  @NonNull
  public final ImageView ivCircle4;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView twHeader;

  /**
   * Callable only from bind, which passes each view already checked for null, in the same order as
   * the parameters.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull CardView cwChangeLock,
      @NonNull CardView cwChangeSecretQuestion, @NonNull CardView cwControlPermissions,
      @NonNull CardView cwSetTimeOut, @NonNull ImageView ivCircle, @NonNull ImageView ivCircle2,
      @NonNull ImageView ivCircle3, @NonNull ImageView ivCircle4, @NonNull ImageView ivTop,
      @NonNull TextView twHeader) {
    this.rootView = rootView;
    this.cwChangeLock = cwChangeLock;
    this.cwChangeSecretQuestion = cwChangeSecretQuestion;
    this.cwControlPermissions = cwControlPermissions;
    this.cwSetTimeOut = cwSetTimeOut;
    this.ivCircle = ivCircle;
    this.ivCircle2 = ivCircle2;
    this.ivCircle3 = ivCircle3;
    this.ivCircle4 = ivCircle4;
    this.ivTop = ivTop;
    this.twHeader = twHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attachment, which leaves placing getRoot in a
    // container to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; a true attachToParent adds the root through addView before
    // bind runs, so the root stays in the parent even if bind then throws.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The block label lets any failed lookup leave with one break and share the single throw
    // below; if the views from cwChangeLock through ivCircle2 exist but ivCircle3 does not, id is
    // R.id.ivCircle3 at the break and that name appears in the message.
    missingId: {
      id = R.id.cwChangeLock;
      // The generic lookup casts its result to CardView on assignment, so an id bound to a view of
      // another class throws ClassCastException rather than being reported as missing.
      CardView cwChangeLock = ViewBindings.findChildViewById(rootView, id);
      if (cwChangeLock == null) {
        break missingId;
      }

      id = R.id.cwChangeSecretQuestion;
      CardView cwChangeSecretQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cwChangeSecretQuestion == null) {
        break missingId;
      }

      id = R.id.cwControlPermissions;
      CardView cwControlPermissions = ViewBindings.findChildViewById(rootView, id);
      if (cwControlPermissions == null) {
        break missingId;
      }

      id = R.id.cwSetTimeOut;
      CardView cwSetTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (cwSetTimeOut == null) {
        break missingId;
      }

      id = R.id.ivCircle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivCircle2;
      ImageView ivCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle2 == null) {
        break missingId;
      }

      id = R.id.ivCircle3;
      ImageView ivCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle3 == null) {
        break missingId;
      }

      id = R.id.ivCircle4;
      ImageView ivCircle4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle4 == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.twHeader;
      TextView twHeader = ViewBindings.findChildViewById(rootView, id);
      if (twHeader == null) {
        break missingId;
      }

      // The root cast is the last check; a root element other than ScrollView fails here with
      // ClassCastException.
      return new FragmentSettingsBinding((ScrollView) rootView, cwChangeLock, cwChangeSecretQuestion,
          cwControlPermissions, cwSetTimeOut, ivCircle, ivCircle2, ivCircle3, ivCircle4, ivTop,
          twHeader);
    }
    // The name is read from the root's Resources, so it reflects whichever lookup last assigned id
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
