/*
 * Coroutine body that updates the login screen's payment-progress bottom sheet from one API
 * response, in one of two modes chosen by kind. create() copies response, fragment and orderId
 * into a new instance bound to the given completion. invoke() runs that copy's invokeSuspend at
 * once. Depending on the response and the mode, the body either closes out the sheet or calls
 * LoginFragment.checkPaymentStatus with the same orderId to poll again. It reads
 * stkProgressLayoutBinding and stkDialog from the fragment, so both must be set before it runs, or
 * it throws.
 */
package app.ui.listeners;

import android.app.Dialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrano.pelrano.models.ApiResponse;
import com.pelrano.pelrano.ui.LoginFragment;

import com.pelrano.pelrano.databinding.StkProgressLayoutBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Takes two arguments, a scope and a completion, which matches the arity 2 passed to super. Every
 * type parameter is Object, so invoke() casts them itself.
 */
public final class PaymentStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Screen whose binding and dialog the body updates. Every copy made by create() shares it.
     */
    public final LoginFragment fragment;
    /**
     * 0 selects the finish-on-success mode and any other value the poll-on-success mode. create()
     * keeps 0 as 0 and turns any other kind into 1.
     */
    public final int kind;
    /**
     * Result of the previous request. Only getSuccess() and getMessage() are read from it.
     */
    public final ApiResponse response;
    /**
     * Passed unchanged to every checkPaymentStatus call, so each poll asks about the same order.
     */
    public final long orderId;

    public PaymentStatusCoroutine(ApiResponse apiResponse, LoginFragment loginFragment, long orderId, Continuation continuation, int kind) {
        // The arity tells the base class how many arguments invoke() accepts. The continuation
        // receives the body's result when it finishes.
        super(2, continuation);
        this.kind = kind;
        this.response = apiResponse;
        this.fragment = loginFragment;
        this.orderId = orderId;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Both branches do the same thing: they build a fresh instance bound to completion, run
        // its body with Unit as input and return what it returns.
        switch (this.kind) {
            case 0:
                return ((PaymentStatusCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PaymentStatusCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                ApiResponse apiResponse = this.response;
                LoginFragment loginFragment = this.fragment;
                long orderId = this.orderId;
                return new PaymentStatusCoroutine(apiResponse, loginFragment, orderId, completion, 0);
            default:
                ApiResponse apiResponse2 = this.response;
                LoginFragment loginFragment2 = this.fragment;
                long orderId2 = this.orderId;
                return new PaymentStatusCoroutine(apiResponse2, loginFragment2, orderId2, completion, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every path that does not throw returns this Unit.
        Unit unit = Unit.INSTANCE;
        final LoginFragment loginFragment = this.fragment;
        long orderId = this.orderId;
        ApiResponse apiResponse = this.response;
        switch (this.kind) {
            case 0:
                // Rethrows when the incoming result is a failure, so the branch logic runs only
                // after a successful resume.
                ResultKt.throwOnFailure(result);
                // Kind 0 on success: shows the message, makes the dialog cancelable, calls a() on
                // the indicator, dismisses the dialog only if it is showing, then shows the paid
                // notice. On failure it shows "Waiting for payment", makes the dialog
                // non-cancelable and calls checkPaymentStatus again with the same orderId. A
                // missing binding or dialog ends in throw null.
                if (apiResponse.getSuccess()) {
                    StkProgressLayoutBinding stkProgressLayoutBinding = loginFragment.stkProgressLayoutBinding;
                    if (stkProgressLayoutBinding != null) {
                        stkProgressLayoutBinding.statusText.setText(apiResponse.getMessage());
                        BottomSheetDialog stkProgressDialog = loginFragment.stkDialog;
                        if (stkProgressDialog != null) {
                            stkProgressDialog.setCancelable(true);
                            StkProgressLayoutBinding stkProgressLayoutBinding2 = loginFragment.stkProgressLayoutBinding;
                            if (stkProgressLayoutBinding2 != null) {
                                stkProgressLayoutBinding2.progressIndicator.hide();
                                // stkDialog is read again here. A null at this point throws, the
                                // same as on the other paths where a field is missing.
                                Dialog dialog = loginFragment.stkDialog;
                                if (dialog == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                                    throw null;
                                } else if (dialog.isShowing()) {
                                    BottomSheetDialog progressDialog = loginFragment.stkDialog;
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                                        throw null;
                                    }
                                }
                                // requireActivity() throws IllegalStateException if the fragment
                                // is no longer attached to an activity when this runs.
                                util.Toaster.show(loginFragment.requireActivity(), "Registration fees paid.You can now log in");
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkProgressLayoutBinding");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkProgressLayoutBinding");
                        throw null;
                    }
                } else {
                    StkProgressLayoutBinding stkProgressLayoutBinding3 = loginFragment.stkProgressLayoutBinding;
                    if (stkProgressLayoutBinding3 != null) {
                        stkProgressLayoutBinding3.statusText.setText("Waiting for payment");
                        BottomSheetDialog stkProgressDialog2 = loginFragment.stkDialog;
                        if (stkProgressDialog2 != null) {
                            // Non-cancelable, so back or an outside touch cannot close the sheet
                            // while polling continues.
                            stkProgressDialog2.setCancelable(false);
                            // Each unsuccessful response in this mode triggers another check for
                            // the same orderId. The code here sets no count or delay on repeats.
                            LoginFragment.checkPaymentStatus(loginFragment, orderId);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkProgressLayoutBinding");
                        throw null;
                    }
                }
                return unit;
            default:
                // Same failure check as kind 0 before the response is inspected.
                ResultKt.throwOnFailure(result);
                // Kind 1 reverses this: success shows the message and calls checkPaymentStatus with
                // the same orderId. Failure shows the message, makes the dialog cancelable and
                // calls a() on the indicator, leaving the dialog open.
                if (apiResponse.getSuccess()) {
                    StkProgressLayoutBinding stkProgressLayoutBinding4 = loginFragment.stkProgressLayoutBinding;
                    if (stkProgressLayoutBinding4 != null) {
                        stkProgressLayoutBinding4.statusText.setText(apiResponse.getMessage());
                        // In this mode a success closes nothing. It hands straight off to another
                        // status check for the same orderId, and the dialog keeps whatever
                        // cancelable state it had.
                        LoginFragment.checkPaymentStatus(loginFragment, orderId);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkProgressLayoutBinding");
                        throw null;
                    }
                } else {
                    StkProgressLayoutBinding stkProgressLayoutBinding5 = loginFragment.stkProgressLayoutBinding;
                    if (stkProgressLayoutBinding5 != null) {
                        stkProgressLayoutBinding5.statusText.setText(apiResponse.getMessage());
                        BottomSheetDialog stkProgressDialog3 = loginFragment.stkDialog;
                        if (stkProgressDialog3 != null) {
                            // The sheet becomes closable and the indicator stops, but the failure
                            // message stays visible until the user closes it.
                            stkProgressDialog3.setCancelable(true);
                            StkProgressLayoutBinding stkProgressLayoutBinding6 = loginFragment.stkProgressLayoutBinding;
                            if (stkProgressLayoutBinding6 != null) {
                                stkProgressLayoutBinding6.progressIndicator.hide();
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkProgressLayoutBinding");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkProgressLayoutBinding");
                        throw null;
                    }
                }
                // Returned after either branch of kind 1 finishes without throwing.
                return unit;
        }
    }
}
