package com.mk.applocker.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mk.applocker.R;

import java.util.List;

/**
 * Adapter listing recovery questions as plain strings. It reports the tapped row's position.
 */
public class RWRecoveryPassword extends RecyclerView.Adapter<RWRecoveryPassword.ViewHolder> {
    private LayoutInflater mInflater;
    private List<String> mItems;
    private final OnQuestionSelectedListener listener;

    // data is passed into the constructor
    public RWRecoveryPassword(Context context, List<String> items, OnQuestionSelectedListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.mItems = items;
        this.listener = listener;
    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_question_item, parent, false);

        return new ViewHolder(view, listener);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String item = mItems.get(position);

        holder.twQuestion.setText(item);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mItems.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView twQuestion;
        OnQuestionSelectedListener onItemClickListener;

        public ViewHolder(@NonNull View itemView, OnQuestionSelectedListener onItemClickListener) {
            super(itemView);
            twQuestion = itemView.findViewById(R.id.twQuestion);

            this.onItemClickListener = onItemClickListener;
            // Only the question text is clickable. Taps on the rest of the row are ignored.
            twQuestion.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // This can be -1 (NO_POSITION) if the holder is no longer bound, and is then ignored.
            if (getAdapterPosition() < 0) {
                return;
            }
            onItemClickListener.onQuestionClick(getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    public interface OnQuestionSelectedListener {
        void onQuestionClick(int position);
    }
}
