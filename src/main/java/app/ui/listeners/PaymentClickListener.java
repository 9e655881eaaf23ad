/*
 * Turns button taps on the support screen into dialog changes and background requests. Opening the
 * phone dialog is what arms the payment step, because it sets a new listener on the dialog's pay
 * button. On a valid submission, the phone sheet is swapped for the STK progress sheet and
 * SavingsPaymentCoroutine runs on the IO dispatcher in the fragment's lifecycle scope. Every path
 * reads the fragment's dialogs and bindings at click time and throws
 * UninitializedPropertyAccessException if one is still unset.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.pelrano.pelrano.ui.FarijiSupportFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrano.pelrano.databinding.FragmentFarijiSupportBinding;
import com.pelrano.pelrano.databinding.PhoneMonthsLayoutBinding;
import com.pelrano.pelrano.databinding.StkProgressLayoutBinding;

import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Click handler for FarijiSupportFragment. Kind 0 opens the phone dialog, kind 1 validates and
 * submits it, and any other kind loads the medical plans (CoversLoaderCoroutine kind 1).
 */
public final class PaymentClickListener implements View.OnClickListener {
    /**
     * Fixed for each instance, so one listener object always performs the same action. The kind 0
     * path creates the kind-1 instance itself.
     */
    public final int kind;
    /**
     * The fragment owns every dialog, binding and errorHandler used here. Apart from kind, this
     * listener keeps no state of its own.
     */
    public final FarijiSupportFragment fragment;


    public PaymentClickListener(FarijiSupportFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FarijiSupportFragment farijiSupportFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // The isShowing check stops show from being called on a dialog that is already on
                // screen when the button is tapped again.
                Dialog dialog = farijiSupportFragment.dialog;
                if (dialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                if (!dialog.isShowing()) {
                    Dialog dialog2 = farijiSupportFragment.dialog;
                    if (dialog2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    dialog2.show();
                }
                PhoneMonthsLayoutBinding phoneInputLayoutBinding = farijiSupportFragment.phoneInputLayoutBinding;
                if (phoneInputLayoutBinding != null) {
                    // setOnClickListener replaces any earlier listener, so reopening the dialog
                    // leaves exactly one kind-1 handler on the pay button.
                    phoneInputLayoutBinding.payButton.setOnClickListener(new PaymentClickListener(farijiSupportFragment, 1));
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                    throw null;
                }
            case 1:
                FarijiSupportFragment farijiSupportFragment2 = farijiSupportFragment;
                PhoneMonthsLayoutBinding phoneInputLayoutBinding2 = farijiSupportFragment2.phoneInputLayoutBinding;
                if (phoneInputLayoutBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                    throw null;
                }
                // String.valueOf turns a null Editable into the text "null", which then fails the
                // checks below instead of throwing.
                String phone = String.valueOf(phoneInputLayoutBinding2.phoneInput.getText());
                PhoneMonthsLayoutBinding phoneInputLayoutBinding3 = farijiSupportFragment2.phoneInputLayoutBinding;
                if (phoneInputLayoutBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                    throw null;
                }
                String months = String.valueOf(phoneInputLayoutBinding3.monthsInput.getText());
                // Months must be digits only and between 1 and 12; "0" and "13" are rejected and
                // "12" passes. isDigitsOnly and toIntOrNull run before parseInt, so signs, letters
                // and numbers past the int range never reach it.
                if (months.length() == 0 || !TextUtils.isDigitsOnly(months) || StringsKt.toIntOrNull(months) == null || Integer.parseInt(months) > 12 || Integer.parseInt(months) < 1) {
                    // On a bad months value, the error is shown, focus moves to that field, and
                    // the click ends before the phone is checked, so only one field is flagged at
                    // a time.
                    PhoneMonthsLayoutBinding phoneInputLayoutBinding4 = farijiSupportFragment2.phoneInputLayoutBinding;
                    if (phoneInputLayoutBinding4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                        throw null;
                    }
                    phoneInputLayoutBinding4.monthsInput.setError("Please enter the number of months to pay for");
                    PhoneMonthsLayoutBinding phoneInputLayoutBinding5 = farijiSupportFragment2.phoneInputLayoutBinding;
                    if (phoneInputLayoutBinding5 != null) {
                        phoneInputLayoutBinding5.monthsInput.requestFocus();
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                        throw null;
                    }
                }
                // The phone must be exactly 10 characters, all digits. For example, 0123456789
                // passes, while 012345678 (nine digits) or any value with a leading plus fails. An
                // empty field fails on length.
                if (phone.length() == 0 || phone.length() < 10 || phone.length() > 10 || !TextUtils.isDigitsOnly(phone)) {
                    PhoneMonthsLayoutBinding phoneInputLayoutBinding6 = farijiSupportFragment2.phoneInputLayoutBinding;
                    if (phoneInputLayoutBinding6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                        throw null;
                    }
                    phoneInputLayoutBinding6.phoneInput.setError("Please enter your phone number");
                    PhoneMonthsLayoutBinding phoneInputLayoutBinding7 = farijiSupportFragment2.phoneInputLayoutBinding;
                    if (phoneInputLayoutBinding7 != null) {
                        phoneInputLayoutBinding7.phoneInput.requestFocus();
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                        throw null;
                    }
                }
                // The phone dialog is closed before the progress sheet opens, so only one sheet is
                // on screen during the request.
                Dialog dialog3 = farijiSupportFragment2.dialog;
                if (dialog3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                if (dialog3.isShowing()) {
                    BottomSheetDialog progressDialog = farijiSupportFragment2.dialog;
                    if (progressDialog == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    progressDialog.dismiss();
                }
                StkProgressLayoutBinding stkProgressLayoutBinding = farijiSupportFragment2.stkProgressLayoutBinding;
                if (stkProgressLayoutBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkProgressLayoutBinding");
                    throw null;
                }
                // The indicator and status text are set before stkDialog is shown, so the sheet
                // first appears already in its waiting state.
                stkProgressLayoutBinding.progressIndicator.show();
                StkProgressLayoutBinding stkProgressLayoutBinding2 = farijiSupportFragment2.stkProgressLayoutBinding;
                if (stkProgressLayoutBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkProgressLayoutBinding");
                    throw null;
                }
                stkProgressLayoutBinding2.statusText.setText("Initiating payment request.Please wait...");
                Dialog dialog4 = farijiSupportFragment2.stkDialog;
                if (dialog4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                    throw null;
                }
                if (!dialog4.isShowing()) {
                    Dialog dialog5 = farijiSupportFragment2.stkDialog;
                    if (dialog5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                        throw null;
                    }
                    dialog5.show();
                }
                // Masking with 16777215, which is 2^24 − 1, keeps the low 24 bits of the clock, so
                // the order id is always between 0 and 16777215, even for a negative nanoTime. For
                // example, a nanoTime of 16777217 gives 1.
                long orderId = System.nanoTime() & 16777215;
                // The lifecycle scope cancels the launched coroutine when the fragment's lifecycle
                // is destroyed. The fragment's errorHandler is added to the IO dispatcher's
                // context for this launch.
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(farijiSupportFragment2);
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                FragmentErrorHandler errorHandler = farijiSupportFragment2.errorHandler;
                // Phone and months go on as the validated strings, not as parsed numbers, together
                // with the masked orderId.
                BuildersKt.launch(lifecycleScope, dispatcher.plus(errorHandler), CoroutineStart.DEFAULT, new SavingsPaymentCoroutine(farijiSupportFragment2, phone, orderId, months, null, 0));
                return;
            // Other kinds show the progress indicator and start CoversLoaderCoroutine kind 1
            // without any input checks.
            default:
                FragmentFarijiSupportBinding farijiSupportBinding = farijiSupportFragment.binding;
                if (farijiSupportBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The progress indicator is shown before the launch and is not hidden anywhere in
                // this listener.
                farijiSupportBinding.progress.show();
                LifecycleCoroutineScope lifecycleScope2 = LifecycleOwnerKt.getLifecycleScope(farijiSupportFragment);
                CoroutineDispatcher dispatcher2 = Dispatchers.getIO();
                FragmentErrorHandler errorHandler2 = farijiSupportFragment.errorHandler;
                BuildersKt.launch(lifecycleScope2, dispatcher2.plus(errorHandler2), CoroutineStart.DEFAULT, new CoversLoaderCoroutine(farijiSupportFragment, null, 1));
                return;
        }
    }
}
