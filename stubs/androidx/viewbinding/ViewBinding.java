// Stand-in for androidx.viewbinding.ViewBinding of androidx.databinding:viewbinding (not served).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A generated binding of a layout: its root view.
 */
public interface ViewBinding {

    @NonNull
    View getRoot();
}
