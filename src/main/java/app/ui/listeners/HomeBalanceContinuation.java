/*
 * Coroutine body that writes a wallet's balance into one of three home screen text views, chosen
 * by kind: 0 fills the contributions view, 1 the loans view, and any other value the commissions
 * view. invoke and create follow the coroutine-lambda protocol. Each call builds a fresh copy with
 * the same fragment, wallet and kind, then runs invokeSuspend on that copy. The fragment's binding
 * must be set when the body runs, or an UninitializedPropertyAccessException naming "binding" is
 * thrown.
 */
package app.ui.listeners;

import kotlin.Unit;
import com.pelrano.pelrano.databinding.FragmentHomeBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.pelrano.pelrano.models.Wallet;
import com.pelrano.pelrano.ui.HomeFragment;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class HomeBalanceContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    // Selects which balance view gets the wallet balance
    public final int kind;
    /**
     * The fragment's binding is read when the body runs, not when the coroutine is built.
     */
    public final HomeFragment fragment;
    public final Wallet wallet;

    public HomeBalanceContinuation(HomeFragment homeFragment, Wallet wallet, Continuation continuation, int kind) {
        // Arity 2 matches the two arguments of invoke: the coroutine scope and the completion
        // continuation.
        super(2, continuation);
        this.kind = kind;
        this.fragment = homeFragment;
        this.wallet = wallet;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // All branches do the same thing; create keeps the kind, so the copy runs the same
        // invokeSuspend branch as this instance.
        switch (kind) {
            case 0:
                return ((HomeBalanceContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((HomeBalanceContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((HomeBalanceContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Any kind other than 0 or 1 becomes 2 in the copy, which invokeSuspend still handles in
        // its default branch.
        switch (kind) {
            case 0:
                return new HomeBalanceContinuation(fragment, wallet, completion, 0);
            case 1:
                return new HomeBalanceContinuation(fragment, wallet, completion, 1);
            default:
                return new HomeBalanceContinuation(fragment, wallet, completion, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                // Rethrows the exception if the coroutine was resumed with a failure, so the views
                // are touched only on success.
                ResultKt.throwOnFailure(result);
                FragmentHomeBinding homeBinding = fragment.binding;
                if (homeBinding != null) {
                    // The text is "Ksh." followed directly by the balance's string form, with no
                    // space or number formatting; the progress indicator is hidden after the text
                    // is set.
                    homeBinding.contributons.setText("Ksh." + wallet.getBalance());
                    FragmentHomeBinding homeBinding2 = fragment.binding;
                    if (homeBinding2 != null) {
                        homeBinding2.progress.hide();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // throwUninitializedPropertyAccessException always throws; the throw null
                    // after it is never reached and only marks the branch as ending.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                FragmentHomeBinding homeBinding3 = fragment.binding;
                if (homeBinding3 != null) {
                    homeBinding3.loans.setText("Ksh." + wallet.getBalance());
                    FragmentHomeBinding homeBinding4 = fragment.binding;
                    if (homeBinding4 != null) {
                        homeBinding4.progress.hide();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            default:
                ResultKt.throwOnFailure(result);
                FragmentHomeBinding homeBinding5 = fragment.binding;
                if (homeBinding5 != null) {
                    // Unlike kinds 0 and 1, this branch leaves the progress indicator as it is.
                    homeBinding5.commissions.setText("Ksh." + wallet.getBalance());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
        }
        // The body never suspends, so it completes in one step and returns Unit.
        return Unit.INSTANCE;
    }
}
