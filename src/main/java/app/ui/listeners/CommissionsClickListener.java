/*
 * Handles the two commissions buttons. The open-sheet path shows the phone-and-amount bottom sheet
 * and attaches a submit listener to it. The submit path checks the amount against walletBalance,
 * fills a Withdrawal and launches the request on the IO dispatcher. Both paths share state only
 * through the fragment: its bindings, bottomSheet dialog, walletBalance and errorHandler. The
 * sheet must be opened first, because that is where the submit listener gets attached.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import app.api.ApiCallTask;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import com.pelrano.pelrano.databinding.BottomSheetPhoneAmtBinding;
import com.pelrano.pelrano.models.User;
import com.pelrano.pelrano.models.Withdrawal;
import com.pelrano.pelrano.ui.CommissionsFragment;
import com.pelrano.pelrano.databinding.FragmentCommissionBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import com.pelrano.pelrano.utils.Preference;
import util.Toaster;

/**
 * Action 0 submits a withdrawal from the phone/amount sheet. Any other action opens that sheet,
 * but only once the balance in walletBalance reaches 50.
 */
public final class CommissionsClickListener implements View.OnClickListener {
   public final CommissionsFragment fragment;
   /**
    * 0 selects the submit path, and every other value selects the open-sheet path.
    */
   public final int action;

   public CommissionsClickListener(CommissionsFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      CommissionsFragment commissionsFragment;
      switch (this.action) {
         case 0 -> {
            commissionsFragment = this.fragment;
            // Reading the sheet binding throws UninitializedPropertyAccessException if the
            // fragment has not set it, so the throw null after that call never runs.
            BottomSheetPhoneAmtBinding sheetBinding = commissionsFragment.phoneAmtBinding;
            if (sheetBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("phoneAmtBottomSheet");
               throw null;
            }

            String mpesaNumber = String.valueOf(sheetBinding.phoneInput.getText());
            sheetBinding = commissionsFragment.phoneAmtBinding;
            if (sheetBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("phoneAmtBottomSheet");
               throw null;
            }

            String amount = String.valueOf(sheetBinding.amountInput.getText());

            if (mpesaNumber.length() != 0 && amount.length() != 0) {
               // Text that is not a number, such as "12a", makes parseDouble throw
               // NumberFormatException, and this method does not catch it.
               double withdrawalAmount = Double.parseDouble(amount);
               // walletBalance is the balance compared against. With 120 available, 120 is accepted
               // and 121 shows "Insufficient balance".
               if (withdrawalAmount > commissionsFragment.walletBalance) {
                  Toaster.show(commissionsFragment.requireActivity(), "Insufficient balance");
               } else {
                  Dialog sheetDialog = commissionsFragment.bottomSheet;
                  if (sheetDialog == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("dialog");
                     throw null;
                  }

                  // The sheet closes before the request is built, so it is already gone while the
                  // request is still running.
                  sheetDialog.dismiss();
                  Withdrawal withdrawal = new Withdrawal();
                  withdrawal.setMpesa_number(mpesaNumber);
                  // The same text is parsed again as a double, so the request carries the
                  // amount that passed the check.
                  withdrawal.setAmount(Double.parseDouble(amount));
                  Context context = commissionsFragment.requireContext();
                  // The stored user supplies the id for the request. If no user is stored,
                  // checkNotNull throws NullPointerException and nothing is sent, even though the
                  // sheet has already closed.
                  User user = Preference.Companion.getUser(context);
                  Intrinsics.checkNotNull(user);
                  withdrawal.setUser_id((int) user.getId());
                  User currentUser = Preference.Companion.getUser(commissionsFragment.requireContext());
                  Intrinsics.checkNotNull(currentUser);
                  // Logs the stored user's id at error level under the tag MY_ID.
                  Log.e("MY_ID", String.valueOf(currentUser.getId()));
                  FragmentCommissionBinding binding = commissionsFragment.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  // The progress indicator is shown and the withdraw button is disabled before the
                  // launch, and this method does not restore either of them.
                  binding.progress.show();
                  binding = commissionsFragment.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  binding.withdrawbtn.setEnabled(false);
                  // The coroutine is tied to the fragment's lifecycle scope. The errorHandler is
                  // added to the IO dispatcher's context so that failures thrown inside the task
                  // reach it.
                  LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(commissionsFragment);
                  CoroutineDispatcher dispatcher = Dispatchers.getIO();
                  FragmentErrorHandler errorHandler = commissionsFragment.errorHandler;
                  // Submit the withdrawal in the background with the fragment's error handler
                  BuildersKt.launch(scope, dispatcher.plus(errorHandler), CoroutineStart.DEFAULT,
                        new ApiCallTask(commissionsFragment, withdrawal, null, 2));
               }
            } else {
               Toaster.show(commissionsFragment.requireActivity(), "Please fill in all fields");
            }
         }
         default -> {
            // Example: a walletBalance of 50 opens the sheet, while 49 shows the toast instead.
            commissionsFragment = this.fragment;
            // Withdrawals need a balance of at least 50
            if (commissionsFragment.walletBalance < 50) {
               Toaster.show(commissionsFragment.requireActivity(), "Insufficient balance");
            } else {
               Dialog sheetDialog = commissionsFragment.bottomSheet;
               if (sheetDialog == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("dialog");
                  throw null;
               }

               // Show is skipped when the sheet is already visible, so repeated taps do not show
               // it a second time.
               if (!sheetDialog.isShowing()) {
                  sheetDialog = commissionsFragment.bottomSheet;
                  if (sheetDialog == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("dialog");
                     throw null;
                  }

                  sheetDialog.show();
               }

               BottomSheetPhoneAmtBinding sheetBinding = commissionsFragment.phoneAmtBinding;
               if (sheetBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("phoneAmtBottomSheet");
                  throw null;
               }

               // Each opening attaches a fresh action-0 listener. setOnClickListener replaces the
               // earlier one, so the submit button never holds more than one.
               sheetBinding.submit.setOnClickListener(new CommissionsClickListener(commissionsFragment, 0));
            }
         }
      }

   }
}
