// Stand-in: Ion's request entry under the obfuscated name the app calls; it hands each call on to
// the real Ion library (com.koushikdutta.ion).
package com.koushikdutta.a;

import android.content.Context;
import android.widget.ImageView;

import com.a.a.w;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

public class h {

	private final Builders.Any.B request;

	private h(Builders.Any.B request) {
		this.request = request;
	}

	/** Ion.with(context).load(url). */
	public static h a(Context context, String url) {
		return new h(Ion.with(context).load(url));
	}

	/** asJsonObject(). */
	public Json a() {
		return new Json();
	}

	/** withBitmap(). */
	public Bitmap c() {
		return new Bitmap();
	}

	public class Json {
		/** setCallback(callback), the reply's object wrapped as w. */
		public void a(final FutureCallback<w> callback) {
			request.asJsonObject().setCallback((e, json) -> callback.onCompleted(e, json == null ? null : new w(json)));
		}
	}

	public class Bitmap {
		/** intoImageView(imageView). */
		public void a(ImageView imageView) {
			request.withBitmap().intoImageView(imageView);
		}
	}
}
