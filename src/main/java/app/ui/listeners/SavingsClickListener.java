/*
 * Handles the savings screen's clicks by action number. 0 opens the phone-and-amount dialog for a
 * plain deposit, 1 validates that dialog and starts a payment request, 2 goes to login, and any
 * other number goes to savings history. The payment branch closes the phone dialog and shows the
 * progress sheet as non-cancelable with a status line. It then launches SavingsPaymentCoroutine in
 * the fragment's lifecycle scope, on Dispatchers.Default with errorHandler. Fragment fields are
 * read through checks that throw, naming the field, if the fragment has not set them yet.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.ui.SavingsFragment;

import androidx.lifecycle.LifecycleOwnerKt;
import com.pelrano.pelrano.databinding.BottomSheetPhoneAmtBinding;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;
import com.pelrano.pelrano.databinding.FragmentSavingsBinding;
import com.pelrano.pelrano.databinding.StkProgressLayoutBinding;
import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineStart;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

public final class SavingsClickListener implements View.OnClickListener {
    // Selects which of the fragment's click actions this listener performs
    public final int action;
    /**
     * The fragment whose dialogs, bindings, isSpecialSavings flag and errorHandler the branches
     * read and change.
     */
    public final SavingsFragment fragment;

    public SavingsClickListener(SavingsFragment savingsFragment, int action) {
        this.action = action;
        this.fragment = savingsFragment;
    }

    @Override
    public final void onClick(View view) {
        // The two navigation branches only set the controller and destination, then break to the
        // single navigate call at the end. Branches 0 and 1 return before reaching it.
        NavController findNavController;
        int i;
        SavingsFragment savingsFragment = this.fragment;
        switch (this.action) {
            case 0:
                // The plain deposit goes to no particular saving type.
                savingsFragment.isSpecialSavings = false;
                // isSpecialSavings is reset each time this button opens the dialog, whatever an
                // earlier flow left in it.
                Dialog dialog = savingsFragment.phoneDialog;
                if (dialog != null) {
                    dialog.show();
                    return;
                } else {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached. The same guard wraps every fragment field read
                    // below.
                    Intrinsics.throwUninitializedPropertyAccessException("phoneDialog");
                    throw null;
                }
            case 1:
                BottomSheetPhoneAmtBinding bottomSheetPhoneAmtBinding = savingsFragment.phoneBinding;
                if (bottomSheetPhoneAmtBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneBinding");
                    throw null;
                }
                String phone = String.valueOf(bottomSheetPhoneAmtBinding.phoneInput.getText());
                BottomSheetPhoneAmtBinding bottomSheetPhoneAmtBinding2 = savingsFragment.phoneBinding;
                if (bottomSheetPhoneAmtBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneBinding");
                    throw null;
                }
                String amount = String.valueOf(bottomSheetPhoneAmtBinding2.amountInput.getText());
                // A phone number passes only if it has exactly 10 characters, all of them digits.
                // For example, 0123456789 passes, while 012345678 (nine digits) or 01234567a9
                // fails.
                if (phone.length() == 0 || phone.length() != 10 || !TextUtils.isDigitsOnly(phone)) {
                    BottomSheetPhoneAmtBinding bottomSheetPhoneAmtBinding3 = savingsFragment.phoneBinding;
                    if (bottomSheetPhoneAmtBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("phoneBinding");
                        throw null;
                    }
                    bottomSheetPhoneAmtBinding3.phoneInput.setError("Invalid Phone Number");
                    BottomSheetPhoneAmtBinding bottomSheetPhoneAmtBinding4 = savingsFragment.phoneBinding;
                    if (bottomSheetPhoneAmtBinding4 != null) {
                        bottomSheetPhoneAmtBinding4.phoneInput.requestFocus();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("phoneBinding");
                        throw null;
                    }
                } else if (amount.length() == 0 || !TextUtils.isDigitsOnly(amount) || StringsKt.toIntOrNull(amount) == null || Integer.parseInt(amount) < 150) {
                    BottomSheetPhoneAmtBinding bottomSheetPhoneAmtBinding5 = savingsFragment.phoneBinding;
                    if (bottomSheetPhoneAmtBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("phoneBinding");
                        throw null;
                    }
                    bottomSheetPhoneAmtBinding5.amountInput.setError("Invalid Amount.Amount must be 150 or more");
                    BottomSheetPhoneAmtBinding bottomSheetPhoneAmtBinding6 = savingsFragment.phoneBinding;
                    if (bottomSheetPhoneAmtBinding6 != null) {
                        bottomSheetPhoneAmtBinding6.amountInput.requestFocus();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("phoneBinding");
                        throw null;
                    }
                } else {
                    Dialog dialog2 = savingsFragment.phoneDialog;
                    if (dialog2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("phoneDialog");
                        throw null;
                    }
                    // The phone dialog is dismissed first. Showing stkDialog is skipped if it is
                    // already on screen, so a repeated submit does not show it twice.
                    dialog2.dismiss();
                    Dialog dialog3 = savingsFragment.stkDialog;
                    if (dialog3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                        throw null;
                    } else if (!dialog3.isShowing()) {
                        Dialog dialog4 = savingsFragment.stkDialog;
                        if (dialog4 != null) {
                            dialog4.show();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                            throw null;
                        }
                    }
                    FragmentSavingsBinding savingsBinding = savingsFragment.binding;
                    if (savingsBinding != null) {
                        // Hiding add and making stkDialog non-cancelable stops the user from
                        // starting another deposit, or from closing the progress sheet with back
                        // or an outside tap, while the request runs.
                        savingsBinding.add.hide();
                        BottomSheetDialog stkProgressDialog = savingsFragment.stkDialog;
                        if (stkProgressDialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                            throw null;
                        }
                        stkProgressDialog.setCancelable(false);
                        StkProgressLayoutBinding stkProgressLayoutBinding = savingsFragment.stkBinding;
                        if (stkProgressLayoutBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                            throw null;
                        }
                        stkProgressLayoutBinding.statusText.setText("Initiating payment request.Please wait...");
                        // Masking keeps only the low 24 bits of orderId, so the value always lies
                        // between 0 and 16777215. For example, 0x12ABCDEF becomes 0xABCDEF.
                        long orderId = System.nanoTime() & 16777215L;
                        // phone and amount are passed as the validated strings, not as parsed
                        // numbers, together with the masked orderId and the number 1.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(savingsFragment), Dispatchers.getDefault().plus(savingsFragment.errorHandler), CoroutineStart.DEFAULT, new SavingsPaymentCoroutine(savingsFragment, phone, orderId, amount, null, 1));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            case 2:
                findNavController = NavHostFragment.findNavController(savingsFragment);
                i = R.id.action_savingsFragment_to_loginFragment;
                break;
            default:
                findNavController = NavHostFragment.findNavController(savingsFragment);
                i = R.id.action_savingsFragment_to_savingsHistoryFragment;
                break;
        }
        // Both navigation actions share this call. navigate throws if the chosen action is not
        // valid from the current destination.
        findNavController.navigate(i);
    }
}
