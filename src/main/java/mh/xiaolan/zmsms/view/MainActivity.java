/*
 * Main activity holding a drawer menu and one content screen. Clicks on the menu button open the
 * drawer; a click on an entry closes it and passes the entry's id to onMenuSelected, which swaps
 * in a new fragment for that id and stores the id for getCurrentPosition. A static instance field
 * gives access to the live activity.
 */
package mh.xiaolan.zmsms.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import mh.xiaolan.zmsms.R;
import mh.xiaolan.zmsms.fragment.AppTuiFragment;
import mh.xiaolan.zmsms.fragment.EverydayEnglishFragment;
import mh.xiaolan.zmsms.fragment.FestivalFragment;
import mh.xiaolan.zmsms.fragment.SettingFragment;
import mh.xiaolan.zmsms.fragment.SmsFragment;

/**
 * The start: a top bar, the current screen and a side menu.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Set in onCreate and cleared in onDestroy.
	 */
	public static MainActivity instance;

	/**
	 * Last id given to onMenuSelected: a menu id, another caller's id, or 0 for favourites.
	 */
	private int currentPosition;

	private DrawerLayout drawer;

	private final int[] menuIds = {R.id.menu_festival, R.id.menu_favorite, R.id.menu_english,
			R.id.menu_setting, R.id.menu_apptui};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.activity_main);
		drawer = (DrawerLayout) findViewById(R.id.id_main_drawer);
		findViewById(R.id.id_main_btn_menu).setOnClickListener(this);
		for (int id : menuIds) {
			findViewById(id).setOnClickListener(this);
		}
		// Starts on the festival screen.
		onMenuSelected(R.id.menu_festival);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.id_main_btn_menu) {
			drawer.openDrawer(Gravity.START);
			return;
		}
		// The drawer closes before the screen changes, for every entry.
		drawer.closeDrawer(Gravity.START);
		// Favourites are SmsFragment's position 0.
		onMenuSelected(v.getId() == R.id.menu_favorite ? 0 : v.getId());
	}

	/** Shows the screen of a menu entry; a festival tile's id or 0 (favourites) shows its messages. */
	public void onMenuSelected(int id) {
		currentPosition = id;
		Fragment fragment;
		if (id == R.id.menu_festival) {
			fragment = new FestivalFragment();
		} else if (id == R.id.menu_english) {
			fragment = new EverydayEnglishFragment();
		} else if (id == R.id.menu_setting) {
			fragment = new SettingFragment();
		} else if (id == R.id.menu_apptui) {
			fragment = new AppTuiFragment();
		} else {
			// Every id not matched above, 0 included, opens SmsFragment.
			fragment = new SmsFragment();
		}
		// replace keeps one fragment in the container; each call builds a fresh one, so screen
		// state is not kept across switches.
		getSupportFragmentManager().beginTransaction().replace(R.id.id_main_content, fragment).commit();
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	@Override
	protected void onDestroy() {
		// Cleared only if still this, so a newer activity's reference survives an older one's
		// destruction.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
