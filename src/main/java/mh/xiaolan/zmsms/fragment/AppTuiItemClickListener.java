/*
 * Maps a tapped row of the AppTuiFragment list to a market page. The row position picks a fixed
 * package name, createMarketIntent builds the view intent, and the owner's startActivitySafely
 * launches it.
 */
package mh.xiaolan.zmsms.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AppTuiItemClickListener implements AdapterView.OnItemClickListener{
	
	private final AppTuiFragment owner;
	
	AppTuiItemClickListener(AppTuiFragment owner){
		this.owner=owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
	    // Positions 0 to 3 follow the order of appTitles, so reordering that array means
	    // reordering these cases. Any other position does nothing.
	    switch (position) {
			case 0:
				Intent intent1=AppTuiFragment.createMarketIntent(owner.getAppContext(), "com.example.xiaochu");
				owner.startActivitySafely(intent1);
				break;
			case 1:
				Intent intent2=AppTuiFragment.createMarketIntent(owner.getAppContext(), "com.example.homegod");
				owner.startActivitySafely(intent2);
				break;
			case 2:
				Intent intent3=AppTuiFragment.createMarketIntent(owner.getAppContext(), "com.example.smallptn");
				owner.startActivitySafely(intent3);
				break;
			case 3:
				Intent intent4=AppTuiFragment.createMarketIntent(owner.getAppContext(), "com.example.braintwists");
				owner.startActivitySafely(intent4);
				break;
			default:
				break;
		}
	}

}
