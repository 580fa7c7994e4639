/*
 * ImageView that draws a translucent diagonal band over its top-left corner after the image and
 * writes the tag text along it, rotated 45 degrees. Setting the text invalidates the view so the
 * band is redrawn; a null text draws the plain image.
 */
package mh.xiaolan.lbs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image with a text tag on a band across its top-left corner.
 */
public class SimpleTagImageView extends ImageView {

	private String tagText;

	private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SimpleTagImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		bandPaint.setColor(0xDDC62828);
		textPaint.setColor(Color.WHITE);
		// 14 scaled by display density, so the tag keeps its size across screens; the band's
		// geometry scales with it.
		textPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setTagText(String text) {
		tagText = text;
		invalidate();
	}

	public String getTagText() {
		return tagText;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (tagText == null) {
			return;
		}
		// The band runs from (near, 0) to (0, near), widening to far; its centre line crosses
		// both edges at mid.
		float width = textPaint.getTextSize() * 1.6f;
		// At density 1 the text size is 14, so width is 22.4, near is 28 and far is 50.4.
		float near = textPaint.getTextSize() * 2;
		float far = near + width;
		Path band = new Path();
		band.moveTo(near, 0);
		band.lineTo(far, 0);
		band.lineTo(0, far);
		band.lineTo(0, near);
		band.close();
		canvas.drawPath(band, bandPaint);
		// With those numbers mid is 19.6: the band's centre line runs from (39.2, 0) to (0, 39.2),
		// and (mid, mid) is its middle.
		float mid = (near + far) / 4;
		canvas.save();
		// Rotating about that point lays the text along the band; restore() undoes the rotation.
		canvas.rotate(-45, mid, mid);
		// Lowering the baseline by a third of the text size places the glyphs roughly on the
		// centre line rather than above it.
		canvas.drawText(tagText, mid, mid + textPaint.getTextSize() / 3, textPaint);
		canvas.restore();
	}
}
