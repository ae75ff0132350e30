/*
 * Draws a line of one colour beneath each visible row of a RecyclerView. The constructor turns the
 * dp height into whole pixels once. getItemOffsets reserves that many pixels under every row, and
 * onDraw paints into exactly that gap. Both use the same heightPx, so the line neither covers a
 * row nor leaves a strip unpainted.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of one colour under every row of a list; the height is in dp.
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {

    public final Paint paint = new Paint();
    public final int heightPx;

    public LineItemDecoration(Context context, int color, float heightDp) {
        paint.setColor(color);
        // The height is rounded and kept at one pixel or more, so 0.3dp at density 1 (0.3px, which
        // rounds to 0) still draws a line.
        heightPx = Math.max(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                heightDp, context.getResources().getDisplayMetrics())));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, heightPx);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line spans the list's width inside its horizontal padding and runs from the
            // child's bottom edge down heightPx.
            canvas.drawRect(parent.getPaddingLeft(), child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight(), child.getBottom() + heightPx, paint);
        }
    }
}
