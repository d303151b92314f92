/*
 * Holds one selectable time interval: the label shown for it, whether it is currently selected,
 * and the interval itself as a long in mTime. Each field is set by the constructor and can be
 * changed later through its setter.
 */
package com.mk.applocker.models;

public class TimeIntervalItem {
    private String mTimeText;
    private boolean mIsSelected;
    private long mTime;

    public TimeIntervalItem(String mTimeText, boolean mIsSelected,long mTime) {
        this.mTimeText = mTimeText;
        this.mIsSelected = mIsSelected;
        this.mTime = mTime;
    }

    public String getTimeText() {
        return mTimeText;
    }

    public void setTimeText(String mTimeText) {
        this.mTimeText = mTimeText;
    }

    public boolean isIsSelected() {
        return mIsSelected;
    }

    public void setIsSelected(boolean mIsSelected) {
        this.mIsSelected = mIsSelected;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long mTime) {
        this.mTime = mTime;
    }
}
