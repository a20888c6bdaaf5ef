/*
 * Each setter stores its value and calls invalidate, so the change appears on the next onDraw.
 * onDraw works everything out from the smaller side of the view, which keeps the ring round and
 * centred in any shape of view. animateProgressTo runs a 1.5 second animation from start to end
 * and hands its frames and its lifecycle events to ProgressUpdateListener and
 * ProgressAnimatorListener.
 */
package com.zalmetix.gkquiz;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with progress out of max, with a title and a subtitle in
 * its middle.
 */
public class CircularProgressBar extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF ring = new RectF();
	/**
	 * With the default of 100, progress reads as a percentage; a max of zero or less draws no arc
	 * at all.
	 */
	private int max = 100;
	private int progress;
	private String title = "";
	private String subTitle = "";

	public CircularProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMax(int max) {
		this.max = max;
		invalidate();
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	public void setTitle(String title) {
		this.title = title;
		invalidate();
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
		invalidate();
	}

	public void animateProgressTo(int start, int end, ProgressCallback callback) {
		ValueAnimator animator = ValueAnimator.ofFloat(start, end);
		animator.setDuration(1500);
		animator.addUpdateListener(new ProgressUpdateListener(this, callback));
		animator.addListener(new ProgressAnimatorListener(this, end, callback));
		animator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = Math.min(getWidth(), getHeight());
		// The stroke is a twelfth of the side, and the oval is inset by a whole stroke. For a 240
		// by 360 view, size is 240 and stroke is 20, giving an oval from 20 to 220 that is then
		// shifted down by 60 to centre it.
		float stroke = size / 12;
		ring.set(stroke, stroke, size - stroke, size - stroke);
		ring.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		// A faint white track, alpha 0x55, is drawn as a full oval under the bright arc.
		paint.setColor(0x55FFFFFF);
		canvas.drawOval(ring, paint);
		paint.setColor(Color.WHITE);
		// The arc starts at -90 degrees, which is twelve o'clock. Progress 18 of max 60 sweeps 360
		// × 18 / 60 = 108 degrees.
		canvas.drawArc(ring, -90, max > 0 ? 360f * progress / max : 0, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(size / 7);
		// The y value is the text baseline. The title's baseline sits on the ring's centre, and
		// the subtitle's sits one title height (size / 7) below it.
		canvas.drawText(title, ring.centerX(), ring.centerY(), paint);
		paint.setTextSize(size / 12);
		canvas.drawText(subTitle, ring.centerX(), ring.centerY() + size / 7, paint);
	}
}
