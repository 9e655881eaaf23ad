package app.ui.listeners;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.models.Member;
import com.pelrano.pelrano.ui.EditNextOfKinFragment;
import a3.BottomSheetPhoneAmtBinding;
import app.api.ApiSuspendLambda;
import androidx.lifecycle.o0_2;
import androidx.lifecycle.q_2;
import d7.DependentsBinding;
import f.ProgressDialog;
import i8.CoroutineBuilders;
import i8.Dispatchers;
import j7.Pair;
import k7.MapsKt;
import p8.DefaultDispatcher;
import p8.IoDispatcher;
import util.Toaster;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class NextOfKinClickHandler implements View.OnClickListener {
    public final EditNextOfKinFragment fragment;
    public final int action;

    public NextOfKinClickHandler(EditNextOfKinFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Dialog dialog = this.fragment.bottomSheet;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
                dialog.show();
                return;
            case 1:
                BottomSheetPhoneAmtBinding nextOfKinBinding = this.fragment.newNextOfKinBinding;
                if (nextOfKinBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                    throw null;
                }
                String surName = String.valueOf(((TextInputEditText) nextOfKinBinding.nameInput).getText());
                BottomSheetPhoneAmtBinding nextOfKinBinding2 = this.fragment.newNextOfKinBinding;
                if (nextOfKinBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                    throw null;
                }
                String otherNames = String.valueOf(((TextInputEditText) nextOfKinBinding2.otherNamesInput).getText());
                BottomSheetPhoneAmtBinding nextOfKinBinding3 = this.fragment.newNextOfKinBinding;
                if (nextOfKinBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                    throw null;
                }
                String phone = String.valueOf(((TextInputEditText) nextOfKinBinding3.phoneInput).getText());

                if (surName.length() == 0) {
                    BottomSheetPhoneAmtBinding errorBinding = this.fragment.newNextOfKinBinding;
                    if (errorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                        throw null;
                    }
                    TextInputEditText textInputEditText = (TextInputEditText) errorBinding.nameInput;
                    textInputEditText.setError("Name is required");

                    BottomSheetPhoneAmtBinding focusBinding = this.fragment.newNextOfKinBinding;
                    if (focusBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                        throw null;
                    }
                    TextInputEditText textInputEditText2 = (TextInputEditText) focusBinding.nameInput;
                    textInputEditText2.requestFocus();
                    return;
                } else if (otherNames.length() == 0) {
                    BottomSheetPhoneAmtBinding errorBinding = this.fragment.newNextOfKinBinding;
                    if (errorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                        throw null;
                    }
                    TextInputEditText textInputEditText3 = (TextInputEditText) errorBinding.otherNamesInput;
                    textInputEditText3.setError("Other names is required");
                    BottomSheetPhoneAmtBinding focusBinding = this.fragment.newNextOfKinBinding;
                    if (focusBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                        throw null;
                    }
                    TextInputEditText textInputEditText4 = (TextInputEditText) focusBinding.otherNamesInput;
                    textInputEditText4.requestFocus();
                    return;
                } else if (phone.length() == 0) {
                    BottomSheetPhoneAmtBinding errorBinding = this.fragment.newNextOfKinBinding;
                    if (errorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                        throw null;
                    }
                    TextInputEditText textInputEditText5 = (TextInputEditText) errorBinding.phoneInput;
                    textInputEditText5.setError("Phone number is required");
                    BottomSheetPhoneAmtBinding focusBinding = this.fragment.newNextOfKinBinding;
                    if (focusBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                        throw null;
                    }
                    TextInputEditText textInputEditText6 = (TextInputEditText) focusBinding.phoneInput;
                    textInputEditText6.requestFocus();
                    return;
                }

                Map nok = MapsKt.mapOf(
                        new Pair("surname", surName),
                        new Pair("other_names", otherNames),
                        new Pair("phone", phone)
                );
                this.fragment.nextOfKin.add(nok);

                View card = LayoutInflater.from(this.fragment.I()).inflate(R.layout.next_of_kin_card, null, false);
                card.setId(View.generateViewId());
                Toaster.setMargin(card, 10);

                ((MaterialTextView) card.findViewById(R.id.surname)).setText(surName);
                ((MaterialTextView) card.findViewById(R.id.otherNames)).setText(otherNames);
                ((MaterialTextView) card.findViewById(R.id.phone)).setText(phone);

                MaterialButton removeButton = card.findViewById(R.id.removeButton);
                removeButton.setOnClickListener(new DependentActionListener(this.fragment, nok, card, 3));

                DependentsBinding binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.dependentsContainer.addView(card);
                Toaster.setMargin(card, 10);
                DependentsBinding binding2 = this.fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.dependentsContainer.requestLayout();
                card.requestLayout();

                ProgressDialog bottomSheetDialog = this.fragment.bottomSheet;
                if (bottomSheetDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
                bottomSheetDialog.dismiss();

                return;
            default:
                Member member = this.fragment.member;
                if (member == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("member");
                    throw null;
                }
                member.setNext_of_kin(this.fragment.nextOfKin);

                DependentsBinding formBinding = this.fragment.binding;

                if (formBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                formBinding.progressContainer.e(1);
                formBinding.submitButton.setEnabled(false);
                formBinding.loader.c();

                q_2 lifecycleScope = o0_2.e(this.fragment);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                CoroutineErrorHandler errorHandler = this.fragment.errorHandler;
                CoroutineBuilders.launch(lifecycleScope, b5_2.m(ioDispatcher, errorHandler), new ApiSuspendLambda(this.fragment, null, 5), 2);
                return;
        }
    }
}
