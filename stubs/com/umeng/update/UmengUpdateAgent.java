// Stand-in for the update service, which can't be had here. The newest version is the system
// property "update.newest.versionCode" (unset: nothing newer); it is compared with the installed
// versionCode.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

	private static boolean onlyWifi = true;

	private static UmengUpdateListener listener;

	public static void setUpdateOnlyWifi(boolean only) {
		onlyWifi = only;
	}

	/** The stand-in never pops up a dialog of its own. */
	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	/** Checks for a newer version and reports to the listener on the main thread. */
	public static void update(Context context) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		int status;
		UpdateResponse response = null;
		if (network == null || !network.isConnected()) {
			status = 3;
		} else if (onlyWifi && network.getType() != ConnectivityManager.TYPE_WIFI) {
			status = 2;
		} else {
			String newest = System.getProperty("update.newest.versionCode");
			status = newest != null && Integer.parseInt(newest) > installedVersion(context) ? 0 : 1;
			if (status == 0) {
				response = new UpdateResponse(newest);
			}
		}
		final int result = status;
		final UpdateResponse answer = response;
		final UmengUpdateListener to = listener;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (to != null) {
				to.onUpdateReturned(result, answer);
			}
		});
	}

	private static int installedVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context)
				.setTitle("发现新版本")
				.setMessage("最新版本: " + response.version)
				.setPositiveButton("OK", null)
				.show();
	}
}
