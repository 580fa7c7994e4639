/*
 * Turns off the EverydayEnglishFragment refresh spinner when posted by hideRefreshDelayed, doing
 * nothing once onDestroyView has cleared swipeRefresh.
 */
package mh.xiaolan.zmsms.fragment;

class HideRefreshRunnable implements Runnable {

    final EverydayEnglishFragment owner;

    HideRefreshRunnable(EverydayEnglishFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.swipeRefresh != null) {
            owner.swipeRefresh.setRefreshing(false);
        }
    }
}
