/*
 * Robolectric tests of the settings screen and the app list screen. open() starts MainActivity and
 * picks a menu entry; checkVersion() clicks the version check, confirms its progress dialog and
 * idles so the answer lands. The version tests cover a newer version, no newer version and a
 * timeout without network, and one test feeds status 2 straight to the update result listener. The
 * rest check that rating and app rows start market view intents and that a row with no app to
 * handle it only toasts.
 */
package mh.xiaolan.zmsms;

import static mh.xiaolan.zmsms.MainActivityTest.idle;
import static mh.xiaolan.zmsms.MainActivityTest.shown;
import static mh.xiaolan.zmsms.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.umeng.update.UmengUpdateListener;

import java.lang.reflect.Constructor;

import mh.xiaolan.zmsms.fragment.SettingFragment;
import mh.xiaolan.zmsms.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndAppListTest {

	private static MainActivity open(int menuId) {
		MainActivity activity = start();
		activity.findViewById(menuId).performClick();
		idle();
		return activity;
	}

	/** Clicks the version check and returns its progress dialog once the service has answered. */
	private static SweetAlertDialog checkVersion(MainActivity activity) {
		activity.findViewById(R.id.set_ver_update).performClick();
		SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
		// The title is checked before idling, while the check is still in progress.
		assertEquals("正在检查...", text(dialog, cn.pedant.SweetAlert.R.id.title_text));
		// Idling runs the answer, which either closes or rewrites this same dialog.
		idle();
		return dialog;
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void versionCheckShowsTheNewerVersion() {
		// The property is set only for this test and cleared in finally, so the other version
		// checks run without it.
		System.setProperty("update.newest.versionCode", "2");
		try {
			SweetAlertDialog progress = checkVersion(open(R.id.menu_setting));
			// With a newer version the progress dialog is closed and an AlertDialog names the
			// version.
			assertFalse(progress.isShowing());
			assertEquals("最新版本: 2", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		} finally {
			System.clearProperty("update.newest.versionCode");
		}
	}

	@Test
	public void versionCheckSaysNoneIsNewer() {
		SweetAlertDialog dialog = checkVersion(open(R.id.menu_setting));
		// With no newer version the progress dialog stays and its title changes.
		assertEquals("当前为最新版本!", text(dialog, cn.pedant.SweetAlert.R.id.title_text));
	}

	@Test
	public void versionCheckWithoutNetworkTimesOut() {
		MainActivity activity = open(R.id.menu_setting);
		// Network removed after the screen opens but before the check.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		SweetAlertDialog dialog = checkVersion(activity);
		// The timeout text appears in the content line, not the title.
		assertEquals("版本检测超时!", text(dialog, cn.pedant.SweetAlert.R.id.content_text));
	}

	@Test
	public void notOnWifiIsSaid() throws Exception {
		MainActivity activity = open(R.id.menu_setting);
		SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
		dialog.show();
		// The listener class is not public, so it is built by reflection through its constructor
		// taking the fragment and the dialog.
		Constructor<?> listener = Class.forName("mh.xiaolan.zmsms.fragment.UpdateResultListener")
				.getDeclaredConstructor(SettingFragment.class, SweetAlertDialog.class);
		listener.setAccessible(true);
		((UmengUpdateListener) listener.newInstance(shown(activity), dialog)).onUpdateReturned(2, null);
		assertEquals("无wifi！仅在Wifi下更新哦!", text(dialog, cn.pedant.SweetAlert.R.id.content_text));
	}

	@Test
	public void rateOpensTheMarketForThisApp() {
		MainActivity activity = open(R.id.menu_setting);
		activity.findViewById(R.id.set_haoping).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The market page asked for is this app's own package.
		assertEquals("market://details?id=mh.xiaolan.zmsms", intent.getDataString());
	}

	@Test
	public void tappedAppRowOpensItsMarketPage() {
		MainActivity activity = open(R.id.menu_apptui);
		ListView list = (ListView) activity.findViewById(R.id.lv);
		// The list has four app rows; row 1 is checked by its name.
		assertEquals(4, list.getCount());
		assertEquals("轻触Home键", ((TextView) list.getChildAt(1).findViewById(R.id.app_name)).getText().toString());
		// Clicking row 1 opens the market page of that row's package.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.example.homegod", intent.getDataString());
	}

	@Test
	public void appRowWithoutMarketToasts() {
		MainActivity activity = open(R.id.menu_apptui);
		// Makes startActivity throw ActivityNotFoundException when nothing resolves the intent, so
		// the click ends in the no-app toast.
		shadowOf(activity.getApplication()).checkActivities(true);
		ListView list = (ListView) activity.findViewById(R.id.lv);
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals("没有可以打开的应用", ShadowToast.getTextOfLatestToast());
	}
}
