/*
 * Stand-in for com.github.florent37:singledateandtimepicker, which no registry here serves. It
 * keeps only the Builder members the app calls and does their work on Android's own
 * DatePickerDialog and TimePickerDialog: the date first, then, when hours or minutes are shown,
 * the time; the listener gets the chosen Date. A header in the main colour carries the title.
 */
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;
import java.util.Calendar;
import java.util.Date;

/**
 * Builds the result in one Calendar that display clamps into the range and then passes through the
 * date dialog's callback to the time step, which calls the listener without a time dialog when
 * hours and minutes are both hidden.
 */
public class SingleDateAndTimePickerDialog {

    public interface Listener {
        void onDateSelected(Date date);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private Integer titleTextColor;
        private Integer backgroundColor;
        private Integer mainColor;
        private int minutesStep = 1;
        private Date minDate;
        private Date maxDate;
        private boolean displayDays = true;
        private boolean displayDaysOfMonth;
        private boolean displayMonth;
        private boolean displayYears;
        private boolean displayHours = true;
        private boolean displayMinutes = true;
        private Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleTextColor(int color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder mainColor(int color) {
            this.mainColor = color;
            return this;
        }

        public Builder minutesStep(int step) {
            this.minutesStep = Math.max(1, step);
            return this;
        }

        public Builder minDateRange(Date date) {
            this.minDate = date;
            return this;
        }

        public Builder maxDateRange(Date date) {
            this.maxDate = date;
            return this;
        }

        public Builder displayDays(boolean display) {
            this.displayDays = display;
            return this;
        }

        public Builder displayDaysOfMonth(boolean display) {
            this.displayDaysOfMonth = display;
            return this;
        }

        public Builder displayMonth(boolean display) {
            this.displayMonth = display;
            return this;
        }

        public Builder displayYears(boolean display) {
            this.displayYears = display;
            return this;
        }

        public Builder displayHours(boolean display) {
            this.displayHours = display;
            return this;
        }

        public Builder displayMinutes(boolean display) {
            this.displayMinutes = display;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public void display() {
            Calendar chosen = Calendar.getInstance();
            if (minDate != null && chosen.getTime().before(minDate)) chosen.setTime(minDate);
            if (maxDate != null && chosen.getTime().after(maxDate)) chosen.setTime(maxDate);
            chosen.set(Calendar.SECOND, 0);
            chosen.set(Calendar.MILLISECOND, 0);
            if (!displayHours && !displayMinutes) {
                chosen.set(Calendar.HOUR_OF_DAY, 0);
                chosen.set(Calendar.MINUTE, 0);
            }
            if (displayDays || displayDaysOfMonth || displayMonth || displayYears) {
                showDate(chosen);
            } else {
                showTimeOrFinish(chosen);
            }
        }

        private void showDate(Calendar chosen) {
            DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
                chosen.set(year, month, day);
                showTimeOrFinish(chosen);
            }, chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH));
            if (minDate != null) dialog.getDatePicker().setMinDate(minDate.getTime());
            if (maxDate != null) dialog.getDatePicker().setMaxDate(maxDate.getTime());
            show(dialog);
        }

        private void showTimeOrFinish(Calendar chosen) {
            if (!displayHours && !displayMinutes) {
                listener.onDateSelected(chosen.getTime());
                return;
            }
            TimePickerDialog dialog = new TimePickerDialog(context, (view, hour, minute) -> {
                if (displayHours) chosen.set(Calendar.HOUR_OF_DAY, hour);
                // The native time dialog lets any minute be picked, and this stub then floors it
                // to the step, so 37 with a step of 15 becomes 37 - 7 = 30; the library's minute
                // wheel instead offers only multiples of the step.
                chosen.set(Calendar.MINUTE, displayMinutes ? minute - minute % minutesStep : 0);
                listener.onDateSelected(chosen.getTime());
            }, chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE), false);
            show(dialog);
        }

        private void show(AlertDialog dialog) {
            if (title != null) {
                TextView header = new TextView(context);
                int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
                header.setPadding(padding, padding, padding, padding);
                header.setText(title);
                if (titleTextColor != null) header.setTextColor(titleTextColor);
                if (mainColor != null) header.setBackgroundColor(mainColor);
                dialog.setCustomTitle(header);
            }
            dialog.show();
            if (backgroundColor != null) dialog.getWindow().getDecorView().setBackgroundColor(backgroundColor);
            if (mainColor != null) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mainColor);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mainColor);
            }
        }
    }
}
