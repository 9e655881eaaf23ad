/*
 * Wraps one SessionBase and implements each of its thirteen abstract calls by passing the
 * arguments straight to that delegate and returning its result. It adds no checks or state of its
 * own.
 */
package app.session;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** Forwards every call to the wrapped implementation. */
public final class ForwardingSession extends SessionBase {
    /**
     * Set once in the constructor; a null delegate makes every call throw NullPointerException.
     */
    public final SessionBase delegate;

    public ForwardingSession(SessionBase delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String a() {
        return this.delegate.a();
    }

    @Override
    public final String c() {
        return this.delegate.c();
    }

    @Override
    public final void d(String str) {
        this.delegate.d(str);
    }

    @Override
    public final void e(String str, String str2, Bundle bundle) {
        this.delegate.e(str, str2, bundle);
    }

    @Override
    public final List f(String str, String str2) {
        return this.delegate.f(str, str2);
    }

    @Override
    public final Map g(String str, String str2, boolean z) {
        return this.delegate.g(str, str2, z);
    }

    @Override
    public final void h(String str) {
        this.delegate.h(str);
    }

    @Override
    public final int i(String str) {
        return this.delegate.i(str);
    }

    @Override
    public final String j() {
        return this.delegate.j();
    }

    @Override
    public final void k(Bundle bundle) {
        this.delegate.k(bundle);
    }

    @Override
    public final void l(String str, String str2, Bundle bundle) {
        this.delegate.l(str, str2, bundle);
    }

    @Override
    public final long m() {
        return this.delegate.m();
    }

    @Override
    public final String n() {
        return this.delegate.n();
    }
}
