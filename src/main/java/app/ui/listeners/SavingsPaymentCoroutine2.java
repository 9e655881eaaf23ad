package app.ui.listeners;

import android.app.Dialog;

import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.pelrano.pelrano.models.ApiResponse;
import com.pelrano.pelrano.ui.SavingsFragment;
import d7.CommissionsBinding;
import d7.StkProgressLayoutBinding;
import f.ProgressDialog;
import i8.CoroutineScope;
import j7.Unit;
import m4.StkProgressDialog;
import n7.Continuation;
import o7.CoroutineSingletons;
import p7.CoroutineImpl;
import util.Toaster;
import x7.SuspendFunction;
import kotlin.jvm.internal.Intrinsics;

public final class SavingsPaymentCoroutine2 extends CoroutineImpl implements SuspendFunction {
    public final ApiResponse response;
    public final SavingsFragment fragment;
    public final long amount;
    // Selects which of the two coroutine bodies runs.
    public final int variant;

    public SavingsPaymentCoroutine2(ApiResponse response, SavingsFragment fragment, long j, Continuation continuation, int i) {
        this.variant = i;
        this.response = response;
        this.fragment = fragment;
        this.amount = j;
        super(continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) object;
                Continuation continuation = (Continuation) object2;
                SavingsPaymentCoroutine2 savingsPaymentCoroutine2Anon1 = (SavingsPaymentCoroutine2) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                savingsPaymentCoroutine2Anon1.invokeSuspend(unit);
                return unit;
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) object;
                Continuation continuation2 = (Continuation) object2;
                SavingsPaymentCoroutine2 savingsPaymentCoroutine2Anon2 = (SavingsPaymentCoroutine2) create(coroutineScope2, continuation2);
                Unit unit2 = Unit.INSTANCE;
                savingsPaymentCoroutine2Anon2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                ApiResponse apiResponse = this.response;
                return new SavingsPaymentCoroutine2(apiResponse, this.fragment, this.amount, continuation, 0);
            default:
                ApiResponse apiResponse2 = this.response;
                return new SavingsPaymentCoroutine2(apiResponse2, this.fragment, this.amount, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons localObject = CoroutineSingletons.COROUTINE_SUSPENDED;
                v3_2.D(object);

                if (this.response.getSuccess()) {
                    this.fragment.awaitingPayment = false;

                    StkProgressLayoutBinding progressBinding = this.fragment.stkBinding;

                    if (progressBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }


                    progressBinding.message.setText(this.response.getMessage());

                    StkProgressDialog alertDialog = this.fragment.stkDialog;
                    if (alertDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                        throw null;
                    }
                    alertDialog.setCancelable(true);

                    StkProgressLayoutBinding progressBinding2 = this.fragment.stkBinding;
                    if (progressBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }
                    progressBinding2.progressView.a();

                    Dialog stkDialog = this.fragment.stkDialog;
                    if (stkDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                        throw null;
                    }

                    if (stkDialog.isShowing()) {
                        ProgressDialog dialog = this.fragment.stkDialog;
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                            throw null;
                        }
                        dialog.dismiss();
                    }

                    Toaster.show(this.fragment.G(), "Savings deposited successfully.");

                    CommissionsBinding binding = this.fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((ExtendedFloatingActionButton) binding.fab).e(0);

                    this.fragment.loadTotals();
                    this.fragment.loadSavingsIfOnline();
                } else {
                    StkProgressLayoutBinding progressBinding = this.fragment.stkBinding;
                    if (progressBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }
                    progressBinding.message.setText("Waiting for payment");

                    StkProgressDialog stkDialog = this.fragment.stkDialog;
                    if (stkDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                        throw null;
                    }
                    stkDialog.setCancelable(true);

                    SavingsFragment.loadSavingsForFragment(this.fragment, this.amount);

                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons localObject2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                v3_2.D(object);

                if (this.response.getSuccess()) {
                    StkProgressLayoutBinding progressBinding = this.fragment.stkBinding;

                    if (progressBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }

                    progressBinding.message.setText(this.response.getMessage());

                    SavingsFragment.loadSavingsForFragment(this.fragment, this.amount);
                } else {
                    this.fragment.awaitingPayment = false;

                    StkProgressLayoutBinding progressBinding = this.fragment.stkBinding;
                    if (progressBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }
                    progressBinding.message.setText(this.response.getMessage());

                    StkProgressDialog stkDialog = this.fragment.stkDialog;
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
                    progressBinding2.progressView.a();

                    CommissionsBinding binding2 = this.fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((ExtendedFloatingActionButton) binding2.fab).e(0);

                }
                return Unit.INSTANCE;
        }
    }
}
