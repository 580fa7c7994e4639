/*
 * Stops the FestivalFragment refresh spinner when posted by onRefresh, skipping a null
 * swipeRefresh.
 */
package mh.xiaolan.zmsms.fragment;

/*
* 停止下拉刷新
*/
class RefreshStopRunnable implements Runnable{
	
	final FestivalFragment owner;

	RefreshStopRunnable(FestivalFragment owner){
		this.owner=owner;
    }
	
	@Override
	public void run() {
		if(owner.swipeRefresh !=null){
			owner.swipeRefresh.setRefreshing(false);
		}
	}
}
