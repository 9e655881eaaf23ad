package app.api;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.q_2;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.o_2;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrano.pelrano.MainActivity;
import com.pelrano.pelrano.ui.ClaimsFragment;
import com.pelrano.pelrano.ui.ResetPasswordFragment;

import app.binding.ResetPasswordBinding;
import app.databinding.StkProgressLayoutBinding;
import app.ui.listeners.ClaimsLoader;
import app.ui.listeners.FragmentErrorHandler;

import i8.d0_2;
import i8.w_2;

import l5.d_2;
import l5.k_2;
import l5.v_2;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                Context context = (MainActivity) obj;
                int initialValue = MainActivity.INITIAL_VALUE;
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/+15550100100")));
                return;
            case 1:
                ((o_2) obj).S();
                throw null;
            case 2:
                ClaimsFragment claimsFragment = (ClaimsFragment) obj;
                StkProgressLayoutBinding stkProgressLayoutBinding = claimsFragment.stkProgressLayoutBinding;
                if (stkProgressLayoutBinding != null) {
                    stkProgressLayoutBinding.statusText.setText("Checking Eligibility.Please be patient...");
                    m4.e_2 stkProgressDialog = claimsFragment.progressDialog;
                    if (stkProgressDialog != null) {
                        stkProgressDialog.setCancelable(false);
                        Dialog dialog = claimsFragment.progressDialog;
                        if (dialog != null) {
                            dialog.show();
                            q_2 scope = o0_2.e(claimsFragment);
                            p8.f_2 defaultDispatcher = d0_2.a;
                            p8.e_2 ioDispatcher = p8.e_2.p;
                            FragmentErrorHandler errorHandler = claimsFragment.errorHandler;
                            ioDispatcher.getClass();
                            w_2.k(scope, b5_2.m(ioDispatcher, errorHandler), new ClaimsLoader(claimsFragment, null, 0), 2);
                            return;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkProgressLayoutBinding");
                throw null;
            case 3:
                ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) obj;
                ResetPasswordBinding resetPasswordBinding = resetPasswordFragment.binding;
                if (resetPasswordBinding != null) {
                    String string = String.valueOf(((TextInputEditText) resetPasswordBinding.passwordInput).getText());
                    ResetPasswordBinding resetPasswordBinding2 = resetPasswordFragment.binding;
                    if (resetPasswordBinding2 != null) {
                        String string2 = String.valueOf(((TextInputEditText) resetPasswordBinding2.confirmPasswordInput).getText());
                        ResetPasswordBinding resetPasswordBinding3 = resetPasswordFragment.binding;
                        if (resetPasswordBinding3 != null) {
                            String string3 = String.valueOf(((TextInputEditText) resetPasswordBinding3.otpInput).getText());
                            if (string.length() != 0 && string2.length() != 0) {
                                if (!string.equals(string2)) {
                                    ResetPasswordBinding resetPasswordBinding4 = resetPasswordFragment.binding;
                                    if (resetPasswordBinding4 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextInputLayout) resetPasswordBinding4.passwordLayout).setError("Passwords do not match");
                                    ResetPasswordBinding resetPasswordBinding5 = resetPasswordFragment.binding;
                                    if (resetPasswordBinding5 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextInputLayout) resetPasswordBinding5.confirmPasswordLayout).setError("Passwords do not match");
                                    ResetPasswordBinding resetPasswordBinding6 = resetPasswordFragment.binding;
                                    if (resetPasswordBinding6 != null) {
                                        ((TextInputEditText) resetPasswordBinding6.passwordInput).requestFocus();
                                        return;
                                    }
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else if (string3.length() != 0 && string3.length() >= 6) {
                                    if (!string3.equals(String.valueOf(resetPasswordFragment.argValue))) {
                                        ResetPasswordBinding resetPasswordBinding7 = resetPasswordFragment.binding;
                                        if (resetPasswordBinding7 == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextInputLayout) resetPasswordBinding7.otpLayout).setError("OTP is incorrect");
                                        ResetPasswordBinding resetPasswordBinding8 = resetPasswordFragment.binding;
                                        if (resetPasswordBinding8 != null) {
                                            ((TextInputEditText) resetPasswordBinding8.otpInput).requestFocus();
                                            return;
                                        }
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ResetPasswordBinding resetPasswordBinding9 = resetPasswordFragment.binding;
                                    if (resetPasswordBinding9 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((MaterialButton) resetPasswordBinding9.submitButton).setEnabled(false);
                                    ResetPasswordBinding resetPasswordBinding10 = resetPasswordFragment.binding;
                                    if (resetPasswordBinding10 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((CircularProgressIndicator) resetPasswordBinding10.progressIndicator).c();
                                    q_2 resetScope = o0_2.e(resetPasswordFragment);
                                    p8.f_2 resetDefaultDispatcher = d0_2.a;
                                    p8.e_2 resetIoDispatcher = p8.e_2.p;
                                    FragmentErrorHandler resetErrorHandler = resetPasswordFragment.errorHandler;
                                    resetIoDispatcher.getClass();
                                    w_2.k(resetScope, b5_2.m(resetIoDispatcher, resetErrorHandler), new FragmentTask(resetPasswordFragment, string, null, 13), 2);
                                    return;
                                } else {
                                    ResetPasswordBinding resetPasswordBinding11 = resetPasswordFragment.binding;
                                    if (resetPasswordBinding11 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextInputLayout) resetPasswordBinding11.otpLayout).setError("Please enter your OTP");
                                    ResetPasswordBinding resetPasswordBinding12 = resetPasswordFragment.binding;
                                    if (resetPasswordBinding12 != null) {
                                        ((TextInputEditText) resetPasswordBinding12.otpInput).requestFocus();
                                        return;
                                    }
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            ResetPasswordBinding resetPasswordBinding13 = resetPasswordFragment.binding;
                            if (resetPasswordBinding13 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextInputLayout) resetPasswordBinding13.passwordLayout).setError("Please enter your password");
                            ResetPasswordBinding resetPasswordBinding14 = resetPasswordFragment.binding;
                            if (resetPasswordBinding14 != null) {
                                ((TextInputLayout) resetPasswordBinding14.confirmPasswordLayout).setError("Please enter your password");
                                return;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 4:
                d_2 clearDelegate = (d_2) obj;
                EditText editText = clearDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.p();
                    return;
                }
                return;
            case 5:
                ((k_2) obj).t();
                return;
            default:
                v_2 toggleDelegate = (v_2) obj;
                TextView textView = toggleDelegate.f;
                if (textView != null) {
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggleDelegate.f;
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleDelegate.f.setTransformationMethod(null);
                    } else {
                        toggleDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.f.setSelection(selectionEnd);
                    }
                    toggleDelegate.p();
                    return;
                }
                return;
        }
    }
}
