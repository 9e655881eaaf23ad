/*
 * Shows the update screen's download state in the forgot3 text view of the fragment's binding. The
 * flag, the fragment and the message are fixed at construction. create copies all three onto a new
 * continuation, and invoke runs that copy's body at once and returns Unit. UpdateDownloadCallback
 * launches it on the main dispatcher.
 */
package app.ui.listeners;

import com.pelrano.pelrano.ui.UpdateFragment;

import com.pelrano.pelrano.databinding.FragmentUpdateBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Writes a download status line on the complete screen.
 */
public final class UpdateStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean complete;
    public final UpdateFragment fragment;
    public final String message;


    public UpdateStatusCoroutine(boolean complete, UpdateFragment updateFragment, String message, Continuation continuation) {
        // Arity 2 matches the scope and completion that invoke receives.
        super(2, continuation);
        this.complete = complete;
        this.fragment = updateFragment;
        this.message = message;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The copy runs the body, not this instance, and the Unit passed in stands for a
        // successful start.
        UpdateStatusCoroutine coroutine = (UpdateStatusCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored, and only the completion is new in the copy.
        return  new UpdateStatusCoroutine(this.complete, this.fragment, this.message, completion);

    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        // Unit is never a failed Result, so this check passes when the body is called through
        // invoke.
        ResultKt.throwOnFailure(result);
         boolean isComplete = this.complete;
         UpdateFragment updateFragment = this.fragment;
         String statusMessage = this.message;
        // A completed download always shows the fixed install prompt and ignores the message.
        // Otherwise the caller's message is shown as given. A null binding throws instead of
        // dropping the complete.
        if (isComplete) {
            FragmentUpdateBinding binding = updateFragment.binding;
            if (binding != null) {
                binding.forgot3.setText("Download Complete,Please click Update to install");
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            FragmentUpdateBinding binding2 = updateFragment.binding;
            if (binding2 != null) {
                // A null message is passed straight to setText.
                binding2.forgot3.setText(statusMessage);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return unit;
    }

}
