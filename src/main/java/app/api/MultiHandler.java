/*
 * Bundles several unrelated callbacks into one class whose single kind field picks the behaviour.
 * The callbacks are transition event dispatch, SQLite cursor handling for stored transport
 * contexts, unwrapping a messaging token from a completed Task, Firebase component factories, a
 * null check for activity results and system-bar padding for window insets. Each interface method
 * switches on kind by itself, so a kind meant for one method still takes the default branch of the
 * others. The kind is set once in the constructor, and the class holds no other state.
 */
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

import androidx.viewbinding.ViewBinding;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledExecutorService;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import androidx.transition.Transition;

public final class MultiHandler implements OnApplyWindowInsetsListener, java.util.function.Function, androidx.activity.result.ActivityResultCallback, ComponentFactory, com.google.android.gms.tasks.Continuation {
    /**
     * Read by every switch; each method recognises different values, for example 19 to 22 in
     * notifyListener and 8 and 9 in then.
     */
    public final int kind;

    public MultiHandler(int kind) {
        this.kind = kind;
    }

    public void notifyListener(Transition.TransitionListener listener, Transition source) {
        switch (this.kind) {
            // Kinds 19 to 22 map to start, end, cancel and pause; any other kind, not only 23,
            // sends a resume.
            case 19:
                listener.onTransitionStart(source);
                return;
            case 20:
                listener.onTransitionEnd(source);
                return;
            case 21:
                listener.onTransitionCancel(source);
                return;
            case 22:
                listener.onTransitionPause(source);
                return;
            default:
                listener.onTransitionResume(source);
                return;
        }
    }

    @Override
    public Object apply(Object input) {
        switch (this.kind) {
            case 1:
                // The join with events keeps only contexts that have at least one stored event,
                // and distinct collapses a context with several events into one row; for example,
                // a context with three events yields a single entry.
                Cursor cursor = ((SQLiteDatabase) input)
                        .rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]);
                ArrayList transportContexts;
                try {
                    transportContexts = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        TransportContext.Builder builder = TransportContext.builder();
                        builder.setBackendName(cursor.getString(1));
                        // The stored integer priority is turned back into the Priority enum
                        // through PriorityMapping.
                        builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                        String extras = cursor.getString(3);
                        // Extras are stored as Base64 text; a null column stays null instead of
                        // becoming an empty array.
                        builder.setExtras(extras == null ? null : Base64.decode(extras, Base64.DEFAULT));
                        transportContexts.add(builder.build());
                    }
                } finally {
                    // Closed in finally so that the cursor is released even when a row fails to
                    // convert.
                    cursor.close();
                }
                return transportContexts;
            default:
                // Any other kind only asks whether the cursor has rows, returns a Boolean and
                // leaves the cursor open.
                return ((Cursor) input).getCount() > 0;
        }
    }

    @Override
    public Object then(Task task) throws IOException {
        try {
            int code;
            switch (this.kind) {
                case 8:
                    // Kinds 8 and 9 ignore the task and return the constant Integer 403 or -1.
                    code = 403;
                    break;
                case 9:
                    code = -1;
                    break;
                default:
                    Object result;
                    // Holds the task's monitor across every read of its state below.
                    synchronized (task) {
                        // The task must already be complete; calling then before that fails with
                        // the IllegalStateException thrown by checkState.
                        Preconditions.checkState(task.isComplete(), "Task is not yet complete");
                        if (task.isCanceled()) {
                            throw new CancellationException("Task is already canceled.");
                        }
                        // An IOException from the task is rethrown as it is, while any other
                        // failure is wrapped in RuntimeExecutionException.
                        if (IOException.class.isInstance(task.getException())) {
                            throw (Throwable) IOException.class.cast(task.getException());
                        }
                        Exception exception = task.getException();
                        if (exception != null) {
                            throw new RuntimeExecutionException(exception);
                        }
                        result = task.getResult();
                    }
                    BaseBundle bundle = (Bundle) result;
                    if (bundle == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    // The token comes from registration_id, or failing that from unregistered.
                    // Only when both are absent is error read: RST maps to INSTANCE_ID_RESET, any
                    // other value is thrown as its own message, and no value is logged and
                    // reported as SERVICE_NOT_AVAILABLE.
                    String token = bundle.getString("registration_id");
                    if (token == null) {
                        token = bundle.getString("unregistered");
                        if (token == null) {
                            String error = bundle.getString("error");
                            if ("RST".equals(error)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            }
                            if (error != null) {
                                throw new IOException(error);
                            }
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                    return token;
            }
            return code;
        } catch (Throwable thrown) {
            // Anything thrown inside, checked or not, leaves through sneakyThrow unchanged instead
            // of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        switch (this.kind) {
            case 4:
                // The registrar's factory lambda is private; its component's factory runs the same code.
                return new FirebaseInstallationsRegistrar().getComponents().get(0).getFactory().create(container);
            case 17:
                // The publisher's constructor and the registrar's instance field are package-private:
                // its public component factory builds it from the same set and
                // GlobalLibraryVersionRegistrar.getInstance() (created once under the class lock).
                return DefaultUserAgentPublisher.component().getFactory().create(container);
            case 26:
                // The executors' lazy holders are package-private; the container hands out the same ones.
                return container.get(Qualified.qualified(Background.class, ScheduledExecutorService.class));
            case 27:
                return container.get(Qualified.qualified(Blocking.class, ScheduledExecutorService.class));
            case 28:
                return container.get(Qualified.qualified(Lightweight.class, ScheduledExecutorService.class));
            default:
                // Every kind other than 4, 17 and 26 to 28 gets the shared UI executor.
                return UiExecutor.INSTANCE;
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // Only checks that the result is non-null; the result itself is not used.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.activity.result.ActivityResult) result, "it");
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bars, "getInsets(...)");
        // Padding the view by the system-bar insets keeps its content clear of the status and
        // navigation bars; any padding set earlier is replaced.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    public MultiHandler(ViewBinding binding) {
        // The binding is ignored; kind 11 matches no case, so this instance takes the default
        // branch of every method.
        this.kind = 11;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the original throwable is
        // thrown as it is; the return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
