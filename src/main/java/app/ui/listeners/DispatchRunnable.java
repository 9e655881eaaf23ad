package app.ui.listeners;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.customview.widget.ViewDragHelper;

import coil.memory.WeakMemoryCache;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.tasks.TaskCompletionSource;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskLoggerKt;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrano.pelrano.ui.SavingsFragment;
import com.pelrano.pelrano.ui.SavingsHistoryFragment;

import java.io.IOException;
import java.util.logging.Level;

import com.pelrano.pelrano.databinding.FragmentSavingsBinding;
import com.pelrano.pelrano.databinding.FragmentSavingsHistoryBinding;

/** Runs one of several tasks on its target; {@code kind} selects which. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); each value expects its own target type, and a mismatched pair
     * fails with ClassCastException at that branch's cast.
     */
    public final int kind;
    public final Object target;

    /**
     * The caller must pair kind with a target of the type its branch casts to. Values outside 0 to
     * 14 run the default task loop.
     */
    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 0 to 14 each cast target to one fixed type; kind 7 always throws, and any other
        // unlisted value is treated as a task runner.
        switch (this.kind) {
            // The binding is read again before the second call instead of reusing the first read.
            // If either read is null, the branch ends in throw null, so it only completes while
            // the fragment's binding is set.
            case 0:
                SavingsFragment savingsFragment = (SavingsFragment) this.target;
                util.Toaster.show(savingsFragment.requireActivity(), "Something went wrong, check your internet connection");
                FragmentSavingsBinding savingsBinding = savingsFragment.binding;
                if (savingsBinding != null) {
                    savingsBinding.progress.hide();
                    FragmentSavingsBinding savingsBinding2 = savingsFragment.binding;
                    if (savingsBinding2 != null) {
                        savingsBinding2.add.show();
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Same steps as kind 0, against the history fragment's progress and add button.
            case 1:
                SavingsHistoryFragment savingsHistoryFragment = (SavingsHistoryFragment) this.target;
                util.Toaster.show(savingsHistoryFragment.requireActivity(), "Something went wrong, check your internet connection");
                FragmentSavingsHistoryBinding historyBinding = savingsHistoryFragment.binding;
                if (historyBinding != null) {
                    historyBinding.progress.hide();
                    FragmentSavingsHistoryBinding historyBinding2 = savingsHistoryFragment.binding;
                    if (historyBinding2 != null) {
                        historyBinding2.add.show();
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                // The warning is logged only when the timeout exception is the task's result;
                // the branch returns either way.
                if (((TaskCompletionSource) this.target).trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                }
                return;
            case 3:
                // DropDownListView is package-private, and so is its hover runnable field: the list
                // is refreshed through the public refreshDrawableState(), which runs
                // drawableStateChanged().
                View listView = (View) this.target;
                listView.refreshDrawableState();
                return;
            case 4:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 5:
                // The api-call runner's connected handler is private; onConnected runs it.
                ((zabq) this.target).onConnected(null);
                return;
            case 6:
                // The sign-out callback holding the runner is package-private: the runner is the
                // target.
                Api.Client client = ((zabq) this.target).zaf();
                client.disconnect(client.getClass().getName() + " disconnecting because it was signed out.");
                return;
            case 7:
                // Only the second constructor sets kind 7, so running such an instance always
                // throws NullPointerException.
                throw null;
            case 8:
                // The drawables jump to their current state right after the click, so no
                // state-change animation is left playing on the icon.
                View iconView = ((TextInputLayout) this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                iconView.performClick();
                iconView.jumpDrawablesToCurrentState();
                return;
            // Kinds 9 to 11 were the private runnables of BottomSheetBehavior's settling tracker,
            // AutoScrollHelper's scroll animation and RecyclerView's FastScroller hide: every field
            // and call they used is private to those libraries, with no public call doing the same.
            case 12:
                // Starts the pending item animations.
                RecyclerView recyclerView = (RecyclerView) this.target;
                RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
                if (animator != null) {
                    // DefaultItemAnimator's pending lists and batch runners are private: its public
                    // runPendingAnimations() starts the removals, then the moves and changes once
                    // the removals have faded, then the additions. RecyclerView clears its own
                    // package-private posted flag.
                    animator.runPendingAnimations();
                }
                return;
            case 13:
                // checkForGaps() is package-private; a new layout pass checks for and fixes gaps.
                ((StaggeredGridLayoutManager) this.target).requestLayout();
                return;
            case 14:
                // setDragState(STATE_IDLE) is package-private; abort() ends in the same idle state.
                ((ViewDragHelper) this.target).abort();
                return;
            default:
                // Runs queued tasks until none is ready; a failing task reschedules this runnable.
                while (true) {
                    TaskRunner taskRunner = (TaskRunner) this.target;
                    Task taskToRun;
                    // awaitTaskToRun() is called under the runner's lock, and the task itself runs
                    // outside the lock.
                    synchronized (taskRunner) {
                        taskToRun = taskRunner.awaitTaskToRun();
                    }
                    // Returns only when no task is ready; otherwise this thread keeps taking tasks.
                    if (taskToRun == null) {
                        return;
                    }
                    TaskQueue queue = taskToRun.getQueue$okhttp();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(queue);
                    TaskRunner runner = (TaskRunner) this.target;
                    // Read once per task, so the start and end messages are either both written or
                    // both skipped. -1 marks that no start time was taken.
                    boolean isLoggable = TaskRunner.Companion.getLogger().isLoggable(Level.FINE);
                    long startNanos;
                    if (isLoggable) {
                        startNanos = System.nanoTime();
                        TaskLoggerKt.taskLog(taskToRun, queue, () -> "starting");
                    } else {
                        startNanos = -1L;
                    }
                    try {
                        // The runner's runTask() is private: the task's own runOnce() is its core.
                        taskToRun.runOnce();
                    } catch (Throwable th) {
                        // This runnable is resubmitted to the executor before the throwable is
                        // rethrown, so another thread goes on draining the queue while this one
                        // unwinds. The finally block still logs the failure time.
                        try {
                            runner.getBackend().execute(this);
                            throw th;
                        } finally {
                            if (isLoggable) {
                                TaskLoggerKt.taskLog(taskToRun, queue, () -> "failed a run in ".concat(TaskLoggerKt.formatDuration(System.nanoTime() - startNanos)));
                            }
                        }
                    }
                    if (isLoggable) {
                        TaskLoggerKt.taskLog(taskToRun, queue, () -> "finished run in ".concat(TaskLoggerKt.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
        }
    }

    /**
     * Always kind 7. Only target is stored; owner is not kept.
     */
    public DispatchRunnable(Object owner, WeakMemoryCache target) {
        this.kind = 7;
        this.target = target;
    }
}
