/*
 * A ScrollView whose scrolling can be switched off at run time with setScrollEnabled, checked on
 * every touch. When it is off, onInterceptTouchEvent returns false so child views keep their
 * gestures, and an ACTION_DOWN on the view itself also returns false, so the view never claims the
 * gesture and cannot scroll with it. Other touch actions still go to ScrollView. Key presses are
 * refused in both directions.
 */
package com.mk.applocker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView
{
    /**
     * True by default, so the view behaves like a plain ScrollView until setScrollEnabled(false)
     * is called.
     */
    private boolean mIsScrollEnabled = true;

    public LockableScrollView(Context context)
    {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setScrollEnabled(boolean isScrollEnabled)
    {
        mIsScrollEnabled = isScrollEnabled;
    }

    public boolean isScrollEnabled()
    {
        return mIsScrollEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            if (mIsScrollEnabled)
            {
                return super.onTouchEvent(event);
            }

            return false;
        }
        else
        {
            // Any exception from ScrollView's handling of move, up or cancel events is reported as
            // an unhandled event instead of being thrown.
            try
            {
                return super.onTouchEvent(event);
            }
            catch (Exception e)
            {
                return false;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        if (!mIsScrollEnabled)
        {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    // key events are not handled by this view
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }
}
