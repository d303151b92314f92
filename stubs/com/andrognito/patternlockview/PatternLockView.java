// Stand-in for andrognito's PatternLockView library, com.andrognito.patternlockview.PatternLockView (not served).
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 pattern lock. The view is split into 3x3 cells; dragging across a cell's central circle
 * adds its dot to the pattern, each dot once. The selected dots and the path are drawn in the
 * correct-state color.
 */
public class PatternLockView extends View {

    /**
     * Fixed at 3 in this stub; the real view reads its dot count from the dotCount layout
     * attribute.
     */
    private static final int SIZE = 3;

    private final Dot[] dots = new Dot[SIZE * SIZE];
    private final List<Dot> pattern = new ArrayList<>();
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int correctStateColor = Color.WHITE;
    private boolean drawing = false;
    private float touchX;
    private float touchY;

    /**
     * Here attrs reaches only View; the real view also reads its styling from them, such as dot
     * count, dot sizes and state colors.
     */
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new Dot(i / SIZE, i % SIZE);
        }
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void setCorrectStateColor(int color) {
        correctStateColor = color;
        invalidate();
    }

    /** Removes the drawn pattern and tells the listeners. */
    public void clearPattern() {
        pattern.clear();
        drawing = false;
        invalidate();
        for (PatternLockViewListener listener : listeners) {
            listener.onCleared();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                drawing = true;
                for (PatternLockViewListener listener : listeners) {
                    listener.onStarted();
                }
                hitDot();
                break;
            case MotionEvent.ACTION_MOVE:
                hitDot();
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                if (!pattern.isEmpty()) {
                    for (PatternLockViewListener listener : listeners) {
                        listener.onComplete(new ArrayList<>(pattern));
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                break;
        }
        invalidate();
        return true;
    }

    /** Adds the dot whose central circle holds the touch point, if it is not in the pattern yet. */
    private void hitDot() {
        float cellWidth = getWidth() / (float) SIZE;
        float cellHeight = getHeight() / (float) SIZE;
        int column = (int) (touchX / cellWidth);
        int row = (int) (touchY / cellHeight);
        if (touchX < 0 || touchY < 0 || column >= SIZE || row >= SIZE) {
            return;
        }
        float dx = touchX - (column + 0.5f) * cellWidth;
        float dy = touchY - (row + 0.5f) * cellHeight;
        float radius = Math.min(cellWidth, cellHeight) * 0.35f;
        Dot dot = dots[row * SIZE + column];
        if (dx * dx + dy * dy <= radius * radius && !pattern.contains(dot)) {
            pattern.add(dot);
            for (PatternLockViewListener listener : listeners) {
                listener.onProgress(new ArrayList<>(pattern));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) SIZE;
        float cellHeight = getHeight() / (float) SIZE;
        float radius = Math.min(cellWidth, cellHeight) * 0.08f;

        pathPaint.setColor(correctStateColor);
        pathPaint.setStrokeWidth(radius * 0.6f);
        for (int i = 1; i < pattern.size(); i++) {
            Dot from = pattern.get(i - 1);
            Dot to = pattern.get(i);
            canvas.drawLine((from.column + 0.5f) * cellWidth, (from.row + 0.5f) * cellHeight,
                    (to.column + 0.5f) * cellWidth, (to.row + 0.5f) * cellHeight, pathPaint);
        }
        if (drawing && !pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            canvas.drawLine((last.column + 0.5f) * cellWidth, (last.row + 0.5f) * cellHeight,
                    touchX, touchY, pathPaint);
        }

        for (Dot dot : dots) {
            boolean selected = pattern.contains(dot);
            // Unselected dots are always white in this stub; the real view draws them in its
            // normal-state color, set through normalStateColor.
            dotPaint.setColor(selected ? correctStateColor : Color.WHITE);
            canvas.drawCircle((dot.column + 0.5f) * cellWidth, (dot.row + 0.5f) * cellHeight,
                    selected ? radius * 1.6f : radius, dotPaint);
        }
    }

    /**
     * One dot of the grid; its id is row * 3 + column.
     */
    public static class Dot {

        private final int row;
        private final int column;

        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        public int getId() {
            return row * SIZE + column;
        }
    }
}
