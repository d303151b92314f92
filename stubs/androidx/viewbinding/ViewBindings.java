// Stand-in for androidx.viewbinding.ViewBindings of androidx.databinding:viewbinding (not served).
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * Lookups used by generated bindings.
 */
public class ViewBindings {

    private ViewBindings() {
    }

    /**
     * The first descendant of rootView with the id, searched depth-first. rootView itself is not
     * matched; a rootView that is not a ViewGroup has no children, so null.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == id) {
                return (T) child;
            }
            T found = findChildViewById(child, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
