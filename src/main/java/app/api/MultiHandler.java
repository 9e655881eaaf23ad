package app.api;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.pelrano.pelrano.MainActivity;

import app.databinding.CommissionsBinding;

import g4.o_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledExecutorService;

import l3.v_2;

import l5.a0_2;

import n0.g1_2;
import n0.q_2;

import v1.j_2;
import v1.k_2;
import v1.l_2;

import w5.p_2;

public final class MultiHandler implements q_2, c3.g, c.b_2, w5.d_2, a0_2, g4.a_2, e6.a_2, k_2 {
    public final int kind;

    public MultiHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(j_2 listener, l_2 source) {
        switch (this.kind) {
            case 19:
                listener.e(source);
                return;
            case 20:
                listener.a(source);
                return;
            case 21:
                listener.f(source);
                return;
            case 22:
                listener.c();
                return;
            default:
                listener.d();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                Cursor rawQuery = ((SQLiteDatabase) obj)
                        .rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]);
                ArrayList arrayList;
                try {
                    arrayList = new ArrayList<>();
                    while (rawQuery.moveToNext()) {
                        u0.b_2 builder = v2.i_2.a();
                        builder.m(rawQuery.getString(1));
                        builder.p = f3.a_2.b(rawQuery.getInt(2));
                        String string = rawQuery.getString(3);
                        builder.o = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(builder.f());
                    }
                } finally {
                    rawQuery.close();
                }
                return arrayList;
            default:
                return ((Cursor) obj).getCount() > 0;
        }
    }

    @Override
    public Object b(o_2 task) throws IOException {
        try {
            int code;
            switch (this.kind) {
                case 8:
                    code = 403;
                    break;
                case 9:
                    code = -1;
                    break;
                default:
                    Object result;
                    synchronized (task.a) {
                        v_2.i("Task is not yet complete", task.c);
                        if (task.d) {
                            throw new CancellationException("Task is already canceled.");
                        }
                        if (IOException.class.isInstance(task.f)) {
                            throw (Throwable) IOException.class.cast(task.f);
                        }
                        Exception exc = task.f;
                        if (exc != null) {
                            throw new g4.g(exc);
                        }
                        result = task.e;
                    }
                    BaseBundle bundle = (Bundle) result;
                    if (bundle == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    String string = bundle.getString("registration_id");
                    if (string == null) {
                        string = bundle.getString("unregistered");
                        if (string == null) {
                            String string2 = bundle.getString("error");
                            if ("RST".equals(string2)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            }
                            if (string2 != null) {
                                throw new IOException(string2);
                            }
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                    return string;
            }
            return code;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object c(a3.c_2 container) {
        switch (this.kind) {
            case 4:
                return FirebaseInstallationsRegistrar.a(container);
            case 17:
                Set set = container.f(p_2.a(r6.a_2.class));
                r6.c_2 instance = r6.c_2.b;
                // Creates the shared instance once, guarded by the class lock
                if (instance == null) {
                    synchronized (r6.c_2.class) {
                        instance = r6.c_2.b;
                        if (instance == null) {
                            instance = new r6.c_2();
                            r6.c_2.b = instance;
                        }
                    }
                }
                return new r6.b_2(set, instance);
            case 26:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 27:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 28:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                w5.l_2 lazyExecutor = ExecutorsRegistrar.a;
                return x5.k_2.INSTANCE;
        }
    }

    @Override
    public void d(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((c.a_2) obj, "it");
    }

    @Override
    public g1_2 h(View view, g1_2 insets) {
        int initialValue = MainActivity.INITIAL_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
        e0.c_2 bars = insets.a.f(7);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bars, "getInsets(...)");
        view.setPadding(bars.a, bars.b, bars.c, bars.d);
        return insets;
    }

    public MultiHandler(CommissionsBinding binding) {
        this.kind = 11;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
