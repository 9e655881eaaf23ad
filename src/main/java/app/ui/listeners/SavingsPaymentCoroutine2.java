package app.ui.listeners;

import android.app.Dialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.pelrano.pelrano.models.ApiResponse;
import com.pelrano.pelrano.ui.SavingsFragment;
import com.pelrano.pelrano.databinding.FragmentSavingsBinding;
import com.pelrano.pelrano.databinding.StkProgressLayoutBinding;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.Toaster;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SavingsPaymentCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApiResponse response;
    public final SavingsFragment fragment;
    public final long amount;
    // Selects which of the two coroutine bodies runs.
    public final int variant;

    public SavingsPaymentCoroutine2(ApiResponse response, SavingsFragment fragment, long j, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.response = response;
        this.fragment = fragment;
        this.amount = j;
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
                ResultKt.throwOnFailure(object);

                if (this.response.getSuccess()) {
                    this.fragment.isSpecialSavings = false;

                    StkProgressLayoutBinding progressBinding = this.fragment.stkBinding;

                    if (progressBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }


                    progressBinding.statusText.setText(this.response.getMessage());

                    BottomSheetDialog alertDialog = this.fragment.stkDialog;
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
                    progressBinding2.progressIndicator.hide();

                    Dialog stkDialog = this.fragment.stkDialog;
                    if (stkDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                        throw null;
                    }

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

                    ((ExtendedFloatingActionButton) binding.add).show();

                    this.fragment.loadSavingTypes();
                    this.fragment.loadBalanceIfLoggedIn();
                } else {
                    StkProgressLayoutBinding progressBinding = this.fragment.stkBinding;
                    if (progressBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }
                    progressBinding.statusText.setText("Waiting for payment");

                    BottomSheetDialog stkDialog = this.fragment.stkDialog;
                    if (stkDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                        throw null;
                    }
                    stkDialog.setCancelable(true);

                    SavingsFragment.checkPaymentStatus(this.fragment, this.amount);

                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons localObject2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);

                if (this.response.getSuccess()) {
                    StkProgressLayoutBinding progressBinding = this.fragment.stkBinding;

                    if (progressBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }

                    progressBinding.statusText.setText(this.response.getMessage());

                    SavingsFragment.checkPaymentStatus(this.fragment, this.amount);
                } else {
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

                    ((ExtendedFloatingActionButton) binding2.add).show();

                }
                return Unit.INSTANCE;
        }
    }
}
