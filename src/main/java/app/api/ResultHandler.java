/*
 * Adapts several callbacks to a Kotlin Function1 whose kind field picks the branch and whose
 * target is cast to the type that branch needs. Depending on kind, it starts a background API call
 * with a received token and the stored user, or marks a Coil disk cache as having journal errors.
 * Other kinds report an account action's outcome on the UI thread, show update download progress,
 * or format a collection element. Every branch except the last returns Unit.
 */
package app.api;

import android.content.Context;

import com.pelrano.pelrano.Pelrano;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.User;
import com.pelrano.pelrano.ui.AccountFragment;
import com.pelrano.pelrano.ui.UpdateFragment;
import com.pelrano.pelrano.utils.Preference;

import factories.RetrofitFactoryCompanion;
import com.pelrano.pelrano.databinding.FragmentUpdateBinding;
import app.ui.listeners.FragmentRunnable;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.collections.AbstractCollection;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public final class ResultHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                Context context = (Pelrano) target;
                String token = (String) value;
                User user = Preference.Companion.getUser(context);
                // With no stored user, nothing is launched and the token is dropped.
                if (user != null) {
                    Context applicationContext = context.getApplicationContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // A new API client is built from the application context rather than from the
                    // target itself.
                    ApiInterface api = RetrofitFactoryCompanion.create(applicationContext);
                    CoroutineContext ioDispatcher = Dispatchers.getIO();
                    ApiCallTask task = new ApiCallTask(api, token, user, null, 0);
                    CoroutineStart start = CoroutineStart.DEFAULT;
                    // GlobalScope.launch(Dispatchers.IO): the scope's empty context plus IO.
                    BuildersKt.launch(GlobalScope.INSTANCE, ioDispatcher, start, task);
                }
                return unit;
            case 1:
                coil.disk.DiskLruCache cache = (coil.disk.DiskLruCache) target;
                IOException error = (IOException) value;
                // hasJournalErrors has no accessor outside the cache, so it is set by reflection.
                try {
                    java.lang.reflect.Field hasJournalErrors = coil.disk.DiskLruCache.class.getDeclaredField("hasJournalErrors");
                    hasJournalErrors.setAccessible(true);
                    hasJournalErrors.setBoolean(cache, true);
                } catch (ReflectiveOperationException e) {
                    // The IOException passed in is not used. If the field cannot be found or set,
                    // the reflective error is wrapped in IllegalStateException.
                    throw new IllegalStateException(e);
                }
                return unit;
            case 2:
                AccountFragment accountFragment = (AccountFragment) target;
                Throwable failure = (Throwable) value;
                // A non-null Throwable posts runnable 0 and a null one posts runnable 1;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                if (failure != null) {
                    accountFragment.requireActivity().runOnUiThread(new FragmentRunnable(accountFragment, 0));
                } else {
                    accountFragment.requireActivity().runOnUiThread(new FragmentRunnable(accountFragment, 1));
                }
                return unit;
            case 3:
                UpdateFragment updateFragment = (UpdateFragment) target;
                int progress = (Integer) value;
                FragmentUpdateBinding binding = updateFragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.progress.setProgress(progress);
                FragmentUpdateBinding binding2 = updateFragment.binding;
                if (binding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // For example, a value of 42 sets the bar to 42 and the text to "Downloading new
                // version:42%", with no space after the colon.
                binding2.forgot3.setText("Downloading new version:" + progress + "%");
                return unit;
            default:
                AbstractCollection collection = (AbstractCollection) target;
                // Compares by identity, so a collection that contains itself prints "(this
                // Collection)" instead of recursing into its own toString; a null element becomes
                // "null".
                return value == collection ? "(this Collection)" : String.valueOf(value);
        }
    }
}
