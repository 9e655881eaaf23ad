/*
 * Acts on the savings history screen using a payment ApiResponse that has already been received,
 * as a suspend lambda with no suspension point of its own. For a non-zero kind, a success shows
 * the message and calls SavingsHistoryFragment.checkPaymentStatus, and a failure ends the flow.
 * For kind 0, a success finishes the flow and a failure calls checkPaymentStatus again. Every
 * ending path makes stkDialog cancelable, hides the progress indicator and shows the add button
 * again. Kind 0's success path also closes the sheet, shows a toast and reloads the list.
 */
package app.ui.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrano.pelrano.models.ApiResponse;
import com.pelrano.pelrano.ui.SavingsHistoryFragment;

import com.pelrano.pelrano.databinding.FragmentSavingsHistoryBinding;
import com.pelrano.pelrano.databinding.StkProgressLayoutBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import util.Toaster;

public final class SavingsStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Carried through create, where 0 stays 0 and every other value becomes 1. The copy that runs
     * therefore takes the same invokeSuspend branch as the instance that was launched.
     */
    public final int kind;
    public final SavingsHistoryFragment fragment;
    /**
     * Only getSuccess and getMessage are read. The response is fixed at construction and never
     * fetched again here.
     */
    public final ApiResponse response;
    public final long orderId;

    /**
     * orderId is handed unchanged to every checkPaymentStatus call made from here, so a chain of
     * checks keeps the first value.
     */
    public SavingsStatusCoroutine(ApiResponse apiResponse, SavingsHistoryFragment savingsHistoryFragment, long orderId, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.response = apiResponse;
        this.fragment = savingsHistoryFragment;
        this.orderId = orderId;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.kind) {
            case 0:
                return ((SavingsStatusCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SavingsStatusCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                return new SavingsStatusCoroutine(this.response, this.fragment, this.orderId, completion, 0);
            default:
                return new SavingsStatusCoroutine(this.response, this.fragment, this.orderId, completion, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                // Rethrows if the incoming result holds a failure. With the Unit passed from
                // invoke, execution passes straight on.
                ResultKt.throwOnFailure(result);
                boolean success = this.response.getSuccess();
                SavingsHistoryFragment savingsHistoryFragment = this.fragment;
                if (success) {
                    StkProgressLayoutBinding stkProgressLayoutBinding = savingsHistoryFragment.stkBinding;
                    if (stkProgressLayoutBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }
                    stkProgressLayoutBinding.statusText.setText(this.response.getMessage());
                    BottomSheetDialog stkProgressDialog = savingsHistoryFragment.stkDialog;
                    if (stkProgressDialog == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                        throw null;
                    }
                    // The sheet is made cancelable before it is dismissed, the same setting the
                    // other endings give it when they leave it open.
                    stkProgressDialog.setCancelable(true);
                    StkProgressLayoutBinding stkProgressLayoutBinding2 = savingsHistoryFragment.stkBinding;
                    if (stkProgressLayoutBinding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }
                    stkProgressLayoutBinding2.progressIndicator.hide();
                    BottomSheetDialog stkProgressDialog2 = savingsHistoryFragment.stkDialog;
                    if (stkProgressDialog2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                        throw null;
                    }
                    if (stkProgressDialog2.isShowing()) {
                        BottomSheetDialog stkProgressDialog3 = savingsHistoryFragment.stkDialog;
                        if (stkProgressDialog3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                            throw null;
                        }
                        stkProgressDialog3.dismiss();
                    }
                    Toaster.show(savingsHistoryFragment.requireActivity(), "Savings deposited successfully.");
                    FragmentSavingsHistoryBinding historyBinding = savingsHistoryFragment.binding;
                    if (historyBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    historyBinding.add.show();
                    // The list reload runs last, after the dialog and fab updates.
                    savingsHistoryFragment.loadSavings();
                } else {
                    StkProgressLayoutBinding stkProgressLayoutBinding3 = savingsHistoryFragment.stkBinding;
                    if (stkProgressLayoutBinding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }
                    // A failed status answer is not shown to the user. The sheet stays up with a
                    // fixed waiting text and a running indicator while checkPaymentStatus is
                    // called again with the same orderId. This class keeps no retry count, so each
                    // failure here leads to one more check.
                    stkProgressLayoutBinding3.statusText.setText("Waiting for payment");
                    BottomSheetDialog stkProgressDialog4 = savingsHistoryFragment.stkDialog;
                    if (stkProgressDialog4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                        throw null;
                    }
                    stkProgressDialog4.setCancelable(true);
                    SavingsHistoryFragment.checkPaymentStatus(savingsHistoryFragment, this.orderId);
                }
                return Unit.INSTANCE;
            default:
                // For any non-zero kind, a success only updates the status text and hands control
                // to checkPaymentStatus, leaving the sheet open and the indicator running.
                ResultKt.throwOnFailure(result);
                boolean success2 = this.response.getSuccess();
                SavingsHistoryFragment savingsHistoryFragment2 = this.fragment;
                if (success2) {
                    StkProgressLayoutBinding stkProgressLayoutBinding4 = savingsHistoryFragment2.stkBinding;
                    if (stkProgressLayoutBinding4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }
                    stkProgressLayoutBinding4.statusText.setText(this.response.getMessage());
                    SavingsHistoryFragment.checkPaymentStatus(savingsHistoryFragment2, this.orderId);
                } else {
                    // A failure ends the flow with the server's message in the sheet and the add
                    // button shown again, but without the success toast or a list reload.
                    StkProgressLayoutBinding stkProgressLayoutBinding5 = savingsHistoryFragment2.stkBinding;
                    if (stkProgressLayoutBinding5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }
                    stkProgressLayoutBinding5.statusText.setText(this.response.getMessage());
                    BottomSheetDialog stkProgressDialog5 = savingsHistoryFragment2.stkDialog;
                    if (stkProgressDialog5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                        throw null;
                    }
                    stkProgressDialog5.setCancelable(true);
                    StkProgressLayoutBinding stkProgressLayoutBinding6 = savingsHistoryFragment2.stkBinding;
                    if (stkProgressLayoutBinding6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }
                    stkProgressLayoutBinding6.progressIndicator.hide();
                    FragmentSavingsHistoryBinding historyBinding2 = savingsHistoryFragment2.binding;
                    if (historyBinding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    historyBinding2.add.show();
                }
                return Unit.INSTANCE;
        }
    }
}
