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
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class HomeBalanceContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    // Selects which balance view gets the wallet balance
    public final int label;
    public final HomeFragment fragment;
    public final Wallet wallet;

    public HomeBalanceContinuation(HomeFragment homeFragment, Wallet wallet, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.fragment = homeFragment;
        this.wallet = wallet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (label) {
            case 0:
                return ((HomeBalanceContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((HomeBalanceContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((HomeBalanceContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (label) {
            case 0:
                return new HomeBalanceContinuation(fragment, wallet, continuation, 0);
            case 1:
                return new HomeBalanceContinuation(fragment, wallet, continuation, 1);
            default:
                return new HomeBalanceContinuation(fragment, wallet, continuation, 2);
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
                    editPersonalDetailsBinding.contributons.setText("Ksh." + wallet.getBalance());
                    FragmentHomeBinding editPersonalDetailsBinding2 = fragment.binding;
                    if (editPersonalDetailsBinding2 != null) {
                        editPersonalDetailsBinding2.progress.hide();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 1:
                CoroutineSingletons suspendState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                FragmentHomeBinding editPersonalDetailsBinding3 = fragment.binding;
                if (editPersonalDetailsBinding3 != null) {
                    editPersonalDetailsBinding3.loans.setText("Ksh." + wallet.getBalance());
                    FragmentHomeBinding editPersonalDetailsBinding4 = fragment.binding;
                    if (editPersonalDetailsBinding4 != null) {
                        editPersonalDetailsBinding4.progress.hide();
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
                CoroutineSingletons suspendState3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                FragmentHomeBinding editPersonalDetailsBinding5 = fragment.binding;
                if (editPersonalDetailsBinding5 != null) {
                    editPersonalDetailsBinding5.commissions.setText("Ksh." + wallet.getBalance());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
