/*
 * Base for the app's screen fragments. It records the host activity in onAttach and reuses it as
 * the context for getAppContext, isReady and the toast in startActivitySafely. onDestroyView calls
 * the beforeDestroyView hook ahead of the framework's teardown, so subclasses can act while their
 * views still exist.
 */
package mh.xiaolan.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import mh.xiaolan.zmsms.util.ClipboardHelper;

/**
 * Base of every screen: keeps the inflated view and the hosting activity, on which dialogs are shown.
 */
public class BaseFragment extends Fragment {

	public View rootView;

	public Activity activity;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast needs an Activity host; attaching to any other Context throws
		// ClassCastException.
		activity = (Activity) context;
	}

	public Context getAppContext() {
		return activity;
	}

	/** True while the fragment is attached to its activity. */
	public boolean isReady() {
		return activity != null && isAdded();
	}

	/** Starts the intent; where no app takes it, a toast says so instead of a crash. */
	public void startActivitySafely(Intent intent) {
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ClipboardHelper.showToast(activity, "没有可以打开的应用");
		}
	}

	public void j() {
	}

	/** Runs when the view is destroyed. */
	public void beforeDestroyView() {
	}

	@Override
	public void onDestroyView() {
		// Called first so an override still sees the view before super.onDestroyView releases it.
		beforeDestroyView();
		super.onDestroyView();
	}
}
