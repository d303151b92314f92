/*
 * A dialog listing five relock intervals through RWLockTimesAdapter. build must be called before
 * show: it sets the layout and, the first time only, creates the items and marks the one matching
 * the interval stored in Hawk. Tapping a row makes it the only selected row, or clears it if it
 * was already selected. It then logs an analytics event and sends the resulting interval to the
 * LockIntervalSelectedListener. The items live in this dialog and are shared with the adapter, so
 * flag changes show after notifyDataSetChanged.
 */
package com.mk.applocker.view.layout;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.mk.applocker.R;
import com.mk.applocker.core.App;
import com.mk.applocker.core.WrapContentLinearLayoutManager;
import com.mk.applocker.models.TimeIntervalItem;
import com.mk.applocker.utils.Constants;
import com.mk.applocker.view.adapter.RWLockTimesAdapter;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class LockTimeIntervalDialog extends Dialog implements RWLockTimesAdapter.OnRwLockTimeListener {
    private Activity mActivity;
    private RecyclerView mRvOptions;
    private RWLockTimesAdapter mAdapter;
    private LockIntervalSelectedListener mListener;
    private ArrayList<TimeIntervalItem> mItems = new ArrayList<>();
    /**
     * Holds the value from the last tap, and 0 before any tap.
     */
    private long mSelectedTimeOption = 0;

    public LockTimeIntervalDialog(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    public void build(Activity activity, LockIntervalSelectedListener listener) {
        setContentView(R.layout.dialog_lock_interval);

        mRvOptions = findViewById(R.id.rvOptions);
        mListener = listener;

        // A later build keeps the existing items and their selection, and only makes a new adapter
        // and layout manager.
        if (mItems.size() == 0) {
            createAdapterItems();
        }

        mAdapter = new RWLockTimesAdapter(activity, mItems, this);
        mRvOptions.setAdapter(mAdapter);
        mRvOptions.setLayoutManager(new WrapContentLinearLayoutManager(activity));
    }

    private void setSelectedItem() {
        // 0 is also used when nothing is stored, so the fourth item ("every time") starts
        // selected.
        Long selectedOption = 0L;
        if (Hawk.contains(Constants.lockInterval)) {
            selectedOption = Hawk.get(Constants.lockInterval);
        }
        // For example, a stored 30 selects index 1. A stored value that matches none of the five
        // options leaves every row unselected.
        if (selectedOption == 15) {
            mItems.get(0).setIsSelected(true);
        } else if (selectedOption == 30) {
            mItems.get(1).setIsSelected(true);
        } else if (selectedOption == 45) {
            mItems.get(2).setIsSelected(true);
        } else if (selectedOption == 0) {
            mItems.get(3).setIsSelected(true);
        } else if (selectedOption == 100000) {
            mItems.get(4).setIsSelected(true);
        }
    }

    private void createAdapterItems() {
        // The list order must match the indexes used in setSelectedItem: 15, 30, 45, 0, 100000.
        mItems.add(new TimeIntervalItem(mActivity.getString(R.string.fifteen_seconds), false, 15));
        mItems.add(new TimeIntervalItem(mActivity.getString(R.string.thirty_seconds), false, 30));
        mItems.add(new TimeIntervalItem(mActivity.getString(R.string.forty_five_seconds), false, 45));
        mItems.add(new TimeIntervalItem(mActivity.getString(R.string.every_time), false, 0));
        mItems.add(new TimeIntervalItem(mActivity.getString(R.string.until_screen_off), false, 100000));

        setSelectedItem();
    }

    public void setWidth(Window window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onItemSelected(TimeIntervalItem item) {
        for (TimeIntervalItem selectedItem : mItems) {
            // Items are compared by identity, so only the tapped object keeps its flag before the
            // toggle below.
            if (selectedItem != item) {
                selectedItem.setIsSelected(false);
            }
        }

        // For example, with 30 selected, tapping 45 clears 30 and sends 45. Tapping 45 again
        // clears it and sends 0, the same value the "every time" item carries, while no row stays
        // marked.
        if (!item.isIsSelected()) {
            item.setIsSelected(true);
            mSelectedTimeOption = item.getTime();
        } else {
            item.setIsSelected(false);
            mSelectedTimeOption = 0;
        }
        App.getInstance().getAnalyticManager().logEvent(Constants.RELOCK_TIME_CHANGED, null);
        // The listener is called on every tap, including one that clears the selection.
        mListener.onLockIntervalSelected(mSelectedTimeOption);

        // Redraws all rows, because the tap can change two of them: the old selection and the new
        // one.
        mAdapter.notifyDataSetChanged();
    }

    public interface LockIntervalSelectedListener {
        void onLockIntervalSelected(long time);
    }
}
