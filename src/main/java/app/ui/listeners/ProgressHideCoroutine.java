package app.ui.listeners;

import android.app.Dialog;

import com.google.android.gms.internal.measurement.v3_2;
import com.pelrano.pelrano.ui.FarijiSupportFragment;

import databinding.ClaimsBinding;

/**
 * Both labels refresh the adapter and hide progress. Label 0 also clears paymentInProgress; any
 * other label reopens the plan selection dialog when it is closed.
 */
public final class ProgressHideCoroutine extends p7.h_2 implements x7.p_2 {

    public final int label;
    public final FarijiSupportFragment fragment;

    public ProgressHideCoroutine(FarijiSupportFragment supportFragment, n7.c_2 continuation, int i) {
        super(continuation);
        this.label = i;
        this.fragment = supportFragment;
    }

    @Override
    public final Object b(Object coroutineScope, Object continuation) {
        switch (this.label) {
            case 0: {
                ProgressHideCoroutine coroutine = (ProgressHideCoroutine) create((i8.s_2) coroutineScope, (n7.c_2) continuation);
                j7.m_2 unit = j7.m_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                ProgressHideCoroutine coroutine = (ProgressHideCoroutine) create((i8.s_2) coroutineScope, (n7.c_2) continuation);
                j7.m_2 unit = j7.m_2.a;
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
    public final n7.c_2 create(Object data, n7.c_2 factory) {

        switch (this.label) {
            case 0:
                return new ProgressHideCoroutine(this.fragment, factory,0);
            default:
        return new ProgressHideCoroutine(this.fragment, factory,1);
        }
    }

    @Override
    public final Object invokeSuspend(Object progress) {
        j7.m_2 unit = j7.m_2.a;
        FarijiSupportFragment fragment = this.fragment;
        switch (label) {
            case 0:
                v3_2.D(progress);
                r1.a0_2 adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.c();
                    ClaimsBinding binding = fragment.binding;
                    if (binding != null) {
                        binding.progress.a();
                        // The flag is cleared only after both adapter and binding are found. If
                        // either is null the code throws first and paymentInProgress stays set.
                        fragment.paymentInProgress = false;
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
                v3_2.D(progress);
                r1.a0_2 pmAdapter = fragment.adapter;
                if(pmAdapter!=null){
                    pmAdapter.c();
                }else{
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ClaimsBinding binding = fragment.binding;
                if (binding != null) {
                    binding.progress.a();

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
