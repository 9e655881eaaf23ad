package app.ui.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pelrano.pelrano.ui.FarijiSupportFragment;

import app.databinding.ClaimsBinding;
import app.databinding.StkProgressLayoutBinding;
import app.widgets.PhoneInputLayoutBinding;

/**
 * Click handler for FarijiSupportFragment. Kind 0 opens the phone dialog, kind 1 validates and
 * submits it, and any other kind starts FarijiSupportLoadCoroutine.
 */
public final class PaymentClickListener implements View.OnClickListener {
    public final int kind;
    public final FarijiSupportFragment fragment;


    public PaymentClickListener(FarijiSupportFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        FarijiSupportFragment farijiSupportFragment = this.fragment;
        switch (i) {
            case 0:
                Dialog dialog = farijiSupportFragment.phoneDialog;
                if (dialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                if (!dialog.isShowing()) {
                    Dialog dialog2 = farijiSupportFragment.phoneDialog;
                    if (dialog2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    dialog2.show();
                }
                PhoneInputLayoutBinding phoneInputLayoutBinding = farijiSupportFragment.phoneInputBinding;
                if (phoneInputLayoutBinding != null) {
                    ((MaterialButton) phoneInputLayoutBinding.submitButton).setOnClickListener(new PaymentClickListener(farijiSupportFragment, 1));
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                    throw null;
                }
            case 1:
                FarijiSupportFragment farijiSupportFragment2 = farijiSupportFragment;
                PhoneInputLayoutBinding phoneInputLayoutBinding2 = farijiSupportFragment2.phoneInputBinding;
                if (phoneInputLayoutBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                    throw null;
                }
                String phone = String.valueOf(((TextInputEditText) phoneInputLayoutBinding2.phoneInput).getText());
                PhoneInputLayoutBinding phoneInputLayoutBinding3 = farijiSupportFragment2.phoneInputBinding;
                if (phoneInputLayoutBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                    throw null;
                }
                String months = String.valueOf(((TextInputEditText) phoneInputLayoutBinding3.monthsInput).getText());
                // Months must be digits only and between 1 and 12; "0" and "13" are rejected and
                // "12" passes. isDigitsOnly runs before parseInt, so signs and letters never reach
                // it.
                if (months.length() == 0 || !TextUtils.isDigitsOnly(months) || Integer.parseInt(months) > 12 || Integer.parseInt(months) < 1) {
                    PhoneInputLayoutBinding phoneInputLayoutBinding4 = farijiSupportFragment2.phoneInputBinding;
                    if (phoneInputLayoutBinding4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                        throw null;
                    }
                    ((TextInputEditText) phoneInputLayoutBinding4.monthsInput).setError("Please enter the number of months to pay for");
                    PhoneInputLayoutBinding phoneInputLayoutBinding5 = farijiSupportFragment2.phoneInputBinding;
                    if (phoneInputLayoutBinding5 != null) {
                        ((TextInputEditText) phoneInputLayoutBinding5.monthsInput).requestFocus();
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                        throw null;
                    }
                }
                // The phone number must be exactly 10 digits; the empty check is already covered
                // by the length checks. Months are checked first, so each tap shows an error on
                // one field only.
                if (phone.length() == 0 || phone.length() < 10 || phone.length() > 10 || !TextUtils.isDigitsOnly(phone)) {
                    PhoneInputLayoutBinding phoneInputLayoutBinding6 = farijiSupportFragment2.phoneInputBinding;
                    if (phoneInputLayoutBinding6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                        throw null;
                    }
                    ((TextInputEditText) phoneInputLayoutBinding6.phoneInput).setError("Please enter your phone number");
                    PhoneInputLayoutBinding phoneInputLayoutBinding7 = farijiSupportFragment2.phoneInputBinding;
                    if (phoneInputLayoutBinding7 != null) {
                        ((TextInputEditText) phoneInputLayoutBinding7.phoneInput).requestFocus();
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneInputLayoutBinding");
                        throw null;
                    }
                }
                // The phone dialog is closed before the STK progress dialog opens, so only one of
                // them is visible.
                Dialog dialog3 = farijiSupportFragment2.phoneDialog;
                if (dialog3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                if (dialog3.isShowing()) {
                    f.c0_2 progressDialog = farijiSupportFragment2.phoneDialog;
                    if (progressDialog == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    progressDialog.dismiss();
                }
                StkProgressLayoutBinding stkProgressLayoutBinding = farijiSupportFragment2.stkProgressBinding;
                if (stkProgressLayoutBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkProgressLayoutBinding");
                    throw null;
                }
                stkProgressLayoutBinding.progressIndicator.c();
                StkProgressLayoutBinding stkProgressLayoutBinding2 = farijiSupportFragment2.stkProgressBinding;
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
                // Masking keeps the low 24 bits, so the value passed on lies between 0 and
                // 16,777,215.
                long nanoTime = System.nanoTime() & 16777215;
                androidx.lifecycle.q_2 lifecycleScope = androidx.lifecycle.o0_2.e(farijiSupportFragment2);
                p8.e_2 dispatcher = p8.e_2.p;
                CoroutineHelper coroutineHelper = farijiSupportFragment2.coroutineHelper;
                // Phone and months go on as the validated strings, not as parsed numbers, together
                // with the masked nanoTime.
                i8.w_2.k(lifecycleScope, b5_2.m(dispatcher, coroutineHelper), new SavingsPaymentCoroutine(farijiSupportFragment2, phone, nanoTime, months, null, 0), 2);
                return;
            // Other kinds call the claims progress indicator and start FarijiSupportLoadCoroutine
            // without any input checks.
            default:
                ClaimsBinding claimsBinding = farijiSupportFragment.binding;
                if (claimsBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                claimsBinding.progressIndicator.c();
                androidx.lifecycle.q_2 lifecycleScope2 = androidx.lifecycle.o0_2.e(farijiSupportFragment);
                p8.e_2 dispatcher2 = p8.e_2.p;
                CoroutineHelper coroutineHelper2 = farijiSupportFragment.coroutineHelper;
                i8.w_2.k(lifecycleScope2, b5_2.m(dispatcher2, coroutineHelper2), new FarijiSupportLoadCoroutine(farijiSupportFragment, null, 1), 2);
                return;
        }
    }
}
