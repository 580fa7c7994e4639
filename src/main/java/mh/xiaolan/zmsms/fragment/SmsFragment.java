/*
 * Message list screen that builds a parallax list with a tagged header image and fills it from
 * SmsDbManager according to the main activity's current menu position. An empty result shows a
 * hint text. It also borrows the activity's right title button, which is shown and wired in
 * initView and hidden in beforeDestroyView, so teardown relies on initView having run. A
 * HeaderBoundsListener sets the list bounds once on the first draw.
 */
package mh.xiaolan.zmsms.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mh.xiaolan.base.BaseFragment;
import mh.xiaolan.lbs.ParallaxScollListView;
import mh.xiaolan.lbs.SimpleTagImageView;
import mh.xiaolan.zmsms.R;
import mh.xiaolan.zmsms.database.SmsDbManager;
import mh.xiaolan.zmsms.view.MainActivity;
import mh.xiaolan.zmsms.view.sms.SmsAdapter;

public class SmsFragment extends BaseFragment {

    /**
     * Package-private so HeaderBoundsListener can call setViewsBounds on it.
     */
    ParallaxScollListView listView;
    private ImageView rightButton;

    private void initView(View v){

        listView = (ParallaxScollListView)v.findViewById(R.id.sms_listview);
        // Inflated without a parent because the list view attaches it as a header.
        View header = LayoutInflater.from(activity).inflate(R.layout.listview_header,null);

        SimpleTagImageView headerImage = (SimpleTagImageView)header.findViewById(R.id.layout_header_image);

        listView.setParallaxImageView(headerImage);

        // The header is added before setAdapter below, an order ListView needs on older Android
        // versions.
        listView.addHeaderView(header);

        // Starts empty, so a position not matched by any case leaves the list empty and shows the
        // hint.
        List data = new ArrayList<>();

        // 0 when no menu item is selected: the favourites are shown
        int type = MainActivity.instance == null ? 0 : MainActivity.instance.getCurrentPosition();

        // Each menu item id maps to a tag and a type number from 0 to 13 for getSaysByType; for
        // example, R.id.item_qixijie tags the header "七夕" and loads type 7.
        switch (type){
            case 0:
                showTag(headerImage,"收藏");
                data = SmsDbManager.getInstance(activity).getFavorites();
                break;
            case R.id.item_chunjie:
                showTag(headerImage,"春节");
                data = SmsDbManager.getInstance(activity).getSaysByType(0);
                break;
            case R.id.item_yuandan:
                showTag(headerImage,"元旦");
                data = SmsDbManager.getInstance(activity).getSaysByType(1);
                break;
            case R.id.item_laodongjie:
                showTag(headerImage,"劳动节");
                data = SmsDbManager.getInstance(activity).getSaysByType(2);
                break;
            case R.id.item_duanwujie:
                showTag(headerImage,"端午节");
                data = SmsDbManager.getInstance(activity).getSaysByType(3);
                break;
            case R.id.item_zhongqiujie:
                showTag(headerImage,"中秋节");
                data = SmsDbManager.getInstance(activity).getSaysByType(4);
                break;
            case R.id.item_guoqingjie:
                showTag(headerImage,"国庆节");
                data = SmsDbManager.getInstance(activity).getSaysByType(5);
                break;
            case R.id.item_qingrenjie:
                showTag(headerImage,"情人节");
                data = SmsDbManager.getInstance(activity).getSaysByType(6);
                break;
            case R.id.item_qixijie:
                showTag(headerImage,"七夕");
                data = SmsDbManager.getInstance(activity).getSaysByType(7);
                break;
            case R.id.item_shengdanjie:
                showTag(headerImage,"圣诞节");
                data = SmsDbManager.getInstance(activity).getSaysByType(8);
                break;
            case R.id.item_ganenjie:
                showTag(headerImage,"感恩节");
                data = SmsDbManager.getInstance(activity).getSaysByType(9);
                break;
            case R.id.item_guanggunjie:
                showTag(headerImage,"光棍节");
                data = SmsDbManager.getInstance(activity).getSaysByType(10);
                break;
            case R.id.item_yurenjie:
                showTag(headerImage,"愚人节");
                data = SmsDbManager.getInstance(activity).getSaysByType(11);
                break;
            case R.id.item_ertongjie:
                showTag(headerImage,"儿童节");
                data = SmsDbManager.getInstance(activity).getSaysByType(12);
                break;
            case R.id.item_funvjie:
                showTag(headerImage,"妇女节");
                data = SmsDbManager.getInstance(activity).getSaysByType(13);
                break;
        }

        // The hint only ever becomes visible here and is never hidden again in this class.
        if (data.size() == 0){
            TextView tishi = (TextView)v.findViewById(R.id.sms_tishi);
            tishi.setVisibility(View.VISIBLE);
            tishi.setText("空空如也哦");
        }

        listView.setAdapter(new SmsAdapter(activity,data));
        // Registered on the fragment's root view, so the bounds are set once that view first
        // draws.
        v.getViewTreeObserver().addOnPreDrawListener(new HeaderBoundsListener(this));


        // This button belongs to the activity layout and is shared. It is shown here and hidden
        // again in beforeDestroyView().
        rightButton = (ImageView) activity.findViewById(R.id.id_main_btn_right);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.drawable.icon_sms_home);
        rightButton.setOnClickListener(new MainButtonClickListener(this));

    }

    /**
     * Only tags the header while the main activity instance is set; with no instance, type is also
     * 0, so the header stays untagged.
     */
    private void showTag(SimpleTagImageView iv, String tag){
        if (MainActivity.instance != null) {
            iv.setTagText(tag);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_sms, container, false);
        initView(rootView);
        return rootView;
    }


    @Override
    public void beforeDestroyView() {
        // The button belongs to the activity, so it must be hidden here or it would stay on other
        // screens.
        rightButton.setVisibility(View.GONE);
        rightButton = null;
        // Dropping the references lets the destroyed views be collected while the fragment object
        // lives on.
        listView = null;
        super.beforeDestroyView();
    }

}
