/*
 * Writes a date picked in a date-picker dialog into the date-of-birth field of one of two
 * personal-details screens. The index chooses the screen, and owner must match it: 0 needs the
 * edit screen and any other value the registration screen, or the cast throws ClassCastException.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.pelrano.pelrano.ui.EditPersonalDetailsFragment;
import com.pelrano.pelrano.ui.PersonalDetailsFragment;

import com.pelrano.pelrano.databinding.EditPersonalDetailsBinding;
import com.pelrano.pelrano.databinding.RegisterPersonalDetailsBinding;
import androidx.fragment.app.Fragment;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final int index;
    public final Fragment owner;

    public DatePickedListener(int index, Fragment owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.index) {
            case 0:
                EditPersonalDetailsFragment editFragment = (EditPersonalDetailsFragment) this.owner;
                EditPersonalDetailsBinding binding = editFragment.binding;
                if (binding != null) {
                    // DatePicker months run 0 to 11, so month + 1 is written. Picking 5 March 2000
                    // gives month 2 and the text 5/3/2000, with no zero padding.
                    binding.dateOfBirthEditText.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                    return;
                }
                // Reached when the fragment's binding is not set. This call always throws, so the
                // throw null after it never runs.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                PersonalDetailsFragment personalFragment = (PersonalDetailsFragment) this.owner;
                RegisterPersonalDetailsBinding binding2 = personalFragment.binding;
                if (binding2 != null) {
                    binding2.dateOfBirthEditText.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
