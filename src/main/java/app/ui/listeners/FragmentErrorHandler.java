/*
 * Gives the background coroutines of many screens one place to report failure. A handler is built
 * for one fragment, records a kind from its constructor, and is added to the coroutine context
 * that the fragment's work runs in. When a job fails, handleException prints the stack trace. If
 * the fragment is still attached, it then posts a per-screen task onto the main thread through
 * runOnUiThread. Three screens also log the message under their own tag first.
 */
package app.ui.listeners;

import android.util.Log;

import androidx.fragment.app.Fragment;
import app.core.TaskRunner;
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
import com.pelrano.pelrano.ui.SavingsFragment;
import com.pelrano.pelrano.ui.SavingsHistoryFragment;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * One handler serves many fragment types. Each constructor fixes kind and fragment together, so
 * the cast in handleException always matches the type that was passed in. A new fragment needs a new
 * constructor, a new kind and a new case.
 */
public final class FragmentErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Held as the base Fragment type and kept as a strong reference, so the fragment stays
     * reachable as long as a coroutine context holding this handler exists.
     */
    public final Fragment fragment;
    /**
     * Values 0 to 17 select their own case in handleException. The value 18, set only by the
     * SavingsHistoryFragment constructor, is served by default.
     */
    public final int kind;

    /**
     * Runs on whatever thread the failed coroutine used, such as an IO worker. Views must not be
     * touched here directly, so every case hands its UI work to runOnUiThread.
     */
    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        // For example, a handler built from a LoansFragment has kind 10. When its job fails, it
        // prints the trace and, if the loans screen is still attached, posts TaskRunner(23,
        // fragment).
        switch (this.kind) {
            case 0:
                // The trace is printed whether or not the fragment is still attached, so failures
                // that arrive after the screen has closed still appear in the log.
                th.printStackTrace();
                AccountFragment accountFragment = (AccountFragment) this.fragment;
                // isAdded guards requireActivity, which throws IllegalStateException when the
                // fragment has no activity. A detached fragment gets no UI update at all.
                if (accountFragment.isAdded()) {
                    // Each screen passes its own TaskRunner code along with the fragment. The
                    // codes start at 13 here and go up by one per case to 29 for reset password.
                    accountFragment.requireActivity().runOnUiThread(new TaskRunner(13, accountFragment));
                    return;
                }
                return;
            case 1:
                th.printStackTrace();
                AdditionalInformationFragment additionalInformationFragment = (AdditionalInformationFragment) this.fragment;
                if (additionalInformationFragment.isAdded()) {
                    additionalInformationFragment.requireActivity().runOnUiThread(new TaskRunner(14, additionalInformationFragment));
                    return;
                }
                return;
            case 2:
                th.printStackTrace();
                ClaimsFragment claimsFragment = (ClaimsFragment) this.fragment;
                if (claimsFragment.isAdded()) {
                    claimsFragment.requireActivity().runOnUiThread(new TaskRunner(15, claimsFragment));
                    return;
                }
                return;
            case 3:
                th.printStackTrace();
                CommissionsFragment commissionsFragment = (CommissionsFragment) this.fragment;
                if (commissionsFragment.isAdded()) {
                    commissionsFragment.requireActivity().runOnUiThread(new TaskRunner(16, commissionsFragment));
                    return;
                }
                return;
            case 4:
                th.printStackTrace();
                EditDependentsFragment editDependentsFragment = (EditDependentsFragment) this.fragment;
                if (editDependentsFragment.isAdded()) {
                    // Kinds 4 to 6 have no return inside the if, but control still ends at the
                    // return below, so they behave like the other cases.
                    editDependentsFragment.requireActivity().runOnUiThread(new TaskRunner(17, editDependentsFragment));
                }
                return;
            case 5:
                th.printStackTrace();
                EditNextOfKinFragment editNextOfKinFragment = (EditNextOfKinFragment) this.fragment;
                if (editNextOfKinFragment.isAdded()) {
                    editNextOfKinFragment.requireActivity().runOnUiThread(new TaskRunner(18, editNextOfKinFragment));
                }
                return;
            case 6:
                th.printStackTrace();
                EditPersonalDetailsFragment editPersonalDetailsFragment = (EditPersonalDetailsFragment) this.fragment;
                if (editPersonalDetailsFragment.isAdded()) {
                    editPersonalDetailsFragment.requireActivity().runOnUiThread(new TaskRunner(19, editPersonalDetailsFragment));
                }
                return;
            case 7:
                th.printStackTrace();
                FarijiSupportFragment farijiSupportFragment = (FarijiSupportFragment) this.fragment;
                if (farijiSupportFragment.isAdded()) {
                    farijiSupportFragment.requireActivity().runOnUiThread(new TaskRunner(20, farijiSupportFragment));
                    return;
                }
                return;
            case 8:
                th.printStackTrace();
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                if (homeFragment.isAdded()) {
                    homeFragment.requireActivity().runOnUiThread(new TaskRunner(21, homeFragment));
                    return;
                }
                return;
            case 9:
                th.printStackTrace();
                LastRespectFragment lastRespectFragment = (LastRespectFragment) this.fragment;
                if (lastRespectFragment.isAdded()) {
                    lastRespectFragment.requireActivity().runOnUiThread(new TaskRunner(22, lastRespectFragment));
                    return;
                }
                return;
            case 10:
                th.printStackTrace();
                LoansFragment loansFragment = (LoansFragment) this.fragment;
                if (loansFragment.isAdded()) {
                    loansFragment.requireActivity().runOnUiThread(new TaskRunner(23, loansFragment));
                    return;
                }
                return;
            case 11:
                // Login failures also log the message under the "LoginFragment" tag before the
                // trace. A null message prints as "Error: null".
                Log.e("LoginFragment", "Error: " + th.getMessage());
                th.printStackTrace();
                LoginFragment loginFragment = (LoginFragment) this.fragment;
                if (loginFragment.isAdded()) {
                    loginFragment.requireActivity().runOnUiThread(new TaskRunner(24, loginFragment));
                    return;
                }
                return;
            case 12:
                th.printStackTrace();
                NewClaimFragment newClaimFragment = (NewClaimFragment) this.fragment;
                if (newClaimFragment.isAdded()) {
                    newClaimFragment.requireActivity().runOnUiThread(new TaskRunner(25, newClaimFragment));
                    return;
                }
                return;
            case 13:
                th.printStackTrace();
                NotificationsFragment notificationsFragment = (NotificationsFragment) this.fragment;
                if (notificationsFragment.isAdded()) {
                    notificationsFragment.requireActivity().runOnUiThread(new TaskRunner(26, notificationsFragment));
                    return;
                }
                return;
            case 14:
                // Like login, the OTP screen logs the message under its own tag before printing
                // the trace.
                Log.e("OtpFragment", "Error: " + th.getMessage());
                th.printStackTrace();
                OtpFragment otpFragment = (OtpFragment) this.fragment;
                if (otpFragment.isAdded()) {
                    otpFragment.requireActivity().runOnUiThread(new TaskRunner(27, otpFragment));
                    return;
                }
                return;
            case 15:
                th.printStackTrace();
                RepaymentsFragment repaymentsFragment = (RepaymentsFragment) this.fragment;
                if (repaymentsFragment.isAdded()) {
                    repaymentsFragment.requireActivity().runOnUiThread(new TaskRunner(28, repaymentsFragment));
                    return;
                }
                return;
            case 16:
                // The reset-password screen adds the same tagged log line.
                Log.e("ResetPasswordFragment", "Error: " + th.getMessage());
                th.printStackTrace();
                ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) this.fragment;
                if (resetPasswordFragment.isAdded()) {
                    resetPasswordFragment.requireActivity().runOnUiThread(new TaskRunner(29, resetPasswordFragment));
                    return;
                }
                return;
            case 17:
                th.printStackTrace();
                SavingsFragment savingsFragment = (SavingsFragment) this.fragment;
                if (savingsFragment.isAdded()) {
                    // The two savings screens post a DispatchRunnable instead of a TaskRunner,
                    // with code 0 here and code 1 for the history screen.
                    savingsFragment.requireActivity().runOnUiThread(new DispatchRunnable(0, savingsFragment));
                    return;
                }
                return;
            // Only kind 18 reaches this branch, because kind is final and set only by the
            // constructors.
            default:
                th.printStackTrace();
                SavingsHistoryFragment savingsHistoryFragment = (SavingsHistoryFragment) this.fragment;
                if (savingsHistoryFragment.isAdded()) {
                    savingsHistoryFragment.requireActivity().runOnUiThread(new DispatchRunnable(1, savingsHistoryFragment));
                    return;
                }
                return;
        }
    }

    /**
     * Every constructor passes CoroutineExceptionHandler.Key to the base class. The handler is
     * stored under that key, so it is the element found when a coroutine context is searched for
     * an exception handler, for example after it is combined with Dispatchers.IO through plus.
     */
    public FragmentErrorHandler(AccountFragment accountFragment) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 0;
        this.fragment = accountFragment;
    }

    public FragmentErrorHandler(AdditionalInformationFragment additionalInformationFragment) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 1;
        this.fragment = additionalInformationFragment;
    }

    public FragmentErrorHandler(ClaimsFragment claimsFragment) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 2;
        this.fragment = claimsFragment;
    }

    public FragmentErrorHandler(CommissionsFragment commissionsFragment) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 3;
        this.fragment = commissionsFragment;
    }

    public FragmentErrorHandler(EditDependentsFragment editDependentsFragment) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 4;
        this.fragment = editDependentsFragment;
    }

    public FragmentErrorHandler(EditNextOfKinFragment editNextOfKinFragment) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 5;
        this.fragment = editNextOfKinFragment;
    }

    public FragmentErrorHandler(EditPersonalDetailsFragment editPersonalDetailsFragment) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 6;
        this.fragment = editPersonalDetailsFragment;
    }

    public FragmentErrorHandler(FarijiSupportFragment farijiSupportFragment) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 7;
        this.fragment = farijiSupportFragment;
    }

    public FragmentErrorHandler(HomeFragment homeFragment) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 8;
        this.fragment = homeFragment;
    }

    public FragmentErrorHandler(LastRespectFragment lastRespectFragment) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 9;
        this.fragment = lastRespectFragment;
    }

    public FragmentErrorHandler(LoansFragment loansFragment) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 10;
        this.fragment = loansFragment;
    }

    /**
     * Kind 11 is one of three kinds, with 14 and 16, whose case also writes a tagged error log
     * line.
     */
    public FragmentErrorHandler(LoginFragment loginFragment) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 11;
        this.fragment = loginFragment;
    }

    public FragmentErrorHandler(NewClaimFragment newClaimFragment) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 12;
        this.fragment = newClaimFragment;
    }

    public FragmentErrorHandler(NotificationsFragment notificationsFragment) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 13;
        this.fragment = notificationsFragment;
    }

    public FragmentErrorHandler(OtpFragment otpFragment) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 14;
        this.fragment = otpFragment;
    }

    public FragmentErrorHandler(RepaymentsFragment repaymentsFragment) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 15;
        this.fragment = repaymentsFragment;
    }

    public FragmentErrorHandler(ResetPasswordFragment resetPasswordFragment) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 16;
        this.fragment = resetPasswordFragment;
    }

    /**
     * Kind 17 is the first of the two kinds that post a DispatchRunnable instead of a TaskRunner.
     */
    public FragmentErrorHandler(SavingsFragment savingsFragment) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 17;
        this.fragment = savingsFragment;
    }

    /**
     * Kind 18 has no case label of its own and is handled by the default branch.
     */
    public FragmentErrorHandler(SavingsHistoryFragment savingsHistoryFragment) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 18;
        this.fragment = savingsHistoryFragment;
    }
}
