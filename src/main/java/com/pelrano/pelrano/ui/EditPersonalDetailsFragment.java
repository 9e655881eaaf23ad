package com.pelrano.pelrano.ui;

import app.core.BaseFragment;

import app.api.ApiSuspendLambda;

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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.data.RetrofitFactory;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.Member;

import com.pelrano.pelrano.databinding.EditPersonalDetailsBinding;

import app.ui.listeners.PersonalDetailsClickListener2;
import app.ui.listeners.FragmentErrorHandler;
import app.ui.listeners.EditDetailsCallback;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.Locale;


import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrano.pelrano.databinding.BottomNavigationWithRecyclerBinding;

/**
 * Form for editing a member's personal details. Counties from R.array.counties are listed in a
 * searchable sheet shown in a BottomSheetDialog. The member's current values are loaded
 * synchronously when the view is created.
 */
public final class EditPersonalDetailsFragment extends BaseFragment {

    /**
     * Hosts the county sheet. Assigned in onCreateView before its content view is set.
     */
    public BottomSheetDialog bottomSheet;

    public BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding;

    public ApiInterface apiInterface;

    /**
     * Built over the county names from R.array.counties and set as the adapter of the sheet's
     * RecyclerView.
     */
    public FilterableStringAdapter countyAdapter;

    /**
     * Null until onCreateView assigns it. Each read inside onCreateView is null-checked.
     */
    public EditPersonalDetailsBinding binding;

    /**
     * Placeholder member until populateFields runs. The form is filled from whatever this field
     * holds after the request.
     */
    public Member member = new Member();
    public final FragmentErrorHandler errorHandler = new FragmentErrorHandler(this);

    /**
     * Loads the member's details and copies them into the form. The request runs on the IO
     * dispatcher, so the calling thread never waits for it. A failure goes to errorHandler
     * and leaves the form unfilled.
     */
    public final void populateFields() {
        try {
            // Runs before the request starts. binding.progress is touched again only after the
            // request succeeds, or by the error handler when it fails.
            binding.progress.show();
            // Loads the member off the main thread
            ApiSuspendLambda request = new ApiSuspendLambda(this, null, 6);
            // A failed request's cause goes to errorHandler (FragmentErrorHandler kind 6),
            // so the form is not filled. After a success the form is filled on the main thread.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO().plus(errorHandler), CoroutineStart.DEFAULT, request).invokeOnCompletion(failure -> {
                if (failure == null) binding.root.post(() -> {
                    binding.progress.hide();
                    // Fields are filled only after a successful request, from whatever the member field
                    // holds at that point.
                    binding.idInput.setText(member.getNational_id());
                    binding.fnameInput.setText(member.getFirst_name());
                    ((TextInputEditText) binding.mnameInput).setText(member.getMiddle_name());
                    ((TextInputEditText) binding.lnameInput).setText(member.getLast_name());
                    // Shows the birth date day first with a four-digit year; for example, 5 March 1990
                    // becomes "05/03/1990".
                    binding.dateOfBirthEditText.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(member.getBirth_date()));
                    binding.genderEditText.setText(member.getGender());
                    ((TextInputEditText) binding.maritalStatusEditText).setText(member.getMarital_status());
                    ((TextInputEditText) binding.postalAddressEditText).setText(member.getAddress());
                    ((TextInputEditText) binding.postalCodeEditText).setText(member.getPostal_code());
                    binding.countyEditText.setText(member.getCounty());
                    ((TextInputEditText) binding.phoneNumberEditText).setText(member.getPhone_number());
                    binding.emailEditText.setText(member.getEmail());
                    ((TextInputEditText) binding.villageEditText).setText(member.getVillage());
                    ((TextInputEditText) binding.occupationEditText).setText(member.getOccupation());
                    ((TextInputEditText) binding.residenceEditText).setText(member.getResidence());
                    ((TextInputEditText) binding.townEditText).setText(member.getCity());
                    ((TextInputEditText) binding.placeOfBirthEditText).setText(member.getPlace_of_birth());
                });
                return Unit.INSTANCE;
            });
        } catch (Throwable thrown) {
            // Every failure to start the request leaves here as the original Throwable, neither
            // wrapped nor logged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Inflates the form and requires every listed view to exist. Then it builds the county sheet,
     * wires the listeners and loads the member before returning the root view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.edit_personal_details, container, false);
        // root tracks the id currently being looked up, so the error at the end can name the one
        // that was missing.
        int root = R.id.btnNext;
        final MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, root);
        // A null lookup at any step skips everything below and falls through to the throw at the
        // end of the method.
        if (materialButton != null) {
            root = R.id.countyEditText;
            final TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, root);
            if (textInputEditText != null) {
                root = R.id.countyLayout;
                final TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, root);
                if (textInputLayout != null) {
                    root = R.id.dateOfBirthEditText;
                    final TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, root);
                    if (textInputEditText2 != null) {
                        root = R.id.dateOfBirthLayout;
                        final TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, root);
                        if (textInputLayout2 != null) {
                            root = R.id.emailEditText;
                            final TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(inflate, root);
                            if (textInputEditText3 != null) {
                                root = R.id.emailLayout;
                                final TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(inflate, root);
                                if (textInputLayout3 != null) {
                                    root = R.id.fnameInput;
                                    final TextInputEditText textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(inflate, root);
                                    if (textInputEditText4 != null) {
                                        root = R.id.fnameLayout;
                                        final TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(inflate, root);
                                        if (textInputLayout4 != null) {
                                            root = R.id.genderEditText;
                                            final TextInputEditText textInputEditText5 = (TextInputEditText) ViewBindings.findChildViewById(inflate, root);
                                            if (textInputEditText5 != null) {
                                                root = R.id.genderLayout;
                                                final TextInputLayout textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(inflate, root);
                                                if (textInputLayout5 != null) {
                                                    root = R.id.idInput;
                                                    final TextInputEditText textInputEditText6 = (TextInputEditText) ViewBindings.findChildViewById(inflate, root);
                                                    if (textInputEditText6 != null) {
                                                        root = R.id.idLayout;
                                                        final TextInputLayout textInputLayout6 = (TextInputLayout) ViewBindings.findChildViewById(inflate, root);
                                                        if (textInputLayout6 != null) {
                                                            root = R.id.infoText;
                                                            final MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, root);
                                                            if (materialTextView != null) {
                                                                root = R.id.lastNameLayout;
                                                                final TextInputLayout textInputLayout7 = (TextInputLayout) ViewBindings.findChildViewById(inflate, root);
                                                                if (textInputLayout7 != null) {
                                                                    root = R.id.lnameInput;
                                                                    final TextInputEditText textInputEditText7 = (TextInputEditText) ViewBindings.findChildViewById(inflate, root);
                                                                    if (textInputEditText7 != null) {
                                                                        root = R.id.maritalStatusEditText;
                                                                        final TextInputEditText textInputEditText8 = (TextInputEditText) ViewBindings.findChildViewById(inflate, root);
                                                                        if (textInputEditText8 != null) {
                                                                            root = R.id.maritalStatusLayout;
                                                                            final TextInputLayout textInputLayout8 = (TextInputLayout) ViewBindings.findChildViewById(inflate, root);
                                                                            if (textInputLayout8 != null) {
                                                                                root = R.id.mnameInput;
                                                                                final TextInputEditText textInputEditText9 = (TextInputEditText) ViewBindings.findChildViewById(inflate, root);
                                                                                if (textInputEditText9 != null) {
                                                                                    root = R.id.mnameLayout;
                                                                                    final TextInputLayout textInputLayout9 = (TextInputLayout) ViewBindings.findChildViewById(inflate, root);
                                                                                    if (textInputLayout9 != null) {
                                                                                        root = R.id.occupationEditText;
                                                                                        final TextInputEditText textInputEditText10 = (TextInputEditText) ViewBindings.findChildViewById(inflate, root);
                                                                                        if (textInputEditText10 != null) {
                                                                                            root = R.id.occupationLayout;
                                                                                            final TextInputLayout textInputLayout10 = (TextInputLayout) ViewBindings.findChildViewById(inflate, root);
                                                                                            if (textInputLayout10 != null) {
                                                                                                root = R.id.phoneNumberEditText;
                                                                                                final TextInputEditText textInputEditText11 = (TextInputEditText) ViewBindings.findChildViewById(inflate, root);
                                                                                                if (textInputEditText11 != null) {
                                                                                                    root = R.id.phoneNumberLayout;
                                                                                                    final TextInputLayout textInputLayout11 = (TextInputLayout) ViewBindings.findChildViewById(inflate, root);
                                                                                                    if (textInputLayout11 != null) {
                                                                                                        root = R.id.placeOfBirthEditText;
                                                                                                        final TextInputEditText textInputEditText12 = (TextInputEditText) ViewBindings.findChildViewById(inflate, root);
                                                                                                        if (textInputEditText12 != null) {
                                                                                                            root = R.id.placeOfBirthLayout;
                                                                                                            final TextInputLayout textInputLayout12 = (TextInputLayout) ViewBindings.findChildViewById(inflate, root);
                                                                                                            if (textInputLayout12 != null) {
                                                                                                                root = R.id.postalAddressEditText;
                                                                                                                final TextInputEditText textInputEditText13 = (TextInputEditText) ViewBindings.findChildViewById(inflate, root);
                                                                                                                if (textInputEditText13 != null) {
                                                                                                                    root = R.id.postalAddressLayout;
                                                                                                                    final TextInputLayout textInputLayout13 = (TextInputLayout) ViewBindings.findChildViewById(inflate, root);
                                                                                                                    if (textInputLayout13 != null) {
                                                                                                                        root = R.id.postalCodeEditText;
                                                                                                                        final TextInputEditText textInputEditText14 = (TextInputEditText) ViewBindings.findChildViewById(inflate, root);
                                                                                                                        if (textInputEditText14 != null) {
                                                                                                                            root = R.id.postalCodeLayout;
                                                                                                                            final TextInputLayout textInputLayout14 = (TextInputLayout) ViewBindings.findChildViewById(inflate, root);
                                                                                                                            if (textInputLayout14 != null) {
                                                                                                                                root = R.id.progress;
                                                                                                                                final CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate, root);
                                                                                                                                if (circularProgressIndicator != null) {
                                                                                                                                    root = R.id.residenceEditText;
                                                                                                                                    final TextInputEditText textInputEditText15 = (TextInputEditText) ViewBindings.findChildViewById(inflate, root);
                                                                                                                                    if (textInputEditText15 != null) {
                                                                                                                                        root = R.id.residenceLayout;
                                                                                                                                        final TextInputLayout textInputLayout15 = (TextInputLayout) ViewBindings.findChildViewById(inflate, root);
                                                                                                                                        if (textInputLayout15 != null) {
                                                                                                                                            root = R.id.townEditText;
                                                                                                                                            final TextInputEditText textInputEditText16 = (TextInputEditText) ViewBindings.findChildViewById(inflate, root);
                                                                                                                                            if (textInputEditText16 != null) {
                                                                                                                                                root = R.id.townLayout;
                                                                                                                                                final TextInputLayout textInputLayout16 = (TextInputLayout) ViewBindings.findChildViewById(inflate, root);
                                                                                                                                                if (textInputLayout16 != null) {
                                                                                                                                                    root = R.id.villageEditText;
                                                                                                                                                    final TextInputEditText textInputEditText17 = (TextInputEditText) ViewBindings.findChildViewById(inflate, root);
                                                                                                                                                    if (textInputEditText17 != null) {
                                                                                                                                                        root = R.id.villageLayout;
                                                                                                                                                        final TextInputLayout textInputLayout17 = (TextInputLayout) ViewBindings.findChildViewById(inflate, root);
                                                                                                                                                        if (textInputLayout17 != null) {
                                                                                                                                                            // The layout root must be a RelativeLayout,
                                                                                                                                                            // otherwise this cast throws ClassCastException.
                                                                                                                                                            final RelativeLayout root2 = (RelativeLayout) inflate;
                                                                                                                                                            // Arguments must follow the order of the binding's
                                                                                                                                                            // constructor. Swapping two fields of the same type
                                                                                                                                                            // would still compile.
                                                                                                                                                            this.binding = new EditPersonalDetailsBinding(root2, materialTextView, textInputLayout6, textInputEditText6, textInputLayout4, textInputEditText4, textInputLayout9, textInputEditText9, textInputLayout7, textInputEditText7, textInputLayout2, textInputEditText2, textInputLayout5, textInputEditText5, textInputLayout8, textInputEditText8, textInputLayout13, textInputEditText13, textInputLayout14, textInputEditText14, textInputLayout, textInputEditText, textInputLayout11, textInputEditText11, textInputLayout3, textInputEditText3, textInputLayout17, textInputEditText17, textInputLayout10, textInputEditText10, textInputLayout15, textInputEditText15, textInputLayout16, textInputEditText16, textInputLayout12, textInputEditText12, materialButton, circularProgressIndicator);
                                                                                                                                                            // requireContext() throws IllegalStateException if
                                                                                                                                                            // the fragment is not attached, and the same holds
                                                                                                                                                            // for each call to it below.
                                                                                                                                                            this.bottomSheet = new BottomSheetDialog(requireContext());
                                                                                                                                                            final BottomNavigationWithRecyclerBinding sheetBinding = BottomNavigationWithRecyclerBinding.inflate(LayoutInflater.from(requireContext()));
                                                                                                                                                            this.bottomNavigationWithRecyclerBinding = sheetBinding;
                                                                                                                                                            BottomSheetDialog stkProgressDialog = this.bottomSheet;
                                                                                                                                                            // The field was just assigned above, so this check
                                                                                                                                                            // cannot fire. The throw after it only marks the
                                                                                                                                                            // branch as ending.
                                                                                                                                                            if (stkProgressDialog == null) {
                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("botttomSheet");
                                                                                                                                                                throw null;
                                                                                                                                                            }
                                                                                                                                                            // The sheet layout root must also be a
                                                                                                                                                            // RelativeLayout.
                                                                                                                                                            final RelativeLayout root3 = (RelativeLayout) sheetBinding.root;
                                                                                                                                                            stkProgressDialog.setContentView(root3);
                                                                                                                                                            final BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding2 = this.bottomNavigationWithRecyclerBinding;
                                                                                                                                                            if (bottomNavigationWithRecyclerBinding2 == null) {
                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("bottomNavigationWithRecyclerBinding");
                                                                                                                                                                throw null;
                                                                                                                                                            }
                                                                                                                                                            ((RecyclerView) bottomNavigationWithRecyclerBinding2.recyclerView).setHasFixedSize(true);
                                                                                                                                                            final BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding3 = this.bottomNavigationWithRecyclerBinding;
                                                                                                                                                            if (bottomNavigationWithRecyclerBinding3 == null) {
                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("bottomNavigationWithRecyclerBinding");
                                                                                                                                                                throw null;
                                                                                                                                                            }
                                                                                                                                                            final RecyclerView recyclerView = (RecyclerView) bottomNavigationWithRecyclerBinding3.recyclerView;
                                                                                                                                                            requireContext();
                                                                                                                                                            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                                                                                                                                                            final BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding4 = this.bottomNavigationWithRecyclerBinding;
                                                                                                                                                            if (bottomNavigationWithRecyclerBinding4 == null) {
                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("bottomNavigationWithRecyclerBinding");
                                                                                                                                                                throw null;
                                                                                                                                                            }
                                                                                                                                                            ((RecyclerView) bottomNavigationWithRecyclerBinding4.recyclerView).addItemDecoration(new SpacingDecoration());
                                                                                                                                                            final EditPersonalDetailsBinding binding = this.binding;
                                                                                                                                                            if (binding != null) {
                                                                                                                                                                // The email field cannot take focus, so it shows the
                                                                                                                                                                // loaded address but cannot be edited by typing.
                                                                                                                                                                textInputEditText3.setFocusable(false);
                                                                                                                                                                // Assigned before populateFields is called near the
                                                                                                                                                                // end of this method.
                                                                                                                                                                this.apiInterface = (ApiInterface) RetrofitFactory.Companion.create(requireContext());
                                                                                                                                                                final EditPersonalDetailsBinding binding2 = this.binding;
                                                                                                                                                                if (binding2 != null) {
                                                                                                                                                                    // The same DetailsClickListener class serves each
                                                                                                                                                                    // control, told apart by the index 0 to 4.
                                                                                                                                                                    binding2.dateOfBirthEditText.setOnClickListener(new PersonalDetailsClickListener2(this, 0));
                                                                                                                                                                    final EditPersonalDetailsBinding binding3 = this.binding;
                                                                                                                                                                    if (binding3 != null) {
                                                                                                                                                                        binding3.genderEditText.setOnClickListener(new PersonalDetailsClickListener2(this, 1));
                                                                                                                                                                        final EditPersonalDetailsBinding binding4 = this.binding;
                                                                                                                                                                        if (binding4 != null) {
                                                                                                                                                                            ((TextInputEditText) binding4.maritalStatusEditText).setOnClickListener(new PersonalDetailsClickListener2(this, 2));
                                                                                                                                                                            final EditPersonalDetailsBinding binding5 = this.binding;
                                                                                                                                                                            if (binding5 != null) {
                                                                                                                                                                                binding5.btnNext.setOnClickListener(new PersonalDetailsClickListener2(this, 3));
                                                                                                                                                                                // checkNotNullExpressionValue throws if the resource
                                                                                                                                                                                // lookup returns null.
                                                                                                                                                                                final String[] stringArray = getResources().getStringArray(R.array.counties);
                                                                                                                                                                                Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                                                                                                                                                                                final Context context = requireContext();
                                                                                                                                                                                // The adapter and the search listener each get their
                                                                                                                                                                                // own EditDetailsCallback for this fragment.
                                                                                                                                                                                this.countyAdapter = new FilterableStringAdapter(context, stringArray, new EditDetailsCallback(this));
                                                                                                                                                                                final BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding5 = this.bottomNavigationWithRecyclerBinding;
                                                                                                                                                                                // Already assigned above, so this and the later null
                                                                                                                                                                                // checks on the sheet binding only guard the path.
                                                                                                                                                                                if (bottomNavigationWithRecyclerBinding5 != null) {
                                                                                                                                                                                    ((RecyclerView) bottomNavigationWithRecyclerBinding5.recyclerView).setAdapter(this.countyAdapter);
                                                                                                                                                                                    final EditPersonalDetailsBinding binding6 = this.binding;
                                                                                                                                                                                    if (binding6 != null) {
                                                                                                                                                                                        binding6.countyEditText.setOnClickListener(new PersonalDetailsClickListener2(this, 4));
                                                                                                                                                                                        final BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding6 = this.bottomNavigationWithRecyclerBinding;
                                                                                                                                                                                        if (bottomNavigationWithRecyclerBinding6 != null) {
                                                                                                                                                                                            ((SearchView) bottomNavigationWithRecyclerBinding6.searchView).setOnQueryTextListener(new EditDetailsCallback(this));
                                                                                                                                                                                            // Runs last, after the binding and all listeners are
                                                                                                                                                                                            // in place. The request finishes after onCreateView
                                                                                                                                                                                            // returns, and a failure there goes to the error
                                                                                                                                                                                            // handler.
                                                                                                                                                                                            this.populateFields();
                                                                                                                                                                                            final EditPersonalDetailsBinding binding7 = this.binding;
                                                                                                                                                                                            if (binding7 != null) {
                                                                                                                                                                                                final RelativeLayout layout = binding7.root;
                                                                                                                                                                                                Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                                                                                                                                                                                                return layout;
                                                                                                                                                                                            }
                                                                                                                                                                                            throw null;
                                                                                                                                                                                        }
                                                                                                                                                                                        throw null;
                                                                                                                                                                                    }
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                        throw null;
                                                                                                                                                                    }
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                throw null;
                                                                                                                                                            }
                                                                                                                                                            throw null;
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
        }
        // Reached when any lookup above returns null. root still holds the id that was being
        // looked up, so the message reads like "Missing required view with ID:
        // com.pelrano.pelrano:id/countyLayout".
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(root)));
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is to an erased type parameter, so it never fails at run time. At the call site
        // T is inferred as RuntimeException, so no throws clause is needed. The method never
        // returns normally.
        throw (T) thrown;
    }
}
