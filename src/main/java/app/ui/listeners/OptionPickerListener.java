/*
 * Puts the item tapped in a list dialog into a text input and then closes the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;

public final class OptionPickerListener implements DialogInterface.OnClickListener {
   public final int action;
   public final TextInputEditText input;
   public final String[] options;

   public OptionPickerListener(TextInputEditText input, String[] options, int action) {
      this.action = action;
      this.input = input;
      this.options = options;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // which is the tapped row's index, so options must be the same array passed to setItems;
      // tapping the third row gives which 2 and options[2].
      String option = this.options[which];
      TextInputEditText target = this.input;
      target.setText(option);
      // The dialog is closed only when one is passed in.
      if (dialog != null) {
         dialog.dismiss();
      }
   }
}
