/*
 * Runs the UI work that follows a support-screen load on the fragment, as a Kotlin coroutine body
 * that never suspends. A call to invoke builds a fresh copy through create and runs that copy's
 * body at once, so the copy does the work, not the original. Both kinds read and write fragment
 * state directly: the two list adapters, the view binding, the loading flag and the plan selection
 * dialog.
 */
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
 * Both kinds refresh a list and hide progress. Kind 0 refreshes the contributions and clears
 * loading; any other kind refreshes the plans and reopens the plan selection dialog
 * when it is closed.
 */
public final class ProgressHideCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Read by invoke, create and invokeSuspend. Only 0 is tested, so every other value takes the
     * default branches.
     */
    public final int kind;
    public final FarijiSupportFragment fragment;

    public ProgressHideCoroutine(FarijiSupportFragment supportFragment, Continuation continuation, int kind) {
        // Arity 2 matches the scope and completion arguments that invoke receives.
        super(2, continuation);
        this.kind = kind;
        this.fragment = supportFragment;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Both branches do the same thing. The kind matters only inside invokeSuspend of the copy
        // that create returns, and the Unit passed in stands for a successful result.
        switch (this.kind) {
            case 0: {
                ProgressHideCoroutine coroutine = (ProgressHideCoroutine) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                ProgressHideCoroutine coroutine = (ProgressHideCoroutine) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }

    }

    /**
     * Kind 0 is copied as 0 and any other kind as 1, so a rebuilt coroutine keeps to the same
     * branch.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {

        switch (this.kind) {
            case 0:
                return new ProgressHideCoroutine(this.fragment, completion,0);
            default:
        return new ProgressHideCoroutine(this.fragment, completion,1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        FarijiSupportFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // throwOnFailure rethrows the exception held by a failed Result. The Unit that
                // invoke passes is not a failure, so the call returns.
                ResultKt.throwOnFailure(result);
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
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it never runs; it only marks the end of the branch for the
                        // compiler.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                // This branch uses fragment.adapter, not contributionsAdapter. The list is
                // notified before the binding is checked, so a null binding throws after the
                // refresh has already happened.
                RecyclerView.Adapter plansAdapter = fragment.adapter;
                if(plansAdapter!=null){
                    plansAdapter.notifyDataSetChanged();
                }else{
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                FragmentFarijiSupportBinding binding = fragment.binding;
                if (binding != null) {
                    binding.progress.hide();

                    // The dialog is shown only when it is closed, and an open dialog is left as it
                    // is. A null dialog throws after progress has already been hidden.
                    Dialog dialog = fragment.planSelectionDialog;
                    if (dialog != null) {
                        if (!dialog.isShowing()) {
                            // The field is read a second time here, and this second read is the
                            // dialog that gets shown.
                            Dialog planDialog = fragment.planSelectionDialog;
                            if (planDialog != null) {
                                planDialog.show();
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
