package com.mohamadamin.persianmaterialdatetimepicker.time;

/**
 * Stand-in for the picker library's clock view type, which OnTimeSetListener names in its
 * signature. The platform time picker does the picking here, so no such view exists and the
 * listener receives null for it.
 */
public class RadialPickerLayout {
}
