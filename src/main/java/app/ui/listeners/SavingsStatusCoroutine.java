package app.ui.listeners;

import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.pelrano.pelrano.models.ApiResponse;
import com.pelrano.pelrano.ui.SavingsHistoryFragment;

import app.databinding.StkProgressLayoutBinding;
import app.layouts.BottomSheetPhoneAmtBinding;
import util.Toaster;

/**
 * Handles a payment-status response for SavingsHistoryFragment. The two kinds read success in
 * opposite ways: in kind 0, success ends the wait and failure checks again; in kind 1, success
 * checks again and failure ends the wait.
 */
public final class SavingsStatusCoroutine extends p7.h_2 implements x7.p_2 {
    public final int kind;
    public final SavingsHistoryFragment fragment;
    public final ApiResponse response;
    public final long startTime;

    /**
     * startTime is handed unchanged to every checkPaymentStatus call made from here, so a chain of
     * checks keeps the first value.
     */
    public SavingsStatusCoroutine(ApiResponse apiResponse, SavingsHistoryFragment savingsHistoryFragment, long j, n7.c_2 continuation, int i) {
        super(continuation);
        this.kind = i;
        this.response = apiResponse;
        this.fragment = savingsHistoryFragment;
        this.startTime = j;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((SavingsStatusCoroutine) create((i8.s_2) obj, (n7.c_2) obj2)).invokeSuspend(j7.m_2.a);
            default:
                return ((SavingsStatusCoroutine) create((i8.s_2) obj, (n7.c_2) obj2)).invokeSuspend(j7.m_2.a);
        }
    }

    @Override
    public final n7.c_2 create(Object obj, n7.c_2 completionHandlerCallback) {
        // Kind 0 is kept and any other kind becomes 1. After one copy, only the two behaviours in
        // invokeSuspend remain.
        switch (this.kind) {
            case 0:
                return new SavingsStatusCoroutine(this.response, this.fragment, this.startTime, completionHandlerCallback, 0);
            default:
                return new SavingsStatusCoroutine(this.response, this.fragment, this.startTime, completionHandlerCallback, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                o7.a_2 coroutineSingletons = o7.a_2.COROUTINE_SUSPENDED;
                v3_2.D(obj);
                boolean success = this.response.getSuccess();
                SavingsHistoryFragment savingsHistoryFragment = this.fragment;
                // On success the server message goes into statusText, and the dialog is made
                // cancelable. The dialog is dismissed only if still showing, so one the user
                // already closed is left alone.
                if (success) {
                    StkProgressLayoutBinding stkProgressLayoutBinding = savingsHistoryFragment.stkBinding;
                    if (stkProgressLayoutBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }
                    stkProgressLayoutBinding.statusText.setText(this.response.getMessage());
                    m4.e_2 stkProgressDialog = savingsHistoryFragment.stkDialog;
                    if (stkProgressDialog == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                        throw null;
                    }
                    stkProgressDialog.setCancelable(true);
                    StkProgressLayoutBinding stkProgressLayoutBinding2 = savingsHistoryFragment.stkBinding;
                    if (stkProgressLayoutBinding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }
                    stkProgressLayoutBinding2.progressIndicator.a();
                    m4.e_2 stkProgressDialog2 = savingsHistoryFragment.stkDialog;
                    if (stkProgressDialog2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                        throw null;
                    }
                    if (stkProgressDialog2.isShowing()) {
                        m4.e_2 stkProgressDialog3 = savingsHistoryFragment.stkDialog;
                        if (stkProgressDialog3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                            throw null;
                        }
                        stkProgressDialog3.dismiss();
                    }
                    // This toast text is fixed; the server's own message was already written to
                    // statusText above.
                    Toaster.show(savingsHistoryFragment.G(), "Savings deposited successfully.");
                    BottomSheetPhoneAmtBinding bottomSheetPhoneAmtBinding = savingsHistoryFragment.binding;
                    if (bottomSheetPhoneAmtBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ExtendedFloatingActionButton) bottomSheetPhoneAmtBinding.fab).e(0);
                    // refreshSavings runs last, after the dialog and fab updates.
                    savingsHistoryFragment.refreshSavings();
                } else {
                    // When not yet successful, the dialog becomes cancelable so the user can close
                    // it during the next check. The progress indicator is left as it is.
                    StkProgressLayoutBinding stkProgressLayoutBinding3 = savingsHistoryFragment.stkBinding;
                    if (stkProgressLayoutBinding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }
                    stkProgressLayoutBinding3.statusText.setText("Waiting for payment");
                    m4.e_2 stkProgressDialog4 = savingsHistoryFragment.stkDialog;
                    if (stkProgressDialog4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                        throw null;
                    }
                    stkProgressDialog4.setCancelable(true);
                    SavingsHistoryFragment.checkPaymentStatus(savingsHistoryFragment, this.startTime);
                }
                return j7.m_2.a;
            default:
                o7.a_2 coroutineSingletons2 = o7.a_2.COROUTINE_SUSPENDED;
                v3_2.D(obj);
                boolean success2 = this.response.getSuccess();
                SavingsHistoryFragment savingsHistoryFragment2 = this.fragment;
                // Kind 1 success only updates statusText and checks again. The dialog keeps
                // whatever cancelable state it had.
                if (success2) {
                    StkProgressLayoutBinding stkProgressLayoutBinding4 = savingsHistoryFragment2.stkBinding;
                    if (stkProgressLayoutBinding4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }
                    stkProgressLayoutBinding4.statusText.setText(this.response.getMessage());
                    SavingsHistoryFragment.checkPaymentStatus(savingsHistoryFragment2, this.startTime);
                } else {
                    StkProgressLayoutBinding stkProgressLayoutBinding5 = savingsHistoryFragment2.stkBinding;
                    if (stkProgressLayoutBinding5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }
                    stkProgressLayoutBinding5.statusText.setText(this.response.getMessage());
                    m4.e_2 stkProgressDialog5 = savingsHistoryFragment2.stkDialog;
                    if (stkProgressDialog5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                        throw null;
                    }
                    stkProgressDialog5.setCancelable(true);
                    StkProgressLayoutBinding stkProgressLayoutBinding6 = savingsHistoryFragment2.stkBinding;
                    if (stkProgressLayoutBinding6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkBinding");
                        throw null;
                    }
                    stkProgressLayoutBinding6.progressIndicator.a();
                    BottomSheetPhoneAmtBinding bottomSheetPhoneAmtBinding2 = savingsHistoryFragment2.binding;
                    if (bottomSheetPhoneAmtBinding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ExtendedFloatingActionButton) bottomSheetPhoneAmtBinding2.fab).e(0);
                }
                return j7.m_2.a;
        }
    }
}
