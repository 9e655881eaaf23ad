/*
 * Serves as one shared View.OnClickListener for several screens: the constructor stores an integer
 * kind and a target object, and onClick switches on the kind, casting the target to the type that
 * branch needs. Kind 0 opens a web address through an ACTION_VIEW intent. Kind 2 shows a blocking
 * progress dialog and starts a claims load in the background. Kind 3 validates a reset-password
 * form before starting its request, kinds 4 and 5 act on a text-input layout's clear and dropdown
 * icons, and any kind outside 0 to 5 toggles password visibility. Pairing a kind with a target of
 * another type fails with ClassCastException on the first click.
 */
package app.api;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;


import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrano.pelrano.MainActivity;
import com.pelrano.pelrano.ui.ClaimsFragment;
import com.pelrano.pelrano.ui.ResetPasswordFragment;

import com.pelrano.pelrano.databinding.FragmentResetPasswordBinding;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.pelrano.pelrano.databinding.StkProgressLayoutBinding;
import app.ui.listeners.ClaimsLoader;
import app.ui.listeners.FragmentErrorHandler;



public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; 0 to 5 have their own cases and any other value takes the
     * password-toggle branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; its run-time type must match the kind, because each
     * branch casts it without checking.
     */
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Context context = (MainActivity) target;
                // ACTION_VIEW lets the system choose an app that can open the link, and starting
                // it from an activity context needs no new-task flag; if no installed app can
                // handle it, startActivity throws ActivityNotFoundException.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/+15550100100")));
                return;
            case 1:
                ((MaterialDatePicker) target).getSelection();
                throw null;
            case 2:
                ClaimsFragment claimsFragment = (ClaimsFragment) target;
                // The binding and the dialog are lateinit fields of the fragment; a null here
                // means they were never set up, and each null branch throws
                // UninitializedPropertyAccessException naming the field.
                StkProgressLayoutBinding stkProgressLayoutBinding = claimsFragment.stkProgressLayoutBinding;
                if (stkProgressLayoutBinding != null) {
                    stkProgressLayoutBinding.statusText.setText("Checking Eligibility.Please be patient...");
                    com.google.android.material.bottomsheet.BottomSheetDialog stkProgressDialog = claimsFragment.progressDialog;
                    if (stkProgressDialog != null) {
                        // Made non-cancelable so that back presses or outside taps cannot dismiss
                        // the dialog while the eligibility check runs.
                        stkProgressDialog.setCancelable(false);
                        Dialog dialog = claimsFragment.progressDialog;
                        if (dialog != null) {
                            // Shown before the launch so the dialog is already on screen when the
                            // background work begins.
                            dialog.show();
                            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(claimsFragment);
                            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                            FragmentErrorHandler errorHandler = claimsFragment.errorHandler;
                            // Runs ClaimsLoader on the IO dispatcher in the fragment's lifecycle
                            // scope, so the work is cancelled when that lifecycle is destroyed;
                            // the fragment's error handler is added to the context alongside the
                            // dispatcher.
                            BuildersKt.launch(scope, ioDispatcher.plus(errorHandler), CoroutineStart.DEFAULT, new ClaimsLoader(claimsFragment, null, 0));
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
                ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) target;
                FragmentResetPasswordBinding resetPasswordBinding = resetPasswordFragment.binding;
                if (resetPasswordBinding != null) {
                    // String.valueOf turns a null Editable into the four-character text "null", so
                    // the later length checks would not see an empty field in that case.
                    String password = String.valueOf(resetPasswordBinding.passwordInput.getText());
                    FragmentResetPasswordBinding resetPasswordBinding2 = resetPasswordFragment.binding;
                    if (resetPasswordBinding2 != null) {
                        String confirmation = String.valueOf(resetPasswordBinding2.passwordCInput.getText());
                        FragmentResetPasswordBinding resetPasswordBinding3 = resetPasswordFragment.binding;
                        if (resetPasswordBinding3 != null) {
                            // The one-time code is read from the field bound as emailInput, and
                            // its errors go to emailLayout.
                            String otp = String.valueOf(resetPasswordBinding3.emailInput.getText());
                            // Checks run in this order and the first failure returns: blank
                            // password or confirmation, then mismatch, then a code shorter than
                            // six characters, then a code that differs from the fragment's stored
                            // otp; only input that passes all four reaches the request.
                            if (password.length() != 0 && confirmation.length() != 0) {
                                // Equality is exact and case-sensitive; for example, "Pass1"
                                // against "pass1" fails here and marks both password layouts.
                                if (!password.equals(confirmation)) {
                                    FragmentResetPasswordBinding resetPasswordBinding4 = resetPasswordFragment.binding;
                                    if (resetPasswordBinding4 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    resetPasswordBinding4.passwordLayout.setError("Passwords do not match");
                                    FragmentResetPasswordBinding resetPasswordBinding5 = resetPasswordFragment.binding;
                                    if (resetPasswordBinding5 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    resetPasswordBinding5.passwordCLayout.setError("Passwords do not match");
                                    FragmentResetPasswordBinding resetPasswordBinding6 = resetPasswordFragment.binding;
                                    if (resetPasswordBinding6 != null) {
                                        resetPasswordBinding6.passwordInput.requestFocus();
                                        return;
                                    }
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else if (otp.length() != 0 && otp.length() >= 6) {
                                    // String.valueOf lets the stored otp be compared as text
                                    // whatever its type; the comparison is exact, so surrounding
                                    // spaces make it fail.
                                    if (!otp.equals(String.valueOf(resetPasswordFragment.otp))) {
                                        FragmentResetPasswordBinding resetPasswordBinding7 = resetPasswordFragment.binding;
                                        if (resetPasswordBinding7 == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        resetPasswordBinding7.emailLayout.setError("OTP is incorrect");
                                        FragmentResetPasswordBinding resetPasswordBinding8 = resetPasswordFragment.binding;
                                        if (resetPasswordBinding8 != null) {
                                            resetPasswordBinding8.emailInput.requestFocus();
                                            return;
                                        }
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    FragmentResetPasswordBinding resetPasswordBinding9 = resetPasswordFragment.binding;
                                    if (resetPasswordBinding9 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Disabling logIn before the launch keeps a second tap from
                                    // starting another request while this one runs.
                                    resetPasswordBinding9.logIn.setEnabled(false);
                                    FragmentResetPasswordBinding resetPasswordBinding10 = resetPasswordFragment.binding;
                                    if (resetPasswordBinding10 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    resetPasswordBinding10.progress.show();
                                    LifecycleCoroutineScope resetScope = LifecycleOwnerKt.getLifecycleScope(resetPasswordFragment);
                                    CoroutineDispatcher resetIoDispatcher = Dispatchers.getIO();
                                    FragmentErrorHandler resetErrorHandler = resetPasswordFragment.exceptionHandler;
                                    // Only the fragment and the new password go to the coroutine,
                                    // which runs on IO in the fragment's lifecycle scope with its
                                    // exception handler added to the context; the confirmation and
                                    // the code are not passed on.
                                    BuildersKt.launch(resetScope, resetIoDispatcher.plus(resetErrorHandler), CoroutineStart.DEFAULT, new ApiSuspendLambda(resetPasswordFragment, password, null, 13));
                                    return;
                                } else {
                                    FragmentResetPasswordBinding resetPasswordBinding11 = resetPasswordFragment.binding;
                                    if (resetPasswordBinding11 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    resetPasswordBinding11.emailLayout.setError("Please enter your OTP");
                                    FragmentResetPasswordBinding resetPasswordBinding12 = resetPasswordFragment.binding;
                                    if (resetPasswordBinding12 != null) {
                                        resetPasswordBinding12.emailInput.requestFocus();
                                        return;
                                    }
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            // Reached when the password or the confirmation is empty; both layouts
                            // get the same message and, unlike the other error branches, no field
                            // is given focus.
                            FragmentResetPasswordBinding resetPasswordBinding13 = resetPasswordFragment.binding;
                            if (resetPasswordBinding13 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            resetPasswordBinding13.passwordLayout.setError("Please enter your password");
                            FragmentResetPasswordBinding resetPasswordBinding14 = resetPasswordFragment.binding;
                            if (resetPasswordBinding14 != null) {
                                resetPasswordBinding14.passwordCLayout.setError("Please enter your password");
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
                // Material's end-icon delegates are package-private: their TextInputLayout stands in.
                TextInputLayout clearDelegate = (TextInputLayout) target;
                // getEditText returns null when the layout holds no edit text, and the click then
                // does nothing.
                EditText editText = clearDelegate.getEditText();
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // Clearing the Editable in place empties the existing text object instead
                        // of setting a new one.
                        text.clear();
                    }
                    clearDelegate.refreshEndIconDrawableState();
                    return;
                }
                return;
            case 5:
                // showHideDropdown(): the delegate's dropdown is the layout's AutoCompleteTextView.
                AutoCompleteTextView dropdown = (AutoCompleteTextView) ((TextInputLayout) target).getEditText();
                // Each click flips the popup, showing it when closed and dismissing it when open.
                // The layout's edit text must be an AutoCompleteTextView, or the cast above throws
                // ClassCastException, and a layout without one throws NullPointerException here.
                if (dropdown.isPopupShowing()) dropdown.dismissDropDown(); else dropdown.showDropDown();
                return;
            default:
                TextInputLayout toggleDelegate = (TextInputLayout) target;
                TextView passwordField = toggleDelegate.getEditText();
                if (passwordField != null) {
                    // getSelectionEnd gives -1 when the field has no selection, which the check
                    // below skips; otherwise the saved value puts the cursor back after the
                    // transformation is swapped.
                    int selectionEnd = passwordField.getSelectionEnd();
                    TextView passwordField2 = toggleDelegate.getEditText();
                    // Masked text, using PasswordTransformationMethod, becomes plain by removing
                    // the transformation; any other state, including plain text, becomes masked.
                    if (passwordField2 != null && (passwordField2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleDelegate.getEditText().setTransformationMethod(null);
                    } else {
                        toggleDelegate.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.getEditText().setSelection(selectionEnd);
                    }
                    toggleDelegate.refreshEndIconDrawableState();
                    return;
                }
                return;
        }
    }
}
