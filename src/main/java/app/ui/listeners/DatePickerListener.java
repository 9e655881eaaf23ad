/*
 * Fills a text field with the date picked in a DatePickerDialog, written as day/month/year with no
 * zero padding.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.google.android.material.textfield.TextInputEditText;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int pickerMode;
    public final TextInputEditText textField;

    public DatePickerListener(TextInputEditText textField, int mode) {
        this.pickerMode = mode;
        this.textField = textField;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int mode = this.pickerMode;
        TextInputEditText textField = this.textField;
        switch (mode) {
            case 0:
                // DatePicker months start at 0, so one is added: day 5 of month index 0 becomes
                // "5/1/" followed by the year. Mode 0 and every other mode write the same text.
                textField.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                return;
            default:
                textField.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                return;
        }
    }
}
