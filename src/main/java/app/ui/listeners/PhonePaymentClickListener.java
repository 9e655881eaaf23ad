/*
 * Handles the two clicks of the savings-history payment flow. Kind 0 opens the phone-and-amount
 * sheet, and any other kind validates that sheet and starts a payment. Validation reads both
 * fields as text, marks the first bad one with an error and focus, and stops there. On valid input
 * it swaps the input sheet for a locked progress sheet and hides the add button. It then launches
 * a SavingsPaymentCoroutine on the fragment's lifecycle scope, using the IO dispatcher plus the
 * fragment's errorHandler. Every binding and dialog it reads must already be set on the fragment.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrano.pelrano.ui.SavingsHistoryFragment;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import com.pelrano.pelrano.databinding.BottomSheetPhoneAmtBinding;
import com.pelrano.pelrano.databinding.FragmentSavingsHistoryBinding;
import com.pelrano.pelrano.databinding.StkProgressLayoutBinding;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PhonePaymentClickListener implements View.OnClickListener {
    public final SavingsHistoryFragment fragment;
    /**
     * 0 opens the input sheet; any other value submits it.
     */
    public final int kind;

    public PhonePaymentClickListener(SavingsHistoryFragment savingsHistoryFragment, int kind) {
        this.kind = kind;
        this.fragment = savingsHistoryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // phoneDialog must be set before the first click. If it is not, the call below
                // throws and the dialog is not shown.
                Dialog dialog = this.fragment.phoneDialog;
                if (dialog != null) {
                    dialog.show();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneDialog");
                    throw null;
                }
            default:
                SavingsHistoryFragment savingsHistoryFragment = this.fragment;
                BottomSheetPhoneAmtBinding phoneBinding = savingsHistoryFragment.phoneBinding;
                if (phoneBinding != null) {
                    // String.valueOf turns a null text into the string "null". That string has
                    // four characters, so it fails the length test and is reported as an invalid
                    // phone number.
                    String phoneNumber = String.valueOf(phoneBinding.phoneInput.getText());
                    BottomSheetPhoneAmtBinding phoneBinding2 = savingsHistoryFragment.phoneBinding;
                    if (phoneBinding2 != null) {
                        String amount = String.valueOf(phoneBinding2.amountInput.getText());
                        // The phone passes only when it has exactly ten characters and all of them
                        // are digits. 0712345678 passes, while a nine-digit value or one
                        // containing a dash fails.
                        if (phoneNumber.length() == 0 || phoneNumber.length() != 10 || !TextUtils.isDigitsOnly(phoneNumber)) {
                            BottomSheetPhoneAmtBinding phoneBinding3 = savingsHistoryFragment.phoneBinding;
                            if (phoneBinding3 != null) {
                                phoneBinding3.phoneInput.setError("Invalid Phone Number");
                                BottomSheetPhoneAmtBinding phoneBinding4 = savingsHistoryFragment.phoneBinding;
                                if (phoneBinding4 != null) {
                                    phoneBinding4.phoneInput.requestFocus();
                                    return;
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneBinding");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneBinding");
                                throw null;
                            }
                        } else if (amount.length() == 0 || !TextUtils.isDigitsOnly(amount) || StringsKt.toIntOrNull(amount) == null || Integer.parseInt(amount) < 150) {
                            BottomSheetPhoneAmtBinding phoneBinding5 = savingsHistoryFragment.phoneBinding;
                            if (phoneBinding5 != null) {
                                phoneBinding5.amountInput.setError("Invalid Amount.Amount must be 150 or more");
                                BottomSheetPhoneAmtBinding phoneBinding6 = savingsHistoryFragment.phoneBinding;
                                if (phoneBinding6 != null) {
                                    phoneBinding6.amountInput.requestFocus();
                                    return;
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneBinding");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneBinding");
                                throw null;
                            }
                        } else {
                            // The input sheet is closed before the progress sheet is shown. show()
                            // is skipped when the progress sheet is already up, so a repeat submit
                            // does not show it twice.
                            Dialog dialog2 = savingsHistoryFragment.phoneDialog;
                            if (dialog2 != null) {
                                dialog2.dismiss();
                                Dialog dialog3 = savingsHistoryFragment.stkDialog;
                                if (dialog3 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                                    throw null;
                                } else if (!dialog3.isShowing()) {
                                    dialog3.show();
                                }
                                FragmentSavingsHistoryBinding historyBinding = savingsHistoryFragment.binding;
                                if (historyBinding != null) {
                                    historyBinding.add.hide();
                                    BottomSheetDialog stkProgressDialog = savingsHistoryFragment.stkDialog;
                                    if (stkProgressDialog != null) {
                                        // Non-cancelable, so back or an outside touch cannot close
                                        // the progress sheet while the request runs.
                                        stkProgressDialog.setCancelable(false);
                                        StkProgressLayoutBinding stkProgressLayoutBinding = savingsHistoryFragment.stkBinding;
                                        if (stkProgressLayoutBinding != null) {
                                            stkProgressLayoutBinding.statusText.setText("Initiating payment request.Please wait...");
                                            // Keeps the low 24 bits of orderId, giving 0 to
                                            // 16777215; a orderId of 16777217 gives 1.
                                            long orderId = System.nanoTime() & 16777215;
                                            // Launching in the fragment's lifecycle scope cancels
                                            // the request when that lifecycle is destroyed.
                                            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(savingsHistoryFragment);
                                            // The coroutine gets the checked phone, the masked
                                            // order id and the amount as the entered text, with a
                                            // null continuation and kind 2. The fragment's
                                            // errorHandler is added to the context alongside the
                                            // IO dispatcher.
                                            BuildersKt.launch(lifecycleScope, Dispatchers.getIO().plus(savingsHistoryFragment.errorHandler), CoroutineStart.DEFAULT, new SavingsPaymentCoroutine(savingsHistoryFragment, phoneNumber, orderId, amount, null, 2));
                                            return;
                                        }
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                                        throw null;
                                    }
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                                    throw null;
                                }
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneDialog");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneBinding");
                        throw null;
                    }
                }
                // Reached when phoneBinding is null at the first read. No field has been read or
                // changed at that point.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneBinding");
                throw null;
        }
    }
}
