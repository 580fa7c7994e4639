/*
 * Starts the local dsapi server, makes it the proxy of Ion's default instance, runs MainActivity
 * through setup(), drains the main looper, then prints the visible view tree depth first and stops
 * the server.
 */
package mh.xiaolan.zmsms;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.sun.net.httpserver.HttpServer;

import dsapi.DsapiServer;
import mh.xiaolan.lbs.SimpleTagImageView;
import mh.xiaolan.zmsms.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: `mvn -q test -Dtest=Start` launches MainActivity in Robolectric and prints what its
 * screen shows, each visible view's id name and text. Ion goes through the dsapi stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		HttpServer dsapi = DsapiServer.start();
		// Set before the activity is built, so requests made during setup already reach the local
		// server.
		Ion.getDefault(RuntimeEnvironment.getApplication()).configure().proxy("127.0.0.1", dsapi.getAddress().getPort());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs work posted to the main looper, so the printed screen shows what those posted tasks
		// changed.
		shadowOf(Looper.getMainLooper()).idle();
		print(activity.getWindow().getDecorView(), "");
		dsapi.stop(0);
	}

	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// App resource ids start at 0x7f000000; framework and generated ids are lower and get no
		// name.
		String line = view.getId() == View.NO_ID || view.getId() < 0x7f000000 ? ""
				: view.getResources().getResourceEntryName(view.getId());
		if (view instanceof TextView) {
			line += " \"" + ((TextView) view).getText() + "\"";
		} else if (view instanceof SimpleTagImageView && ((SimpleTagImageView) view).getTagText() != null) {
			line += " [" + ((SimpleTagImageView) view).getTagText() + "]";
		}
		// A view with no name and no text prints nothing and adds no indent, so its children stay
		// at its depth.
		if (!line.isEmpty()) {
			// trim drops the leading space that an unnamed view's text line starts with, so '
			// "Hi"' prints as "Hi".
			System.out.println(indent + line.trim());
			indent += "  ";
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent);
			}
		}
	}
}
