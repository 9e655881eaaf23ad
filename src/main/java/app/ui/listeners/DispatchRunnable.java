package app.ui.listeners;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrano.pelrano.ui.SavingsFragment;
import com.pelrano.pelrano.ui.SavingsHistoryFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import databinding.CommissionsBinding;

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
                util.Toaster.show(savingsFragment.G(), "Something went wrong, check your internet connection");
                CommissionsBinding commissionsBinding = savingsFragment.binding;
                if (commissionsBinding != null) {
                    ((CircularProgressIndicator) commissionsBinding.progressIndicator).a();
                    CommissionsBinding commissionsBinding2 = savingsFragment.binding;
                    if (commissionsBinding2 != null) {
                        ((ExtendedFloatingActionButton) commissionsBinding2.actionButton).e(0);
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Same steps as kind 0, against the history fragment's binding fields q and o.
            case 1:
                SavingsHistoryFragment savingsHistoryFragment = (SavingsHistoryFragment) this.target;
                util.Toaster.show(savingsHistoryFragment.G(), "Something went wrong, check your internet connection");
                a3.c_2 historyBinding = savingsHistoryFragment.binding;
                if (historyBinding != null) {
                    ((CircularProgressIndicator) historyBinding.q).a();
                    a3.c_2 historyBinding2 = savingsHistoryFragment.binding;
                    if (historyBinding2 != null) {
                        ((ExtendedFloatingActionButton) historyBinding2.o).e(0);
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                // The warning is logged only when b(...) returns true for the timeout exception;
                // the branch returns either way.
                if (((g4.i_2) this.target).b(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                }
                return;
            case 3:
                k.t1_2 listView = (k.t1_2) this.target;
                // y is cleared before drawableStateChanged() so the state refresh already runs
                // without it.
                listView.y = null;
                listView.drawableStateChanged();
                return;
            case 4:
                ((Toolbar) this.target).v();
                return;
            case 5:
                ((k3.i_2) this.target).h();
                return;
            case 6:
                j3.a_2 client = ((k3.i_2) ((k.a1_2) this.target).o).b;
                client.c(client.getClass().getName() + " disconnecting because it was signed out.");
                return;
            case 7:
                // Only the second constructor sets kind 7, so running such an instance always
                // throws NullPointerException.
                throw null;
            case 8:
                // The drawables jump to their current state right after the click, so no
                // state-change animation is left playing on the icon.
                View iconView = ((TextInputLayout) this.target).p.t;
                iconView.performClick();
                iconView.jumpDrawablesToCurrentState();
                return;
            case 9:
                i5.g settlingTracker = (i5.g) this.target;
                // c is cleared first. While dragHelper.f() is true, a(b) is called again;
                // otherwise state b is applied through J only when L is 2, and any other state
                // leaves the sheet as it is.
                settlingTracker.c = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settlingTracker.e;
                boolean settling = true;
                t0.d_2 dragHelper = bottomSheetBehavior.M;
                if (dragHelper == null || !dragHelper.f()) {
                    settling = false;
                }
                if (settling) {
                    settlingTracker.a(settlingTracker.b);
                    return;
                } else if (bottomSheetBehavior.L == 2) {
                    bottomSheetBehavior.J(settlingTracker.b);
                    return;
                } else {
                    return;
                }
            case 10:
                q0.d_2 autoScroller = (q0.d_2) this.target;
                k.t1_2 targetList = autoScroller.p;
                q0.a_2 autoScrollParams = autoScroller.n;
                // Nothing happens unless B is set. On the first frame after z is set, e and f
                // become the current time, g becomes -1 and h becomes 0.5.
                if (autoScroller.B) {
                    if (autoScroller.z) {
                        autoScroller.z = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        autoScrollParams.e = currentAnimationTimeMillis;
                        autoScrollParams.g = -1;
                        autoScrollParams.f = currentAnimationTimeMillis;
                        autoScrollParams.h = 0.5f;
                    }
                    // Scrolling continues while g is unset (0 or less) or now is within g + i, and
                    // e() is true. Otherwise B is cleared and the runnable is not posted again.
                    if ((autoScrollParams.g <= 0 || AnimationUtils.currentAnimationTimeMillis() <= autoScrollParams.g + autoScrollParams.i) && autoScroller.e()) {
                        if (autoScroller.A) {
                            // One ACTION_CANCEL (action 3) goes to the list on the first scrolling
                            // frame only, so the list stops treating the ongoing touch as its own
                            // gesture. The event is recycled right after use.
                            autoScroller.A = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            targetList.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // f is 0 only when the start values were never set, and the branch then
                        // throws instead of scrolling.
                        if (autoScrollParams.f != 0) {
                            long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                            float edgeIntensityAt = autoScrollParams.a(currentAnimationTimeMillis2);
                            long elapsed = currentAnimationTimeMillis2 - autoScrollParams.f;
                            autoScrollParams.f = currentAnimationTimeMillis2;
                            // Delta = elapsed × 4x(1 − x) × d, where x is a(now). The factor peaks
                            // at 1 when x is 0.5, so 16 ms with d = 2 scrolls 32; x of 0 or 1
                            // scrolls nothing. The cast truncates toward zero.
                            autoScroller.D.scrollListBy((int) (elapsed * (edgeIntensityAt * 4.0f + -4.0f * edgeIntensityAt * edgeIntensityAt) * autoScrollParams.d));
                            WeakHashMap weakHashMap = n0.j0_2.a;
                            // Reposts itself for the next animation frame until the check above
                            // fails.
                            targetList.postOnAnimation(this);
                            return;
                        }
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    autoScroller.B = false;
                    return;
                }
                return;
            case 11:
                r1.j_2 fastScroller = (r1.j_2) this.target;
                ValueAnimator valueAnimator = fastScroller.z;
                // Only states 1 and 2 start the fade; state 1 first cancels the running animation,
                // and any other state returns unchanged.
                int i = fastScroller.A;
                if (i != 1) {
                    if (i != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                // The fade starts from the current animated value, so one that is cut short
                // continues from where it stopped and reaches 0 over 500 ms. The animated value
                // must be a Float.
                fastScroller.A = 3;
                float[] values = new float[2];
                Object animatedValue = valueAnimator.getAnimatedValue();
                values[0] = ((Float) animatedValue).floatValue();
                values[1] = 0.0f;
                valueAnimator.setFloatValues(values);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            case 12:
                // Starts the pending item animations, then clears the posted flag.
                RecyclerView recyclerView = (RecyclerView) this.target;
                r1.e0_2 animator = recyclerView.U;
                if (animator != null) {
                    r1.h_2 itemAnimator = (r1.h_2) animator;
                    long removeDuration = itemAnimator.d;
                    ArrayList removals = itemAnimator.h;
                    boolean removalsEmpty = removals.isEmpty();
                    ArrayList moves = itemAnimator.j;
                    boolean movesEmpty = moves.isEmpty();
                    ArrayList changes = itemAnimator.k;
                    boolean changesEmpty = changes.isEmpty();
                    ArrayList additions = itemAnimator.i;
                    boolean additionsEmpty = additions.isEmpty();
                    // When all four lists are empty nothing starts, but the posted flag below is
                    // still cleared.
                    if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                        int size = removals.size();
                        int index = 0;
                        while (index < size) {
                            // Removals start at once, fading alpha to 0 over removeDuration. Each
                            // holder is added to q before its animation starts.
                            final r1.x0_2 holder = (r1.x0_2) removals.get(index);
                            index++;
                            final View view = holder.a;
                            final ViewPropertyAnimator animate = view.animate();
                            itemAnimator.q.add(holder);
                            animate.setDuration(removeDuration).alpha(0.0f).setListener(new r1.c_2(itemAnimator, holder, animate, view)).start();
                        }
                        removals.clear();
                        if (!movesEmpty) {
                            // Pending moves are copied into a batch and the source list is
                            // cleared, so anything queued later goes to the next pass.
                            ArrayList movesBatch = new ArrayList();
                            movesBatch.addAll(moves);
                            itemAnimator.m.add(movesBatch);
                            moves.clear();
                            r1.b_2 moveRunner = new r1.b_2(itemAnimator, movesBatch, 0);
                            // Moves, and changes below, wait removeDuration when any removal
                            // started, so they begin once the removals have faded.
                            if (!removalsEmpty) {
                                View moveView = ((r1.g) movesBatch.get(0)).a.a;
                                WeakHashMap weakHashMap2 = n0.j0_2.a;
                                moveView.postOnAnimationDelayed(moveRunner, removeDuration);
                            } else {
                                moveRunner.run();
                            }
                        }
                        if (!changesEmpty) {
                            ArrayList changesBatch = new ArrayList();
                            changesBatch.addAll(changes);
                            itemAnimator.n.add(changesBatch);
                            changes.clear();
                            r1.b_2 changeRunner = new r1.b_2(itemAnimator, changesBatch, 1);
                            if (!removalsEmpty) {
                                View changeView = ((r1.f_2) changesBatch.get(0)).a.a;
                                WeakHashMap weakHashMap3 = n0.j0_2.a;
                                changeView.postOnAnimationDelayed(changeRunner, removeDuration);
                            } else {
                                changeRunner.run();
                            }
                        }
                        if (!additionsEmpty) {
                            ArrayList additionsBatch = new ArrayList();
                            additionsBatch.addAll(additions);
                            itemAnimator.l.add(additionsBatch);
                            additions.clear();
                            r1.b_2 additionRunner = new r1.b_2(itemAnimator, additionsBatch, 2);
                            if (removalsEmpty && movesEmpty && changesEmpty) {
                                additionRunner.run();
                            } else {
                                // Additions wait for the longer of the move and change durations,
                                // plus removeDuration when removals ran. With e = 250, f = 250 and
                                // removeDuration = 120, the delay is 370; with only removals it is
                                // 120.
                                long max = Math.max(!movesEmpty ? itemAnimator.e : 0, !changesEmpty ? itemAnimator.f : 0) + (removalsEmpty ? 0 : removeDuration);
                                View additionView = ((r1.x0_2) additionsBatch.get(0)).a;
                                WeakHashMap weakHashMap4 = n0.j0_2.a;
                                additionView.postOnAnimationDelayed(additionRunner, max);
                            }
                        }
                    }
                }
                // Cleared on every path, including when no item animator is set.
                recyclerView.v0 = false;
                return;
            case 13:
                ((StaggeredGridLayoutManager) this.target).A0();
                return;
            case 14:
                ((t0.d_2) this.target).n(0);
                return;
            default:
                // Runs queued tasks until none is ready; a failing task reschedules this runnable.
                while (true) {
                    u8.d_2 taskRunner = (u8.d_2) this.target;
                    u8.a_2 taskToRun;
                    // c() is called under the runner's lock, and the task itself runs outside the
                    // lock.
                    synchronized (taskRunner) {
                        taskToRun = taskRunner.c();
                    }
                    // Returns only when c() yields null; otherwise this thread keeps taking tasks.
                    if (taskToRun == null) {
                        return;
                    }
                    u8.c_2 queue = taskToRun.c;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(queue);
                    u8.d_2 runner = (u8.d_2) this.target;
                    // Read once per task, so the start and end messages are either both written or
                    // both skipped. -1 marks that no start time was taken.
                    boolean isLoggable = u8.d_2.j.isLoggable(Level.FINE);
                    long startNanos;
                    if (isLoggable) {
                        startNanos = System.nanoTime();
                        r3.a_2.a(taskToRun, queue, "starting");
                    } else {
                        startNanos = -1L;
                    }
                    try {
                        u8.d_2.a(runner, taskToRun);
                    } catch (Throwable th) {
                        // This runnable is resubmitted to the executor before the throwable is
                        // rethrown, so another thread goes on draining the queue while this one
                        // unwinds. The finally block still logs the failure time.
                        try {
                            ((ThreadPoolExecutor) runner.a.o).execute(this);
                            throw th;
                        } finally {
                            if (isLoggable) {
                                r3.a_2.a(taskToRun, queue, "failed a run in ".concat(r3.a_2.m(System.nanoTime() - startNanos)));
                            }
                        }
                    }
                    if (isLoggable) {
                        r3.a_2.a(taskToRun, queue, "finished run in ".concat(r3.a_2.m(System.nanoTime() - startNanos)));
                    }
                }
        }
    }

    /**
     * Always kind 7. Only target is stored; owner is not kept.
     */
    public DispatchRunnable(k3.g owner, d6.b_2 target) {
        this.kind = 7;
        this.target = target;
    }
}
