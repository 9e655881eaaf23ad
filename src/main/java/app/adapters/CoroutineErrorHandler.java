/*
 * Coroutine context element that receives uncaught coroutine exceptions and, for modes 0, 1 and 2,
 * prints their stack traces.
 */
package app.adapters;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int mode;

    /**
     * The key identifies this element within a context; NotificationAdapter passes
     * CoroutineExceptionHandler.Key so that launch treats it as the exception handler.
     */
    public CoroutineErrorHandler(CoroutineContext.Key key, int mode) {
        super(key);
        this.mode = mode;
    }

    private final void ignoreException(Throwable e) {
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                exception.printStackTrace();
                return;
            case 1:
                exception.printStackTrace();
                return;
            case 2:
                exception.printStackTrace();
                return;
            // Any other mode drops the exception with no output.
            default:
                return;
        }
    }
}
