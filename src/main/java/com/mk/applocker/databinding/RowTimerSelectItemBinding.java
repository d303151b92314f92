/*
 * Holds typed references to the card, tick image and time text of one timer-select row layout,
 * whose root is a ConstraintLayout. Both inflate overloads funnel into bind, which looks up each
 * required child by id and fails fast with a NullPointerException naming the first id it cannot
 * find.
 */
package com.mk.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mk.applocker.R;

public final class RowTimerSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView buttonSelect;

  @NonNull
  public final ImageView ivSelectecTick;

  @NonNull
  public final TextView tvTimeText;

  private RowTimerSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView buttonSelect, @NonNull ImageView ivSelectecTick,
      @NonNull TextView tvTimeText) {
    this.rootView = rootView;
    this.buttonSelect = buttonSelect;
    this.ivSelectecTick = ivSelectecTick;
    this.tvTimeText = tvTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTimerSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the row's root are not applied until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTimerSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the row is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.row_timer_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTimerSelectItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every lookup one shared failure path, and id holds the resource id
    // of the lookup that failed when control breaks out.
    missingId: {
      id = R.id.buttonSelect;
      CardView buttonSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = R.id.ivSelectecTick;
      ImageView ivSelectecTick = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectecTick == null) {
        break missingId;
      }

      id = R.id.tvTimeText;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
        break missingId;
      }

      // The cast expects the passed root to be the layout's ConstraintLayout; any other root type
      // throws ClassCastException.
      return new RowTimerSelectItemBinding((ConstraintLayout) rootView, buttonSelect,
          ivSelectecTick, tvTimeText);
    }
    // Turns the failed numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
