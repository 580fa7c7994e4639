/*
 * Robolectric helpers shared by the other test classes, and a test of the start screen and menu
 * switching. start() builds MainActivity through create, start and resume; idle() then runs the
 * main looper so pending fragment transactions take effect; shown() returns the fragment in the
 * content container.
 */
package mh.xiaolan.zmsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import mh.xiaolan.zmsms.fragment.FestivalFragment;
import mh.xiaolan.zmsms.fragment.SettingFragment;
import mh.xiaolan.zmsms.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// commit() is asynchronous, so the first screen exists only after the looper runs.
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Fragment shown(MainActivity activity) {
		// The one fragment that onMenuSelected places in the content container.
		return activity.getSupportFragmentManager().findFragmentById(R.id.id_main_content);
	}

	@Test
	public void opensOnFestivalsAndTheMenuShowsItsScreen() {
		MainActivity activity = start();
		assertTrue(shown(activity) instanceof FestivalFragment);

		activity.findViewById(R.id.menu_setting).performClick();
		idle();
		assertTrue(shown(activity) instanceof SettingFragment);
		// After a menu click, the position is that entry's view id.
		assertEquals(R.id.menu_setting, activity.getCurrentPosition());
	}
}
