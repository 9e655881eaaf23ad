/*
 * Drives the fragment's pay dialog. Actions 0 and 1 show the dialog and point its pay button at a
 * new listener with action 3 or 2. Those two paying actions run the same checks and then call
 * requestStkPayment with the month count and the phone number. The phone must be exactly ten
 * digits, and months must be a whole number from 1 to 12. On a failure the field gets an error and
 * focus. The phone is checked first, so a tap raises at most one error.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.pelrano.pelrano.ui.LastRespectFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.pelrano.pelrano.databinding.PhoneMonthsLayoutBinding;

/**
 * Each instance is bound to one fragment and one fixed action. Rewiring the pay button creates a
 * new instance instead of changing an existing one.
 */
public final class LastRespectClickListener implements View.OnClickListener {
   public final LastRespectFragment fragment;
   /**
    * 0 and 1 open the dialog. 2 and any other value, including the 3 set up by action 0, validate
    * the input and pay.
    */
   public final int action;

   public LastRespectClickListener(LastRespectFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      LastRespectFragment respectFragment;
      switch (this.action) {
         case 0 -> {
            respectFragment = this.fragment;
            Dialog dialog = respectFragment.dialog;
            if (dialog == null) {
               Intrinsics.throwUninitializedPropertyAccessException("dialog");
               throw null;
            }

            // Show is called only when the dialog is not already visible, so a second tap leaves
            // it as it is.
            if (!dialog.isShowing()) {
               dialog = respectFragment.dialog;
               if (dialog == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("dialog");
                  throw null;
               }

               dialog.show();
            }

            PhoneMonthsLayoutBinding inputBinding = respectFragment.phoneInputLayoutBinding;
            if (inputBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
               throw null;
            }

            // Action 3 has no case of its own and falls to default, whose body matches case 2.
            // This number is the only difference from action 1.
            inputBinding.payButton.setOnClickListener(new LastRespectClickListener(respectFragment, 3));
         }
         case 1 -> {
            respectFragment = this.fragment;
            Dialog dialog = respectFragment.dialog;
            if (dialog == null) {
               Intrinsics.throwUninitializedPropertyAccessException("dialog");
               throw null;
            }

            if (!dialog.isShowing()) {
               dialog = respectFragment.dialog;
               if (dialog == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("dialog");
                  throw null;
               }

               dialog.show();
            }

            PhoneMonthsLayoutBinding inputBinding = respectFragment.phoneInputLayoutBinding;
            if (inputBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
               throw null;
            }

            // Replaces whatever listener the pay button had, so the most recent opening decides
            // which paying action runs.
            inputBinding.payButton.setOnClickListener(new LastRespectClickListener(respectFragment, 2));
         }
         case 2 -> {
            respectFragment = this.fragment;
            PhoneMonthsLayoutBinding inputBinding = respectFragment.phoneInputLayoutBinding;
            if (inputBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
               throw null;
            }

            // Every field read goes through a fresh binding lookup. The lookup throws
            // UninitializedPropertyAccessException if the fragment has not set the binding, so the
            // throw null after it never runs.
            String phoneNumber = String.valueOf(inputBinding.phoneInput.getText());
            inputBinding = respectFragment.phoneInputLayoutBinding;
            if (inputBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
               throw null;
            }

            String months = String.valueOf(inputBinding.monthsInput.getText());
            // Phone must be exactly 10 digits, months between 1 and 12
            if (phoneNumber.length() != 0 && phoneNumber.length() >= 10 && phoneNumber.length() <= 10 &&
                    TextUtils.isDigitsOnly(phoneNumber)) {
               // isDigitsOnly and toIntOrNull run before parseInt and && stops at the first false,
               // so parseInt only ever sees digit strings within the int range: "0" and "13" fail
               // the range test, and "1" to "12" pass. The length test comes first because
               // isDigitsOnly returns true for an empty string.
               if (months.length() != 0 && TextUtils.isDigitsOnly(months) && StringsKt.toIntOrNull(months) != null && Integer.parseInt(months) <= 12 &&
                     Integer.parseInt(months) >= 1) {
                  // Both checks have passed, so months is "1" to "12" and parses cleanly. Example:
                  // phone "0123456789" with months "3" calls requestStkPayment(3, "0123456789").
                  respectFragment.requestStkPayment(Integer.parseInt(months), phoneNumber);
               } else {
                  // Every months failure gets the same error text: empty, non-digit, too large for
                  // an int, or outside 1 to 12.
                  inputBinding = respectFragment.phoneInputLayoutBinding;
                  if (inputBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                     throw null;
                  }

                  // setError shows the message on the months input, and requestFocus moves the
                  // cursor there so the user lands on the field to correct.
                  inputBinding.monthsInput.setError("Please enter the number of months to pay for");
                  inputBinding = respectFragment.phoneInputLayoutBinding;
                  if (inputBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                     throw null;
                  }

                  inputBinding.monthsInput.requestFocus();
               }
            } else {
               // Reached for an empty phone, for one of any length other than ten (such as nine or
               // eleven digits), or for one containing a non-digit such as "+". The months field
               // is not checked in this case.
               inputBinding = respectFragment.phoneInputLayoutBinding;
               if (inputBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                  throw null;
               }

               inputBinding.phoneInput.setError("Please enter your phone number");
               inputBinding = respectFragment.phoneInputLayoutBinding;
               if (inputBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                  throw null;
               }

               inputBinding.phoneInput.requestFocus();
            }
         }
         // Runs for action 3, the value wired by action 0, and for any other value outside 0 to 2.
         // Its body matches case 2 line for line.
         default -> {
            respectFragment = this.fragment;
            PhoneMonthsLayoutBinding inputBinding = respectFragment.phoneInputLayoutBinding;
            if (inputBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
               throw null;
            }

            String phoneNumber = String.valueOf(inputBinding.phoneInput.getText());
            inputBinding = respectFragment.phoneInputLayoutBinding;
            if (inputBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
               throw null;
            }

            String months = String.valueOf(inputBinding.monthsInput.getText());
            // Same test as in case 2: three length checks that together require exactly 10
            // characters, plus digits only.
            if (phoneNumber.length() != 0 && phoneNumber.length() >= 10 && phoneNumber.length() <= 10 &&
                  TextUtils.isDigitsOnly(phoneNumber)) {
               if (months.length() != 0 && TextUtils.isDigitsOnly(months) && StringsKt.toIntOrNull(months) != null && Integer.parseInt(months) <= 12 &&
                     Integer.parseInt(months) >= 1) {
                  respectFragment.requestStkPayment(Integer.parseInt(months), phoneNumber);
               } else {
                  inputBinding = respectFragment.phoneInputLayoutBinding;
                  if (inputBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                     throw null;
                  }

                  inputBinding.monthsInput.setError("Please enter the number of months to pay for");
                  inputBinding = respectFragment.phoneInputLayoutBinding;
                  if (inputBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                     throw null;
                  }

                  inputBinding.monthsInput.requestFocus();
               }
            } else {
               inputBinding = respectFragment.phoneInputLayoutBinding;
               if (inputBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                  throw null;
               }

               inputBinding.phoneInput.setError("Please enter your phone number");
               inputBinding = respectFragment.phoneInputLayoutBinding;
               if (inputBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                  throw null;
               }

               inputBinding.phoneInput.requestFocus();
            }
         }
      }

   }
}
