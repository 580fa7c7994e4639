/*
 * Handles a date chosen in the calendar dialog of EverydayEnglishFragment. It closes the dialog,
 * turns the date into a year-month-day string, starts the refresh spinner and asks the fragment to
 * load that day, showing an error dialog when loadDay reports that no request was sent.
 */
package mh.xiaolan.zmsms.fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.Calendar;
import java.util.Date;

class DateSelectListener implements com.squareup.timessquare.CalendarPickerView.OnDateSelectedListener {
    final EverydayEnglishFragment owner;

    DateSelectListener(EverydayEnglishFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSelected(Date date) {
        if (date != null) {
        	owner.datePicker.dismiss();
			Calendar cal = Calendar.getInstance();
			// Calendar.MONTH counts from 0, hence the +1 below: month index 2 is written as 3.
			cal.setTime(date);
			
			// 格式 年-月-日，月和日不补零
			String day = cal.get(Calendar.YEAR) + "-"
					+ (cal.get(Calendar.MONTH) + 1) + "-"
					+ cal.get(Calendar.DAY_OF_MONTH);
			
			// The spinner is cleared later by hideRefreshDelayed, which both the failing branch of
			// loadDay and DayFetchCallback schedule.
			owner.swipeRefresh.setRefreshing(true);
			if(!owner.loadDay(day)){
				SweetAlertDialog dialog = new SweetAlertDialog(owner.getAppContext(), SweetAlertDialog.ERROR_TYPE);
				dialog.setTitleText("网络连接失败...").setContentText("请检查您的网络连接是否正常").setConfirmText("  OK  ").show();
			}
			owner.timeText.setText("");
        }
    }
    @Override
    public void onDateUnselected(Date date) {

    }
}
