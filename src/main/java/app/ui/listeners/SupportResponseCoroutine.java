package app.ui.listeners;

import com.google.android.gms.internal.measurement.v3_2;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.models.ApiResponse;
import com.pelrano.pelrano.ui.FarijiSupportFragment;

import databinding.ClaimsBinding;
import util.Toaster;

/**
 * One class serves two screens chosen by label. Label 0 shows the outcome of a support request.
 * Any other label toasts the server message and reloads covers on success.
 */
public final class SupportResponseCoroutine extends p7.h_2 implements x7.p_2 {

    public final int label;
    public final FarijiSupportFragment fragment;
    public final ApiResponse response;


    public SupportResponseCoroutine(FarijiSupportFragment fragment, ApiResponse response, n7.c_2 continuation, int i) {
        super(continuation);
        this.label = i;
        this.fragment = fragment;
        this.response = response;

    }

    /**
     * Builds a fresh coroutine for the given continuation and runs its body at once with Unit. The
     * result is always Unit whatever the label.
     */
    @Override
    public final Object b(Object coroutineScope, Object continuation) {
        switch (this.label) {
            case 0: {
                SupportResponseCoroutine coroutine = (SupportResponseCoroutine) create((i8.s_2) coroutineScope, (n7.c_2) continuation);
                j7.m_2 unit = j7.m_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                SupportResponseCoroutine coroutine = (SupportResponseCoroutine) create((i8.s_2) coroutineScope, (n7.c_2) continuation);
                j7.m_2 unit = j7.m_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }


    /**
     * The copy keeps the branch. Label 0 stays 0 and any other label becomes 1, so label 3 still
     * runs the default branch.
     */
    @Override
    public final n7.c_2 create(Object data, n7.c_2 factory) {
        switch (this.label) {
            case 0:
                return new SupportResponseCoroutine(this.fragment, this.response, factory, 0);
            default:
                return new SupportResponseCoroutine(this.fragment, this.response, factory, 1);
        }
    }


    @Override
    public final Object invokeSuspend(Object supportResponse) {
        j7.m_2 unit = j7.m_2.a;
        FarijiSupportFragment fragment = this.fragment;
        ApiResponse response = this.response;
        switch (label){
            case 0:
                v3_2.D(supportResponse);
                ClaimsBinding  binding = fragment.binding;
                // Progress is hidden before any layout is chosen, so it clears on both success and
                // failure.
                if (binding != null) {
                    binding.progress.a();
                    // On success the success layout replaces the support form and carries the
                    // server's message.
                    if (response.getSuccess()) {
                        ClaimsBinding  binding3 = fragment.binding;
                        if (binding3 != null) {
                            Toaster.show(binding3.successLayout);
                            ClaimsBinding binding6 = fragment.binding;
                            if (binding6 != null) {
                                binding6.successMessage.setText(response.getMessage());
                                ClaimsBinding  binding7 = fragment.binding;
                                if (binding7 != null) {
                                    Toaster.hide(binding7.supportLayout);
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // On failure the support form stays visible and the success layout is
                        // hidden. The rest depends on getHas_afya_wallet.
                        ClaimsBinding  binding2 = fragment.binding;
                        if (binding2 != null) {
                            Toaster.show(binding2.supportLayout);
                            ClaimsBinding  binding4 = fragment.binding;
                            if (binding4 != null) {
                                Toaster.hide(binding4.successLayout);
                                // With a wallet the payment button is hidden and the wallet layout
                                // shows the server message. Without one, a fixed string from
                                // resources replaces the message and the payment button is offered
                                // instead.
                                if (response.getHas_afya_wallet()) {
                                    ClaimsBinding binding5 = fragment.binding;
                                    if (binding5 != null) {
                                        Toaster.hide(binding5.paymentButton);
                                        ClaimsBinding binding9 = fragment.binding;
                                        if (binding9 != null) {
                                            Toaster.show(binding9.walletLayout);
                                            ClaimsBinding binding10 = fragment.binding;
                                            if (binding10 != null) {
                                                binding10.supportMessage.setText(response.getMessage());
                                            } else {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    ClaimsBinding binding8 = fragment.binding;
                                    if (binding8 != null) {
                                        binding8.supportMessage.setText(fragment.k().getString(R.string.no_afya_support_text));
                                        ClaimsBinding binding12 = fragment.binding;
                                        if (binding12 != null) {
                                            Toaster.hide(binding12.walletLayout);
                                            ClaimsBinding  binding13 = fragment.binding;
                                            if (binding13 != null) {
                                                Toaster.show(binding13.paymentButton);
                                                ClaimsBinding binding14 = fragment.binding;
                                                if (binding14 != null) {
                                                    // setOnClickListener replaces any earlier listener,
                                                    // so running this branch again does not stack
                                                    // PaymentClickListener instances.
                                                    binding14.paymentButton.setOnClickListener(new PaymentClickListener(fragment,2));
                                                } else {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return unit;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Any label other than 0 hides progress and always toasts the server message. Covers
            // are reloaded only when the response reports success.
            default:
                v3_2.D(supportResponse);
                ClaimsBinding binding15 = fragment.binding;

                    if (binding15 != null) {
                        binding15.progress.a();
                        Toaster.show(fragment.G(), response.getMessage());
                        if (response.getSuccess()) {
                            fragment.loadCovers();
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                return unit;

        }

    }
}
