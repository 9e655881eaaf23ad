package app.api;

import android.content.Context;

import com.pelrano.pelrano.Pelrano;
import com.pelrano.pelrano.data.RetrofitFactory;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.User;
import com.pelrano.pelrano.ui.AccountFragment;
import com.pelrano.pelrano.ui.UpdateFragment;
import com.pelrano.pelrano.utils.Preference;

import factories.RetrofitFactoryCompanion;
import app.databinding.StkProgressLayoutBinding;
import app.ui.listeners.FragmentRunnable;

import i8.d0_2;
import i8.u_2;
import i8.w_2;
import i8.y0_2;
import i8.z_2;

import j7.m_2;

import k7.c_2;

import java.io.IOException;

import x7.l_2;

public final class ResultHandler implements l_2 {
    public final int kind;
    public final Object target;

    public ResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        m_2 unit = m_2.a;
        Object target = this.target;
        switch (kind) {
            case 0:
                Context context = (Pelrano) target;
                String str = (String) obj;
                int zero = Pelrano.ZERO;
                Preference.Companion.getClass();
                User user = Preference.Companion.getUser(context);
                if (user != null) {
                    RetrofitFactoryCompanion factory = RetrofitFactory.Companion;
                    Context applicationContext = context.getApplicationContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    factory.getClass();
                    ApiInterface api = (ApiInterface) RetrofitFactoryCompanion.create(applicationContext);
                    p8.f_2 defaultDispatcher = d0_2.a;
                    n7.h_2 ioDispatcher = p8.e_2.p;
                    UserRequestTask task = new UserRequestTask(api, str, user, null, 0);
                    n7.i_2 emptyContext = n7.i_2.n;
                    n7.h_2 launchContext = (2 & 1) != 0 ? emptyContext : ioDispatcher;
                    u_2 start = u_2.DEFAULT;
                    n7.h_2 newContext = w_2.f(emptyContext, launchContext, true);
                    p8.f_2 dispatcher = d0_2.a;
                    // Falls back to the default dispatcher when the context has no interceptor of its own
                    if (newContext != dispatcher && newContext.c(n7.d_2.n) == null) {
                        newContext = newContext.p(dispatcher);
                    }
                    z_2 coroutine;
                    if (start.isLazy()) {
                        coroutine = new y0_2(newContext, task);
                    } else {
                        coroutine = new z_2(newContext, true, 1);
                    }
                    start.invoke(task, coroutine, coroutine);
                }
                return unit;
            case 1:
                b2.f_2 cache = (b2.f_2) target;
                IOException error = (IOException) obj;
                cache.y = true;
                return unit;
            case 2:
                AccountFragment accountFragment = (AccountFragment) target;
                Throwable th = (Throwable) obj;
                if (th != null) {
                    accountFragment.G().runOnUiThread(new FragmentRunnable(accountFragment, 0));
                } else {
                    accountFragment.G().runOnUiThread(new FragmentRunnable(accountFragment, 1));
                }
                return unit;
            case 3:
                UpdateFragment updateFragment = (UpdateFragment) target;
                int intValue = (Integer) obj;
                StkProgressLayoutBinding binding = updateFragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.progressBar.setProgress(intValue);
                StkProgressLayoutBinding binding2 = updateFragment.binding;
                if (binding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.statusText.setText("Downloading new version:" + intValue + "%");
                return unit;
            default:
                c_2 collection = (c_2) target;
                return obj == collection ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
