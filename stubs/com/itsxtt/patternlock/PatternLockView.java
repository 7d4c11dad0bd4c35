// Stand-in for the itsxtt pattern-lock view (not served on Maven Central): a 3x3 grid of dots that
// reports the touched cells (0..8, row by row) in touch order, and shows a message above the grid.
package com.itsxtt.patternlock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class PatternLockView extends View {

    public interface OnPatternListener {
        void onPatternStart();

        boolean onPatternComplete(ArrayList<Integer> ids);

        void onPatternCleared();
    }

    public OnPatternListener listener;
    public ArrayList<Integer> cells = new ArrayList<>();
    public String message = "";
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(16 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
        invalidate();
    }

    // The message takes a strip of two text lines at the top; the grid fills the rest.
    public float gridTop() {
        return paint.getTextSize() * 2;
    }

    public float centerX(int cell) {
        return getWidth() * (cell % 3 * 2 + 1) / 6f;
    }

    public float centerY(int cell) {
        return gridTop() + (getHeight() - gridTop()) * (cell / 3 * 2 + 1) / 6f;
    }

    // Adds the cell under (x, y), if any and not yet touched.
    public void touch(float x, float y) {
        int col = (int) (x * 3 / getWidth());
        int row = (int) ((y - gridTop()) * 3 / (getHeight() - gridTop()));
        if (x < 0 || y < gridTop() || col > 2 || row > 2 || cells.contains(row * 3 + col)) {
            return;
        }
        cells.add(row * 3 + col);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            cells.clear();
            if (listener != null) {
                listener.onPatternStart();
            }
        }
        for (int i = 0; i < event.getHistorySize(); i++) {
            touch(event.getHistoricalX(i), event.getHistoricalY(i));
        }
        touch(event.getX(), event.getY());
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (listener != null) {
                // The boolean that onPatternComplete returns is ignored in this stub, and the dots
                // are cleared at once; the library uses the return value to show the pattern as
                // correct or in its error state.
                listener.onPatternComplete(new ArrayList<>(cells));
            }
            cells.clear();
            invalidate();
            if (listener != null) {
                listener.onPatternCleared();
            }
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(Color.DKGRAY);
        canvas.drawText(message, getWidth() / 2f, paint.getTextSize() * 1.3f, paint);
        float radius = Math.min(getWidth(), getHeight() - gridTop()) / 18f;
        paint.setColor(Color.rgb(33, 150, 243));
        for (int i = 1; i < cells.size(); i++) {
            canvas.drawLine(centerX(cells.get(i - 1)), centerY(cells.get(i - 1)),
                    centerX(cells.get(i)), centerY(cells.get(i)), paint);
        }
        for (int cell = 0; cell < 9; cell++) {
            paint.setColor(cells.contains(cell) ? Color.rgb(33, 150, 243) : Color.LTGRAY);
            canvas.drawCircle(centerX(cell), centerY(cell), radius, paint);
        }
    }
}
