/*
 * Robolectric tests of the everyday English screen, with replies from a local HTTP server started
 * by DsapiServer once for the class. english() starts MainActivity, routes Ion through that server
 * as a proxy and opens the screen from the menu; until() then idles the main looper and draws the
 * window until a condition holds. newest() also seeds ContentCache with other English and no
 * picture, so a pass proves the server's reply replaced it. The tests cover the reply, picking a
 * day, cache fallback without network, voice download and playback, copy and share, and replies
 * that arrive after the view is gone.
 */
package mh.xiaolan.zmsms;

import static mh.xiaolan.zmsms.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.koushikdutta.ion.Ion;
import com.squareup.timessquare.CalendarCellView;
import com.sun.net.httpserver.HttpServer;

import dsapi.DsapiServer;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import mh.xiaolan.lbs.ContentCache;
import mh.xiaolan.lbs.SimpleTagImageView;
import mh.xiaolan.zmsms.fragment.EverydayEnglishFragment;
import mh.xiaolan.zmsms.view.CalendarDialog;
import mh.xiaolan.zmsms.view.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Everyday English from the menu, its day served by the dsapi stand-in (stubs/dsapi/days.json). */
@RunWith(RobolectricTestRunner.class)
public class EverydayEnglishTest {

	/**
	 * English text of the server's newest day; most waits end when it is shown.
	 */
	static final String NEWEST = "A small step every day is still a step forward.";

	/**
	 * One server serves the whole class.
	 */
	static HttpServer dsapi;

	@BeforeClass
	public static void serve() throws Exception {
		dsapi = DsapiServer.start();
	}

	@AfterClass
	public static void stop() {
		// A delay of 0 stops the server without waiting for open exchanges.
		dsapi.stop(0);
	}

	static MainActivity english() {
		MainActivity activity = MainActivityTest.start();
		// Set before the menu click, so the screen's first request already goes to the local
		// server.
		Ion.getDefault(activity).configure().proxy("127.0.0.1", dsapi.getAddress().getPort());
		activity.findViewById(R.id.menu_english).performClick();
		idle();
		return activity;
	}

	/** Idles and draws (Ion loads a picture when it is drawn) until done, at most 10 s. */
	static void until(MainActivity activity, BooleanSupplier done) throws InterruptedException {
		// Offscreen 480 by 800 canvas, only for making views draw.
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		for (int i = 0; !done.getAsBoolean(); i++) {
			// Fails after 1000 rounds, each sleeping 10 ms, so at least ten seconds.
			assertTrue("timed out", i < 1000);
			idle();
			activity.getWindow().getDecorView().draw(canvas);
			Thread.sleep(10);
		}
	}

	static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static boolean pictureShown(MainActivity activity) {
		ImageView picture = activity.findViewById(R.id.iv);
		// Counts only a drawable with an intrinsic width of 4; a drawable of any other width does
		// not pass.
		return picture.getDrawable() != null && picture.getDrawable().getIntrinsicWidth() == 4;
	}

	/** Opens the screen and waits for the reply (the cache first holds other English and no picture). */
	static MainActivity newest() throws InterruptedException {
		ContentCache cache = ContentCache.getInstance(RuntimeEnvironment.getApplication());
		cache.put("content", "cached");
		// SharedPreferences treats putString with null as a removal.
		cache.put("picture", null); // null removes
		cache.put("picture2", null);
		MainActivity activity = english();
		// Both the text and the picture must arrive before the test goes on.
		until(activity, () -> NEWEST.equals(text(activity, R.id.tv_english)) && pictureShown(activity));
		return activity;
	}

	@Test
	public void showsTheNewestDayAndCachesIt() throws Exception {
		MainActivity activity = newest();
		assertEquals("", DsapiServer.asked);
		assertEquals("每天一小步，也是向前的一步。", text(activity, R.id.tv_china));
		assertEquals("06-18", ((SimpleTagImageView) activity.findViewById(R.id.id_img)).getTagText());

		((TextView) activity.findViewById(R.id.tv_english)).setText("");
		((EverydayEnglishFragment) MainActivityTest.shown(activity)).onRefresh();
		// The text was cleared just before, so only a new reply to onRefresh can put it back.
		until(activity, () -> NEWEST.equals(text(activity, R.id.tv_english)));

		noNetwork(); // no reply: the next start shows the cached day
		// english() builds a new activity; without network the text must come from the cache the
		// earlier reply wrote.
		assertEquals(NEWEST, text(english(), R.id.tv_english));
	}

	@Test
	public void aPickedDayIsAskedForAndShown() throws Exception {
		MainActivity activity = newest();
		View button = activity.findViewById(R.id.id_main_btn_right);
		// The top bar's right button shows a toast and the calendar dialog.
		button.performClick();
		assertEquals("请选择要查看的日期...", ShadowToast.getTextOfLatestToast());
		CalendarDialog dialog = (CalendarDialog) ShadowDialog.getLatestDialog();
		// Lets the dialog lay out its cells before today's is searched for.
		idle();
		((TextView) activity.findViewById(R.id.tv_english)).setText("");
		today(dialog.getWindow().getDecorView()).performClick();
		// Picking a day closes the dialog.
		assertFalse(dialog.isShowing());
		Calendar now = Calendar.getInstance();
		// Month and day are not zero-padded: month 6, day 8 gives a string ending in -6-8.
		String day = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH);
		// The stand-in has no such day and answers with the newest.
		until(activity, () -> day.equals(DsapiServer.asked) && NEWEST.equals(text(activity, R.id.tv_english)));

		activity.findViewById(R.id.menu_festival).performClick();
		idle();
		// Leaving for the festival screen hides the right button.
		assertEquals(View.GONE, button.getVisibility());
	}

	/**
	 * Depth-first search of the view tree for the calendar cell marked as today; null when none is
	 * found.
	 */
	static View today(View view) {
		if (view instanceof CalendarCellView && ((CalendarCellView) view).isToday()) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = today(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Where the day's voice file is expected to be written.
	 */
	static final String VOICE = "/sdcard/zhidu/2015-06-18.mp3";

	/** The day's voice is not downloaded yet; once it is, it plays as 65 s long. */
	@Before
	public void noVoiceYet() {
		removeVoice();
		// Robolectric plays this data source as 65000 ms long, with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VOICE), new ShadowMediaPlayer.MediaInfo(65000, 0));
	}

	@After
	public void removeVoice() {
		// Deleted file first, then directories, since File.delete fails on a non-empty directory;
		// missing files are ignored.
		new File(VOICE).delete();
		new File("/sdcard/zhidu").delete();
		new File("/sdcard").delete();
	}

	@Test
	public void theVoiceIsDownloadedPlayedAndStopped() throws Exception {
		MainActivity activity = newest();
		ImageView play = activity.findViewById(R.id.voice_display_voice_play);
		ProgressBar progress = activity.findViewById(R.id.voice_display_voice_progressbar);
		View voice = activity.findViewById(R.id.voice_display_voice_layout);
		voice.performClick();
		// 65 s shows as 01:05 followed by a seconds mark, once the download has finished.
		until(activity, () -> "01:05″".equals(text(activity, R.id.voice_display_voice_time)));
		assertEquals(1251, new File(VOICE).length());
		assertEquals(R.drawable.globle_player_btn_stop, shadowOf(play.getDrawable()).getCreatedFromResId());
		// Advances the looper one second, so playback progress moves.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Progress max is the 65000 ms duration, and the position is at least 1000 ms after one
		// second.
		until(activity, () -> progress.getMax() == 65000 && progress.getProgress() >= 1000);

		voice.performClick();
		// A second click stops playback: the play icon returns and progress resets to 0.
		assertEquals(R.drawable.globle_player_btn_play, shadowOf(play.getDrawable()).getCreatedFromResId());
		until(activity, () -> progress.getProgress() == 0);

		voice.performClick(); // the file is there: plays at once
		assertEquals(R.drawable.globle_player_btn_stop, shadowOf(play.getDrawable()).getCreatedFromResId());
		// Stops again so nothing keeps playing after the test.
		voice.performClick();
	}

	@Test
	public void repliesAfterTheViewIsGoneAndASecondViewOfTheSameScreen() throws Exception {
		MainActivity activity = newest();
		Fragment fragment = MainActivityTest.shown(activity);
		FragmentManager manager = activity.getSupportFragmentManager();
		activity.findViewById(R.id.voice_display_voice_layout).performClick();
		((EverydayEnglishFragment) fragment).onRefresh();
		manager.beginTransaction().detach(fragment).commitNow(); // before the voice and the day arrive
		long end = System.currentTimeMillis() + 1000;
		// One second of idling and drawing lets the late voice and day replies land while the view
		// is gone; the test fails if that throws.
		until(activity, () -> System.currentTimeMillis() > end);
		// The download still finishes writing the file.
		assertEquals(1251, new File(VOICE).length());

		// Attaching builds a second view for the same fragment, which is then detached again.
		manager.beginTransaction().attach(fragment).commitNow();
		manager.beginTransaction().detach(fragment).commitNow();
	}

	@Test
	public void copyAndShareTheNote() throws Exception {
		MainActivity activity = newest();
		String note = text(activity, R.id.tv_china);
		activity.findViewById(R.id.id_eve_sms_love).performClick();
		// Copy puts the Chinese note on the clipboard and toasts.
		assertEquals(note, activity.getSystemService(ClipboardManager.class).getText().toString());
		assertEquals("已复制到粘贴板!", ShadowToast.getTextOfLatestToast());
		// Favouriting on this screen only shows a toast.
		activity.findViewById(R.id.id_eve_sms_fav).performClick();
		assertEquals("无需收藏,通过右上角按钮查看即可!", ShadowToast.getTextOfLatestToast());

		// Share starts a view intent with the SMS type and the note as sms_body.
		activity.findViewById(R.id.id_eve_sms_share).performClick();
		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals(note, sms.getStringExtra("sms_body"));
	}

	@Test
	public void aBarePicture2PrefixTakesPicture() throws Exception {
		ContentCache cache = ContentCache.getInstance(RuntimeEnvironment.getApplication());
		cache.put("picture2", "http://cdn.iciba.com/news/word/");
		cache.put("picture", "http://cdn.iciba.com/news/word/2015-06-05/day.png");
		// The cache holds a bare prefix under picture2 and a full picture address under picture;
		// with no network the shown picture can only come from the cache.
		noNetwork();
		MainActivity activity = english();
		until(activity, () -> pictureShown(activity));
	}

	@Test
	public void formatDurationShowsHoursOnlyWhenThereAreAny() {
		EverydayEnglishFragment fragment = (EverydayEnglishFragment) MainActivityTest.shown(english());
		// 3725000 ms is 1 h 2 min 5 s, giving 01:02:05; 600000 ms is 10 min, giving 10:00 with no
		// hours part.
		assertEquals("01:02:05", fragment.formatDuration(3725000));
		assertEquals("10:00", fragment.formatDuration(600000));
	}

	@Test
	public void withoutNetworkRefreshToastsAndTheVoiceShowsAnError() {
		noNetwork();
		MainActivity activity = english();
		SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe);
		// Set by hand so the test can see the fragment turn it off.
		swipe.setRefreshing(true);
		((EverydayEnglishFragment) MainActivityTest.shown(activity)).onRefresh();
		// Without network the refresh toasts at once.
		assertEquals("网络连接失败...", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		// After 1.5 s the spinner is off.
		assertFalse(swipe.isRefreshing());

		activity.findViewById(R.id.voice_display_voice_layout).performClick();
		// Tapping the voice without network opens a SweetAlertDialog.
		assertTrue(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
	}

	static void noNetwork() {
		// A null active network makes NetworkUtils.isNetworkAvailable return false.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}
}
