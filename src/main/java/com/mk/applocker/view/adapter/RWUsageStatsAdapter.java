package com.mk.applocker.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mk.applocker.R;
import com.mk.applocker.databinding.ItemUsageStatsRowBinding;
import com.mk.applocker.models.UsageItem;

import java.util.List;

/**
 * Adapter for the usage and network statistics lists. A network item shows megabytes, any other
 * item minutes.
 */
public class RWUsageStatsAdapter extends RecyclerView.Adapter<RWUsageStatsAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<UsageItem> mItems;

    // data is passed into the constructor
    public RWUsageStatsAdapter(Context context, List<UsageItem> items) {
        this.mInflater = LayoutInflater.from(context);
        this.mItems = items;
    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemUsageStatsRowBinding.inflate(mInflater, parent, false));
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UsageItem item = mItems.get(position);
        Context context = holder.itemView.getContext();

        holder.binding.ivStart.setImageDrawable(item.getmAppLogo());
        holder.binding.twAppName.setText(item.getmAppName());
        holder.binding.tvMinutes.setText(context.getString(item.isNetworkItem() ? R.string.usage_megabytes : R.string.usage_minutes, item.getmUsageTime()));
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mItems.size();
    }

    // stores and recycles views as they are scrolled off screen
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemUsageStatsRowBinding binding;

        public ViewHolder(@NonNull ItemUsageStatsRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
