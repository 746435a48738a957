package com.mohamadamin.persianmaterialdatetimepicker.utils;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

import java.util.GregorianCalendar;

/**
 * Stand-in for the Persian picker library's calendar (the library is not served by the
 * registry): the current moment, with its Persian year, zero-based month and day taken from
 * ICU's Persian calendar; hour and minute come from the Calendar it extends.
 */
public class PersianCalendar extends GregorianCalendar {

    private final Calendar persian = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));

    public PersianCalendar() {
        persian.setTimeInMillis(getTimeInMillis());
    }

    public int getPersianYear() {
        return persian.get(Calendar.YEAR);
    }

    public int getPersianMonth() {
        return persian.get(Calendar.MONTH);
    }

    public int getPersianDay() {
        return persian.get(Calendar.DAY_OF_MONTH);
    }
}
