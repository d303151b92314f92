/*
 * Fills and clears the three @BindView fields of CustomTabLayout. ButterKnife.bind(target) finds
 * this class by its _ViewBinding name and runs the constructor, which looks up each view by id in
 * source and stores it in the matching field. The target is kept so that unbind can set those
 * fields back to null, which can happen only once.
 */
package com.mk.applocker.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mk.applocker.R;

public class CustomTabLayout_ViewBinding implements Unbinder {
  private CustomTabLayout target;

  @UiThread
  public CustomTabLayout_ViewBinding(CustomTabLayout target) {
    // The tab inflates its views into itself, so the view itself is also the place to search.
    this(target, target);
  }

  @UiThread
  public CustomTabLayout_ViewBinding(CustomTabLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name goes into the error message.
    target.twStart = Utils.findRequiredViewAsType(source, R.id.twStart, "field 'twStart'", TextView.class);
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.ivEnd, "field 'ivEnd'", ImageView.class);
    target.clTab = Utils.findRequiredViewAsType(source, R.id.clTab, "field 'clTab'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTabLayout target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.twStart = null;
    target.ivEnd = null;
    target.clTab = null;
  }
}
