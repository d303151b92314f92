package com.mk.applocker.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mk.applocker.R;
import com.mk.applocker.models.TimeIntervalItem;

import java.util.List;

/**
 * Adapter for the relock-interval choices. Each item carries its own selected flag.
 */
public class RWLockTimesAdapter extends RecyclerView.Adapter<RWLockTimesAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<TimeIntervalItem> mItems;
    private final OnRwLockTimeListener listener;

    // data is passed into the constructor
    public RWLockTimesAdapter(Context context, List<TimeIntervalItem> items,
                              OnRwLockTimeListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.mItems = items;
        this.listener = listener;
    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_timer_select_item, parent, false);

        return new ViewHolder(view, listener);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TimeIntervalItem item = mItems.get(position);
        holder.tvTimeText.setText(item.getTimeText());
        // Selected rows get the blue filled button and the tick. Others get the plain radio
        // background, and the tick is removed from layout.
        if (mItems.get(position).isIsSelected()) {
            holder.ivButtonSelect.setBackgroundResource(R.drawable.ic_ellipse_blue);
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivButtonSelect.setBackgroundResource(R.drawable.ic_radio_btn);
            holder.ivSelected.setVisibility(View.GONE);
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mItems.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tvTimeText;
        private final CardView ivButtonSelect;
        private final ImageView ivSelected;
        OnRwLockTimeListener onClickListener;

        public ViewHolder(@NonNull View itemView, OnRwLockTimeListener onClickListener) {
            super(itemView);
            tvTimeText = itemView.findViewById(R.id.tvTimeText);
            ivButtonSelect = itemView.findViewById(R.id.buttonSelect);
            ivSelected = itemView.findViewById(R.id.ivSelectecTick);

            this.onClickListener = onClickListener;
            // The whole row is clickable.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the item object itself. The listener tells items apart by identity, not by
            // value. -1 (NO_POSITION) while the holder is unbound is ignored.
            if (getAdapterPosition() < 0) {
                return;
            }
            onClickListener.onItemSelected(mItems.get(getAdapterPosition()));
        }
    }


    // allows clicks events to be caught
    public interface OnRwLockTimeListener {
        void onItemSelected(TimeIntervalItem item);
    }
}
