package app.ui.listeners;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.ui.LoansFragment;

import com.pelrano.pelrano.databinding.FragmentLoansBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that writes an int amount into LoansFragment's binding. Kind 0 writes the current
 * loan; any other kind writes the loan limit (balance).
 */
public final class LoanAmountUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int amount;
    public final int kind;
    public final LoansFragment fragment;

    public LoanAmountUpdater(LoansFragment loansFragment, int amount, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = loansFragment;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                LoanAmountUpdater loanAmountUpdater = (LoanAmountUpdater) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                loanAmountUpdater.invokeSuspend(unit);
                return unit;
            default:
                LoanAmountUpdater loanAmountUpdater2 = (LoanAmountUpdater) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                loanAmountUpdater2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the kind, so it runs the same branch in invokeSuspend.
        switch (this.kind) {
            case 0:
                return new LoanAmountUpdater(this.fragment, this.amount, continuation, 0);
            default:
                return new LoanAmountUpdater(this.fragment, this.amount, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int value = this.amount;
        LoansFragment loansFragment = this.fragment;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                FragmentLoansBinding bottomSheetDependentsBinding = loansFragment.binding;
                if (bottomSheetDependentsBinding != null) {
                    ((MaterialTextView) bottomSheetDependentsBinding.currentLoan).setText("Ksh." + value);
                    FragmentLoansBinding bottomSheetDependentsBinding2 = loansFragment.binding;
                    if (bottomSheetDependentsBinding2 != null) {
                        ((CircularProgressIndicator) bottomSheetDependentsBinding2.progress).hide();
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                FragmentLoansBinding bottomSheetDependentsBinding3 = loansFragment.binding;
                if (bottomSheetDependentsBinding3 != null) {
                    ((CircularProgressIndicator) bottomSheetDependentsBinding3.progress).hide();
                    FragmentLoansBinding bottomSheetDependentsBinding4 = loansFragment.binding;
                    if (bottomSheetDependentsBinding4 != null) {
                        ((MaterialTextView) bottomSheetDependentsBinding4.balance).setText("Ksh." + value);
                        loansFragment.getClass();
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
