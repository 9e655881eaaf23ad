/*
 * Handles clicks on the loans screen, with action choosing what a click does. Action 0 validates
 * the loan request form, builds a Loan from amount, reason and the stored user's id, and launches
 * an ApiCallTask. Action 1 opens amountDialog if it is not already showing. Any other action
 * validates the phone and amount in the payment sheet, swaps paymentDialog for the stkDialog
 * status sheet and, when a current loan is set, launches a SavingsLoanContinuation. All bindings
 * and dialogs are fragment fields read afresh at each use; an unset one throws
 * UninitializedPropertyAccessException naming it.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrano.pelrano.models.Loan;
import com.pelrano.pelrano.models.User;
import com.pelrano.pelrano.ui.LoansFragment;
import com.pelrano.pelrano.utils.Preference;

import app.adapters.SavingsLoanContinuation;
import app.api.ApiCallTask;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import com.pelrano.pelrano.databinding.BottomSheetPhoneAmtBinding;
import com.pelrano.pelrano.databinding.FragmentLoansBinding;
import com.pelrano.pelrano.databinding.LoanRequestLayoutBinding;
import com.pelrano.pelrano.databinding.StkProgressLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import util.Toaster;

public final class LoansClickListener implements View.OnClickListener {
    /**
     * 0, 1 or any other value, each selecting one branch of onClick; the clicked view itself is
     * never read.
     */
    public final int action;
    public final LoansFragment fragment;

    public LoansClickListener(LoansFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final LoansFragment loansFragment = this.fragment;
        switch (this.action) {
            case 0:
                LoanRequestLayoutBinding requestBinding = loansFragment.loanRequestBinding;
                if (requestBinding != null) {
                    // String.valueOf turns a null getText result into the text "null", which fails
                    // the digit check for the amount.
                    String amount = String.valueOf(requestBinding.amountInput.getText());
                    LoanRequestLayoutBinding requestBinding2 = loansFragment.loanRequestBinding;
                    if (requestBinding2 != null) {
                        // The reason is only checked for being non-empty, so whitespace-only text
                        // passes.
                        String reason = String.valueOf(requestBinding2.reasonInput.getText());
                        LoanRequestLayoutBinding requestBinding3 = loansFragment.loanRequestBinding;
                        if (requestBinding3 != null) {
                            // Checks run as terms, amount, reason; only the first failure is
                            // reported, and each returns before the progress indicator, dialog or
                            // request is touched.
                            if (!requestBinding3.terms.isChecked()) {
                                Toaster.show(loansFragment.requireActivity(), "Please accept the terms before you continue");
                                return;
                            } else if (amount.length() == 0 || !TextUtils.isDigitsOnly(amount)) {
                                Toaster.show(loansFragment.requireActivity(), "Please enter a valid amount");
                                return;
                            } else if (reason.length() == 0) {
                                Toaster.show(loansFragment.requireActivity(), "Please provide a reason for requesting the loan");
                                return;
                            } else {
                                // Only reason, amount and user_id are set on the new Loan before
                                // it is sent.
                                Loan loan = new Loan();
                                loan.setReason(reason);
                                FragmentLoansBinding loansBinding = loansFragment.binding;
                                if (loansBinding != null) {
                                    loansBinding.progress.show();
                                    // The digit string is stored as a double, so "1500" becomes
                                    // 1500.0.
                                    loan.setAmount(Double.parseDouble(amount));
                                    Dialog dialog = loansFragment.amountDialog;
                                    // The input dialog is dismissed only when it is showing. If
                                    // amountDialog was never assigned, this throws before the user
                                    // is read or any request is built.
                                    if (dialog == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("amountDialog");
                                        throw null;
                                    } else if (dialog.isShowing()) {
                                        BottomSheetDialog shownDialog = loansFragment.amountDialog;
                                        if (shownDialog != null) {
                                            shownDialog.dismiss();
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("amountDialog");
                                            throw null;
                                        }
                                    }
                                    // checkNotNull throws NullPointerException when Preference
                                    // holds no user, by which point the progress indicator is
                                    // shown and the input dialog closed.
                                    Context context = loansFragment.requireContext();
                                    User user = Preference.Companion.getUser(context);
                                    Intrinsics.checkNotNull(user);
                                    // getId is narrowed with an int cast to fit setUser_id.
                                    loan.setUser_id((int) user.getId());
                                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(loansFragment);
                                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                                    FragmentErrorHandler fragmentErrorHandler = loansFragment.exceptionHandler;
                                    // The task runs in the fragment's lifecycle scope on the IO
                                    // dispatcher with exceptionHandler in its context; onClick
                                    // returns without waiting, and the trailing 6 and null are
                                    // passed as they stand.
                                    BuildersKt.launch(lifecycleScope, dispatcher.plus(fragmentErrorHandler), CoroutineStart.DEFAULT, new ApiCallTask(loansFragment, loan, null, 6));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("loanRequestBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("loanRequestBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loanRequestBinding");
                    throw null;
                }
            case 1:
                Log.e("TAG", "onCreateView: Clicked");
                // A click while amountDialog is showing does nothing; amountDialog must already be
                // assigned or this throws.
                Dialog dialog2 = loansFragment.amountDialog;
                if (dialog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("amountDialog");
                    throw null;
                } else if (!dialog2.isShowing()) {
                    Dialog dialog3 = loansFragment.amountDialog;
                    if (dialog3 != null) {
                        dialog3.show();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("amountDialog");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                // Both fields are read before either is checked, and the phone is checked first.
                BottomSheetPhoneAmtBinding phoneAmtBinding = loansFragment.phoneAndAmountBinding;
                if (phoneAmtBinding != null) {
                    String phone = String.valueOf(phoneAmtBinding.phoneInput.getText());
                    BottomSheetPhoneAmtBinding phoneAmtBinding2 = loansFragment.phoneAndAmountBinding;
                    if (phoneAmtBinding2 != null) {
                        // The amount is kept as raw text and validated only after the phone
                        // passes.
                        String paymentAmount = String.valueOf(phoneAmtBinding2.amountInput.getText());
                        // The phone must be exactly ten characters, all digits. On failure the
                        // error is set on phoneInput and focus moves there; the method then ends
                        // without looking at the amount.
                        if (phone.length() == 0 || phone.length() != 10 || !TextUtils.isDigitsOnly(phone)) {
                            BottomSheetPhoneAmtBinding phoneAmtBinding3 = loansFragment.phoneAndAmountBinding;
                            if (phoneAmtBinding3 != null) {
                                phoneAmtBinding3.phoneInput.setError("Invalid Phone Number");
                                BottomSheetPhoneAmtBinding phoneAmtBinding4 = loansFragment.phoneAndAmountBinding;
                                if (phoneAmtBinding4 != null) {
                                    phoneAmtBinding4.phoneInput.requestFocus();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("phoneAndAmountBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("phoneAndAmountBinding");
                                throw null;
                            }
                        } else {
                            // Same digits-only rule as the loan amount. Empty text is rejected
                            // explicitly because isDigitsOnly accepts it, and so are digits past
                            // the int range. The amount stays the raw string and is passed on
                            // unparsed.
                            if (paymentAmount.length() == 0 || !TextUtils.isDigitsOnly(paymentAmount) || StringsKt.toIntOrNull(paymentAmount) == null) {
                                // On an invalid amount the error is set on amountInput and focus
                                // moves there, and the click ends before any dialog changes.
                                BottomSheetPhoneAmtBinding phoneAmtBinding5 = loansFragment.phoneAndAmountBinding;
                                if (phoneAmtBinding5 != null) {
                                    phoneAmtBinding5.amountInput.setError("Invalid Amount.");
                                    BottomSheetPhoneAmtBinding phoneAmtBinding6 = loansFragment.phoneAndAmountBinding;
                                    if (phoneAmtBinding6 != null) {
                                        phoneAmtBinding6.amountInput.requestFocus();
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("phoneAndAmountBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("phoneAndAmountBinding");
                                    throw null;
                                }
                            }
                            // The payment sheet is dismissed before the status sheet opens, and
                            // stkDialog is shown only if not already visible.
                            BottomSheetDialog phoneDialog = loansFragment.paymentDialog;
                            if (phoneDialog != null) {
                                // dismiss is called without an isShowing check, unlike the
                                // stkDialog handling below.
                                phoneDialog.dismiss();
                                Dialog dialog4 = loansFragment.stkDialog;
                                if (dialog4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                                    throw null;
                                } else if (!dialog4.isShowing()) {
                                    Dialog dialog5 = loansFragment.stkDialog;
                                    if (dialog5 != null) {
                                        dialog5.show();
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                                        throw null;
                                    }
                                }
                                // Without a current loan the status sheet, just opened, is closed
                                // again after the Toaster message and no request starts, even
                                // though the inputs have already passed their checks.
                                if (loansFragment.currentLoan == null) {
                                    Toaster.show(loansFragment.requireActivity(), "No loan selected");
                                    BottomSheetDialog shownStkDialog = loansFragment.stkDialog;
                                    if (shownStkDialog != null) {
                                        shownStkDialog.dismiss();
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                                        throw null;
                                    }
                                } else {
                                    BottomSheetDialog stkProgressDialog = loansFragment.stkDialog;
                                    if (stkProgressDialog != null) {
                                        // setCancelable(false) stops the status sheet being
                                        // dismissed by back or an outside touch while the payment
                                        // request runs; LoanPaymentResultHandler holds the calls
                                        // that set it back to true.
                                        stkProgressDialog.setCancelable(false);
                                        StkProgressLayoutBinding stkProgressLayoutBinding = loansFragment.stkBinding;
                                        if (stkProgressLayoutBinding != null) {
                                            stkProgressLayoutBinding.statusText.setText("Initiating payment request.Please wait...");
                                            LifecycleCoroutineScope lifecycleScope2 = LifecycleOwnerKt.getLifecycleScope(loansFragment);
                                            CoroutineDispatcher dispatcher2 = Dispatchers.getIO();
                                            FragmentErrorHandler fragmentErrorHandler2 = loansFragment.exceptionHandler;
                                            // paymentAmount and phone go on as the validated
                                            // strings, the amount unparsed; the coroutine uses the
                                            // same lifecycle scope, IO dispatcher and
                                            // exceptionHandler as action 0, and the trailing 2 and
                                            // null are passed as they stand.
                                            BuildersKt.launch(lifecycleScope2, dispatcher2.plus(fragmentErrorHandler2), CoroutineStart.DEFAULT, new SavingsLoanContinuation(loansFragment, paymentAmount, phone, null, 2));
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("phoneAndAmountBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneAndAmountBinding");
                    throw null;
                }
        }
    }
}
