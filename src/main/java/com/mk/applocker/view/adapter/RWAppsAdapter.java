/*
 * Shows one row per app (logo, name, lock icon) in a RecyclerView and lets the rows be narrowed by
 * name through getFilter. It keeps two lists: mItems is the full list, and mFilteredItems is the
 * one that is bound and counted. Both start as the same list object. A filter run builds the new
 * shown list and publishResults swaps it in and redraws. A tap on a row's lock icon looks the item
 * up in the shown list and passes it, its current lock state and that position to the
 * OnLockClickedListener.
 */
package com.mk.applocker.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mk.applocker.R;
import com.mk.applocker.models.AppItem;

import java.util.ArrayList;
import java.util.List;

public class RWAppsAdapter extends RecyclerView.Adapter<RWAppsAdapter.ViewHolder> implements
        Filterable {
    private LayoutInflater mInflater;
    /**
     * The list the rows are bound to; every position RecyclerView hands out indexes this list, not
     * mItems.
     */
    private List<AppItem> mFilteredItems;
    private List<AppItem> mItems;
    private final OnLockClickedListener listener;

    // data is passed into the constructor
    public RWAppsAdapter(Context context, List<AppItem> items, OnLockClickedListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.mItems = items;
        // This is the same object as mItems until the first filter result arrives, so the caller's
        // list is shown directly and is not copied.
        mFilteredItems = items;
        this.listener = listener;
    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_app_list_item, parent, false);

        return new ViewHolder(view, listener);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position refers to the filtered list, so with the query "map" position 0 is the first
        // app whose name contains "map".
        AppItem item = mFilteredItems.get(position);

        holder.ivStart.setImageDrawable(item.getAppLogo());
        // Every bind sets one of the two icons, so a recycled row never keeps the previous app's
        // lock icon.
        if (item.ismIsLocked()) {
            holder.ivEnd.setImageResource(R.drawable.ic_locked);
        } else {
            holder.ivEnd.setImageResource(R.drawable.ic_not_locked);
        }

        holder.twAppName.setText(item.getAppName());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mFilteredItems.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView ivStart;
        private final ImageView ivEnd;
        private final TextView twAppName;
        OnLockClickedListener onItemClickListener;

        public ViewHolder(@NonNull View itemView, OnLockClickedListener onItemClickListener) {
            super(itemView);
            ivStart = itemView.findViewById(R.id.ivStart);
            ivEnd = itemView.findViewById(R.id.ivEnd);
            twAppName = itemView.findViewById(R.id.twAppName);

            this.onItemClickListener = onItemClickListener;
            // Only the lock icon is clickable. A tap elsewhere on the row does not reach the
            // listener.
            ivEnd.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition is -1 (NO_POSITION) while the holder has no bound position, and
            // such taps are dropped.
            if (position < 0) {
                return;
            }
            AppItem item = mFilteredItems.get(position);
            // The flag is the state before the tap, for example false for an unlocked app. This
            // adapter does not change it; the listener must update the item and refresh the row.
            onItemClickListener.onLockClick(item, item.ismIsLocked(), position);
        }
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new Filter object, but every Filter reads mItems and writes
        // mFilteredItems on this adapter.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Filter runs this off the main thread, so the shown list is left to publishResults.
                // Matching is a case-insensitive substring test on the app name, so "map" matches
                // "Maps". An empty query restores the full list.
                String charString = charSequence.toString();
                List<AppItem> result;
                if (charString.isEmpty()) {
                    // The full list object itself becomes the shown list again, not a copy of it.
                    result = mItems;
                } else {
                    List<AppItem> filteredList = new ArrayList<>();
                    for (AppItem item : mItems) {
                        if (item.getAppName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                mFilteredItems = (ArrayList<AppItem>) filterResults.values;

                // All rows are rebound, because the shown list can shrink or grow by any number of
                // items.
                notifyDataSetChanged();
            }
        };
    }

    // allows clicks events to be caught
    public interface OnLockClickedListener {
        /**
         * position indexes the filtered list, so while a query is active it can differ from the
         * item's index in the full list.
         */
        void onLockClick(AppItem item, boolean locked, int position);
    }
}
