/*
 * Draws a ring arc whose sweep follows a progress fraction, and ties an optional ValueAnimator to
 * the view's window attachment. Color and width go into one shared Paint, and progress arrives
 * through updateProcess; each setter invalidates so onDraw repaints. The animator starts when it
 * is set on an attached view or when the view attaches, and it is cancelled when it is replaced or
 * when the view detaches.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环倒计时进度，随绑定的动画开始与结束
 */
public class CircleProgressView2 extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(float width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    /** @param progress 0..1 */
    public void updateProcess(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setAnimator(ValueAnimator animator) {
        // Cancels the previous animator first so that two animators never run against this view at
        // once.
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.animator = animator;
        // An animator set before attachment is not started here; onAttachedToWindow starts it
        // later.
        if (animator != null && isAttachedToWindow()) {
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check keeps a running animator from being started a second time.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // On the next attach, start() runs the animator again from its beginning.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes are centered on the path, so the oval is inset by half the width: a width of 8
        // on a 100 px view gives a 4..96 oval, and the stroke stays inside the view.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The arc starts at -90 degrees (12 o'clock) and sweeps 360 * progress, so 0.25 draws a
        // 90-degree quarter; progress is not clamped.
        canvas.drawArc(oval, -90, 360 * progress, false, paint);
    }
}
