package app.ui.listeners;

import com.pelrano.pelrano.ui.UpdateFragment;

/**
 * Receives a completion flag and a message and forwards both to UpdateStatusCoroutine, which
 * writes the update screen's status text.
 */
public final class UpdateDownloadCallback implements x7.p_2 {
    public final i8.s_2 scope;
    public final UpdateFragment fragment;


    public UpdateDownloadCallback(i8.s_2 scope, UpdateFragment fragment) {
        this.scope = scope;
        this.fragment = fragment;
    }

    @Override
    public final Object b(Object status, Object message) {
        // The casts fail unless the caller passes a Boolean and a String.
        boolean complete = (Boolean) status;
        String message1 = (String) message;
        // Status updates are posted on the main dispatcher
        i8.w_2.k(
                this.scope, n8.n_2.a, new UpdateStatusCoroutine(complete, this.fragment, message1, null), 2
        );
        return j7.m_2.a;
    }

}
