/*
 * Drives the next-of-kin screen. The add button opens a bottom-sheet form. The sheet's save button
 * checks three fields, turns them into a map appended to the fragment's nextOfKinList, and adds a
 * card to the visible list. The continue button copies that list onto the member and navigates on
 * with the member as the argument. Maps and cards are created together, one card per map, and each
 * card's remove button gets a listener holding both. The fragment's bottomSheetDialog, sheet
 * binding, screen binding and member must be set before the tap that reads them.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.navigation.NavController;
import com.pelrano.pelrano.databinding.BottomSheetNextOfKinBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.models.Member;
import com.pelrano.pelrano.ui.NextOfKinFragment;
import com.pelrano.pelrano.databinding.FragmentNextOfKinBinding;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import util.Toaster;

import java.util.Map;

/**
 * kind picks the action: 0 opens the bottom sheet, 1 validates the form and adds a card, 2 stores
 * the list on member and navigates, and any other value goes back.
 */
public final class NextOfKinClickListener implements View.OnClickListener {
    public final int kind;
    public final NextOfKinFragment fragment;

    public NextOfKinClickListener(NextOfKinFragment nextOfKinFragment, int kind) {
        this.kind = kind;
        this.fragment = nextOfKinFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NextOfKinFragment nextOfKinFragment = this.fragment;
                Dialog bottomSheetDialog = nextOfKinFragment.bottomSheetDialog;
                if (bottomSheetDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
                bottomSheetDialog.show();
                return;
            case 1:
                NextOfKinFragment nextOfKinFragment2 = this.fragment;
                BottomSheetNextOfKinBinding formBinding = nextOfKinFragment2.newNextOfKinBinding;
                if (formBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                    throw null;
                }
                // The sheet's nameInput holds the surname, which is stored under the "surname" key
                // below.
                String surname = String.valueOf(formBinding.nameInput.getText());
                BottomSheetNextOfKinBinding formBinding2 = nextOfKinFragment2.newNextOfKinBinding;
                if (formBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                    throw null;
                }
                String otherNames = String.valueOf(formBinding2.otherNamesInput.getText());
                BottomSheetNextOfKinBinding formBinding3 = nextOfKinFragment2.newNextOfKinBinding;
                if (formBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                    throw null;
                }
                String phone = String.valueOf(formBinding3.phoneInput.getText());
                // Fields are checked in the order surname, other names, phone. Only the first
                // empty one gets an error and focus, and the sheet stays open. Only an empty
                // string fails, so a field holding just spaces passes.
                if (surname.length() == 0) {
                    BottomSheetNextOfKinBinding formBinding4 = nextOfKinFragment2.newNextOfKinBinding;
                    if (formBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                        throw null;
                    }
                    formBinding4.nameInput.setError("Name is required");
                    BottomSheetNextOfKinBinding formBinding5 = nextOfKinFragment2.newNextOfKinBinding;
                    if (formBinding5 != null) {
                        formBinding5.nameInput.requestFocus();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                        throw null;
                    }
                } else if (otherNames.length() == 0) {
                    BottomSheetNextOfKinBinding formBinding6 = nextOfKinFragment2.newNextOfKinBinding;
                    if (formBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                        throw null;
                    }
                    formBinding6.otherNamesInput.setError("Other names is required");
                    BottomSheetNextOfKinBinding formBinding7 = nextOfKinFragment2.newNextOfKinBinding;
                    if (formBinding7 != null) {
                        formBinding7.otherNamesInput.requestFocus();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                        throw null;
                    }
                } else if (phone.length() == 0) {
                    BottomSheetNextOfKinBinding formBinding8 = nextOfKinFragment2.newNextOfKinBinding;
                    if (formBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                        throw null;
                    }
                    formBinding8.phoneInput.setError("Phone number is required");
                    BottomSheetNextOfKinBinding formBinding9 = nextOfKinFragment2.newNextOfKinBinding;
                    if (formBinding9 != null) {
                        formBinding9.phoneInput.requestFocus();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("newNextOfKinBinding");
                        throw null;
                    }
                } else {
                    // The same map object goes into nextOfKinList and into the card's remove
                    // listener below, so the list entry and the card refer to one value.
                    Map nextOfKin = MapsKt.mapOf(new Pair("surname", surname), new Pair("other_names", otherNames), new Pair("phone", phone));
                    nextOfKinFragment2.nextOfKinList.add(nextOfKin);
                    // Inflated with a null parent and attachToRoot false, so the card comes back
                    // unattached and is added to dependentsLayout by hand further down.
                    View card = LayoutInflater.from(nextOfKinFragment2.requireContext()).inflate(R.layout.next_of_kin_card, null, false);
                    // generateViewId gives each card an id distinct from other generated ids, so
                    // several cards in one layout never share an id.
                    card.setId(View.generateViewId());
                    Toaster.setMargin(card, 10);
                    ((MaterialTextView) card.findViewById(R.id.surname)).setText(surname);
                    ((MaterialTextView) card.findViewById(R.id.otherNames)).setText(otherNames);
                    ((MaterialTextView) card.findViewById(R.id.phone)).setText(phone);
                    ((MaterialButton) card.findViewById(R.id.removeButton)).setOnClickListener(new DependentActionListener(nextOfKinFragment2, nextOfKin, card, 6));
                    FragmentNextOfKinBinding nextOfKinBinding = nextOfKinFragment2.binding;
                    if (nextOfKinBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Cards are appended in save order, which matches the order of the maps in
                    // nextOfKinList.
                    nextOfKinBinding.dependentsLayout.addView(card);
                    Toaster.setMargin(card, 10);
                    FragmentNextOfKinBinding nextOfKinBinding2 = nextOfKinFragment2.binding;
                    if (nextOfKinBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Requesting layout on both the container and the new card schedules a fresh
                    // measure pass, so the added card is laid out.
                    nextOfKinBinding2.dependentsLayout.requestLayout();
                    card.requestLayout();
                    // The sheet is dismissed only after a valid save. A validation error returns
                    // earlier and leaves the sheet open with its error shown.
                    Dialog bottomSheetDialog2 = nextOfKinFragment2.bottomSheetDialog;
                    if (bottomSheetDialog2 != null) {
                        bottomSheetDialog2.dismiss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                        throw null;
                    }
                }
            case 2:
                NextOfKinFragment nextOfKinFragment3 = this.fragment;
                Member member = nextOfKinFragment3.member;
                if (member == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("member");
                    throw null;
                }
                // No minimum count is checked, so the member is updated and navigation proceeds
                // even if no entry was saved.
                member.setNext_of_kin(nextOfKinFragment3.nextOfKinList);
                NavController findNavController = NavHostFragment.findNavController(nextOfKinFragment3);
                Member member2 = nextOfKinFragment3.member;
                if (member2 != null) {
                    // The member is passed on as the navigation argument through
                    // MemberToAdditionalInfoDirections, with the next-of-kin list already set on
                    // it.
                    findNavController.navigate(new MemberToAdditionalInfoDirections(member2));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("member");
                    throw null;
                }
            default:
                // popBackStack returns to the previous destination and leaves member untouched.
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return;
        }
    }
}
