/*
 * Settings screen built from a swipe-to-refresh layout and five rows whose clicks all land in one
 * onClick switch. A refresh reloads nothing; it only posts a RefreshStopper that hides the spinner
 * after 1.5 seconds. The update row runs checkUpdate, which shows a progress dialog and hands it
 * to an UpdateResultListener that later rewrites or dismisses it. The other rows show a message,
 * open this package's store page, or show a contact dialog.
 */
package mh.xiaolan.zmsms.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.umeng.update.UmengUpdateAgent;

import mh.xiaolan.base.BaseFragment;
import mh.xiaolan.zmsms.R;
import mh.xiaolan.zmsms.util.ClipboardHelper;

public class SettingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Package-private so RefreshStopper can turn the spinner off.
     */
    SwipeRefreshLayout swipeLayout;

    private void initViews() {

        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.setting_swipe);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.holo_red_light, R.color.holo_green_light,
                R.color.holo_blue_bright, R.color.holo_orange_light);

        // Every row here is routed to this fragment's onClick, so a new row needs both an id here
        // and a case in the switch.
        int[] ids = {R.id.set_clear_cache, R.id.set_haoping, R.id.set_ver_update,
                R.id.set_feekback, R.id.set_about};


        for (int i : ids){
            rootView.findViewById(i).setOnClickListener(this);
        }

    }

    /**
     * The progress dialog stays open until UpdateResultListener either replaces it or turns it
     * into a result dialog.
     */
    private void checkUpdate(){
        final SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("正在检查...");
        pDialog.show();
        // Not cancelable, so the user cannot close it while the check runs and the listener still
        // holds it.
        pDialog.setCancelable(false);



        // Lets the check run on any network and stops the agent from popping its own dialog, so
        // the listener decides what to show.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setUpdateAutoPopup(false);

        // Registered before update() so the result of this check reaches the listener.
        UmengUpdateAgent.setUpdateListener(new UpdateResultListener(this, pDialog));

        UmengUpdateAgent.update(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // rootView must be set before initViews, which looks up every view through it.
        rootView = inflater.inflate(R.layout.fragment_setting, container,false);
        initViews();
        return rootView;
    }

    /**
     * The delay only keeps the spinner visible for 1500 ms; no data is refreshed.
     */
    @Override
    public void onRefresh() {
        (new Handler()).postDelayed(new RefreshStopper(this), 1500);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only shows the message; nothing is cleared here.
            case R.id.set_clear_cache:
                ClipboardHelper.showMessage(activity,"清除完毕");
                break;
            case R.id.set_ver_update:
                checkUpdate();
                break;
            case R.id.set_haoping:
                try {
                    // Builds a market URI for this app's own package id.
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } catch (Exception e) {
                    ClipboardHelper.showMessage(activity,"未发现应用市场！");
                }
                break;
            case R.id.set_feekback:
                new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("请通过以下联系!")
                        .setContentText("邮箱: support@mail.example")
                        .setConfirmText("      OK      ")
                        .show();
                break;
            case R.id.set_about:
                new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("请通过以下联系!")
                        .setContentText("邮箱: info@site.example")
                        .setConfirmText("      OK      ")
                        .show();
                break;
        }

    }
}
