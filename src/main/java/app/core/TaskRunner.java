/*
 * Runs one deferred action against a single target object, with the action picked by an integer
 * kind. Both the kind and the target are fixed when the object is built, so the task can be handed
 * to anything that takes a Runnable. Kinds 0 to 2 forward to a dialog fragment, a fragment or a
 * fragment manager. Kind 10 rebuilds a toolbar's menu through its window callback, kind 11
 * force-releases a wake lock that is still held, and kind 12 fires a cancel listener. Kinds 13 to
 * 28, and every other value through the default branch, cast the target to one specific fragment
 * class and undo that fragment's loading state. The target must be of the type its kind casts to,
 * or run() throws ClassCastException.
 */
package app.core;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.stats.WakeLock;
import com.google.android.gms.tasks.OnCanceledListener;

import com.pelrano.pelrano.ui.AccountFragment;
import com.pelrano.pelrano.ui.AdditionalInformationFragment;
import com.pelrano.pelrano.ui.ClaimsFragment;
import com.pelrano.pelrano.ui.CommissionsFragment;
import com.pelrano.pelrano.ui.EditDependentsFragment;
import com.pelrano.pelrano.ui.EditNextOfKinFragment;
import com.pelrano.pelrano.ui.EditPersonalDetailsFragment;
import com.pelrano.pelrano.ui.FarijiSupportFragment;
import com.pelrano.pelrano.ui.HomeFragment;
import com.pelrano.pelrano.ui.LastRespectFragment;
import com.pelrano.pelrano.ui.LoansFragment;
import com.pelrano.pelrano.ui.LoginFragment;
import com.pelrano.pelrano.ui.NewClaimFragment;
import com.pelrano.pelrano.ui.NotificationsFragment;
import com.pelrano.pelrano.ui.OtpFragment;
import com.pelrano.pelrano.ui.RepaymentsFragment;
import com.pelrano.pelrano.ui.ResetPasswordFragment;
import com.pelrano.pelrano.databinding.FragmentLoansBinding;
import com.pelrano.pelrano.databinding.RepaymentsLayoutBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrano.pelrano.databinding.FragmentClaimsBinding;
import com.pelrano.pelrano.databinding.FragmentCommissionBinding;
import com.pelrano.pelrano.databinding.FragmentFarijiSupportBinding;
import com.pelrano.pelrano.databinding.FragmentLastRespectBinding;
import com.pelrano.pelrano.databinding.NewClaimLayoutBinding;


/** Runs one of several deferred tasks on {@code target}, chosen by {@code kind}. */
public final class TaskRunner implements Runnable {
    /**
     * Cast in run() to whatever type the current kind expects. It is not checked when stored, so a
     * mismatch only shows up as a ClassCastException when run() executes. A null target passes
     * every cast and then throws NullPointerException at its first use.
     */
    public final Object target;
    /**
     * Selects the switch branch in run(). Only 0 to 2 and 10 to 28 have their own case. Any other
     * value, including 3 to 9 and negative numbers, goes to the default branch, which casts the
     * target to ResetPasswordFragment.
     */
    public final int kind;
    /**
     * Stores both arguments without checking them. Note that kind comes first and target second.
     * Both fields are final, so every call to run() on one instance uses the same pair.
     */
    public TaskRunner(int kind, Object target){
        this.target = target;
        this.kind = kind;
    }
    /**
     * Each call runs exactly one branch and then returns, on whatever thread calls it. The
     * fragment, toolbar and view branches change views, so they need the Android main thread.
     */
    @Override
    public final void run() {
        switch (this.kind){
            case 0:
                // getDialog() is read when run() executes, so onDismiss receives whatever dialog
                // the fragment holds at that moment, null included; this branch makes no null
                // check of its own.
                DialogFragment dialogFragment = (DialogFragment) this.target;
                // The dismiss listener field is private; it forwards the fragment's dialog to onDismiss.
                dialogFragment.onDismiss(dialogFragment.getDialog());
                break;
            case 1:
                Fragment fragment = (Fragment) this.target;
                // mAnimationInfo and ensureAnimationInfo() are package-private: the postponed-duration
                // runnable's public entry point makes the same checks.
                fragment.startPostponedEnterTransition();
                break;
            case 2:
                FragmentManager fragmentManager = (FragmentManager) this.target;
                // Runs any queued transactions at once instead of waiting for a later main-loop
                // pass. The boolean it returns, which says whether anything ran, is discarded. The
                // fragment library requires this call on the main thread.
                fragmentManager.executePendingTransactions();
                break;
            // Kinds 3 to 9 were play-services-measurement internals (AppMeasurementService
            // reconnect, backgrounding, UploadController set-up, trigger registration and upload
            // scheduling): that library is not part of this build, so nothing can run them.
            case 10:
                // ToolbarActionBar and its fields are package-private: its Toolbar holds the menu, and
                // the window callback is the activity the toolbar lives in.
                Toolbar toolbar = (Toolbar)this.target;
                // Requires the toolbar's context to implement Window.Callback, as an Activity
                // does. A wrapped context, such as a theme wrapper around the activity, fails this
                // cast with ClassCastException before the menu is touched.
                Window.Callback callback = (Window.Callback) toolbar.getContext();
                Menu menu = toolbar.getMenu();
                // stop/startDispatchingItemsChanged() bracket the rebuild only when the menu is a
                // MenuBuilder. The finally block makes the restart run even if a callback throws.
                MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder)menu : null;
                if (menuBuilder != null){
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    // Clearing first means no item from an earlier build survives, so both
                    // callbacks always start from an empty menu.
                    menu.clear();
                    // Feature id 0 is Window.FEATURE_OPTIONS_PANEL, and the view passed to
                    // onPreparePanel is null. The || short-circuits, so onPreparePanel is skipped
                    // when onCreatePanelMenu returns false. A false from either call clears the
                    // menu again, so a refused build leaves it empty rather than half filled.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)){
                        menu.clear();
                    }
                }finally {
                    if (menuBuilder != null){
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
                break;
            case 11:
                WakeLock wakeLock = (WakeLock) this.target;
                // The wake lock's own lock object, tag and release counter are private: the wake
                // lock itself is locked on, and its public calls release it.
                synchronized(wakeLock){
                    // When the lock is not held, nothing is logged or released, so running this
                    // after a normal release has no effect.
                    if (wakeLock.isHeld()) {
                        // The message starts with the wake lock's own toString() text, so the
                        // error-level log line under the tag WakeLock names the lock that timed
                        // out.
                        String description = String.valueOf(wakeLock);
                        Log.e("WakeLock", description.concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.release();
                        // isHeld() is rechecked because it can still be true after one release.
                        // Only then is the count dropped and the lock released for good.
                        if (wakeLock.isHeld()) {
                            // Reference counting is switched off before the final release so that
                            // this release does not just lower an outstanding count. The lock is
                            // left in non-counted mode after this, which affects any later acquire
                            // or release on it.
                            wakeLock.setReferenceCounted(false);
                            wakeLock.release();
                        }
                    }
                }
                break;
            case 12:
                // The on-canceled runnable's holder is package-private: its listener is the target.
                OnCanceledListener pendingCallback = (OnCanceledListener) this.target;
                // onCanceled() on the pending callback runs while holding its lock.
                synchronized(pendingCallback){
                    // An exception thrown by onCanceled() leaves run() after the monitor on the
                    // listener is released; it is not caught here.
                    pendingCallback.onCanceled();
                }
                break;
            case 13:
                // Cases 13 to 28 and default end a failed fragment request. They hide the progress
                // indicator, re-enable buttons and show a message. A null binding or dialog
                // reaches throwUninitializedPropertyAccessException, which throws.
                AccountFragment accountFragment = (AccountFragment) this.target;
                com.pelrano.pelrano.databinding.FragmentAccountBinding binding = accountFragment.binding;
                if (binding != null) {
                    binding.progress.hide();
                    // requireActivity() throws IllegalStateException when the fragment is no
                    // longer attached, so these branches must run while their fragment is still
                    // attached.
                    util.Toaster.show(accountFragment.requireActivity(), "Unable to complete request now. Try again later");
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // Runs only if the Kotlin helper returned, which it does not because it always
                    // throws UninitializedPropertyAccessException. The statement makes sure the
                    // branch ends in a throw and never falls through to break.
                    throw null;
                }
                break;
            case 14:
                AdditionalInformationFragment additionalInformationFragment = (AdditionalInformationFragment) this.target;
                com.pelrano.pelrano.databinding.FragmentAdditionalInformationBinding binding1 = additionalInformationFragment.binding;
                if (binding1 != null) {
                    binding1.progress.hide();
                    // The binding field is read and null-checked again before each further use
                    // instead of reusing binding1, so each use sees the field's value at that
                    // moment. If this second read is null, the progress is already hidden but
                    // register stays as it was, and then the branch throws.
                    com.pelrano.pelrano.databinding.FragmentAdditionalInformationBinding binding2 = additionalInformationFragment.binding;
                    if (binding2 != null) {
                        binding2.register.setEnabled(true);
                        // Unlike most branches, this one uses requireContext(), which throws
                        // IllegalStateException when the fragment has no context.
                        util.Toaster.show(additionalInformationFragment.requireContext(), "Something went wrong.Check your internet connection and try again");
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 15:
                ClaimsFragment claimsFragment = (ClaimsFragment) this.target;
                FragmentClaimsBinding claimsBinding = claimsFragment.binding;
                if (claimsBinding != null) {
                    // This branch sets the progress view to GONE directly instead of calling
                    // hide().
                    claimsBinding.progress.setVisibility(View.GONE);
                    util.Toaster.show(claimsFragment.requireActivity(), "Something went wrong");
                    // The message has already been shown at this point, so a null progressDialog
                    // throws after the user has seen it. cancel() is used rather than dismiss();
                    // on a platform Dialog, cancel also fires any cancel listener before the
                    // dialog is dismissed.
                    BottomSheetDialog stkProgressDialog = claimsFragment.progressDialog;
                    if (stkProgressDialog != null) {
                        stkProgressDialog.cancel();
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 16:
                CommissionsFragment commissionsFragment = (CommissionsFragment) this.target;
                FragmentCommissionBinding binding3 = commissionsFragment.binding;
                if (binding3 != null) {
                    // Only the progress is hidden and a message shown; no control is re-enabled in
                    // this branch.
                    binding3.progress.hide();
                    util.Toaster.show(commissionsFragment.requireActivity(), "Something went wrong");
                }else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 17:
                EditDependentsFragment editDependentsFragment = (EditDependentsFragment) this.target;
                com.pelrano.pelrano.databinding.FragmentEditDependentsBinding binding4 = editDependentsFragment.binding;
                if (binding4 != null) {
                    binding4.progress.hide();
                    // Same second read as in case 14: if it is null, the progress is hidden but
                    // btnNext is not re-enabled before the throw.
                    com.pelrano.pelrano.databinding.FragmentEditDependentsBinding binding5 = editDependentsFragment.binding;
                    if (binding5 != null) {
                        binding5.btnNext.setEnabled(true);
                        util.Toaster.show(editDependentsFragment.requireActivity(), "Unable to complete request now. Try again later");
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 18:
                EditNextOfKinFragment editNextOfKinFragment = (EditNextOfKinFragment) this.target;
                com.pelrano.pelrano.databinding.FragmentEditNextOfKinBinding binding6 = editNextOfKinFragment.binding;
                if (binding6 != null) {
                    binding6.progress.hide();
                    // Same pattern as case 17: progress first, then a fresh read of binding before
                    // btnNext is enabled and the message is shown.
                    com.pelrano.pelrano.databinding.FragmentEditNextOfKinBinding binding7 = editNextOfKinFragment.binding;
                    if (binding7 != null) {
                        binding7.btnNext.setEnabled(true);
                        util.Toaster.show(editNextOfKinFragment.requireActivity(), "Unable to complete request now. Try again later");
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 19:
                EditPersonalDetailsFragment editPersonalDetailsFragment = (EditPersonalDetailsFragment) this.target;
                com.pelrano.pelrano.databinding.EditPersonalDetailsBinding binding8 = editPersonalDetailsFragment.binding;
                if (binding8 != null) {
                    binding8.progress.hide();
                    // Same pattern as cases 17 and 18, with the binding read twice and the message
                    // shown only after both reads succeed.
                    com.pelrano.pelrano.databinding.EditPersonalDetailsBinding binding9 = editPersonalDetailsFragment.binding;
                    if (binding9 != null) {
                        binding9.btnNext.setEnabled(true);
                        util.Toaster.show(editPersonalDetailsFragment.requireActivity(), "Unable to complete request now. Try again later");
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 20:
                FarijiSupportFragment farijiSupportFragment = (FarijiSupportFragment) this.target;
                FragmentFarijiSupportBinding binding10 = farijiSupportFragment.binding;
                if (binding10 != null) {
                    // Only the progress is hidden. This branch shows no message and re-enables
                    // nothing, and case 21 does the same for HomeFragment.
                    binding10.progress.hide();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 21:
                HomeFragment homeFragment = (HomeFragment) this.target;
                com.pelrano.pelrano.databinding.FragmentHomeBinding binding11 = homeFragment.binding;
                if (binding11 != null) {
                    binding11.progress.hide();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 22:
                LastRespectFragment lastRespectFragment = (LastRespectFragment) this.target;
                // The message is shown before any field is checked, so it appears even when a
                // later null check throws.
                util.Toaster.show(lastRespectFragment.requireActivity(), "Something went wrong");
                Dialog stkDialog = lastRespectFragment.stkDialog;
                if (stkDialog != null) {
                    // The dialog is dismissed only while it is showing. When it is not showing,
                    // the branch goes straight to the binding. stkDialog is read and null-checked
                    // again for the dismiss itself.
                    if (stkDialog.isShowing()) {
                        BottomSheetDialog shownStkDialog = lastRespectFragment.stkDialog;
                        if (shownStkDialog != null) {
                            shownStkDialog.dismiss();
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                            throw null;
                        }
                    }
                    FragmentLastRespectBinding binding12 = lastRespectFragment.binding;
                    if (binding12 != null) {
                        binding12.progress.hide();
                        // loading is reset only on this path, after the progress is hidden. If any
                        // earlier null check throws, the field keeps its previous value.
                        lastRespectFragment.loading = false;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                    throw null;
                }
                break;
            case 23:
                LoansFragment loansFragment = (LoansFragment) this.target;
                FragmentLoansBinding binding13 = loansFragment.binding;
                if (binding13 != null) {
                    binding13.progress.hide();
                    // The message follows the hide, so a null binding means no message, as in case
                    // 13.
                    util.Toaster.show(loansFragment.requireActivity(), "Something went wrong");
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 24:
                LoginFragment loginFragment = (LoginFragment) this.target;
                // As in case 22, the message is shown before the binding is checked.
                util.Toaster.show(loginFragment.requireActivity(), "Something went wrong");
                com.pelrano.pelrano.databinding.FragmentLoginBinding binding14 = loginFragment.binding;
                if (binding14 != null) {
                    binding14.progress.hide();
                    com.pelrano.pelrano.databinding.FragmentLoginBinding binding15 = loginFragment.binding;
                    if (binding15 != null) {
                        // logIn and forgot are both enabled before stkDialog is checked, so a null
                        // dialog throws after the buttons are already usable again.
                        binding15.logIn.setEnabled(true);
                        binding15.forgot.setEnabled(true);
                        com.google.android.material.bottomsheet.BottomSheetDialog loginStkDialog = loginFragment.stkDialog;
                        if (loginStkDialog != null) {
                            loginStkDialog.dismiss();
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 25:
                NewClaimFragment newClaimFragment = (NewClaimFragment) this.target;
                // The message comes first here too, and only the progress is hidden afterwards;
                // nothing is re-enabled.
                util.Toaster.show(newClaimFragment.requireActivity(), "Something went wrong please try again");
                NewClaimLayoutBinding binding16 = newClaimFragment.binding;
                if (binding16 != null) {
                    binding16.progress.hide();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 26:
                NotificationsFragment notificationsFragment = (NotificationsFragment) this.target;
                com.pelrano.pelrano.databinding.FragmentNotificationsBinding binding17 = notificationsFragment.binding;
                if (binding17 != null) {
                    // This fragment's indicator is named progressBar, not progress like the
                    // others, and the message names the failed notifications load.
                    binding17.progressBar.hide();
                    util.Toaster.show(notificationsFragment.requireActivity(), "Failed to get notifications");
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 27:
                OtpFragment otpFragment = (OtpFragment) this.target;
                // The message comes first, then three separate reads of binding. Each read guards
                // one step: hiding the progress, enabling logIn, then enabling resend.
                util.Toaster.show(otpFragment.requireActivity(), "Something went wrong");
                com.pelrano.pelrano.databinding.FragmentOtpBinding binding18 = otpFragment.binding;
                if (binding18 != null) {
                    binding18.progress.hide();
                    com.pelrano.pelrano.databinding.FragmentOtpBinding binding19 = otpFragment.binding;
                    if (binding19 != null) {
                        binding19.logIn.setEnabled(true);
                        com.pelrano.pelrano.databinding.FragmentOtpBinding binding20 = otpFragment.binding;
                        if (binding20 != null) {
                            binding20.resend.setEnabled(true);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 28:
                RepaymentsFragment repaymentsFragment = (RepaymentsFragment) this.target;
                RepaymentsLayoutBinding binding21 = repaymentsFragment.binding;
                if (binding21 != null) {
                    // As in case 15, the progress is set to GONE directly instead of calling
                    // hide().
                    binding21.progress.setVisibility(View.GONE);
                    util.Toaster.show(repaymentsFragment.requireActivity(), "Something went wrong.Please try again");
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            default:
                // Every kind without its own case lands here, so a wrong kind usually shows up at
                // this cast as a ClassCastException.
                ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) this.target;
                util.Toaster.show(resetPasswordFragment.requireActivity(), "Something went wrong");
                com.pelrano.pelrano.databinding.FragmentResetPasswordBinding binding22 = resetPasswordFragment.binding;
                if (binding22 != null){
                    binding22.progress.hide();
                    com.pelrano.pelrano.databinding.FragmentResetPasswordBinding binding23 = resetPasswordFragment.binding;
                    if (binding23 != null){
                        // Only logIn is re-enabled here. After a successful run the progress is
                        // hidden, and the message was shown first, as in the other message-first
                        // branches.
                        binding23.logIn.setEnabled(true);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
        }
    }
}
