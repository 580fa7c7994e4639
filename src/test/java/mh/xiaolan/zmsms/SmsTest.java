/*
 * Robolectric tests of festival messages read through SmsDbManager. rows() reads Holiday items
 * from the list adapter past its header views, and rowView() reaches a laid-out row's child view.
 * The tests cover every festival tile, the refresh spinner's timing, toggling favourites, copy and
 * share, the empty favourites hint, setFavorite on a missing id and a bundled database copy that
 * fails. SmsDbManager's shared instance is released after each test, so the next one opens the
 * database again.
 */
package mh.xiaolan.zmsms;

import static mh.xiaolan.zmsms.MainActivityTest.idle;
import static mh.xiaolan.zmsms.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mh.xiaolan.lbs.SimpleTagImageView;
import mh.xiaolan.zmsms.database.SmsDbManager;
import mh.xiaolan.zmsms.fragment.FestivalFragment;
import mh.xiaolan.zmsms.model.Holiday;
import mh.xiaolan.zmsms.view.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmsTest {

	@After
	public void release() {
		SmsDbManager.releaseInstance();
	}

	/**
	 * Reads the adapter, not the laid-out children, so rows off the screen count too.
	 */
	private static List<Holiday> rows(MainActivity activity) {
		ListView list = (ListView) activity.findViewById(R.id.sms_listview);
		List<Holiday> rows = new ArrayList<Holiday>();
		// Starts after the header views, whose positions come first in the list's adapter.
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			rows.add((Holiday) list.getAdapter().getItem(i));
		}
		return rows;
	}

	/** The i-th message row's view with the given id, as laid out on the screen. */
	private static TextView rowView(MainActivity activity, int i, int id) {
		ListView list = (ListView) activity.findViewById(R.id.sms_listview);
		return (TextView) list.getChildAt(list.getHeaderViewsCount() + i).findViewById(id);
	}

	@Test
	public void eachTileOpensItsOwnFestivalsMessages() {
		MainActivity activity = start();
		int[] tiles = {R.id.item_chunjie, R.id.item_yuandan, R.id.item_laodongjie, R.id.item_duanwujie,
				R.id.item_zhongqiujie, R.id.item_guoqingjie, R.id.item_qingrenjie, R.id.item_qixijie,
				R.id.item_shengdanjie, R.id.item_ganenjie, R.id.item_guanggunjie, R.id.item_yurenjie,
				R.id.item_ertongjie, R.id.item_funvjie};
		for (int tile : tiles) {
			// Returns to the festival screen first, since the previous tile click replaced it.
			activity.onMenuSelected(R.id.menu_festival);
			idle();
			TextView tileView = (TextView) activity.findViewById(tile);
			String festival = tileView.getText().toString();
			tileView.performClick();
			idle();
			// The header tag shows the tile's own text.
			assertEquals(festival, ((SimpleTagImageView) activity.findViewById(R.id.layout_header_image)).getTagText());
			List<Holiday> rows = rows(activity);
			// Each festival has exactly two messages, and each one contains the festival's name.
			assertEquals(festival, 2, rows.size());
			for (Holiday row : rows) {
				assertTrue(row.content, row.content.contains(festival));
			}
		}
	}

	@Test
	public void pullToRefreshHidesTheSpinnerAfterOneAndAHalfSeconds() {
		MainActivity activity = start();
		SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.festival_swipe);
		swipe.setRefreshing(true);
		((FestivalFragment) MainActivityTest.shown(activity)).onRefresh();
		// At 1400 ms the spinner is still on.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
		assertTrue(swipe.isRefreshing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// By 1500 ms it is off.
		assertFalse(swipe.isRefreshing());
	}

	@Test
	public void theFavouriteToggleReachesFavouritesAndBack() {
		MainActivity activity = start();
		activity.findViewById(R.id.item_chunjie).performClick();
		idle();
		Holiday message = rows(activity).get(0);
		// Toggling the first message adds it to favourites, with a toast and the chosen icon.
		rowView(activity, 0, R.id.id_text_sms_fav).performClick();
		assertEquals("加入收藏", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.ic_action_fav_choose,
				shadowOf(rowView(activity, 0, R.id.id_text_sms_fav).getCompoundDrawables()[0]).getCreatedFromResId());

		View home = activity.findViewById(R.id.id_main_btn_right);
		// The right button opens favourites, tagged as such in the header.
		home.performClick();
		idle();
		assertEquals("收藏", ((SimpleTagImageView) activity.findViewById(R.id.layout_header_image)).getTagText());
		assertEquals(1, rows(activity).size());
		// The only favourite is the message just added.
		assertEquals(message.content, rows(activity).get(0).content);

		// Toggling again removes it; reopening favourites from the menu shows none.
		rowView(activity, 0, R.id.id_text_sms_fav).performClick();
		assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.menu_favorite).performClick();
		idle();
		assertEquals(0, rows(activity).size());

		activity.findViewById(R.id.menu_festival).performClick();
		idle();
		// Leaving for festivals hides the right button.
		assertEquals(View.GONE, home.getVisibility());
	}

	@Test
	public void copyAndShareGiveTheMessage() {
		MainActivity activity = start();
		activity.findViewById(R.id.item_guoqingjie).performClick();
		idle();
		String text = rows(activity).get(0).content;

		// Copy puts the message text on the clipboard and toasts.
		rowView(activity, 0, R.id.id_text_sms_love).performClick();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(text, clipboard.getText().toString());
		assertEquals("已复制到粘贴板!", ShadowToast.getTextOfLatestToast());

		// Share starts a view intent with the SMS type and the text as sms_body.
		rowView(activity, 0, R.id.id_text_sms_share).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("vnd.android-dir/mms-sms", intent.getType());
		assertEquals(text, intent.getStringExtra("sms_body"));
	}

	@Test
	public void favouritesWithNoneShowTheHint() {
		MainActivity activity = start();
		activity.findViewById(R.id.menu_favorite).performClick();
		idle();
		TextView hint = (TextView) activity.findViewById(R.id.sms_tishi);
		// With no favourites the hint is visible.
		assertEquals(View.VISIBLE, hint.getVisibility());
		assertEquals("空空如也哦", hint.getText().toString());
	}

	@Test
	public void setFavoriteOnAnIdWithNoRowChangesNothing() {
		MainActivity activity = start();
		SmsDbManager db = SmsDbManager.getInstance(activity);
		Holiday missing = new Holiday();
		missing.id = 999;
		// Id 999 has no row, so neither favourites nor type 0's two messages change.
		db.setFavorite(missing, true);
		assertEquals(0, db.getFavorites().size());
		assertEquals(2, db.getSaysByType(0).size());
	}

	@Test
	public void aCopyOfTheBundledDatabaseThatFailsIsNotKept() {
		Context app = RuntimeEnvironment.getApplication();
		Resources res = app.getResources();
		// Wraps the application so any raw resource stream throws IOException on its first read,
		// making the copy of the bundled database fail.
		Context full = new ContextWrapper(app) {
			@Override
			public Resources getResources() {
				return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
					@Override
					public InputStream openRawResource(int id) {
						return new InputStream() {
							@Override
							public int read() throws IOException {
								throw new IOException("No space left on device");
							}
						};
					}
				};
			}
		};
		// Released first so getInstance has to build from the failing context.
		SmsDbManager.releaseInstance();
		// The failed copy surfaces as a RuntimeException.
		assertThrows(RuntimeException.class, () -> SmsDbManager.getInstance(full));
		// A later getInstance with the real context still finds both type 0 messages, so nothing
		// of the failed copy was kept.
		assertEquals(2, SmsDbManager.getInstance(app).getSaysByType(0).size());
	}
}
