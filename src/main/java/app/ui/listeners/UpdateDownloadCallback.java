/*
 * Receives download status pairs as a Kotlin two-argument function and forwards each pair to an
 * UpdateStatusCoroutine launched in the stored scope. invoke returns Unit right after launching,
 * without waiting for the screen to change.
 */
package app.ui.listeners;

import com.pelrano.pelrano.ui.UpdateFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class UpdateDownloadCallback implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final UpdateFragment fragment;


    public UpdateDownloadCallback(CoroutineScope scope, UpdateFragment fragment) {
        this.scope = scope;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object status, Object message) {
        // Unboxing throws if status is null, while message is passed on as it is and may be null.
        boolean complete = (Boolean) status;
        String text = (String) message;
        // Status updates are posted on the main dispatcher
        BuildersKt.launch(
                this.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UpdateStatusCoroutine(complete, this.fragment, text, null)
        );
        return Unit.INSTANCE;
    }

}
