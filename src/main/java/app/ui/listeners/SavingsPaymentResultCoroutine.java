/*
 * Updates the savings screen's STK payment sheet from one backend reply, on the main thread.
 * PaymentStatusCheck kind 4 launches variant 0 with the status of an order. When the order is
 * paid, variant 0 closes the sheet and refreshes the screen. When it is not, it calls
 * SavingsFragment.checkPaymentStatus for another check, so the two keep polling until a reply
 * reports success. In variant 1, a successful reply starts that polling, and a failed one ends the
 * attempt and brings back the add button. Both variants write to the fragment's lateinit bindings,
 * its dialog and its isSpecialSavings flag.
 */
package app.ui.listeners;

import android.app.Dialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrano.pelrano.models.ApiResponse;
import com.pelrano.pelrano.ui.SavingsFragment;
import com.pelrano.pelrano.databinding.FragmentSavingsBinding;
import com.pelrano.pelrano.databinding.StkProgressLayoutBinding;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.Toaster;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SavingsPaymentResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApiResponse response;
    public final SavingsFragment fragment;
    /**
     * Used only to ask for the next status check of this same order.
     */
    public final long orderId;
    // Selects which of the two coroutine bodies runs.
    public final int variant;

    public SavingsPaymentResultCoroutine(ApiResponse response, SavingsFragment fragment, long orderId, Continuation continuation, int variant) {
        // The arity 2 matches invoke(scope, completion) from Function2.
        super(2, continuation);
        this.variant = variant;
        this.response = response;
        this.fragment = fragment;
        this.orderId = orderId;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Both variants do the same thing here: create builds a copy tied to the caller's
        // completion, and its body runs at once with Unit. Because the body never suspends, the
        // call finishes before it returns Unit.
        switch (this.variant) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                Continuation continuation = (Continuation) completion;
                SavingsPaymentResultCoroutine coroutine = (SavingsPaymentResultCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) scope;
                Continuation continuation2 = (Continuation) completion;
                SavingsPaymentResultCoroutine coroutine2 = (SavingsPaymentResultCoroutine) create(coroutineScope2, continuation2);
                Unit unit2 = Unit.INSTANCE;
                coroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope passed as value is ignored. The copy keeps this reply, fragment, order id and
        // variant, so each launch works on its own instance.
        switch (this.variant) {
            case 0:
                ApiResponse apiResponse = this.response;
                return new SavingsPaymentResultCoroutine(apiResponse, this.fragment, this.orderId, completion, 0);
            default:
                ApiResponse apiResponse2 = this.response;
                return new SavingsPaymentResultCoroutine(apiResponse2, this.fragment, this.orderId, completion, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                // Rethrows if the block was resumed with a failed Result. Unit from invoke passes
                // straight through.
                ResultKt.throwOnFailure(result);

                if (this.response.getSuccess()) {
                    // The payment is confirmed, so the flag is reset before the screen is
                    // refreshed.
                    this.fragment.isSpecialSavings = false;

                    StkProgressLayoutBinding progressBinding = this.fragment.stkBinding;

                    if (progressBinding == null) {
                        // Throws UninitializedPropertyAccessException naming stkBinding if the
                        // sheet's binding was never set, so the throw null after it is never
                        // reached. Every later null check on stkDialog and binding works the same
                        // way.
                        Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }


                    progressBinding.statusText.setText(this.response.getMessage());

                    BottomSheetDialog alertDialog = this.fragment.stkDialog;
                    if (alertDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                        throw null;
                    }
                    // The user may now close the sheet by going back or tapping outside it.
                    alertDialog.setCancelable(true);

                    StkProgressLayoutBinding progressBinding2 = this.fragment.stkBinding;
                    if (progressBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }
                    progressBinding2.progressIndicator.hide();

                    Dialog stkDialog = this.fragment.stkDialog;
                    if (stkDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                        throw null;
                    }

                    // The sheet is cancelable, so the user may already have closed it; dismiss
                    // runs only while it is still showing.
                    if (stkDialog.isShowing()) {
                        BottomSheetDialog dialog = this.fragment.stkDialog;
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                            throw null;
                        }
                        dialog.dismiss();
                    }

                    Toaster.show(this.fragment.requireActivity(), "Savings deposited successfully.");

                    FragmentSavingsBinding binding = this.fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // The add button appears again so that another deposit can be started.
                    binding.add.show();

                    // Reloads the saving types and the balance so that the new deposit shows up on
                    // the screen.
                    this.fragment.loadSavingTypes();
                    this.fragment.loadBalanceIfLoggedIn();
                } else {
                    StkProgressLayoutBinding progressBinding = this.fragment.stkBinding;
                    if (progressBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }
                    // While the order is unpaid, a fixed waiting text is shown instead of the
                    // server's message. The progress indicator keeps running.
                    progressBinding.statusText.setText("Waiting for payment");

                    BottomSheetDialog stkDialog = this.fragment.stkDialog;
                    if (stkDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                        throw null;
                    }
                    stkDialog.setCancelable(true);

                    // Asks for one more check of the same order. Each failed reply leads back
                    // here, and the loop stops only when a reply succeeds.
                    SavingsFragment.checkPaymentStatus(this.fragment, this.orderId);

                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);

                // Variant 1 success: the server's message is shown and polling starts. The sheet,
                // its progress indicator and its cancelable state are left as they are.
                if (this.response.getSuccess()) {
                    StkProgressLayoutBinding progressBinding = this.fragment.stkBinding;

                    if (progressBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }

                    progressBinding.statusText.setText(this.response.getMessage());

                    SavingsFragment.checkPaymentStatus(this.fragment, this.orderId);
                } else {
                    // Variant 1 failure ends the attempt. The flag is reset, the message is shown,
                    // the sheet can be closed, the progress stops and the add button returns.
                    this.fragment.isSpecialSavings = false;

                    StkProgressLayoutBinding progressBinding = this.fragment.stkBinding;
                    if (progressBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }
                    progressBinding.statusText.setText(this.response.getMessage());

                    BottomSheetDialog stkDialog = this.fragment.stkDialog;
                    if (stkDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                        throw null;
                    }
                    stkDialog.setCancelable(true);

                    StkProgressLayoutBinding progressBinding2 = this.fragment.stkBinding;
                    if (progressBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }
                    progressBinding2.progressIndicator.hide();

                    FragmentSavingsBinding binding2 = this.fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding2.add.show();

                }
                return Unit.INSTANCE;
        }
    }
}
