/*
 * Wraps the platform TimePickerDialog instead of the library's radial clock, passing through the
 * hour, minute and 24-hour flag.
 */
package com.mohamadamin.persianmaterialdatetimepicker.time;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Stand-in for the Persian picker library's time dialog (the library is not served by the
 * registry). A DialogFragment around the platform TimePickerDialog that reports the picked hour
 * and minute to the listener.
 */
public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }

    private OnTimeSetListener listener;
    private int hour;
    private int minute;
    private boolean is24Hour;
    private String title;

    public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.listener = listener;
        dialog.hour = hourOfDay;
        dialog.minute = minute;
        dialog.is24Hour = is24HourMode;
        return dialog;
    }

    public void setTitle(String title) {
        this.title = title;
        if (getDialog() != null) {
            getDialog().setTitle(title);
        }
    }

    public void setStartTime(int hourOfDay, int minute) {
        this.hour = hourOfDay;
        this.minute = minute;
        if (getDialog() != null) {
            ((android.app.TimePickerDialog) getDialog()).updateTime(hourOfDay, minute);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.TimePickerDialog dialog = new android.app.TimePickerDialog(getActivity(),
                new android.app.TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
                        // The listener always gets null as its view, unlike the library, which
                        // passes its clock layout.
                        listener.onTimeSet(null, hourOfDay, minute);
                    }
                }, hour, minute, is24Hour);
        if (title != null) {
            dialog.setTitle(title);
        }
        return dialog;
    }
}
