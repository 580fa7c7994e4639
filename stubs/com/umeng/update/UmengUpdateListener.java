// Stand-in for the update service's listener (the service itself can't be had here).
package com.umeng.update;

public interface UmengUpdateListener {

	/** 0 a newer version, 1 none, 2 not on Wi-Fi while only-Wi-Fi is set, 3 no network. */
	void onUpdateReturned(int updateStatus, UpdateResponse updateResponse);
}
