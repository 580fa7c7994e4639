/*
 * Caches one row's four text views so that rebinding a recycled row skips findViewById.
 */
package mh.xiaolan.zmsms.view.sms;

import android.widget.TextView;

public class ViewHolder {
    public TextView content;
    public TextView love;
    public TextView fav;
    public TextView share;
}
