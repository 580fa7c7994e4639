/*
 * Toggles one row's favorite state when its favorite control is clicked. It flips the flag, shows
 * a toast for the new state, saves the flag through the database manager and swaps the row's icon.
 */
package mh.xiaolan.zmsms.view.sms;

import android.view.View;

import mh.xiaolan.zmsms.model.Holiday;
import mh.xiaolan.zmsms.database.SmsDbManager;
import mh.xiaolan.zmsms.util.ClipboardHelper;

class FavClickListener implements View.OnClickListener {

    final SmsAdapter adapter;
    private final Holiday message;
    private final ViewHolder holder;

    FavClickListener(SmsAdapter adapter, Holiday message, ViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onClick(View arg0) {
        boolean favorite = message.favorite;
        if (favorite) {
            favorite = false;
            ClipboardHelper.showToast(adapter.context, "取消收藏");
        } else {
            favorite = true;
            ClipboardHelper.showToast(adapter.context, "加入收藏");
        }
        // The in-memory Holiday is updated too, so a later rebind of this row in getItemView shows
        // the new state without reloading the list.
        message.favorite = favorite;
        SmsDbManager.getInstance(adapter.context).setFavorite(message, favorite);
        adapter.setFavDrawable(holder.fav, favorite);
    }
}
