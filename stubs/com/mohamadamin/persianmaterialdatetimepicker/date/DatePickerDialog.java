/*
 * Picks a Persian date with three number pickers (year, month, day) in a platform AlertDialog
 * instead of the library's calendar view. Its day limit follows the month's length as ICU's
 * Persian calendar gives it, and it hands the month to the listener zero-based.
 */
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Stand-in for the Persian picker library's date dialog (the library is not served by the
 * registry). Three number pickers choose a Persian year, month and day, the day range following
 * the month's length in the Persian calendar; the listener gets the month zero-based.
 */
public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int year;
    private int month;
    private int day;
    private boolean themeDark;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setThemeDark(boolean themeDark) {
        this.themeDark = themeDark;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final NumberPicker yearPicker = picker(year - 50, year + 50, year);
        final NumberPicker monthPicker = picker(1, 12, month + 1);
        final NumberPicker dayPicker = picker(1, monthLength(year, month), day);
        NumberPicker.OnValueChangeListener lengthFollower = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                dayPicker.setMaxValue(monthLength(yearPicker.getValue(), monthPicker.getValue() - 1));
            }
        };
        yearPicker.setOnValueChangedListener(lengthFollower);
        monthPicker.setOnValueChangedListener(lengthFollower);

        LinearLayout row = new LinearLayout(getActivity());
        row.addView(yearPicker);
        row.addView(monthPicker);
        row.addView(dayPicker);
        // themeDark only chooses between the platform's dark and light default dialog themes.
        return new AlertDialog.Builder(getActivity(), themeDark ? AlertDialog.THEME_DEVICE_DEFAULT_DARK : AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setView(row)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDateSet(DatePickerDialog.this, yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    private static int monthLength(int year, int monthOfYear) {
        Calendar persian = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        persian.clear();
        persian.set(year, monthOfYear, 1);
        return persian.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
