/*
 * ButterKnife binder for PinCodeLayout. The constructor finds each annotated field's view by id
 * inside the source view and assigns it to the target, and unbind clears those fields again.
 * findRequiredViewAsType throws, naming the field, when an id is missing from the layout or the
 * view has another type, so the layout and the fields must match. The binder holds the target only
 * until unbind, which can succeed only once.
 */
package com.mk.applocker.view.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mk.applocker.R;

public class PinCodeLayout_ViewBinding implements Unbinder {
    private PinCodeLayout target;

    @UiThread
    public PinCodeLayout_ViewBinding(PinCodeLayout target) {
        // This single-argument form searches the target itself, which suits PinCodeLayout because
        // it inflates its layout with itself as the attached parent.
        this(target, target);
    }

    @UiThread
    public PinCodeLayout_ViewBinding(PinCodeLayout target, View source) {
        this.target = target;

        // The quoted description is used only in the error message. Each lookup is independent, so
        // the assignment order has no effect.
        target.twNumber1 = Utils.findRequiredViewAsType(source, R.id.number1, "field 'twNumber1'", TextView.class);
        target.twNumber2 = Utils.findRequiredViewAsType(source, R.id.number2, "field 'twNumber2'", TextView.class);
        target.twNumber3 = Utils.findRequiredViewAsType(source, R.id.number3, "field 'twNumber3'", TextView.class);
        target.twNumber4 = Utils.findRequiredViewAsType(source, R.id.number4, "field 'twNumber4'", TextView.class);
        target.twNumber5 = Utils.findRequiredViewAsType(source, R.id.number5, "field 'twNumber5'", TextView.class);
        target.twNumber6 = Utils.findRequiredViewAsType(source, R.id.number6, "field 'twNumber6'", TextView.class);
        target.twNumber7 = Utils.findRequiredViewAsType(source, R.id.number7, "field 'twNumber7'", TextView.class);
        target.twNumber8 = Utils.findRequiredViewAsType(source, R.id.number8, "field 'twNumber8'", TextView.class);
        target.twNumber9 = Utils.findRequiredViewAsType(source, R.id.number9, "field 'twNumber9'", TextView.class);
        target.twNumber0 = Utils.findRequiredViewAsType(source, R.id.number0, "field 'twNumber0'", TextView.class);
        target.ivRemove = Utils.findRequiredViewAsType(source, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
        target.ivFingerPrint = Utils.findRequiredViewAsType(source, R.id.ivFingerPrint, "field 'ivFingerPrint'", ImageView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
        target.dot1 = Utils.findRequiredViewAsType(source, R.id.dot1, "field 'dot1'", ImageView.class);
        target.dot2 = Utils.findRequiredViewAsType(source, R.id.dot2, "field 'dot2'", ImageView.class);
        target.dot3 = Utils.findRequiredViewAsType(source, R.id.dot3, "field 'dot3'", ImageView.class);
        target.dot4 = Utils.findRequiredViewAsType(source, R.id.dot4, "field 'dot4'", ImageView.class);
        target.dot5 = Utils.findRequiredViewAsType(source, R.id.dot5, "field 'dot5'", ImageView.class);
        target.dot6 = Utils.findRequiredViewAsType(source, R.id.dot6, "field 'dot6'", ImageView.class);
        target.dot7 = Utils.findRequiredViewAsType(source, R.id.dot7, "field 'dot7'", ImageView.class);
        target.dot8 = Utils.findRequiredViewAsType(source, R.id.dot8, "field 'dot8'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PinCodeLayout target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the layout's view fields are null, so click handling, handleDots or
        // isUpdateMode on that layout would fail with a NullPointerException.
        target.twNumber1 = null;
        target.twNumber2 = null;
        target.twNumber3 = null;
        target.twNumber4 = null;
        target.twNumber5 = null;
        target.twNumber6 = null;
        target.twNumber7 = null;
        target.twNumber8 = null;
        target.twNumber9 = null;
        target.twNumber0 = null;
        target.ivRemove = null;
        target.ivFingerPrint = null;
        target.llLayout = null;
        target.dot1 = null;
        target.dot2 = null;
        target.dot3 = null;
        target.dot4 = null;
        target.dot5 = null;
        target.dot6 = null;
        target.dot7 = null;
        target.dot8 = null;
    }
}
