/*
 * Keeps the paused state of AccountFragment.uploadAvatar, so the upload can continue from where it
 * suspended.
 */
package app.ui.listeners;

import com.pelrano.pelrano.ui.AccountFragment;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of AccountFragment.uploadAvatar.
public final class AccountFragmentContinuation extends ContinuationImpl {
    public AccountFragment savedFragment;
    public Object result;
    public int label;
    public final AccountFragment fragment;

    public AccountFragmentContinuation(AccountFragment accountFragment, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.fragment = accountFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks this call as a resumption. uploadAvatar then reuses this
        // object and continues from label instead of starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return AccountFragment.uploadAvatar(this.fragment, null, this);
    }
}
