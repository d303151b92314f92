/*
 * Callback that supplies the view for a list row at an index.
 */
package com.mk.applocker.view.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface AdapterListener {
    View onListGetView(final int index, final View view, final ViewGroup viewGroup);
}
