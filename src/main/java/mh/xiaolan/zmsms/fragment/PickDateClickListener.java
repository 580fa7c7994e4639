/*
 * Opens the date picker from the calendar button. The CalendarDialog is built on the first tap
 * with the fragment's DateSelectListener and reused afterwards; onDestroyView resets it, so a new
 * view gets a new dialog.
 */
package mh.xiaolan.zmsms.fragment;

import android.view.View;

import mh.xiaolan.zmsms.util.ClipboardHelper;
import mh.xiaolan.zmsms.view.CalendarDialog;

class PickDateClickListener implements View.OnClickListener {

    final EverydayEnglishFragment owner;

    PickDateClickListener(EverydayEnglishFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.datePicker == null) {
        	owner.datePicker = new CalendarDialog(owner.activity, owner.dateListener);
        }
        ClipboardHelper.showToast(owner.activity, "请选择要查看的日期...");
        owner.datePicker.show();
    }
}
