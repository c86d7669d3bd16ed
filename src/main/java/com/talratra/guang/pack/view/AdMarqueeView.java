/*
 * Draws a rounded border whose sweep gradient turns around the view's centre. An animator started
 * on attach moves angle from 0 to 360 every two seconds and redraws on each frame; it is cancelled
 * on detach. onDraw builds the shader lazily, and a change of colors, size or active color set
 * clears it so the next draw rebuilds it. Each draw only updates the shader's rotation matrix.
 * With alternate colors set, each animation repeat toggles between the two sets.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 广告外围的跑马灯边框：渐变色沿边框旋转；设置两组颜色时每转一圈交替一次
 */
public class AdMarqueeView extends View {

    private static final long ROUND_MILLIS = 2000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF border = new RectF();
    private final Matrix rotation = new Matrix();
    private int[] colors;
    private int[] altColors;
    private boolean useAlt;
    private int style;
    private float angle;
    private ValueAnimator animator;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke style draws only the outline of the rounded rectangle.
        paint.setStyle(Paint.Style.STROKE);
    }

    /** 样式序号越大边框越粗、圆角越大 */
    public void setAdMarqueeViewStyle(int style) {
        // style sets a stroke width of 2+style dp and a corner radius of 4+2*style dp in onDraw.
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        // Clearing altColors ends alternation; onDraw then uses colors even if useAlt is still
        // true.
        this.altColors = null;
        paint.setShader(null);
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] altColors) {
        this.colors = colors;
        this.altColors = altColors;
        paint.setShader(null);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(ROUND_MILLIS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(android.animation.Animator a) {
                if (altColors != null) {
                    useAlt = !useAlt;
                    // Clearing the shader makes the next onDraw build a gradient from the other
                    // color set.
                    paint.setShader(null);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Cancelling stops redraws of the detached view; the next attach creates a new
            // animator.
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient centre depends on width and height, so a resize needs a new shader.
        paint.setShader(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] current = useAlt && altColors != null ? altColors : colors;
        if (current == null || current.length == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float stroke = (2 + style) * density;
        paint.setStrokeWidth(stroke);
        if (paint.getShader() == null) {
            // SweepGradient needs at least two colors, so a single color is doubled into a solid
            // ring.
            int[] ring = current.length > 1 ? current : new int[]{current[0], current[0]};
            paint.setShader(new SweepGradient(getWidth() / 2f, getHeight() / 2f, ring, null));
        }
        rotation.setRotate(angle, getWidth() / 2f, getHeight() / 2f);
        // Rotating the local matrix about the centre turns the gradient without rebuilding it.
        paint.getShader().setLocalMatrix(rotation);
        // The half-stroke inset keeps the whole line inside the view; e.g. style 1 at density 2
        // gives a 6 px stroke inset by 3 px and a 12 px radius.
        border.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        float radius = (4 + 2 * style) * density;
        canvas.drawRoundRect(border, radius, radius, paint);
    }
}
