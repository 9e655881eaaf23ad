/*
 * Puts the option picked in a list dialog into one field of the personal-details form, then closes
 * the dialog. Action 0 writes to the gender field, and any other action writes to the marital
 * status field.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.pelrano.pelrano.ui.PersonalDetailsFragment;
import com.pelrano.pelrano.databinding.RegisterPersonalDetailsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
   public final int action;
   public final PersonalDetailsFragment fragment;
   /**
    * Must be the same array the dialog lists, since onClick uses which as an index into it. An
    * index past its end throws ArrayIndexOutOfBoundsException.
    */
   public final String[] options;

   public ChoiceDialogListener(PersonalDetailsFragment fragment, String[] options, int action) {
      this.action = action;
      this.fragment = fragment;
      this.options = options;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      PersonalDetailsFragment detailsFragment;
      switch (this.action) {
         case 0 -> {
            detailsFragment = this.fragment;
            RegisterPersonalDetailsBinding binding = detailsFragment.binding;
            // A null binding throws UninitializedPropertyAccessException naming it, so the throw
            // null after the call never runs.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.genderEditText.setText(this.options[which]);
            if (dialog != null) {
               dialog.dismiss();
            }
         }
         default -> {
            detailsFragment = this.fragment;
            RegisterPersonalDetailsBinding binding = detailsFragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.maritalStatusEditText.setText(this.options[which]);
            if (dialog != null) {
               dialog.dismiss();
            }
         }
      }

   }
}
