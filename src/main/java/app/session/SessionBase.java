package app.session;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The calls of play-services-measurement's internal scion interface (not part of this build), so
 * that a forwarding session can wrap any other session.
 */
public abstract class SessionBase {
    public abstract String a();

    public abstract String c();

    public abstract void d(String str);

    public abstract void e(String str, String str2, Bundle bundle);

    public abstract List f(String str, String str2);

    public abstract Map g(String str, String str2, boolean z);

    public abstract void h(String str);

    public abstract int i(String str);

    public abstract String j();

    public abstract void k(Bundle bundle);

    public abstract void l(String str, String str2, Bundle bundle);

    public abstract long m();

    public abstract String n();
}
