/*
 * A tab view that inflates custom_tab_layout into itself and binds its title, icon and background
 * views with ButterKnife. It reads a title, a mode and a selected flag from XML attributes. The
 * mode string picks the end icon, and the selected flag picks the opacity and background.
 * setIsSelected changes the flag and redraws. The only constructor takes an AttributeSet, so the
 * view is meant to be declared in a layout file.
 */
package com.mk.applocker.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mk.applocker.R;

public class CustomTabLayout extends FrameLayout {
    @BindView(R.id.twStart)
    TextView twStart;
    @BindView(R.id.ivEnd)
    ImageView ivEnd;
    @BindView(R.id.clTab)
    ConstraintLayout clTab;
    private String title;
    private String mode;
    private boolean isSelected;

    /**
     * Compared against the mode attribute with equals, so matching is exact and case-sensitive.
     */
    private final String PIN = "pin";
    private final String PATTERN = "pattern";
    private final String KNOCK = "knock";
    private final String LOCKED = "locked";
    private final String UNLOCKED = "unlocked";
    private final int RESOURCE = R.layout.custom_tab_layout;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater
                .from(context)
                .inflate(R.layout.custom_tab_layout, this, true);
        // Binding must come after the inflate, because ButterKnife looks the views up among this
        // view's children.
        ButterKnife.bind(this);

        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CustomTabLayout, 0, 0);

        try {
            title = styledAttributes.getString(R.styleable.CustomTabLayout_tabTitle);
            // The layout must set mode: createUI calls mode.equals, and getString returns null
            // when the attribute is absent.
            mode = styledAttributes.getString(R.styleable.CustomTabLayout_mode);
            isSelected = styledAttributes.getBoolean(R.styleable.CustomTabLayout_isSelected, false);
        } finally {
            // Returns the TypedArray in finally, so it is recycled even when a read throws.
            styledAttributes.recycle();
        }

        twStart.setText(title);
        createUI();
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
        createUI();
    }

    private void createUI() {
        // The text color is always white; selection only changes alpha and background.
        twStart.setTextColor(Color.parseColor("#FFFFFF"));

        // A mode that matches none of the five names leaves the icon as the layout defines it.
        if (mode.equals(PIN)) {
            ivEnd.setImageResource(R.drawable.ic_pin);
        } else if (mode.equals(PATTERN)) {
            ivEnd.setImageResource(R.drawable.ic_pattern);
        } else if (mode.equals(KNOCK)) {
            ivEnd.setImageResource(R.drawable.ic_knock);
        } else if (mode.equals(LOCKED)) {
            ivEnd.setImageResource(R.drawable.ic_locked_white);
        } else if (mode.equals(UNLOCKED)) {
            ivEnd.setImageResource(R.drawable.ic_not_locked_white);
        }

        // Unselected tabs are 80% opaque on a blue background. Selected tabs are fully opaque on
        // an orange background.
        if (!isSelected) {
            clTab.setAlpha(0.8f);
            clTab.setBackground(getResources().getDrawable(R.drawable.ic_rectangle_tab_blue));
        } else {
            clTab.setAlpha(1.0f);
            clTab.setBackground(getResources().getDrawable(R.drawable.ic_rectangle_tab_orange));
        }
    }
}
