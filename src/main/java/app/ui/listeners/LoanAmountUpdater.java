/*
 * Runs as a Kotlin suspend lambda that puts an amount on the loans screen and hides its progress
 * indicator. invoke is the Function2 entry point: it uses create to build a fresh copy with the
 * same fragment, amount and kind plus the new completion, then runs that copy's invokeSuspend with
 * Unit. invokeSuspend never suspends, so the work finishes in one pass and returns Unit. The text
 * is the prefix "Ksh." followed by the amount, so 2500 is shown as Ksh.2500.
 */
package app.ui.listeners;

import com.pelrano.pelrano.ui.LoansFragment;

import com.pelrano.pelrano.databinding.FragmentLoansBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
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
    /**
     * 0 selects currentLoan and every other value selects balance; create copies any non-zero kind
     * as 1, which reaches the same branch.
     */
    public final int kind;
    public final LoansFragment fragment;

    public LoanAmountUpdater(LoansFragment loansFragment, int amount, Continuation continuation, int kind) {
        // The arity of two matches the scope and completion that invoke receives.
        super(2, continuation);
        this.kind = kind;
        this.fragment = loansFragment;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.kind) {
            case 0:
                LoanAmountUpdater loanAmountUpdater = (LoanAmountUpdater) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                loanAmountUpdater.invokeSuspend(unit);
                return unit;
            default:
                LoanAmountUpdater loanAmountUpdater2 = (LoanAmountUpdater) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit2 = Unit.INSTANCE;
                loanAmountUpdater2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                return new LoanAmountUpdater(this.fragment, this.amount, completion, 0);
            default:
                return new LoanAmountUpdater(this.fragment, this.amount, completion, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int value = this.amount;
        LoansFragment loansFragment = this.fragment;
        switch (kind) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure; otherwise the result value
                // is unused.
                ResultKt.throwOnFailure(result);
                FragmentLoansBinding loansBinding = loansFragment.binding;
                // The binding is read again before each use, and a null read makes the Kotlin
                // runtime throw UninitializedPropertyAccessException naming binding, so the text
                // may already be set when the second check fails.
                if (loansBinding != null) {
                    loansBinding.currentLoan.setText("Ksh." + value);
                    FragmentLoansBinding loansBinding2 = loansFragment.binding;
                    if (loansBinding2 != null) {
                        loansBinding2.progress.hide();
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                ResultKt.throwOnFailure(result);
                // Unlike kind 0, this branch hides the progress indicator before writing the
                // balance text.
                FragmentLoansBinding loansBinding3 = loansFragment.binding;
                if (loansBinding3 != null) {
                    loansBinding3.progress.hide();
                    FragmentLoansBinding loansBinding4 = loansFragment.binding;
                    if (loansBinding4 != null) {
                        loansBinding4.balance.setText("Ksh." + value);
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
