package com.pelrano.pelrano.ui;

import app.core.BaseFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FilterableStringAdapter;
import app.adapters.SpacingDecoration;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.models.Member;

import com.pelrano.pelrano.databinding.RegisterPersonalDetailsBinding;

import app.ui.listeners.PersonalDetailsClickListener;
import app.ui.listeners.PersonalDetailsSearchListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.pelrano.pelrano.databinding.BottomNavigationWithRecyclerBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registration screen for personal details. Most fields are plain text inputs. Date of birth,
 * gender, marital status and county open pickers, and the county picker is a searchable list shown
 * in a bottom sheet.
 */
public final class PersonalDetailsFragment extends BaseFragment {
    public RegisterPersonalDetailsBinding binding;
    public BottomSheetDialog bottomSheetDialog;
    public BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding;
    public FilterableStringAdapter countyAdapter;
    /**
     * Created once per fragment instance, not once per view. It is never rebuilt in onCreateView,
     * so values written to it survive the view being destroyed and inflated again while the
     * fragment lives.
     */
    public final Member member;

    public PersonalDetailsFragment() {
        this.member = new Member();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false. The fragment manager attaches the returned root to container.
        View inflate = inflater.inflate(R.layout.register_personal_details, container, false);
        // i2 always holds the id of the lookup in progress. The first lookup that returns null
        // skips every later one and reaches the error at the end with i2 still set to that id, so
        // the message names exactly the view that is absent.
        int i2 = R.id.btnNext;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnNext);
        if (materialButton != null) {
            i2 = R.id.countyEditText;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.countyEditText);
            if (textInputEditText != null) {
                i2 = R.id.countyLayout;
                // Every layout wrapper, and the info text, must be present for inflation to
                // succeed, even though only the button and the seventeen edit texts are passed
                // into the binding.
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.countyLayout);
                if (textInputLayout != null) {
                    i2 = R.id.dateOfBirthEditText;
                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.dateOfBirthEditText);
                    if (textInputEditText2 != null) {
                        i2 = R.id.dateOfBirthLayout;
                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.dateOfBirthLayout);
                        if (textInputLayout2 != null) {
                            i2 = R.id.emailEditText;
                            TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.emailEditText);
                            if (textInputEditText3 != null) {
                                i2 = R.id.emailLayout;
                                TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.emailLayout);
                                if (textInputLayout3 != null) {
                                    i2 = R.id.fnameInput;
                                    TextInputEditText textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.fnameInput);
                                    if (textInputEditText4 != null) {
                                        i2 = R.id.fnameLayout;
                                        TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.fnameLayout);
                                        if (textInputLayout4 != null) {
                                            i2 = R.id.genderEditText;
                                            TextInputEditText textInputEditText5 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.genderEditText);
                                            if (textInputEditText5 != null) {
                                                i2 = R.id.genderLayout;
                                                TextInputLayout textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.genderLayout);
                                                if (textInputLayout5 != null) {
                                                    i2 = R.id.idInput;
                                                    TextInputEditText textInputEditText6 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.idInput);
                                                    if (textInputEditText6 != null) {
                                                        i2 = R.id.idLayout;
                                                        TextInputLayout textInputLayout6 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.idLayout);
                                                        if (textInputLayout6 != null) {
                                                            i2 = R.id.infoText;
                                                            // The lookup order has no effect on the result. It
                                                            // only decides which missing view is reported when
                                                            // several are absent: the first one in this
                                                            // sequence.
                                                            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.infoText);
                                                            if (materialTextView != null) {
                                                                i2 = R.id.lastNameLayout;
                                                                TextInputLayout textInputLayout7 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.lastNameLayout);
                                                                if (textInputLayout7 != null) {
                                                                    i2 = R.id.lnameInput;
                                                                    TextInputEditText textInputEditText7 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.lnameInput);
                                                                    if (textInputEditText7 != null) {
                                                                        i2 = R.id.maritalStatusEditText;
                                                                        TextInputEditText textInputEditText8 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.maritalStatusEditText);
                                                                        if (textInputEditText8 != null) {
                                                                            i2 = R.id.maritalStatusLayout;
                                                                            TextInputLayout textInputLayout8 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.maritalStatusLayout);
                                                                            if (textInputLayout8 != null) {
                                                                                i2 = R.id.mnameInput;
                                                                                TextInputEditText textInputEditText9 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.mnameInput);
                                                                                if (textInputEditText9 != null) {
                                                                                    i2 = R.id.mnameLayout;
                                                                                    TextInputLayout textInputLayout9 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.mnameLayout);
                                                                                    if (textInputLayout9 != null) {
                                                                                        i2 = R.id.occupationEditText;
                                                                                        TextInputEditText textInputEditText10 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.occupationEditText);
                                                                                        if (textInputEditText10 != null) {
                                                                                            i2 = R.id.occupationLayout;
                                                                                            TextInputLayout textInputLayout10 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.occupationLayout);
                                                                                            if (textInputLayout10 != null) {
                                                                                                i2 = R.id.phoneNumberEditText;
                                                                                                TextInputEditText textInputEditText11 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.phoneNumberEditText);
                                                                                                if (textInputEditText11 != null) {
                                                                                                    i2 = R.id.phoneNumberLayout;
                                                                                                    TextInputLayout textInputLayout11 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.phoneNumberLayout);
                                                                                                    if (textInputLayout11 != null) {
                                                                                                        i2 = R.id.placeOfBirthEditText;
                                                                                                        TextInputEditText textInputEditText12 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.placeOfBirthEditText);
                                                                                                        if (textInputEditText12 != null) {
                                                                                                            i2 = R.id.placeOfBirthLayout;
                                                                                                            TextInputLayout textInputLayout12 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.placeOfBirthLayout);
                                                                                                            if (textInputLayout12 != null) {
                                                                                                                i2 = R.id.postalAddressEditText;
                                                                                                                TextInputEditText textInputEditText13 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.postalAddressEditText);
                                                                                                                if (textInputEditText13 != null) {
                                                                                                                    i2 = R.id.postalAddressLayout;
                                                                                                                    TextInputLayout textInputLayout13 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.postalAddressLayout);
                                                                                                                    if (textInputLayout13 != null) {
                                                                                                                        i2 = R.id.postalCodeEditText;
                                                                                                                        TextInputEditText textInputEditText14 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.postalCodeEditText);
                                                                                                                        if (textInputEditText14 != null) {
                                                                                                                            i2 = R.id.postalCodeLayout;
                                                                                                                            TextInputLayout textInputLayout14 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.postalCodeLayout);
                                                                                                                            if (textInputLayout14 != null) {
                                                                                                                                i2 = R.id.residenceEditText;
                                                                                                                                TextInputEditText textInputEditText15 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.residenceEditText);
                                                                                                                                if (textInputEditText15 != null) {
                                                                                                                                    i2 = R.id.residenceLayout;
                                                                                                                                    TextInputLayout textInputLayout15 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.residenceLayout);
                                                                                                                                    if (textInputLayout15 != null) {
                                                                                                                                        i2 = R.id.townEditText;
                                                                                                                                        TextInputEditText textInputEditText16 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.townEditText);
                                                                                                                                        if (textInputEditText16 != null) {
                                                                                                                                            i2 = R.id.townLayout;
                                                                                                                                            TextInputLayout textInputLayout16 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.townLayout);
                                                                                                                                            if (textInputLayout16 != null) {
                                                                                                                                                i2 = R.id.villageEditText;
                                                                                                                                                TextInputEditText textInputEditText17 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.villageEditText);
                                                                                                                                                if (textInputEditText17 != null) {
                                                                                                                                                    i2 = R.id.villageLayout;
                                                                                                                                                    TextInputLayout textInputLayout17 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.villageLayout);
                                                                                                                                                    if (textInputLayout17 != null) {
                                                                                                                                                        // Every required view was found. The layout root
                                                                                                                                                        // must be a RelativeLayout, or this cast throws
                                                                                                                                                        // ClassCastException.
                                                                                                                                                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                                                                                                                                        // The generated binding takes every view with an id
                                                                                                                                                        // from the layout (button, wrappers and all edit texts).
                                                                                                                                                        RegisterPersonalDetailsBinding personalDetailsBinding = RegisterPersonalDetailsBinding.bind(relativeLayout);
                                                                                                                                                        this.binding = personalDetailsBinding;
                                                                                                                                                        // The bottom sheet and its list binding are rebuilt
                                                                                                                                                        // on every onCreateView. They belong to the current
                                                                                                                                                        // view and its context.
                                                                                                                                                        BottomSheetDialog stkProgressDialog = new BottomSheetDialog(requireContext());
                                                                                                                                                        this.bottomSheetDialog = stkProgressDialog;
                                                                                                                                                        LayoutInflater from = LayoutInflater.from(requireContext());
                                                                                                                                                        // Inflated without a parent, so its root can be
                                                                                                                                                        // handed to the dialog as content below.
                                                                                                                                                        BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding = BottomNavigationWithRecyclerBinding.inflate(from);
                                                                                                                                                        this.bottomNavigationWithRecyclerBinding = bottomNavigationWithRecyclerBinding;
                                                                                                                                                        BottomSheetDialog bottomSheet = this.bottomSheetDialog;
                                                                                                                                                        // The field was assigned just above, so this branch
                                                                                                                                                        // is not taken. The same holds for each later null
                                                                                                                                                        // check on a field set earlier in this method.
                                                                                                                                                        if (bottomSheet == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("botttomSheet");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        // The order matters here. The dialog must exist and
                                                                                                                                                        // the list binding must be inflated before the list
                                                                                                                                                        // becomes the sheet's content.
                                                                                                                                                        bottomSheet.setContentView((RelativeLayout) bottomNavigationWithRecyclerBinding.root);
                                                                                                                                                        BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding2 = this.bottomNavigationWithRecyclerBinding;
                                                                                                                                                        if (bottomNavigationWithRecyclerBinding2 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("bottomNavigationWithRecyclerBinding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        ((RecyclerView) bottomNavigationWithRecyclerBinding2.recyclerView).setHasFixedSize(true);
                                                                                                                                                        BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding3 = this.bottomNavigationWithRecyclerBinding;
                                                                                                                                                        if (bottomNavigationWithRecyclerBinding3 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("bottomNavigationWithRecyclerBinding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        RecyclerView recyclerView = (RecyclerView) bottomNavigationWithRecyclerBinding3.recyclerView;
                                                                                                                                                        requireContext();
                                                                                                                                                        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                                                                                                                                                        BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding4 = this.bottomNavigationWithRecyclerBinding;
                                                                                                                                                        if (bottomNavigationWithRecyclerBinding4 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("bottomNavigationWithRecyclerBinding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        ((RecyclerView) bottomNavigationWithRecyclerBinding4.recyclerView).addItemDecoration(new SpacingDecoration());
                                                                                                                                                        RegisterPersonalDetailsBinding personalDetailsBinding2 = this.binding;
                                                                                                                                                        if (personalDetailsBinding2 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        // The integer tag tells the listener which field was
                                                                                                                                                        // tapped: 0 date of birth, 1 gender, 2 marital
                                                                                                                                                        // status, 3 next button, 4 county. Keep these tags
                                                                                                                                                        // in step with PersonalDetailsClickListener when
                                                                                                                                                        // adding a field.
                                                                                                                                                        personalDetailsBinding2.dateOfBirthEditText.setOnClickListener(new PersonalDetailsClickListener(this, 0));
                                                                                                                                                        RegisterPersonalDetailsBinding personalDetailsBinding3 = this.binding;
                                                                                                                                                        if (personalDetailsBinding3 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        personalDetailsBinding3.genderEditText.setOnClickListener(new PersonalDetailsClickListener(this, 1));
                                                                                                                                                        RegisterPersonalDetailsBinding personalDetailsBinding4 = this.binding;
                                                                                                                                                        if (personalDetailsBinding4 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        personalDetailsBinding4.maritalStatusEditText.setOnClickListener(new PersonalDetailsClickListener(this, 2));
                                                                                                                                                        RegisterPersonalDetailsBinding personalDetailsBinding5 = this.binding;
                                                                                                                                                        if (personalDetailsBinding5 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        // Tag 3 is the button that moves on from this step.
                                                                                                                                                        // The other tags are attached to input fields.
                                                                                                                                                        personalDetailsBinding5.btnNext.setOnClickListener(new PersonalDetailsClickListener(this, 3));
                                                                                                                                                        // The county names come from resources. The array
                                                                                                                                                        // order is the order in which the list first shows
                                                                                                                                                        // them.
                                                                                                                                                        String[] stringArray = getResources().getStringArray(R.array.counties);
                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                                                                                                                                                        Context requireContext = requireContext();
                                                                                                                                                        // One PersonalDetailsSearchListener is passed to the
                                                                                                                                                        // adapter here. A second, separate instance is
                                                                                                                                                        // registered on the search box below; they are not
                                                                                                                                                        // the same object.
                                                                                                                                                        FilterableStringAdapter filterableStringAdapter = new FilterableStringAdapter(requireContext, stringArray, new PersonalDetailsSearchListener(this));
                                                                                                                                                        this.countyAdapter = filterableStringAdapter;
                                                                                                                                                        BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding5 = this.bottomNavigationWithRecyclerBinding;
                                                                                                                                                        if (bottomNavigationWithRecyclerBinding5 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("bottomNavigationWithRecyclerBinding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        ((RecyclerView) bottomNavigationWithRecyclerBinding5.recyclerView).setAdapter(filterableStringAdapter);
                                                                                                                                                        RegisterPersonalDetailsBinding personalDetailsBinding6 = this.binding;
                                                                                                                                                        if (personalDetailsBinding6 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        // The county tap handler is registered only after
                                                                                                                                                        // countyAdapter and the sheet list exist, so a tap
                                                                                                                                                        // never finds them unset.
                                                                                                                                                        personalDetailsBinding6.countyEditText.setOnClickListener(new PersonalDetailsClickListener(this, 4));
                                                                                                                                                        BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding6 = this.bottomNavigationWithRecyclerBinding;
                                                                                                                                                        if (bottomNavigationWithRecyclerBinding6 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("bottomNavigationWithRecyclerBinding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        ((SearchView) bottomNavigationWithRecyclerBinding6.searchView).setOnQueryTextListener(new PersonalDetailsSearchListener(this));
                                                                                                                                                        RegisterPersonalDetailsBinding personalDetailsBinding7 = this.binding;
                                                                                                                                                        if (personalDetailsBinding7 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        // The fragment's view is the personal details root.
                                                                                                                                                        // The bottom sheet's root is shown only through the
                                                                                                                                                        // dialog and is never returned here.
                                                                                                                                                        RelativeLayout relativeLayout2 = personalDetailsBinding7.root;
                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(relativeLayout2, "getRoot(...)");
                                                                                                                                                        return relativeLayout2;
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the package:type/name
        // form, for example "com.pelrano.pelrano:id/townLayout", naming the first missing view.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2));
        throw new NullPointerException(concat);
    }
}
