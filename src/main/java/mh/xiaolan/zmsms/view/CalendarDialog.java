/*
 * Dialog holding a calendar picker that spans from one year before now up to today, with today
 * selected; the given listener receives the picked date.
 */
package mh.xiaolan.zmsms.view;

import android.app.Dialog;
import android.content.Context;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog to pick a day from the past year up to today.
 */
public class CalendarDialog extends Dialog {

	public CalendarDialog(Context context, CalendarPickerView.OnDateSelectedListener listener) {
		super(context);
		Calendar from = Calendar.getInstance();
		// Both bounds come from the current time, so the range shifts with the day the dialog is
		// built.
		from.add(Calendar.YEAR, -1);
		Calendar to = Calendar.getInstance();
		to.add(Calendar.DAY_OF_MONTH, 1); // the end is not included
		CalendarPickerView picker = new CalendarPickerView(context, null);
		// Today lies inside the range, so it can be the selected date.
		picker.init(from.getTime(), to.getTime()).withSelectedDate(new Date());
		picker.setOnDateSelectedListener(listener);
		setContentView(picker);
	}
}
