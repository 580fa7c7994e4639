/*
 * Receives the result of SettingFragment.checkUpdate and reuses that check's progress dialog to
 * report it. If an update exists, or for any status not listed, the dialog is closed. When an
 * update exists, the update dialog is shown for the fragment's activity. For no update, no wifi,
 * or timeout, the same dialog is changed in place into a success, warning, or error dialog.
 */
package mh.xiaolan.zmsms.fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateResultListener implements UmengUpdateListener {
    final SettingFragment settingFragment;
    private final SweetAlertDialog progressDialog;

    UpdateResultListener(SettingFragment settingFragment, SweetAlertDialog progressDialog) {
        this.settingFragment = settingFragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateResponse) {
        // The status codes are compared as raw ints from the update agent's callback.
        switch (updateStatus) {
            case 0: // has update
                // Closed first so the agent's update dialog does not open beneath the spinner.
                progressDialog.dismiss();
                progressDialog.cancel();
                UmengUpdateAgent.showUpdateDialog(settingFragment.activity, updateResponse);
                break;
            case 1: // has no update
                // Changing the alert type turns the spinner into a result dialog without opening a
                // new one.
                progressDialog.setTitleText("当前为最新版本!").setConfirmText("    OK    ").changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                break;
            case 2: // none wifi
                progressDialog.setTitleText("检测完成").setContentText("无wifi！仅在Wifi下更新哦!").changeAlertType(SweetAlertDialog.WARNING_TYPE);
                break;
            case 3: // time out
                progressDialog.setTitleText("检测失败").setContentText("版本检测超时!").changeAlertType(SweetAlertDialog.ERROR_TYPE);
                break;
            default:
                // Any other status just closes the spinner without telling the user anything.
                progressDialog.dismiss();
                progressDialog.cancel();
                break;
        }
    }
}
