/*
 * Applies an ApiResponse to the loans screen as a coroutine body, with kind choosing the reaction.
 * Kind 1 uses the main loans binding: it hides its progress indicator, passes the message to
 * Toaster and reloads loan data on success. Kinds 0 and 2 use the stkDialog sheet and stkBinding:
 * kind 2 success and kind 0 failure both call LoansFragment.checkLoanPayment for the current loan,
 * kind 0 success closes the sheet and refreshes the list, and kind 2 failure leaves the sheet open
 * but cancelable with its indicator hidden. invoke runs a fresh copy from create once, without
 * suspending.
 */
package app.ui.listeners;

import android.app.Dialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrano.pelrano.models.ApiResponse;
import com.pelrano.pelrano.models.Loan;
import com.pelrano.pelrano.ui.LoansFragment;

import java.util.ArrayList;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import com.pelrano.pelrano.databinding.FragmentLoansBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.pelrano.pelrano.databinding.StkProgressLayoutBinding;
import util.Toaster;

public final class LoanPaymentResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create keeps 0 and 1 and turns any other value into 2, which still lands in the default
     * branch of each switch.
     */
    public final int kind;
    public final ApiResponse response;
    public final LoansFragment fragment;

    /**
     * create uses this form for kinds 0 and 2; kind is stored as given.
     */
    public LoanPaymentResultHandler(ApiResponse apiResponse, LoansFragment loansFragment, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.response = apiResponse;
        this.fragment = loansFragment;
    }

    /**
     * Always sets kind 1, and takes the fragment before the response, the reverse of the
     * four-argument form.
     */
    public LoanPaymentResultHandler(LoansFragment loansFragment, ApiResponse apiResponse, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.fragment = loansFragment;
        this.response = apiResponse;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Every kind does the same thing: create builds a copy bound to completion, and its
        // invokeSuspend runs at once with Unit, returning Unit because it never suspends.
        switch (this.kind) {
            case 0:
                LoanPaymentResultHandler loanPaymentResultHandler = (LoanPaymentResultHandler) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                loanPaymentResultHandler.invokeSuspend(unit);
                return unit;
            case 1:
                LoanPaymentResultHandler loanPaymentResultHandler2 = (LoanPaymentResultHandler) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit2 = Unit.INSTANCE;
                loanPaymentResultHandler2.invokeSuspend(unit2);
                return unit2;
            default:
                LoanPaymentResultHandler loanPaymentResultHandler3 = (LoanPaymentResultHandler) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit3 = Unit.INSTANCE;
                loanPaymentResultHandler3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                return new LoanPaymentResultHandler(this.response, this.fragment, completion, 0);
            case 1:
                return new LoanPaymentResultHandler(this.fragment, this.response, completion);
            default:
                return new LoanPaymentResultHandler(this.response, this.fragment, completion, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ApiResponse apiResponse = this.response;
        final LoansFragment loansFragment = this.fragment;
        switch (kind) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure; the result value is
                // otherwise unused.
                ResultKt.throwOnFailure(result);
                // Success shows the server message, makes the dialog cancelable and closes it,
                // then refreshes. loans is emptied before loadLoanData and the
                // LoanFetchCoroutine launch, and must have been assigned or this throws.
                if (apiResponse.getSuccess()) {
                    // Each read of stkBinding and stkDialog is checked on its own, and an unset
                    // one throws UninitializedPropertyAccessException naming the field, possibly
                    // after earlier UI changes in this branch have already been made.
                    StkProgressLayoutBinding stkProgressLayoutBinding = loansFragment.stkBinding;
                    if (stkProgressLayoutBinding != null) {
                        stkProgressLayoutBinding.statusText.setText(apiResponse.getMessage());
                        BottomSheetDialog stkProgressDialog = loansFragment.stkDialog;
                        if (stkProgressDialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                            throw null;
                        }
                        stkProgressDialog.setCancelable(true);
                        StkProgressLayoutBinding stkProgressLayoutBinding2 = loansFragment.stkBinding;
                        if (stkProgressLayoutBinding2 != null) {
                            stkProgressLayoutBinding2.progressIndicator.hide();
                            Dialog dialog = loansFragment.stkDialog;
                            if (dialog != null) {
                                // dismiss runs only when the sheet is showing, but the Toaster
                                // message and refresh below run either way.
                                if (dialog.isShowing()) {
                                    BottomSheetDialog shownDialog = loansFragment.stkDialog;
                                    if (shownDialog != null) {
                                        shownDialog.dismiss();
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                                        throw null;
                                    }
                                }
                                // The toast text is fixed rather than taken from the response,
                                // whose message already went to statusText.
                                Toaster.show(loansFragment.requireActivity(), "Loan payment made  successfully.");
                                ArrayList loans = loansFragment.loans;
                                if (loans != null) {
                                    loans.clear();
                                    loansFragment.loadLoanData();
                                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(loansFragment);
                                    // The list fetch goes to the fragment's lifecycle scope on the
                                    // IO dispatcher, with exceptionHandler added to the context.
                                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                                    FragmentErrorHandler fragmentErrorHandler = loansFragment.exceptionHandler;
                                    BuildersKt.launch(lifecycleScope, dispatcher.plus(fragmentErrorHandler), CoroutineStart.DEFAULT, new LoanFetchCoroutine(loansFragment, null, 0));
                                    return unit;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("loans");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }
                } else {
                    // Without success the sheet stays open with its indicator still visible; the
                    // status text is fixed, the sheet becomes cancelable and checkLoanPayment is
                    // called for the current loan.
                    StkProgressLayoutBinding stkProgressLayoutBinding3 = loansFragment.stkBinding;
                    if (stkProgressLayoutBinding3 != null) {
                        stkProgressLayoutBinding3.statusText.setText("Waiting for payment");
                        BottomSheetDialog stkProgressDialog2 = loansFragment.stkDialog;
                        if (stkProgressDialog2 != null) {
                            stkProgressDialog2.setCancelable(true);
                            Loan loan = loansFragment.currentLoan;
                            // checkNotNull throws NullPointerException when no current loan is
                            // set, after the status text and cancelable flag have already changed.
                            Intrinsics.checkNotNull(loan);
                            LoansFragment.checkLoanPayment(loansFragment, loan.getId());
                            return unit;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                    throw null;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                // Kind 1 touches only the main binding; the message goes to Toaster whatever the
                // outcome, and loadLoanData runs only on success.
                FragmentLoansBinding loansBinding = loansFragment.binding;
                if (loansBinding != null) {
                    // The indicator is hidden before the outcome is checked, so it goes away on
                    // failure too.
                    loansBinding.progress.hide();
                    Toaster.show(loansFragment.requireActivity(), apiResponse.getMessage());
                    if (apiResponse.getSuccess()) {
                        loansFragment.loadLoanData();
                    }
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                ResultKt.throwOnFailure(result);
                // Both outcomes put the server message in statusText. Success leaves the sheet as
                // it is and calls checkLoanPayment for the current loan; failure makes the sheet
                // cancelable and hides its indicator.
                if (apiResponse.getSuccess()) {
                    StkProgressLayoutBinding stkProgressLayoutBinding4 = loansFragment.stkBinding;
                    if (stkProgressLayoutBinding4 != null) {
                        stkProgressLayoutBinding4.statusText.setText(apiResponse.getMessage());
                        Loan loan2 = loansFragment.currentLoan;
                        // As in kind 0, a null current loan makes checkNotNull throw after the
                        // status text has been set.
                        Intrinsics.checkNotNull(loan2);
                        LoansFragment.checkLoanPayment(loansFragment, loan2.getId());
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                    throw null;
                }
                StkProgressLayoutBinding stkProgressLayoutBinding5 = loansFragment.stkBinding;
                if (stkProgressLayoutBinding5 != null) {
                    // On failure the sheet shows the server message rather than a fixed text,
                    // unlike the failure branch of kind 0.
                    stkProgressLayoutBinding5.statusText.setText(apiResponse.getMessage());
                    BottomSheetDialog stkProgressDialog3 = loansFragment.stkDialog;
                    if (stkProgressDialog3 != null) {
                        stkProgressDialog3.setCancelable(true);
                        StkProgressLayoutBinding stkProgressLayoutBinding6 = loansFragment.stkBinding;
                        if (stkProgressLayoutBinding6 != null) {
                            stkProgressLayoutBinding6.progressIndicator.hide();
                            return unit;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                throw null;
        }
    }
}
