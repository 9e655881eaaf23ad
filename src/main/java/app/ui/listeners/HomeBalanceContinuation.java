package app.ui.listeners;

import base.VoidResult;
import bindings.EditPersonalDetailsBinding;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.measurement.v3_2;
import com.pelrano.pelrano.models.Wallet;
import com.pelrano.pelrano.ui.HomeFragment;
import concurrency.TaskScope;
import functions.BinaryFunction;
import lambdas.SuspendBlock;
import resume.Resumable;
import suspension.SuspendState;

public final class HomeBalanceContinuation extends SuspendBlock implements BinaryFunction {

    // Selects which balance view gets the wallet balance
    public final int label;
    public final HomeFragment fragment;
    public final Wallet wallet;

    public HomeBalanceContinuation(HomeFragment homeFragment, Wallet wallet, Resumable continuation, int label) {
        super(continuation);
        this.label = label;
        this.fragment = homeFragment;
        this.wallet = wallet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (label) {
            case 0:
                return ((HomeBalanceContinuation) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(VoidResult.VALUE);
            case 1:
                return ((HomeBalanceContinuation) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(VoidResult.VALUE);
            default:
                return ((HomeBalanceContinuation) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(VoidResult.VALUE);
        }
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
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
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                v3_2.D(obj);
                EditPersonalDetailsBinding editPersonalDetailsBinding = fragment.binding;
                if (editPersonalDetailsBinding != null) {
                    editPersonalDetailsBinding.mainBalanceText.setText("Ksh." + wallet.getBalance());
                    EditPersonalDetailsBinding editPersonalDetailsBinding2 = fragment.binding;
                    if (editPersonalDetailsBinding2 != null) {
                        editPersonalDetailsBinding2.progressIndicator.a();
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
                SuspendState suspendState2 = SuspendState.COROUTINE_SUSPENDED;
                v3_2.D(obj);
                EditPersonalDetailsBinding editPersonalDetailsBinding3 = fragment.binding;
                if (editPersonalDetailsBinding3 != null) {
                    editPersonalDetailsBinding3.otherBalanceText.setText("Ksh." + wallet.getBalance());
                    EditPersonalDetailsBinding editPersonalDetailsBinding4 = fragment.binding;
                    if (editPersonalDetailsBinding4 != null) {
                        editPersonalDetailsBinding4.progressIndicator.a();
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
                SuspendState suspendState3 = SuspendState.COROUTINE_SUSPENDED;
                v3_2.D(obj);
                EditPersonalDetailsBinding editPersonalDetailsBinding5 = fragment.binding;
                if (editPersonalDetailsBinding5 != null) {
                    editPersonalDetailsBinding5.balanceText.setText("Ksh." + wallet.getBalance());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
        }
        return VoidResult.VALUE;
    }
}
