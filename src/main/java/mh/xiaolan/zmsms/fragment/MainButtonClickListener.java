/*
 * Click handler for the activity's right title button on the SMS screen; it asks the main activity
 * to select menu position 0.
 */
package mh.xiaolan.zmsms.fragment;

import android.view.View;

import mh.xiaolan.zmsms.view.MainActivity;

class MainButtonClickListener implements View.OnClickListener {
    final SmsFragment fragment;

    MainButtonClickListener(SmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The static instance may be unset, and then the click does nothing.
        if (MainActivity.instance != null) {
            MainActivity.instance.onMenuSelected(0);
        }
    }
}
