// Stand-in for the third-party OutlineTextView, which no registry here serves: a small working
// replacement written from this app's callers (a layout view that shows a title with an outline).
package com.iambedant.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that draws its text twice: first stroked in the outline colour, then filled in the
 * text colour on top.
 */
public class OutlineTextView extends AppCompatTextView {
    private static final int OUTLINE_COLOR = Color.BLACK;
    private static final float OUTLINE_WIDTH_DP = 2f;

    private boolean mDrawingOutline = false;

    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int textColor = getCurrentTextColor();
        final Paint paint = getPaint();

        // setTextColor invalidates the view; invalidate() below skips that while drawing
        mDrawingOutline = true;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(OUTLINE_WIDTH_DP * getResources().getDisplayMetrics().density);
        setTextColor(OUTLINE_COLOR);
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        setTextColor(textColor);
        mDrawingOutline = false;
        super.onDraw(canvas);
    }

    @Override
    public void invalidate() {
        if (!mDrawingOutline) {
            super.invalidate();
        }
    }
}
