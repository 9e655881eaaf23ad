package app.ui.listeners;

import android.widget.TextView;

import base.VoidResult;
import bindings.EditPersonalDetailsBinding;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.measurement.v3_2;
import com.pelrano.pelrano.ui.HomeFragment;
import concurrency.TaskScope;
import functions.BinaryFunction;
import lambdas.SuspendBlock;
import resume.Resumable;
import suspension.SuspendState;

public final class HomeCountContinuation extends SuspendBlock implements BinaryFunction {

    // Selects which view gets the count
    public final int label;
    public final HomeFragment fragment;
    public final int count;

    public HomeCountContinuation(HomeFragment homeFragment, int count, Resumable continuation, int label) {
        super(continuation);
        this.label = label;
        this.fragment = homeFragment;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (label) {
            case 0:
                return ((HomeCountContinuation) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(VoidResult.VALUE);
            case 1:
                return ((HomeCountContinuation) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(VoidResult.VALUE);
            case 2:
                return ((HomeCountContinuation) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(VoidResult.VALUE);
            default:
                return ((HomeCountContinuation) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(VoidResult.VALUE);
        }
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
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
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                v3_2.D(obj);
                EditPersonalDetailsBinding editPersonalDetailsBinding = fragment.binding;
                if (editPersonalDetailsBinding != null) {
                    editPersonalDetailsBinding.claimsText.setText(count + " Claims");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 1:
                SuspendState suspendState2 = SuspendState.COROUTINE_SUSPENDED;
                v3_2.D(obj);
                EditPersonalDetailsBinding editPersonalDetailsBinding2 = fragment.binding;
                if (editPersonalDetailsBinding2 != null) {
                    editPersonalDetailsBinding2.amountText.setText("Ksh." + count);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 2:
                SuspendState suspendState3 = SuspendState.COROUTINE_SUSPENDED;
                v3_2.D(obj);
                TextView textView = fragment.textView;
                Intrinsics.checkNotNull(textView);
                textView.setText(String.valueOf(count));
                break;
            default:
                SuspendState suspendState4 = SuspendState.COROUTINE_SUSPENDED;
                v3_2.D(obj);
                EditPersonalDetailsBinding editPersonalDetailsBinding3 = fragment.binding;
                if (editPersonalDetailsBinding3 != null) {
                    editPersonalDetailsBinding3.pendingText.setText(count + " Pending");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
        }
        return VoidResult.VALUE;
    }
}
