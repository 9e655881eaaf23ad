package app.ui.listeners;

import com.google.android.gms.internal.measurement.v3_2;
import com.pelrano.pelrano.ui.UpdateFragment;

import databinding.StkProgressLayoutBinding;

/**
 * Writes a download status line on the update screen.
 */
public final class UpdateStatusCoroutine extends p7.h_2 implements x7.p_2 {
    public final boolean complete;
    public final UpdateFragment fragment;
    public final String message;


    public UpdateStatusCoroutine(boolean update, UpdateFragment supportActivity, String str, n7.c_2 continuation) {
        super(continuation);
        this.complete = update;
        this.fragment = supportActivity;
        this.message = str;
    }

    /**
     * Creates a copy bound to the given continuation and runs it immediately. It always returns
     * Unit.
     */
    @Override
    public final Object b(Object coroutineScope, Object continuation) {
        UpdateStatusCoroutine coroutine = (UpdateStatusCoroutine) create((i8.s_2) coroutineScope, (n7.c_2) continuation);
        j7.m_2 unit = j7.m_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final n7.c_2 create(Object data, n7.c_2 factory) {
        return  new UpdateStatusCoroutine(this.complete, this.fragment, this.message, factory);

    }

    @Override
    public final Object invokeSuspend(Object updateStatus) {
        j7.m_2 unit = j7.m_2.a;
        v3_2.D(updateStatus);
         boolean isComplete = this.complete;
         UpdateFragment updateFragment = this.fragment;
         String statusMessage = this.message;
        // A completed download always shows the fixed install prompt and ignores the message.
        // Otherwise the caller's message is shown as given. A null binding throws instead of
        // dropping the update.
        if (isComplete) {
            StkProgressLayoutBinding binding = updateFragment.binding;
            if (binding != null) {
                binding.statusText.setText("Download Complete,Please click Update to install");
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            StkProgressLayoutBinding binding2 = updateFragment.binding;
            if (binding2 != null) {
                binding2.statusText.setText(statusMessage);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return unit;
    }

}
