/*
 * Shows a fixed list of four apps, each with the same home icon, a title and a description, and
 * opens a market details page when a row is tapped. setupList pairs appTitles and appInfos by
 * index into maps that a SimpleAdapter binds into item_tui rows. AppTuiItemClickListener turns the
 * tapped position into a package name and launches the intent built by createMarketIntent.
 */
package mh.xiaolan.zmsms.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mh.xiaolan.base.BaseFragment;
import mh.xiaolan.zmsms.R;

public class AppTuiFragment extends BaseFragment{
	
	ListView listView;
	/**
	 * Read together with appTitles: entry i of each array forms row i. The loop runs to
	 * appInfos.length, so appTitles needs at least as many entries.
	 */
	String appInfos[]={
			"    游戏不仅考验玩家的眼力，还考验玩家的成语积累量，玩家在玩的过程中不仅可以游戏带来的乐趣，还能学会很多的成语知识，喜欢这款游戏的玩家可以试玩一下。 ",
			"    安卓首款无需外置硬件的快捷按键。完美无广告体验,选中想使用的功能，就可以一键直达。快来试试吧",
			"    苹果小白点 EasyTouch 是一款辅助操控工具(作用类似苹果IOS版的AssistiveTouch)，目标是操作手机更效率，使用手机更方便",
			"    天天爱猜脑筋急转弯不但是一种趣味搞笑方式，更能帮你拓宽思路、突破思维定势，让你的脑子更灵活... "
	};
	
	String appTitles[]={
			"成语爱消除",
			"轻触Home键",
			"苹果小白点",
			"爱猜脑筋急转弯"
	};

	private void setupList(View rootView){

		listView=(ListView)rootView.findViewById(R.id.lv);		
		List<Map<String,Object>> list=new ArrayList<Map<String,Object>>();
		for (int i=0;i<appInfos.length;++i) {
			Map<String,Object> map=new HashMap<String,Object>();	
			map.put("ItemImage",R.drawable.ic_home);
			map.put("ItemTitle",appTitles[i]);
			map.put("ItemText", appInfos[i]);
			list.add(map);
		}
		// The key array and the view-id array line up by position: ItemImage fills logo_id,
		// ItemTitle fills app_name and ItemText fills app_info.
		SimpleAdapter adapter=new SimpleAdapter(getAppContext(), list, R.layout.item_tui,new String[]{"ItemImage","ItemTitle","ItemText"},new int[]{R.id.logo_id,R.id.app_name,R.id.app_info});
		listView.setAdapter(adapter);		
		listView.setOnItemClickListener(new  AppTuiItemClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		rootView=inflater.inflate(R.layout.fragment_apptui, container,false);
		setupList(rootView);
		return rootView;
	}
	
	public static Intent createMarketIntent(Context context, String packageName) {
		Uri marketUri = Uri.parse("market://details?id=" + packageName);
		return new Intent(Intent.ACTION_VIEW, marketUri);
	}

}
