/*
 * Binds a list of Holiday messages to recycled row views and wires each row's actions. getItemView
 * reuses a cached ViewHolder, then sets the indented text and the favorite icon, and attaches
 * fresh click listeners. Those listeners call back into the adapter's context, setFavDrawable and
 * the static copyToClipboard.
 */
package mh.xiaolan.zmsms.view.sms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import mh.xiaolan.base.BaseListAdapter;
import mh.xiaolan.zmsms.R;
import mh.xiaolan.zmsms.model.Holiday;

/**
 * List adapter for Holiday items; each row shows the message text with copy, favorite and share
 * actions.
 */
public class SmsAdapter extends BaseListAdapter<Holiday> {

    public SmsAdapter(Activity context, List<Holiday> items) {
        super(context, items);
    }

    /**
     * Picks the chosen or normal favorite icon and places it left of the text. setBounds is needed
     * because setCompoundDrawables, unlike its WithIntrinsicBounds variant, uses the drawable's
     * own bounds and draws nothing while they are empty.
     */
    void setFavDrawable(TextView textView, boolean isFav) {
        Drawable drawable;
        if (isFav) {
            drawable = context.getResources().getDrawable(R.drawable.ic_action_fav_choose);
        } else {
            drawable = context.getResources().getDrawable(R.drawable.ic_action_fav_normal);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    // Newer platforms use android.content.ClipboardManager, older ones android.text.ClipboardManager.
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public static void copyToClipboard(String s, Context context) {
        int sdk = Build.VERSION.SDK_INT;
        // API levels above Honeycomb (11) take the first branch. At 11 and below the else branch
        // runs, so exactly one manager is used.
        if (sdk > Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(s);
        } else if (sdk <= Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(s);
        }
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        Holiday item = list.get(position);
        ViewHolder holder;
        // A null convertView means there is no recycled row, so item_sms is inflated and its four
        // text views are looked up once and kept in the tag. Otherwise the tag already holds the
        // holder from that earlier inflation.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_sms, null);
            holder.fav = (TextView) convertView.findViewById(R.id.id_text_sms_fav);
            holder.love = (TextView) convertView.findViewById(R.id.id_text_sms_love);
            holder.share = (TextView) convertView.findViewById(R.id.id_text_sms_share);
            holder.content = (TextView) convertView.findViewById(R.id.id_text_sms_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Two tabs indent the displayed text only; copy and share use the plain text.
        holder.content.setText("\t\t" + item.content);
        // Listeners are replaced on every bind because a recycled row may now show a different
        // item, and old listeners would still act on the previous Holiday.
        holder.love.setOnClickListener(new CopyClickListener(this, item));
        // The icon is reset on each bind so a recycled row never keeps the previous item's
        // favorite icon.
        setFavDrawable(holder.fav, item.favorite);
        holder.fav.setOnClickListener(new FavClickListener(this, item, holder));
        holder.share.setOnClickListener(new ShareClickListener(this, item));
        return convertView;
    }

    /**
     * With a single row layout, every convertView passed back is an item_sms view tagged with a
     * ViewHolder.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
