/*
 * View binding for dialog_lock_interval, a scrolling dialog with an info text and a RecyclerView
 * of options. bind checks that both children exist, rvOptions first, and wraps them with the
 * ScrollView root. Both inflate overloads end in bind.
 */
package com.mk.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.applocker.R;

public final class DialogLockIntervalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView twInfo;

  private DialogLockIntervalBinding(@NonNull ScrollView rootView, @NonNull RecyclerView rvOptions,
      @NonNull TextView twInfo) {
    this.rootView = rootView;
    this.rvOptions = rvOptions;
    this.twInfo = twInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached root; the caller decides where it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_lock_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockIntervalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.rvOptions;
      // Only finds the list; its adapter and layout manager must be set by whoever uses this
      // binding.
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.twInfo;
      TextView twInfo = ViewBindings.findChildViewById(rootView, id);
      if (twInfo == null) {
        break missingId;
      }

      // The root must be a ScrollView, since the cast is unchecked.
      return new DialogLockIntervalBinding((ScrollView) rootView, rvOptions, twInfo);
    }
    // With rvOptions absent the lookup stops there, so the message names rvOptions even if twInfo
    // is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
