/*
 * Stand-in for androidx ConstraintLayout (not served here): a FrameLayout whose LayoutParams carry the margins
 * and the dimension ratio ("W:H" or "H,W:H") that the project sets; a child with a 0 side gets it from the ratio.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            float ratio = lp.ratio();
            // Only a 0 height is solved, from the parent's width less the margins (1080 at 16:9
            // gives 607); ConstraintLayout also solves a 0 width.
            if (ratio > 0 && lp.height == 0) {
                lp.width = width - lp.leftMargin - lp.rightMargin;
                lp.height = (int) (lp.width / ratio);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public String dimensionRatio;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /** width / height from dimensionRatio, or 0 when none is set. */
        float ratio() {
            if (dimensionRatio == null) {
                return 0;
            }
            // The "W," or "H," prefix is dropped, unlike ConstraintLayout, which reads it to pick
            // the side to solve.
            String r = dimensionRatio.substring(dimensionRatio.indexOf(',') + 1);
            String[] wh = r.split(":");
            return Float.parseFloat(wh[0]) / Float.parseFloat(wh[1]);
        }
    }
}
