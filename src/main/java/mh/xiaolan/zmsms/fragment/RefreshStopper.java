/*
 * Posted with a delay from SettingFragment.onRefresh to hide the swipe spinner again.
 */
package mh.xiaolan.zmsms.fragment;

class RefreshStopper implements Runnable {
    final SettingFragment fragment;

    RefreshStopper(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeLayout.setRefreshing(false);
    }
}
