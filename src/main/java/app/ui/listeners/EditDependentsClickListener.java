/*
 * Handles every click on the edit-dependants screen, with the action number given to the
 * constructor choosing among six behaviours that read and write fields of the fragment passed in.
 * Action 0 opens the bottom sheet. Action 1 checks the sheet's five inputs, builds a map and a
 * card for the new dependant, stores both in the fragment's two collections and closes the sheet.
 * Actions 2, 3 and 4 fill the date, relation and type inputs from pickers. Any other number copies
 * the collected maps onto the member and starts the save in a coroutine.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.models.Member;
import com.pelrano.pelrano.ui.EditDependentsFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.lifecycle.LifecycleOwnerKt;
import app.api.ApiSuspendLambda;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.pelrano.pelrano.databinding.FragmentEditDependentsBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import com.pelrano.pelrano.databinding.BottomSheetDependentsBinding;
import kotlin.Pair;
import util.Toaster;

/**
 * The same class serves several buttons, each holding its own action number. Any value other than
 * 0 to 4 falls to the save branch and is not rejected.
 */
public final class EditDependentsClickListener implements View.OnClickListener {
    // Selects which of the fragment's click actions this listener performs
    public final int action;
    /**
     * The fragment whose bindings, dialogs, member, handler and dependant collections every branch
     * reads or changes. It is held for as long as the listener lives.
     */
    public final EditDependentsFragment fragment;

    /**
     * The fragment's fields are not read here. Each click reads them again, so values the fragment
     * sets after this listener is built are still seen.
     */
    public EditDependentsClickListener(EditDependentsFragment editDependentsFragment, int action) {
        this.action = action;
        this.fragment = editDependentsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditDependentsFragment editDependentsFragment = this.fragment;
        // Each branch ends in a return or a throw, so no case falls through into the next one.
        switch (this.action) {
            case 0:
                // Action 0 only shows the sheet. Nothing in this class clears the sheet's inputs,
                // so text from an earlier entry stays in place.
                BottomSheetDialog bottomSheet = editDependentsFragment.bottomSheet;
                if (bottomSheet != null) {
                    bottomSheet.show();
                    return;
                } else {
                    // throwUninitializedPropertyAccessException always throws, with the field name
                    // in its message, so the throw null after it is never reached. The same pair
                    // guards every read of a fragment field below, and a click that arrives before
                    // the fragment has set that field ends in this exception.
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
                    throw null;
                }
            case 1:
                BottomSheetDependentsBinding bottomSheetDependentsBinding = editDependentsFragment.newDependentsBinding;
                if (bottomSheetDependentsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newDependentsBinding");
                    throw null;
                }
                // All five inputs are read before any check runs. String.valueOf turns a null
                // Editable into the four-character text "null", which would pass the emptiness
                // checks that follow.
                String name = String.valueOf(bottomSheetDependentsBinding.nameInput.getText());
                BottomSheetDependentsBinding bottomSheetDependentsBinding2 = editDependentsFragment.newDependentsBinding;
                if (bottomSheetDependentsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newDependentsBinding");
                    throw null;
                }
                String relation = String.valueOf(bottomSheetDependentsBinding2.relationInput.getText());
                BottomSheetDependentsBinding bottomSheetDependentsBinding3 = editDependentsFragment.newDependentsBinding;
                if (bottomSheetDependentsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newDependentsBinding");
                    throw null;
                }
                String dob = String.valueOf(bottomSheetDependentsBinding3.dobInput.getText());
                BottomSheetDependentsBinding bottomSheetDependentsBinding4 = editDependentsFragment.newDependentsBinding;
                if (bottomSheetDependentsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newDependentsBinding");
                    throw null;
                }
                String idNumber = String.valueOf(bottomSheetDependentsBinding4.idNumberInput.getText());
                BottomSheetDependentsBinding bottomSheetDependentsBinding5 = editDependentsFragment.newDependentsBinding;
                if (bottomSheetDependentsBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newDependentsBinding");
                    throw null;
                }
                String type = String.valueOf(bottomSheetDependentsBinding5.typeInput.getText());
                // Checks run in a fixed order and stop at the first failure: name, relation, date
                // text, date parse, ID number, then type. The failing input gets an error message
                // and focus. For example, a form missing both name and type shows only the name
                // error.
                if (name.length() == 0) {
                    BottomSheetDependentsBinding bottomSheetDependentsBinding6 = editDependentsFragment.newDependentsBinding;
                    if (bottomSheetDependentsBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newDependentsBinding");
                        throw null;
                    }
                    bottomSheetDependentsBinding6.nameInput.setError("Name is required");
                    BottomSheetDependentsBinding bottomSheetDependentsBinding7 = editDependentsFragment.newDependentsBinding;
                    if (bottomSheetDependentsBinding7 != null) {
                        bottomSheetDependentsBinding7.nameInput.requestFocus();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("newDependentsBinding");
                        throw null;
                    }
                } else if (relation.length() == 0) {
                    BottomSheetDependentsBinding bottomSheetDependentsBinding8 = editDependentsFragment.newDependentsBinding;
                    if (bottomSheetDependentsBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newDependentsBinding");
                        throw null;
                    }
                    bottomSheetDependentsBinding8.relationInput.setError("Relation is required");
                    BottomSheetDependentsBinding bottomSheetDependentsBinding9 = editDependentsFragment.newDependentsBinding;
                    if (bottomSheetDependentsBinding9 != null) {
                        bottomSheetDependentsBinding9.relationInput.requestFocus();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("newDependentsBinding");
                        throw null;
                    }
                } else if (dob.length() == 0) {
                    BottomSheetDependentsBinding bottomSheetDependentsBinding10 = editDependentsFragment.newDependentsBinding;
                    if (bottomSheetDependentsBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newDependentsBinding");
                        throw null;
                    }
                    bottomSheetDependentsBinding10.dobInput.setError("Date of birth is required");
                    BottomSheetDependentsBinding bottomSheetDependentsBinding11 = editDependentsFragment.newDependentsBinding;
                    if (bottomSheetDependentsBinding11 != null) {
                        bottomSheetDependentsBinding11.dobInput.requestFocus();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("newDependentsBinding");
                        throw null;
                    }
                } else {
                    try {
                        // Not lenient, so "31/02/2020" raises ParseException instead of rolling
                        // over to 2 March. dateOfBirth(String) also stops at the end of the pattern and
                        // ignores any trailing text.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        dateFormat.setLenient(false);
                        // The date is parsed before the ID and type checks run. Text such as
                        // 2019-01-05, which lacks the slashes, raises ParseException and is
                        // reported even when later fields are also empty.
                        Date dateOfBirth = dateFormat.parse(dob);
                        // dateOfBirth(String) either returns a Date or throws, so this check always
                        // passes.
                        Intrinsics.checkNotNull(dateOfBirth);
                        // Only emptiness is checked for the ID number and the type, so any
                        // non-empty text is accepted, including spaces.
                        if (idNumber.length() == 0) {
                            BottomSheetDependentsBinding bottomSheetDependentsBinding12 = editDependentsFragment.newDependentsBinding;
                            if (bottomSheetDependentsBinding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("newDependentsBinding");
                                throw null;
                            }
                            bottomSheetDependentsBinding12.idNumberInput.setError("ID Number is required");
                            BottomSheetDependentsBinding bottomSheetDependentsBinding13 = editDependentsFragment.newDependentsBinding;
                            if (bottomSheetDependentsBinding13 != null) {
                                bottomSheetDependentsBinding13.idNumberInput.requestFocus();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("newDependentsBinding");
                                throw null;
                            }
                        } else if (type.length() == 0) {
                            BottomSheetDependentsBinding bottomSheetDependentsBinding14 = editDependentsFragment.newDependentsBinding;
                            if (bottomSheetDependentsBinding14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("newDependentsBinding");
                                throw null;
                            }
                            bottomSheetDependentsBinding14.typeInput.setError("Type is required");
                            BottomSheetDependentsBinding bottomSheetDependentsBinding15 = editDependentsFragment.newDependentsBinding;
                            if (bottomSheetDependentsBinding15 != null) {
                                bottomSheetDependentsBinding15.typeInput.requestFocus();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("newDependentsBinding");
                                throw null;
                            }
                        } else {
                            // date_of_birth is sent as yyyy-MM-dd, for example "2019-01-05", the
                            // form the dependants are read back in. The card below still shows the
                            // text as typed.
                            Pair[] fields = {new Pair("name", name), new Pair("relation", relation), new Pair("date_of_birth", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dateOfBirth)), new Pair("id_number", idNumber), new Pair("type", type)};
                            // This exact map and the card built next are captured by the remove
                            // handler below, which uses these same references to undo the
                            // additions.
                            final Map dependant = MapsKt.mapOf(fields);
                            // Inflating with a null parent leaves the card detached until it is
                            // added to dependentsLayout further down.
                            final View dependantCard = LayoutInflater.from(editDependentsFragment.requireContext()).inflate(R.layout.dependant_card, null, false);
                            // generateViewId gives each card an ID distinct from other generated
                            // IDs, so several cards can sit in one layout without clashing.
                            dependantCard.setId(View.generateViewId());
                            Toaster.setMargin(dependantCard, 10);
                            ((MaterialTextView) dependantCard.findViewById(R.id.idNumber)).setText(idNumber);
                            ((MaterialTextView) dependantCard.findViewById(R.id.name)).setText(name);
                            ((MaterialTextView) dependantCard.findViewById(R.id.relation)).setText(relation);
                            ((MaterialTextView) dependantCard.findViewById(R.id.dob)).setText(dob);
                            ((MaterialTextView) dependantCard.findViewById(R.id.type)).setText(type);
                            ((MaterialButton) dependantCard.findViewById(R.id.removeButton)).setOnClickListener(new View.OnClickListener() {
                                @Override // android.view.View.OnClickListener
                                public final void onClick(View view2) {
                                    FragmentEditDependentsBinding dependentsBinding = editDependentsFragment.binding;
                                    if (dependentsBinding != null) {
                                        dependentsBinding.dependentsLayout.removeView(dependantCard);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    editDependentsFragment.dependents.remove(dependantCard);
                                    editDependentsFragment.dependentMaps.remove(dependant);
                                }
                            });
                            // The card and the map are added together, so both collections grow in
                            // the same order. The save branch sends only dependentMaps.
                            editDependentsFragment.dependents.add(dependantCard);
                            editDependentsFragment.dependentMaps.add(dependant);
                            FragmentEditDependentsBinding dependentsBinding = editDependentsFragment.binding;
                            if (dependentsBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Adding the card to dependentsLayout makes it visible. setMargin is
                            // applied again once the card has a parent. Then both the card and the
                            // layout are asked to lay out again.
                            dependentsBinding.dependentsLayout.addView(dependantCard);
                            Toaster.setMargin(dependantCard, 10);
                            dependantCard.requestLayout();
                            FragmentEditDependentsBinding dependentsBinding2 = editDependentsFragment.binding;
                            if (dependentsBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            dependentsBinding2.dependentsLayout.requestLayout();
                            // The sheet closes only after a successful add. Every validation
                            // failure above returns with the sheet still open, so the user can
                            // correct the marked field.
                            BottomSheetDialog bottomSheet2 = editDependentsFragment.bottomSheet;
                            if (bottomSheet2 != null) {
                                bottomSheet2.dismiss();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
                                throw null;
                            }
                        }
                    } catch (ParseException e) {
                        // A ParseException, whether from malformed text or an impossible date,
                        // marks and focuses the date input. The dependant is not added and the
                        // sheet stays open.
                        e.printStackTrace();
                        BottomSheetDependentsBinding bottomSheetDependentsBinding16 = editDependentsFragment.newDependentsBinding;
                        if (bottomSheetDependentsBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("newDependentsBinding");
                            throw null;
                        }
                        bottomSheetDependentsBinding16.dobInput.setError("Invalid date format");
                        BottomSheetDependentsBinding bottomSheetDependentsBinding17 = editDependentsFragment.newDependentsBinding;
                        if (bottomSheetDependentsBinding17 != null) {
                            bottomSheetDependentsBinding17.dobInput.requestFocus();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("newDependentsBinding");
                            throw null;
                        }
                    }
                }
            case 2:
                BottomSheetDependentsBinding bottomSheetDependentsBinding18 = editDependentsFragment.newDependentsBinding;
                if (bottomSheetDependentsBinding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newDependentsBinding");
                    throw null;
                }
                // The cast assumes the binding's dobInput is a TextInputEditText. That input and
                // the number 1 are given to DatePickerListener.
                TextInputEditText dobInput = (TextInputEditText) bottomSheetDependentsBinding18.dobInput;
                Calendar today = Calendar.getInstance();
                // The picker opens on today. MONTH is zero-based, so March is 2.
                DatePickerDialog datePickerDialog = new DatePickerDialog(editDependentsFragment.requireContext(), new DatePickerListener(dobInput, 1), today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                // Setting the maximum date to the current moment keeps the picker from offering
                // any day after today.
                datePickerDialog.getDatePicker().setMaxDate(today.getTimeInMillis());
                datePickerDialog.show();
                return;
            case 3:
                BottomSheetDependentsBinding bottomSheetDependentsBinding19 = editDependentsFragment.newDependentsBinding;
                if (bottomSheetDependentsBinding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newDependentsBinding");
                    throw null;
                }
                TextInputEditText relationInput = (TextInputEditText) bottomSheetDependentsBinding19.relationInput;
                // The choices come from the relations string array resource. setItems reports the
                // tapped position, and the listener is built with the same array that supplies the
                // labels, plus the number 3.
                String[] relations = editDependentsFragment.getResources().getStringArray(R.array.relations);
                Intrinsics.checkNotNullExpressionValue(relations, "getStringArray(...)");
                MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(editDependentsFragment.requireContext());
                alertBuilder.setItems((CharSequence[]) relations, new OptionPickerListener(relationInput, relations, 3));
                alertBuilder.create().show();
                return;
            case 4:
                BottomSheetDependentsBinding bottomSheetDependentsBinding20 = editDependentsFragment.newDependentsBinding;
                if (bottomSheetDependentsBinding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newDependentsBinding");
                    throw null;
                }
                TextInputEditText typeInput = (TextInputEditText) bottomSheetDependentsBinding20.typeInput;
                // Same pattern as the relation picker, using the types array and the number 2 for
                // the listener.
                String[] types = editDependentsFragment.getResources().getStringArray(R.array.types);
                Intrinsics.checkNotNullExpressionValue(types, "getStringArray(...)");
                MaterialAlertDialogBuilder alertBuilder2 = new MaterialAlertDialogBuilder(editDependentsFragment.requireContext());
                alertBuilder2.setItems((CharSequence[]) types, new OptionPickerListener(typeInput, types, 2));
                alertBuilder2.create().show();
                return;
            default:
                // The save branch passes the fragment's dependentMaps collection to the member,
                // then locks the screen before starting the request.
                Member member = editDependentsFragment.member;
                if (member == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("member");
                    throw null;
                }
                member.setDependents(editDependentsFragment.dependentMaps);
                FragmentEditDependentsBinding dependentsBinding3 = editDependentsFragment.binding;
                if (dependentsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // addDependent is hidden and btnNext disabled before the launch, so these controls
                // cannot start further adds or saves while the request runs. Nothing in this
                // branch restores them.
                dependentsBinding3.addDependent.hide();
                FragmentEditDependentsBinding dependentsBinding4 = editDependentsFragment.binding;
                if (dependentsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dependentsBinding4.btnNext.setEnabled(false);
                FragmentEditDependentsBinding dependentsBinding5 = editDependentsFragment.binding;
                if (dependentsBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dependentsBinding5.progress.show();
                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed. It runs on Dispatchers.Default with the fragment's
                // handler added to its context. ApiSuspendLambda receives the fragment and the
                // number 4.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(editDependentsFragment), Dispatchers.getDefault().plus(editDependentsFragment.handler), CoroutineStart.DEFAULT, new ApiSuspendLambda(editDependentsFragment, null, 4));
                return;
        }
    }
}
