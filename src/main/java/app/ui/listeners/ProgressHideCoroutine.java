package app.ui.listeners;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.pelrano.pelrano.ui.FarijiSupportFragment;

import com.pelrano.pelrano.databinding.FragmentFarijiSupportBinding;

/**
 * Both labels refresh a list and hide progress. Label 0 refreshes the contributions and clears
 * loading; any other label refreshes the plans and reopens the plan selection dialog
 * when it is closed.
 */
public final class ProgressHideCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int label;
    public final FarijiSupportFragment fragment;

    public ProgressHideCoroutine(FarijiSupportFragment supportFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.fragment = supportFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        switch (this.label) {
            case 0: {
                ProgressHideCoroutine coroutine = (ProgressHideCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                ProgressHideCoroutine coroutine = (ProgressHideCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }

    }

    /**
     * Label 0 is copied as 0 and any other label as 1, so a rebuilt coroutine keeps to the same
     * branch.
     */
    @Override
    public final Continuation create(Object data, Continuation factory) {

        switch (this.label) {
            case 0:
                return new ProgressHideCoroutine(this.fragment, factory,0);
            default:
        return new ProgressHideCoroutine(this.fragment, factory,1);
        }
    }

    @Override
    public final Object invokeSuspend(Object progress) {
        Unit unit = Unit.INSTANCE;
        FarijiSupportFragment fragment = this.fragment;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(progress);
                RecyclerView.Adapter adapter = fragment.contributionsAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    FragmentFarijiSupportBinding binding = fragment.binding;
                    if (binding != null) {
                        binding.progress.hide();
                        // The flag is cleared only after both adapter and binding are found. If
                        // either is null the code throws first and loading stays set.
                        fragment.loading = false;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                return unit;
            default:
                ResultKt.throwOnFailure(progress);
                RecyclerView.Adapter pmAdapter = fragment.adapter;
                if(pmAdapter!=null){
                    pmAdapter.notifyDataSetChanged();
                }else{
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                FragmentFarijiSupportBinding binding = fragment.binding;
                if (binding != null) {
                    binding.progress.hide();

                    Dialog dialog = fragment.planSelectionDialog;
                    if (dialog != null) {
                        // Calls show only when the dialog is closed, leaving an already open
                        // dialog untouched.
                        if (!dialog.isShowing()) {
                            Dialog dialog1 = fragment.planSelectionDialog;
                            if (dialog1 != null) {
                                dialog1.show();
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("planDialog");
                                throw null;
                            }
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("planDialog");
                        throw null;
                    }

                    return unit;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }

    }
}
