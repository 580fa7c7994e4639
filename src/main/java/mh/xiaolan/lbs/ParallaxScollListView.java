/*
 * ListView that turns a downward pull at its top into growth of a header image. overScrollBy grows
 * the image by half of each drag until maxHeight, and onTouchEvent animates it back to its rest
 * height when the finger lifts. setParallaxImageView and then setViewsBounds must be called after
 * the image is laid out, or maxHeight stays 0 and the image never grows.
 */
package mh.xiaolan.lbs;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * A list whose header image grows while the list is pulled down at its top, and springs back to
 * its height when the finger lifts.
 */
public class ParallaxScollListView extends ListView {

	private ImageView imageView;

	/**
	 * Rest height, read from the image once and used as the target of the spring back.
	 */
	private int imageHeight;

	private int maxHeight;

	public ParallaxScollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setParallaxImageView(ImageView imageView) {
		this.imageView = imageView;
	}

	/** The image may grow up to ratio times the height it is laid out with. */
	public void setViewsBounds(double ratio) {
		// Only the first call reads the height, so a later call scales the rest height, not an
		// already grown one.
		if (imageHeight <= 0) {
			imageHeight = imageView.getHeight();
		}
		// For example, a 200 px image with ratio 1.5 may grow to 300 px.
		maxHeight = (int) (imageHeight * ratio);
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
			int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		// A negative deltaY is a pull down at the top of the list.
		if (isTouchEvent && deltaY < 0 && imageView != null && imageView.getHeight() < maxHeight) {
			// Half the drag is applied: at 200 px with deltaY -30 the image becomes 215 px, never
			// more than maxHeight.
			setImageHeight(Math.min(maxHeight, imageView.getHeight() - deltaY / 2));
			// Returning true consumes the over-scroll, so the list itself does not move.
			return true;
		}
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
				maxOverScrollX, maxOverScrollY, isTouchEvent);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP && imageView != null && imageView.getHeight() > imageHeight) {
			// Animates from the grown height down to the rest height, setting the layout height on
			// every frame.
			ValueAnimator back = ValueAnimator.ofInt(imageView.getHeight(), imageHeight);
			back.addUpdateListener(a -> setImageHeight((Integer) a.getAnimatedValue()));
			back.start();
		}
		return super.onTouchEvent(ev);
	}

	private void setImageHeight(int height) {
		imageView.getLayoutParams().height = height;
		imageView.requestLayout();
	}
}
