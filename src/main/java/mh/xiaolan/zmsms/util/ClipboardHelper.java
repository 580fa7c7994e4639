/*
 * Static helpers that show short or long toasts.
 */
package mh.xiaolan.zmsms.util;

import android.content.Context;
import android.widget.Toast;

public class ClipboardHelper {

	/** A short toast. */
	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/** A message that stays longer than a toast from showToast. */
	public static void showMessage(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}
}
