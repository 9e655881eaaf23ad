/*
 * Applies a server ApiResponse to the support screen on the fragment, as a coroutine body that
 * does not suspend. Callers reach it through invoke, which copies the instance with create and
 * runs the copy's body; the response and the fragment carry over into the copy unchanged. Kind 0
 * switches between a paid card and a pending card and, when pending, between a payment button and
 * a plan picker. Every view access re-reads fragment.binding, and a null read throws instead of
 * skipping the update.
 */
package app.ui.listeners;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.models.ApiResponse;
import com.pelrano.pelrano.ui.FarijiSupportFragment;

import com.pelrano.pelrano.databinding.FragmentFarijiSupportBinding;
import util.Toaster;

/**
 * One class serves two screens chosen by kind. Kind 0 shows the outcome of a support request.
 * Any other kind toasts the server message and reloads covers on success.
 */
public final class SupportResponseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The kind is compared only with 0, so negative or large values still take the default branch.
     */
    public final int kind;
    public final FarijiSupportFragment fragment;
    /**
     * Set once at construction and passed by reference into each coroutine that create makes. Its
     * success flag picks the path in both kinds.
     */
    public final ApiResponse response;


    public SupportResponseCoroutine(FarijiSupportFragment fragment, ApiResponse response, Continuation continuation, int kind) {
        // Arity 2 matches the two arguments that invoke takes.
        super(2, continuation);
        this.kind = kind;
        this.fragment = fragment;
        this.response = response;

    }

    /**
     * Builds a fresh coroutine for the given continuation and runs its body at once with Unit. The
     * result is always Unit whatever the kind.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        // Both branches are alike, and the kind acts only inside the copy's invokeSuspend.
        switch (this.kind) {
            case 0: {
                SupportResponseCoroutine coroutine = (SupportResponseCoroutine) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                SupportResponseCoroutine coroutine = (SupportResponseCoroutine) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }


    /**
     * The copy keeps the branch. Kind 0 stays 0 and any other kind becomes 1, so kind 3 still
     * runs the default branch.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                return new SupportResponseCoroutine(this.fragment, this.response, completion, 0);
            default:
                return new SupportResponseCoroutine(this.fragment, this.response, completion, 1);
        }
    }


    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        FarijiSupportFragment fragment = this.fragment;
        ApiResponse response = this.response;
        switch (kind){
            case 0:
                // The Unit handed over by invoke is not a failed Result, so this call returns and
                // the body goes on.
                ResultKt.throwOnFailure(result);
                // Progress is hidden before the success flag is read, so it goes away on both
                // outcomes.
                FragmentFarijiSupportBinding  binding = fragment.binding;
                if (binding != null) {
                    binding.progress.hide();
                    // On success, the paid card is shown with the server message as its text and
                    // the pending card is hidden. The wallet flag is not read on this path.
                    if (response.getSuccess()) {
                        // Each nested read of binding repeats the null test, so a binding cleared
                        // between two reads would throw part way, after some views had already
                        // changed.
                        FragmentFarijiSupportBinding  binding3 = fragment.binding;
                        if (binding3 != null) {
                            // Toaster.show here takes a view, while the default branch calls it
                            // with an activity and a message.
                            Toaster.show(binding3.paidCard);
                            FragmentFarijiSupportBinding binding6 = fragment.binding;
                            if (binding6 != null) {
                                binding6.paidText.setText(response.getMessage());
                                FragmentFarijiSupportBinding  binding7 = fragment.binding;
                                if (binding7 != null) {
                                    Toaster.hide(binding7.pendingCard);
                                } else {
                                    // throwUninitializedPropertyAccessException always throws, so
                                    // each throw null after it is never reached; it only ends the
                                    // branch for the compiler.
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
                        // Without success, the pending card is shown and the paid card is hidden,
                        // and then the wallet flag picks the controls on the pending card.
                        FragmentFarijiSupportBinding  binding2 = fragment.binding;
                        if (binding2 != null) {
                            Toaster.show(binding2.pendingCard);
                            FragmentFarijiSupportBinding  binding4 = fragment.binding;
                            if (binding4 != null) {
                                Toaster.hide(binding4.paidCard);
                                // With a wallet, the plan button is hidden, the payment button is
                                // shown and the server message goes into the pending text. For
                                // example, success false with has_afya_wallet true leaves
                                // pendingCard and makePayment shown, and paidCard and selectPlan
                                // hidden.
                                if (response.getHas_afya_wallet()) {
                                    FragmentFarijiSupportBinding binding5 = fragment.binding;
                                    if (binding5 != null) {
                                        Toaster.hide(binding5.selectPlan);
                                        FragmentFarijiSupportBinding binding9 = fragment.binding;
                                        if (binding9 != null) {
                                            Toaster.show(binding9.makePayment);
                                            FragmentFarijiSupportBinding binding10 = fragment.binding;
                                            if (binding10 != null) {
                                                binding10.pendingText.setText(response.getMessage());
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
                                    // Without a wallet, the pending text comes from the
                                    // no_afya_support_text resource, so the server message is not
                                    // shown on this path.
                                    FragmentFarijiSupportBinding binding8 = fragment.binding;
                                    if (binding8 != null) {
                                        // getResources needs the fragment to be attached to a
                                        // context, and the string is looked up each time this
                                        // branch runs.
                                        binding8.pendingText.setText(fragment.getResources().getString(R.string.no_afya_support_text));
                                        FragmentFarijiSupportBinding binding12 = fragment.binding;
                                        if (binding12 != null) {
                                            Toaster.hide(binding12.makePayment);
                                            FragmentFarijiSupportBinding  binding13 = fragment.binding;
                                            if (binding13 != null) {
                                                Toaster.show(binding13.selectPlan);
                                                FragmentFarijiSupportBinding binding14 = fragment.binding;
                                                if (binding14 != null) {
                                                    // setOnClickListener replaces any earlier listener,
                                                    // so repeated runs leave a single
                                                    // PaymentClickListener with mode 2 on the plan
                                                    // button.
                                                    binding14.selectPlan.setOnClickListener(new PaymentClickListener(fragment,2));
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
            // Any kind other than 0 hides progress and always toasts the server message. Covers
            // are reloaded only when the response reports success.
            default:
                // A failed result rethrows before progress is touched.
                ResultKt.throwOnFailure(result);
                // This kind reads the binding only once, because the toast and the reload that
                // follow do not use it.
                FragmentFarijiSupportBinding binding15 = fragment.binding;

                    if (binding15 != null) {
                        binding15.progress.hide();
                        // The toast uses the fragment's activity and comes before loadCovers is
                        // called, so the message appears even when a reload follows.
                        Toaster.show(fragment.requireActivity(), response.getMessage());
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
