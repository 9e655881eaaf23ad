/*
 * Builds the personal-details registration form and a bottom sheet that holds a searchable list of
 * counties. onCreateView inflates the form and confirms that each of its 36 required child views
 * is present. The checks run in alphabetical order of id name, and a NullPointerException names
 * the first view that is missing. When every view is present, the method binds the form, puts the
 * sheet's recycler layout into a BottomSheetDialog and fills the list with the counties string
 * array through a FilterableStringAdapter. It then attaches PersonalDetailsClickListener
 * instances, told apart by an int, to the date of birth, gender, marital status, next and county
 * controls, and routes search text in the sheet to a PersonalDetailsSearchListener.
 */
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

public final class PersonalDetailsFragment extends BaseFragment {
    /**
     * Set in onCreateView; each read below first checks it and raises an uninitialized-property
     * error if it is still null.
     */
    public RegisterPersonalDetailsBinding binding;
    /**
     * A new dialog is made on every onCreateView call, so this field always refers to the sheet
     * built for the latest view.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Binding for the sheet's own layout, which holds the recycler and the search view configured
     * below.
     */
    public BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding;
    /**
     * Holds the adapter last set on the sheet's recycler and is reassigned with each new view.
     */
    public FilterableStringAdapter countyAdapter;
    /**
     * Created once in the constructor and final, so one Member lasts through any number of view
     * re-creations for this fragment instance.
     */
    public final Member member;

    /**
     * No-argument constructor, as fragments need for recreation; its only work is to allocate the
     * Member.
     */
    public PersonalDetailsFragment() {
        this.member = new Member();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The form is inflated without attaching to container; the caller adds the returned root.
        View view = inflater.inflate(R.layout.register_personal_details, container, false);
        // id always holds the id of the lookup in progress. The first lookup that returns null
        // skips every later one and reaches the error at the end with id still set to that id, so
        // the message names exactly the view that is absent.
        int id = R.id.btnNext;
        // Lookups run in alphabetical order of id name, so when several views are missing the
        // earliest name wins. For example, with countyLayout and townLayout both absent, id stops
        // at countyLayout and the error names countyLayout.
        MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnNext);
        if (btnNext != null) {
            id = R.id.countyEditText;
            // Each cast assumes the view type the layout declares. A view that exists with another
            // type fails here with ClassCastException, not with the missing-view message.
            TextInputEditText countyEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.countyEditText);
            if (countyEditText != null) {
                id = R.id.countyLayout;
                // Edit texts and their TextInputLayout wrappers are separate ids, so a layout that
                // keeps a field but drops its wrapper still fails the check.
                TextInputLayout countyLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.countyLayout);
                if (countyLayout != null) {
                    // Every step assigns id before its lookup and passes the same constant to the
                    // call, so the error always names the view just searched; changing one
                    // constant without the other would report the wrong view.
                    id = R.id.dateOfBirthEditText;
                    TextInputEditText dateOfBirthEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.dateOfBirthEditText);
                    if (dateOfBirthEditText != null) {
                        id = R.id.dateOfBirthLayout;
                        TextInputLayout dateOfBirthLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.dateOfBirthLayout);
                        if (dateOfBirthLayout != null) {
                            id = R.id.emailEditText;
                            TextInputEditText emailEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.emailEditText);
                            if (emailEditText != null) {
                                id = R.id.emailLayout;
                                // The OTP screen's layout also uses emailLayout, but this lookup
                                // searches only under the view inflated here, so a same-named id
                                // in another layout cannot satisfy it.
                                TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.emailLayout);
                                if (emailLayout != null) {
                                    id = R.id.fnameInput;
                                    TextInputEditText fnameInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.fnameInput);
                                    if (fnameInput != null) {
                                        id = R.id.fnameLayout;
                                        TextInputLayout fnameLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.fnameLayout);
                                        if (fnameLayout != null) {
                                            id = R.id.genderEditText;
                                            TextInputEditText genderEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.genderEditText);
                                            if (genderEditText != null) {
                                                id = R.id.genderLayout;
                                                TextInputLayout genderLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.genderLayout);
                                                if (genderLayout != null) {
                                                    // idInput and idLayout are view ids with the word id
                                                    // in their names; they are unrelated to the local
                                                    // variable id, which records the lookup in progress.
                                                    id = R.id.idInput;
                                                    TextInputEditText idInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.idInput);
                                                    if (idInput != null) {
                                                        id = R.id.idLayout;
                                                        TextInputLayout idLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.idLayout);
                                                        if (idLayout != null) {
                                                            // btnNext and infoText are the only ids here that
                                                            // are neither an edit text nor its wrapper.
                                                            id = R.id.infoText;
                                                            MaterialTextView infoText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.infoText);
                                                            if (infoText != null) {
                                                                // The wrapper is checked before its edit text here
                                                                // because lastNameLayout sorts before lnameInput.
                                                                // Every other pair checks the edit text first.
                                                                id = R.id.lastNameLayout;
                                                                TextInputLayout lastNameLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.lastNameLayout);
                                                                if (lastNameLayout != null) {
                                                                    id = R.id.lnameInput;
                                                                    TextInputEditText lnameInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.lnameInput);
                                                                    if (lnameInput != null) {
                                                                        id = R.id.maritalStatusEditText;
                                                                        TextInputEditText maritalStatusEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.maritalStatusEditText);
                                                                        if (maritalStatusEditText != null) {
                                                                            id = R.id.maritalStatusLayout;
                                                                            TextInputLayout maritalStatusLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.maritalStatusLayout);
                                                                            if (maritalStatusLayout != null) {
                                                                                id = R.id.mnameInput;
                                                                                TextInputEditText mnameInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.mnameInput);
                                                                                if (mnameInput != null) {
                                                                                    id = R.id.mnameLayout;
                                                                                    TextInputLayout mnameLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.mnameLayout);
                                                                                    if (mnameLayout != null) {
                                                                                        id = R.id.occupationEditText;
                                                                                        TextInputEditText occupationEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.occupationEditText);
                                                                                        if (occupationEditText != null) {
                                                                                            id = R.id.occupationLayout;
                                                                                            TextInputLayout occupationLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.occupationLayout);
                                                                                            if (occupationLayout != null) {
                                                                                                id = R.id.phoneNumberEditText;
                                                                                                TextInputEditText phoneNumberEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.phoneNumberEditText);
                                                                                                if (phoneNumberEditText != null) {
                                                                                                    id = R.id.phoneNumberLayout;
                                                                                                    TextInputLayout phoneNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.phoneNumberLayout);
                                                                                                    if (phoneNumberLayout != null) {
                                                                                                        id = R.id.placeOfBirthEditText;
                                                                                                        TextInputEditText placeOfBirthEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.placeOfBirthEditText);
                                                                                                        if (placeOfBirthEditText != null) {
                                                                                                            id = R.id.placeOfBirthLayout;
                                                                                                            TextInputLayout placeOfBirthLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.placeOfBirthLayout);
                                                                                                            if (placeOfBirthLayout != null) {
                                                                                                                id = R.id.postalAddressEditText;
                                                                                                                TextInputEditText postalAddressEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.postalAddressEditText);
                                                                                                                if (postalAddressEditText != null) {
                                                                                                                    id = R.id.postalAddressLayout;
                                                                                                                    TextInputLayout postalAddressLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.postalAddressLayout);
                                                                                                                    if (postalAddressLayout != null) {
                                                                                                                        id = R.id.postalCodeEditText;
                                                                                                                        TextInputEditText postalCodeEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.postalCodeEditText);
                                                                                                                        if (postalCodeEditText != null) {
                                                                                                                            id = R.id.postalCodeLayout;
                                                                                                                            TextInputLayout postalCodeLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.postalCodeLayout);
                                                                                                                            // Nesting grows by one level per lookup, and each
                                                                                                                            // closing brace further down belongs to one of these
                                                                                                                            // null checks. The only successful exit is the
                                                                                                                            // return inside the deepest branch.
                                                                                                                            if (postalCodeLayout != null) {
                                                                                                                                id = R.id.residenceEditText;
                                                                                                                                TextInputEditText residenceEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.residenceEditText);
                                                                                                                                if (residenceEditText != null) {
                                                                                                                                    id = R.id.residenceLayout;
                                                                                                                                    TextInputLayout residenceLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.residenceLayout);
                                                                                                                                    if (residenceLayout != null) {
                                                                                                                                        id = R.id.townEditText;
                                                                                                                                        TextInputEditText townEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.townEditText);
                                                                                                                                        if (townEditText != null) {
                                                                                                                                            id = R.id.townLayout;
                                                                                                                                            TextInputLayout townLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.townLayout);
                                                                                                                                            if (townLayout != null) {
                                                                                                                                                id = R.id.villageEditText;
                                                                                                                                                TextInputEditText villageEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.villageEditText);
                                                                                                                                                if (villageEditText != null) {
                                                                                                                                                    id = R.id.villageLayout;
                                                                                                                                                    // villageLayout is the last id in alphabetical
                                                                                                                                                    // order, so entering its non-null branch means every
                                                                                                                                                    // check has passed.
                                                                                                                                                    TextInputLayout villageLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.villageLayout);
                                                                                                                                                    if (villageLayout != null) {
                                                                                                                                                        // This cast runs only after every child has been
                                                                                                                                                        // found; a root of any other type throws
                                                                                                                                                        // ClassCastException.
                                                                                                                                                        RelativeLayout rootLayout = (RelativeLayout) view;
                                                                                                                                                        // The generated binding takes every view with an id
                                                                                                                                                        // from the layout (button, wrappers and all edit texts).
                                                                                                                                                        RegisterPersonalDetailsBinding personalDetailsBinding = RegisterPersonalDetailsBinding.bind(rootLayout);
                                                                                                                                                        this.binding = personalDetailsBinding;
                                                                                                                                                        // Built on the fragment's context; creating the
                                                                                                                                                        // dialog and setting its content below do not
                                                                                                                                                        // display it.
                                                                                                                                                        BottomSheetDialog sheetDialog = new BottomSheetDialog(requireContext());
                                                                                                                                                        this.bottomSheetDialog = sheetDialog;
                                                                                                                                                        LayoutInflater sheetInflater = LayoutInflater.from(requireContext());
                                                                                                                                                        // The sheet layout is inflated without a parent
                                                                                                                                                        // because it becomes the dialog's content rather
                                                                                                                                                        // than part of the form.
                                                                                                                                                        BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding = BottomNavigationWithRecyclerBinding.inflate(sheetInflater);
                                                                                                                                                        this.bottomNavigationWithRecyclerBinding = bottomNavigationWithRecyclerBinding;
                                                                                                                                                        BottomSheetDialog bottomSheet = this.bottomSheetDialog;
                                                                                                                                                        if (bottomSheet == null) {
                                                                                                                                                            // throwUninitializedPropertyAccessException always
                                                                                                                                                            // throws, and throw null only ends the branch for
                                                                                                                                                            // the compiler. The field was assigned just above,
                                                                                                                                                            // so this branch is not taken on this path.
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("botttomSheet");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        // The dialog's content is the root of the sheet
                                                                                                                                                        // binding, so the recycler and the search view
                                                                                                                                                        // inside it appear in the sheet.
                                                                                                                                                        bottomSheet.setContentView((RelativeLayout) bottomNavigationWithRecyclerBinding.root);
                                                                                                                                                        // Each field read is checked again even right after
                                                                                                                                                        // assignment, giving every field access its own
                                                                                                                                                        // error path.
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
                                                                                                                                                        // A default LinearLayoutManager lays the items out
                                                                                                                                                        // as a vertical scrolling list.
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
                                                                                                                                                        // The int given to each PersonalDetailsClickListener
                                                                                                                                                        // tells the instances apart: 0 for date of birth, 1
                                                                                                                                                        // for gender, 2 for marital status, 3 for next and 4
                                                                                                                                                        // for county.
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
                                                                                                                                                        personalDetailsBinding5.btnNext.setOnClickListener(new PersonalDetailsClickListener(this, 3));
                                                                                                                                                        // getStringArray throws Resources.NotFoundException
                                                                                                                                                        // if the counties array resource is absent.
                                                                                                                                                        String[] counties = getResources().getStringArray(R.array.counties);
                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(counties, "getStringArray(...)");
                                                                                                                                                        Context context = requireContext();
                                                                                                                                                        // The adapter gets its own
                                                                                                                                                        // PersonalDetailsSearchListener, separate from the
                                                                                                                                                        // instance later set on the search view; both refer
                                                                                                                                                        // to this fragment.
                                                                                                                                                        FilterableStringAdapter filterableStringAdapter = new FilterableStringAdapter(context, counties, new PersonalDetailsSearchListener(this));
                                                                                                                                                        // Unlike the other locals, the adapter is also kept
                                                                                                                                                        // in a field, and that field is replaced on each
                                                                                                                                                        // view creation.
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
                                                                                                                                                        // The county field is hooked only after the adapter
                                                                                                                                                        // exists and is set on the recycler, so its listener
                                                                                                                                                        // is attached to a fully prepared sheet.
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
                                                                                                                                                        // Returns the root of the binding made from
                                                                                                                                                        // rootLayout, which is the view inflated at the top
                                                                                                                                                        // of the method.
                                                                                                                                                        RelativeLayout root = personalDetailsBinding7.root;
                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                                                                                        return root;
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
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        // On this path nothing has been stored in the fields, so they keep whatever an earlier
        // view creation left in them.
        throw new NullPointerException(message);
    }
}
