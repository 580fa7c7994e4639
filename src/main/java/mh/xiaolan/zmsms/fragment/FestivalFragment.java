/*
 * Shows festival entries that forward taps to the main activity, plus a pull-to-refresh that
 * reloads nothing and only stops its spinner after a delay. bindViews registers this fragment on
 * every id in festivalIds, and onClick passes the tapped view's id to MainActivity.onMenuSelected.
 */
package mh.xiaolan.zmsms.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mh.xiaolan.base.BaseFragment;
import mh.xiaolan.zmsms.R;
import mh.xiaolan.zmsms.view.MainActivity;

public class FestivalFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

	SwipeRefreshLayout swipeRefresh;
	/**
	 * Each id must exist in fragment_festival, since bindViews calls setOnClickListener directly
	 * on the findViewById result.
	 */
	private int festivalIds[]={
			R.id.item_chunjie,R.id.item_duanwujie,R.id.item_ertongjie,R.id.item_funvjie,R.id.item_ganenjie,
			R.id.item_guanggunjie,R.id.item_guoqingjie,R.id.item_laodongjie,R.id.item_qingrenjie,R.id.item_qixijie,
			R.id.item_shengdanjie,R.id.item_yuandan,R.id.item_yurenjie,R.id.item_zhongqiujie
	};

	private void bindViews(View layout) {
		// rootView and layout are the same view here, because onCreateView assigns rootView before
		// calling this.
		swipeRefresh=(SwipeRefreshLayout)rootView.findViewById(R.id.festival_swipe);
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorSchemeResources(R.color.holo_red_light,R.color.holo_green_light,R.color.holo_blue_bright,R.color.holo_orange_light);
		for(int i:festivalIds){
			layout.findViewById(i).setOnClickListener(this);;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView=inflater.inflate(R.layout.fragment_festival, container,false);
		bindViews(rootView);
		return rootView;
	}

	@Override
	public void onRefresh() {
		new Handler().postDelayed(new RefreshStopRunnable(this),1500);//停止刷新
	}

	@Override
	public void onClick(View view) {
        // While no MainActivity instance is set, taps do nothing.
        if(MainActivity.instance!=null){
        	MainActivity.instance.onMenuSelected(view.getId());
        }	
	}

}
