/*
 * Handles taps on the edit-next-of-kin screen, and the constructor's action number picks the flow
 * against the same EditNextOfKinFragment. Action 0 opens the fragment's bottom sheet. Action 1
 * validates the sheet's three text fields, appends them as a map to the fragment's nextOfKin list,
 * adds a matching card with a remove button to dependentsLayout and closes the sheet. Any other
 * action stores the list on the member, locks the form and starts ApiSuspendLambda on a background
 * coroutine. Each card's remove listener receives the same map object that was added with it,
 * which ties a card to its list entry.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.models.Member;
import com.pelrano.pelrano.ui.EditNextOfKinFragment;
import com.pelrano.pelrano.databinding.BottomSheetNextOfKinBinding;
import app.api.ApiSuspendLambda;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import com.pelrano.pelrano.databinding.FragmentEditNextOfKinBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import util.Toaster;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class NextOfKinClickHandler implements View.OnClickListener {
    public final EditNextOfKinFragment fragment;
    /**
     * 0 opens the entry sheet, 1 saves the entry, and any other value submits.
     */
    public final int action;

    public NextOfKinClickHandler(EditNextOfKinFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The fragment must have created the sheet before this tap; otherwise the Kotlin
                // runtime throws, naming "bottomSheetDialog".
                Dialog dialog = this.fragment.bottomSheet;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
                dialog.show();
                return;
            // The binding is read afresh for each field, and every read rechecks that
            // newNextOfKinBinding has been set.
            case 1:
                BottomSheetNextOfKinBinding nextOfKinBinding = this.fragment.newNextOfKinBinding;
                if (nextOfKinBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                    throw null;
                }
                // String.valueOf turns each field's Editable into a plain String taken at the
                // moment of the tap.
                String surName = String.valueOf(nextOfKinBinding.nameInput.getText());
                BottomSheetNextOfKinBinding nextOfKinBinding2 = this.fragment.newNextOfKinBinding;
                if (nextOfKinBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                    throw null;
                }
                String otherNames = String.valueOf(nextOfKinBinding2.otherNamesInput.getText());
                BottomSheetNextOfKinBinding nextOfKinBinding3 = this.fragment.newNextOfKinBinding;
                if (nextOfKinBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                    throw null;
                }
                String phone = String.valueOf(nextOfKinBinding3.phoneInput.getText());

                // Fields are checked in the order surname, other names, phone; only the first
                // empty one is marked and focused, and the return means nothing is saved. Only
                // length 0 fails, so a value of spaces passes.
                if (surName.length() == 0) {
                    BottomSheetNextOfKinBinding errorBinding = this.fragment.newNextOfKinBinding;
                    if (errorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                        throw null;
                    }
                    TextInputEditText nameInput = (TextInputEditText) errorBinding.nameInput;
                    // setError shows the message on the field itself, and requestFocus below moves
                    // the cursor there.
                    nameInput.setError("Name is required");

                    BottomSheetNextOfKinBinding focusBinding = this.fragment.newNextOfKinBinding;
                    if (focusBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                        throw null;
                    }
                    TextInputEditText nameInput2 = (TextInputEditText) focusBinding.nameInput;
                    nameInput2.requestFocus();
                    return;
                } else if (otherNames.length() == 0) {
                    BottomSheetNextOfKinBinding errorBinding = this.fragment.newNextOfKinBinding;
                    if (errorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                        throw null;
                    }
                    TextInputEditText otherNamesInput = (TextInputEditText) errorBinding.otherNamesInput;
                    otherNamesInput.setError("Other names is required");
                    BottomSheetNextOfKinBinding focusBinding = this.fragment.newNextOfKinBinding;
                    if (focusBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                        throw null;
                    }
                    TextInputEditText otherNamesInput2 = (TextInputEditText) focusBinding.otherNamesInput;
                    otherNamesInput2.requestFocus();
                    return;
                } else if (phone.length() == 0) {
                    BottomSheetNextOfKinBinding errorBinding = this.fragment.newNextOfKinBinding;
                    if (errorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                        throw null;
                    }
                    TextInputEditText phoneInput = (TextInputEditText) errorBinding.phoneInput;
                    phoneInput.setError("Phone number is required");
                    BottomSheetNextOfKinBinding focusBinding = this.fragment.newNextOfKinBinding;
                    if (focusBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                        throw null;
                    }
                    TextInputEditText phoneInput2 = (TextInputEditText) focusBinding.phoneInput;
                    phoneInput2.requestFocus();
                    return;
                }

                // For example, the inputs "A", "B" and "0700" give {surname=A, other_names=B,
                // phone=0700}.
                Map nextOfKin = MapsKt.mapOf(
                        new Pair("surname", surName),
                        new Pair("other_names", otherNames),
                        new Pair("phone", phone)
                );
                // The entry is appended before its card is built, so cards are added to
                // dependentsLayout in the same order as entries are added to the list.
                this.fragment.nextOfKin.add(nextOfKin);

                // Inflated with no parent and without attaching, so the card gets layout params
                // only when addView attaches it.
                View card = LayoutInflater.from(this.fragment.requireContext()).inflate(R.layout.next_of_kin_card, null, false);
                // Gives each card its own id, since every card is inflated from the same layout.
                card.setId(View.generateViewId());
                // Toaster.setMargin is called with 10 both before and after addView; the second
                // call runs once dependentsLayout has given the card layout params.
                Toaster.setMargin(card, 10);

                ((MaterialTextView) card.findViewById(R.id.surname)).setText(surName);
                ((MaterialTextView) card.findViewById(R.id.otherNames)).setText(otherNames);
                ((MaterialTextView) card.findViewById(R.id.phone)).setText(phone);

                // findViewById searches only inside this card, so each card's remove button is its
                // own.
                MaterialButton removeButton = card.findViewById(R.id.removeButton);
                // Passes the exact map object and card that were just added, with action 3, so the
                // listener acts on this entry and this card.
                removeButton.setOnClickListener(new DependentActionListener(this.fragment, nextOfKin, card, 3));

                FragmentEditNextOfKinBinding binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.dependentsLayout.addView(card);
                Toaster.setMargin(card, 10);
                FragmentEditNextOfKinBinding binding2 = this.fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // requestLayout on both the parent and the card asks for a new measure and layout
                // pass so the new card is drawn.
                binding2.dependentsLayout.requestLayout();
                card.requestLayout();

                BottomSheetDialog bottomSheetDialog = this.fragment.bottomSheet;
                if (bottomSheetDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
                // The sheet closes only after the entry and its card are in place.
                bottomSheetDialog.dismiss();

                return;
            default:
                Member member = this.fragment.member;
                if (member == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("member");
                    throw null;
                }
                // The member gets the fragment's nextOfKin list as it stands at this tap, with
                // every entry added through action 1.
                member.setNext_of_kin(this.fragment.nextOfKin);

                FragmentEditNextOfKinBinding formBinding = this.fragment.binding;

                if (formBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hiding add, disabling next and showing progress before the launch stops further
                // entries from being added and next from being tapped again while the request
                // runs.
                formBinding.addNextOfKin.hide();
                formBinding.btnNext.setEnabled(false);
                formBinding.progress.show();

                // lifecycleScope cancels the job when the fragment's lifecycle is destroyed.
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.fragment);
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                FragmentErrorHandler errorHandler = this.fragment.handler;
                // Action 5 selects ApiSuspendLambda's work, which runs on the IO dispatcher with
                // the fragment's handler added to the coroutine context.
                BuildersKt.launch(lifecycleScope, ioDispatcher.plus(errorHandler), CoroutineStart.DEFAULT, new ApiSuspendLambda(this.fragment, null, 5));
                return;
        }
    }
}
