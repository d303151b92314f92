/*
 * Fills and clears the five @BindView fields of KnockCodeLayout. The constructor looks up the four
 * knock zones by id as plain Views, because the fields are plain Views, and looks up the
 * background layout as a ConstraintLayout. unbind sets all five fields to null and drops the
 * target, so it works once and throws on any later call.
 */
package com.mk.applocker.view.layout;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mk.applocker.R;

public class KnockCodeLayout_ViewBinding implements Unbinder {
  private KnockCodeLayout target;

  @UiThread
  public KnockCodeLayout_ViewBinding(KnockCodeLayout target) {
    // The knock layout inflates its views into itself, so the view itself is also the place to
    // search.
    this(target, target);
  }

  @UiThread
  public KnockCodeLayout_ViewBinding(KnockCodeLayout target, View source) {
    this.target = target;

    // findRequiredView has no type check, but it still throws if the id is missing from the
    // inflated layout.
    target.knockLeftTop = Utils.findRequiredView(source, R.id.knockLeftTop, "field 'knockLeftTop'");
    target.knockRightTop = Utils.findRequiredView(source, R.id.knockRightTop, "field 'knockRightTop'");
    target.knockLeftBottom = Utils.findRequiredView(source, R.id.knockLeftBottom, "field 'knockLeftBottom'");
    target.knockRightBottom = Utils.findRequiredView(source, R.id.knockRightBottom, "field 'knockRightBottom'");
    // Only this lookup checks the type, because clLayout is used for its ConstraintLayout-typed
    // field.
    target.clLayout = Utils.findRequiredViewAsType(source, R.id.clLayout, "field 'clLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnockCodeLayout target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.knockLeftTop = null;
    target.knockRightTop = null;
    target.knockLeftBottom = null;
    target.knockRightBottom = null;
    target.clLayout = null;
  }
}
