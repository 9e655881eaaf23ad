/*
 * Coroutine body that writes an integer count into one of four home screen views, selected by
 * kind. Kind 0 fills the claims view, 1 the loan amount, 2 the notification badge, and any other
 * value the pending withdrawals view. invoke and create follow the coroutine-lambda protocol,
 * building a fresh copy with the same fragment, count and kind and running invokeSuspend on it. No
 * branch touches the progress indicator.
 */
package app.ui.listeners;

import android.widget.TextView;

import kotlin.Unit;
import com.pelrano.pelrano.databinding.FragmentHomeBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.pelrano.pelrano.ui.HomeFragment;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class HomeCountContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    // Selects which view gets the count
    public final int kind;
    public final HomeFragment fragment;
    public final int count;

    public HomeCountContinuation(HomeFragment homeFragment, int count, Continuation continuation, int kind) {
        // Arity 2 matches invoke's scope and completion arguments.
        super(2, continuation);
        this.kind = kind;
        this.fragment = homeFragment;
        this.count = count;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Every branch is identical; the copy made by create carries this kind, so it picks the
        // same view.
        switch (kind) {
            case 0:
                return ((HomeCountContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((HomeCountContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((HomeCountContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((HomeCountContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Kinds outside 0 to 2 become 3 in the copy, which still lands in the default branch.
        switch (kind) {
            case 0:
                return new HomeCountContinuation(fragment, count, completion, 0);
            case 1:
                return new HomeCountContinuation(fragment, count, completion, 1);
            case 2:
                return new HomeCountContinuation(fragment, count, completion, 2);
            default:
                return new HomeCountContinuation(fragment, count, completion, 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                // Rethrows if resumed with a failure, so no view is written on error.
                ResultKt.throwOnFailure(result);
                FragmentHomeBinding homeBinding = fragment.binding;
                if (homeBinding != null) {
                    // For example, a count of 3 shows as "3 Claims".
                    homeBinding.claims.setText(count + " Claims");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                FragmentHomeBinding homeBinding2 = fragment.binding;
                if (homeBinding2 != null) {
                    // The count is shown as money: 2500 becomes "Ksh.2500", with no grouping or
                    // decimals.
                    homeBinding2.myLoan.setText("Ksh." + count);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                TextView textView = fragment.notificationCounter;
                // notificationCounter is a nullable field outside the binding, so a missing view
                // fails here with the NullPointerException from checkNotNull, not with the
                // uninitialized-property error used for the binding.
                Intrinsics.checkNotNull(textView);
                // String.valueOf gives the bare number; for example, 7 shows as "7".
                textView.setText(String.valueOf(count));
                break;
            default:
                ResultKt.throwOnFailure(result);
                FragmentHomeBinding homeBinding3 = fragment.binding;
                if (homeBinding3 != null) {
                    // For example, 2 becomes "2 Pending".
                    homeBinding3.withdrawals.setText(count + " Pending");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
