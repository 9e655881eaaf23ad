package app.adapters;

/**
 * Coroutine error handler. Modes 0–2 print the stack trace; any other mode drops the error
 * silently.
 */
public final class CoroutineErrorHandler extends n7.a_2 implements i8.r_2 {
    public final int mode;

    public CoroutineErrorHandler(n7.g key, int mode) {
        super(key);
        this.mode = mode;
    }

    private final void ignoreException(Throwable e) {
    }

    @Override
    public final void v(Throwable th) {
        int i = this.mode;
        Throwable th2 = th;
        switch (i) {
            case 0:
                th2.printStackTrace();
                return;
            case 1:
                th2.printStackTrace();
                return;
            case 2:
                th2.printStackTrace();
                return;
            default:
                return;
        }
    }
}
