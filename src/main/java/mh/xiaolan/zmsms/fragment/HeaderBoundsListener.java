/*
 * Sets the list view's bounds once, on the first pre-draw pass of the SMS fragment's view.
 */
package mh.xiaolan.zmsms.fragment;

import android.view.ViewTreeObserver;

class HeaderBoundsListener implements ViewTreeObserver.OnPreDrawListener {
    final SmsFragment fragment;

    HeaderBoundsListener(SmsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Needed because onPreDraw fires before every frame while the listener stays registered.
     */
    private boolean boundsSet = false;

    @Override
    public boolean onPreDraw() {
        if (!boundsSet) {
            fragment.listView.setViewsBounds(2);
            boundsSet = true;
        }
        return true;
    }
}
