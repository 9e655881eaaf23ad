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
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class HomeCountContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    // Selects which view gets the count
    public final int label;
    public final HomeFragment fragment;
    public final int count;

    public HomeCountContinuation(HomeFragment homeFragment, int count, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.fragment = homeFragment;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (label) {
            case 0:
                return ((HomeCountContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((HomeCountContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((HomeCountContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((HomeCountContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (label) {
            case 0:
                return new HomeCountContinuation(fragment, count, continuation, 0);
            case 1:
                return new HomeCountContinuation(fragment, count, continuation, 1);
            case 2:
                return new HomeCountContinuation(fragment, count, continuation, 2);
            default:
                return new HomeCountContinuation(fragment, count, continuation, 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (label) {
            case 0:
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                FragmentHomeBinding editPersonalDetailsBinding = fragment.binding;
                if (editPersonalDetailsBinding != null) {
                    editPersonalDetailsBinding.claims.setText(count + " Claims");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 1:
                CoroutineSingletons suspendState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                FragmentHomeBinding editPersonalDetailsBinding2 = fragment.binding;
                if (editPersonalDetailsBinding2 != null) {
                    editPersonalDetailsBinding2.myLoan.setText("Ksh." + count);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 2:
                CoroutineSingletons suspendState3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                TextView textView = fragment.notificationCounter;
                Intrinsics.checkNotNull(textView);
                textView.setText(String.valueOf(count));
                break;
            default:
                CoroutineSingletons suspendState4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                FragmentHomeBinding editPersonalDetailsBinding3 = fragment.binding;
                if (editPersonalDetailsBinding3 != null) {
                    editPersonalDetailsBinding3.withdrawals.setText(count + " Pending");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
