// Stand-in: a file-download client under the obfuscated name the app calls. It hands the download
// on to the real Ion library, so Ion's settings (its proxy too) reach it; resuming and renaming
// are not done.
package com.b.a;

import android.app.ActivityThread;

import com.b.a.a.b;
import com.b.a.b.a.d;
import com.b.a.b.g;
import com.koushikdutta.ion.Ion;

import java.io.File;

public class a_2 {

	/** Downloads url to the file target, reporting to callback on the main thread. */
	public void a(String url, String target, boolean autoResume, boolean autoRename, final d<File> callback) {
		File file = new File(target);
		file.getParentFile().mkdirs();
		callback.b();
		Ion.with(ActivityThread.currentApplication()).load(url)
				.progressHandler((current, total) -> callback.a(current, total, true))
				.write(file)
				.setCallback((e, result) -> {
					if (e == null) {
						callback.a(new g<File>(result));
					} else {
						callback.a(new b(e), e.getMessage());
					}
				});
	}
}
