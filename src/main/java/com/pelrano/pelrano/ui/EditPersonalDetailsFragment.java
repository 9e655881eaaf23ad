/*
 * Shows a personal-details form and a bottom sheet with a searchable list of counties, then fills
 * the form from the server once the view exists. onCreateView inflates the layout and looks up 37
 * child views in a fixed order, failing on the first missing id. It wraps those views and the root
 * in an EditPersonalDetailsBinding, then builds the county sheet (dialog, recycler, adapter,
 * search listener) and attaches click listeners that each receive this fragment. Its last setup
 * step is populateFields, which launches a request on the IO dispatcher in the fragment's
 * lifecycle scope. When that request completes normally, populateFields posts back to the root
 * view and copies the member field into the inputs. The public fields are the state shared with
 * those listener and callback objects, and binding must be set before populateFields runs.
 */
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

import app.ui.listeners.EditPersonalDetailsClickListener;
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
     * Dialog that hosts the county list. onCreateView creates it from requireContext() and uses
     * the sheet binding's root as its content. Each onCreateView call replaces it with a new
     * dialog.
     */
    public BottomSheetDialog bottomSheet;

    /**
     * Binding of the sheet's own layout. Its recyclerView gets a vertical LinearLayoutManager, a
     * SpacingDecoration and countyAdapter, and its searchView gets an EditDetailsCallback as its
     * query listener. onCreateView reads this field back before each step, and a null read ends in
     * an UninitializedPropertyAccessException or a NullPointerException.
     */
    public BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding;

    /**
     * API built by RetrofitFactory in onCreateView. It is assigned before any click listener is
     * attached and before populateFields is called, so code reached from those paths after that
     * point sees it set. It stays null until then.
     */
    public ApiInterface apiInterface;

    /**
     * Adapter over the string array R.array.counties, built with an EditDetailsCallback that wraps
     * this fragment. It is assigned before it is put on the recycler, so the recycler gets the
     * adapter from the same onCreateView call.
     */
    public FilterableStringAdapter countyAdapter;

    /**
     * Null until onCreateView has found every view. populateFields dereferences it with no check,
     * so calling populateFields earlier ends in a NullPointerException at binding.progress, which
     * its catch rethrows unchanged.
     */
    public EditPersonalDetailsBinding binding;

    /**
     * Starts as an empty Member. The success path of populateFields reads its getters on the main
     * thread at the moment it fills the form, not when the request was launched.
     */
    public Member member = new Member();
    /**
     * Built once per fragment instance with a reference to this fragment. It is added to the
     * coroutine context of every load that populateFields starts, so repeated loads share one
     * handler.
     */
    public final FragmentErrorHandler errorHandler = new FragmentErrorHandler(this);

    /**
     * Loads the member's details and copies them into the form. The request runs on the IO
     * dispatcher, so the calling thread never waits for it. A failure goes to errorHandler
     * and leaves the form unfilled.
     */
    public final void populateFields() {
        // The try only covers starting the job: show(), building the lambda and launch all run
        // synchronously here. Exceptions thrown later inside the coroutine or the completion
        // handler happen on other threads and never reach this catch.
        try {
            // Runs before the request starts. binding.progress is touched again only after the
            // request succeeds, or by the error handler when it fails.
            binding.progress.show();
            // Loads the member off the main thread
            ApiSuspendLambda request = new ApiSuspendLambda(this, null, 6);
            // A failed request's cause goes to errorHandler (FragmentErrorHandler kind 6),
            // so the form is not filled. After a success the form is filled on the main thread.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO().plus(errorHandler), CoroutineStart.DEFAULT, request).invokeOnCompletion(failure -> {
                // invokeOnCompletion passes null only when the job finished normally. A thrown
                // exception, or a cancellation such as the lifecycle scope being cancelled when
                // the fragment is destroyed, passes a non-null cause, and then nothing is posted.
                // The handler can run on the IO thread that ended the job, so post() moves every
                // view update onto the main thread that owns binding.root.
                if (failure == null) binding.root.post(() -> {
                    // The indicator is hidden before any text is set, so it goes away even if one
                    // of the setText calls below throws.
                    binding.progress.hide();
                    // Each input gets the matching member getter. The casts on the later fields
                    // match the TextInputEditText type those views were looked up as in
                    // onCreateView.
                    binding.idInput.setText(member.getNational_id());
                    binding.fnameInput.setText(member.getFirst_name());
                    ((TextInputEditText) binding.mnameInput).setText(member.getMiddle_name());
                    ((TextInputEditText) binding.lnameInput).setText(member.getLast_name());
                    // The pattern uses MM for the month and yyyy for the full year, so a birth
                    // date of 7 March 1990 becomes "07/03/1990". A new formatter is built on each
                    // fill, using the device's default locale.
                    binding.dateOfBirthEditText.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(member.getBirth_date()));
                    // Text is set directly. The gender and marital-status inputs also carry click
                    // listeners 1 and 2, and setText does not fire an OnClickListener.
                    binding.genderEditText.setText(member.getGender());
                    ((TextInputEditText) binding.maritalStatusEditText).setText(member.getMarital_status());
                    ((TextInputEditText) binding.postalAddressEditText).setText(member.getAddress());
                    ((TextInputEditText) binding.postalCodeEditText).setText(member.getPostal_code());
                    // The county shown is whatever string the member holds. It is not checked
                    // against R.array.counties, which only feeds the sheet's list.
                    binding.countyEditText.setText(member.getCounty());
                    ((TextInputEditText) binding.phoneNumberEditText).setText(member.getPhone_number());
                    // emailEditText was made non-focusable in onCreateView, but setText still
                    // works on it, so the loaded address is shown even though the field cannot
                    // take focus.
                    binding.emailEditText.setText(member.getEmail());
                    ((TextInputEditText) binding.villageEditText).setText(member.getVillage());
                    ((TextInputEditText) binding.occupationEditText).setText(member.getOccupation());
                    ((TextInputEditText) binding.residenceEditText).setText(member.getResidence());
                    ((TextInputEditText) binding.townEditText).setText(member.getCity());
                    ((TextInputEditText) binding.placeOfBirthEditText).setText(member.getPlace_of_birth());
                });
                // The handler is a Kotlin function returning Unit, so it ends by returning
                // Unit.INSTANCE on both branches. The posted work runs later, after this return.
                return Unit.INSTANCE;
            });
        } catch (Throwable thrown) {
            // Every failure to start the request leaves here as the original Throwable, neither
            // wrapped nor logged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the view and all its wiring, and assigns binding, bottomSheet,
     * bottomNavigationWithRecyclerBinding, apiInterface and countyAdapter here. Every call repeats
     * the whole setup, replaces those fields and starts a new load.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Rejects a null inflater with a NullPointerException naming the parameter, before
        // anything is inflated.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the inflated tree is returned unattached and container only
        // supplies layout parameters. A null container is accepted.
        View view = inflater.inflate(R.layout.edit_personal_details, container, false);
        // id tracks the id currently being looked up, so the error at the end can name the one
        // that was missing.
        int id = R.id.btnNext;
        // findChildViewById searches the views under view for the id and returns null when it is
        // absent. The cast then requires the found view to be a MaterialButton, so a wrong type
        // fails with ClassCastException rather than the missing-view message. Lookups run in
        // alphabetical id order, not form order, which only decides which missing id is reported
        // first.
        final MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (btnNext != null) {
            // Every lookup stores its id in id before searching. When a lookup fails, id therefore
            // names exactly that view; assigning it after the lookup would report the previous id.
            id = R.id.countyEditText;
            final TextInputEditText countyEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (countyEditText != null) {
                id = R.id.countyLayout;
                // Layouts and their inputs are looked up separately. Finding countyEditText does
                // not imply countyLayout exists, and either one missing stops the whole build.
                final TextInputLayout countyLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                if (countyLayout != null) {
                    id = R.id.dateOfBirthEditText;
                    final TextInputEditText dateOfBirthEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                    if (dateOfBirthEditText != null) {
                        id = R.id.dateOfBirthLayout;
                        final TextInputLayout dateOfBirthLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                        if (dateOfBirthLayout != null) {
                            id = R.id.emailEditText;
                            final TextInputEditText emailEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                            if (emailEditText != null) {
                                id = R.id.emailLayout;
                                final TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                if (emailLayout != null) {
                                    id = R.id.fnameInput;
                                    final TextInputEditText fnameInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                    if (fnameInput != null) {
                                        id = R.id.fnameLayout;
                                        final TextInputLayout fnameLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                        if (fnameLayout != null) {
                                            id = R.id.genderEditText;
                                            final TextInputEditText genderEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                            if (genderEditText != null) {
                                                id = R.id.genderLayout;
                                                final TextInputLayout genderLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                if (genderLayout != null) {
                                                    id = R.id.idInput;
                                                    final TextInputEditText idInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                    if (idInput != null) {
                                                        id = R.id.idLayout;
                                                        final TextInputLayout idLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                        if (idLayout != null) {
                                                            id = R.id.infoText;
                                                            // infoText is the one MaterialTextView in the form.
                                                            // It is passed into the binding, but nothing here
                                                            // sets its text.
                                                            final MaterialTextView infoText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                            if (infoText != null) {
                                                                // The layout id is lastNameLayout while its input is
                                                                // lnameInput. Both ids must exist in
                                                                // R.layout.edit_personal_details under those exact
                                                                // names.
                                                                id = R.id.lastNameLayout;
                                                                final TextInputLayout lastNameLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                if (lastNameLayout != null) {
                                                                    id = R.id.lnameInput;
                                                                    final TextInputEditText lnameInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                    if (lnameInput != null) {
                                                                        id = R.id.maritalStatusEditText;
                                                                        final TextInputEditText maritalStatusEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                        if (maritalStatusEditText != null) {
                                                                            id = R.id.maritalStatusLayout;
                                                                            final TextInputLayout maritalStatusLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (maritalStatusLayout != null) {
                                                                                id = R.id.mnameInput;
                                                                                final TextInputEditText mnameInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                                if (mnameInput != null) {
                                                                                    id = R.id.mnameLayout;
                                                                                    final TextInputLayout mnameLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (mnameLayout != null) {
                                                                                        id = R.id.occupationEditText;
                                                                                        final TextInputEditText occupationEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                                        if (occupationEditText != null) {
                                                                                            id = R.id.occupationLayout;
                                                                                            final TextInputLayout occupationLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (occupationLayout != null) {
                                                                                                id = R.id.phoneNumberEditText;
                                                                                                final TextInputEditText phoneNumberEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                                                if (phoneNumberEditText != null) {
                                                                                                    id = R.id.phoneNumberLayout;
                                                                                                    final TextInputLayout phoneNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (phoneNumberLayout != null) {
                                                                                                        id = R.id.placeOfBirthEditText;
                                                                                                        final TextInputEditText placeOfBirthEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                                                        if (placeOfBirthEditText != null) {
                                                                                                            id = R.id.placeOfBirthLayout;
                                                                                                            final TextInputLayout placeOfBirthLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                            if (placeOfBirthLayout != null) {
                                                                                                                id = R.id.postalAddressEditText;
                                                                                                                final TextInputEditText postalAddressEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                                                                if (postalAddressEditText != null) {
                                                                                                                    id = R.id.postalAddressLayout;
                                                                                                                    final TextInputLayout postalAddressLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (postalAddressLayout != null) {
                                                                                                                        id = R.id.postalCodeEditText;
                                                                                                                        final TextInputEditText postalCodeEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (postalCodeEditText != null) {
                                                                                                                            id = R.id.postalCodeLayout;
                                                                                                                            final TextInputLayout postalCodeLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (postalCodeLayout != null) {
                                                                                                                                id = R.id.progress;
                                                                                                                                // This is the CircularProgressIndicator that
                                                                                                                                // populateFields shows before the request and hides
                                                                                                                                // after a successful one.
                                                                                                                                final CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (progress != null) {
                                                                                                                                    id = R.id.residenceEditText;
                                                                                                                                    final TextInputEditText residenceEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (residenceEditText != null) {
                                                                                                                                        id = R.id.residenceLayout;
                                                                                                                                        final TextInputLayout residenceLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (residenceLayout != null) {
                                                                                                                                            id = R.id.townEditText;
                                                                                                                                            final TextInputEditText townEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (townEditText != null) {
                                                                                                                                                id = R.id.townLayout;
                                                                                                                                                final TextInputLayout townLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (townLayout != null) {
                                                                                                                                                    id = R.id.villageEditText;
                                                                                                                                                    final TextInputEditText villageEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (villageEditText != null) {
                                                                                                                                                        id = R.id.villageLayout;
                                                                                                                                                        final TextInputLayout villageLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        // villageLayout is the last of the 37 lookups. The
                                                                                                                                                        // binding and the sheet are built only once it is
                                                                                                                                                        // found.
                                                                                                                                                        if (villageLayout != null) {
                                                                                                                                                            // The root itself must be a RelativeLayout because
                                                                                                                                                            // the binding takes one. Any other root type throws
                                                                                                                                                            // ClassCastException here, after every child has
                                                                                                                                                            // already been found.
                                                                                                                                                            final RelativeLayout rootLayout = (RelativeLayout) view;
                                                                                                                                                            // Arguments follow the binding's constructor order:
                                                                                                                                                            // the root, infoText, then each layout before its
                                                                                                                                                            // input in form order, then btnNext and progress.
                                                                                                                                                            // Many neighbouring arguments share a type, so
                                                                                                                                                            // swapping two of them still compiles but wires the
                                                                                                                                                            // wrong views.
                                                                                                                                                            this.binding = new EditPersonalDetailsBinding(rootLayout, infoText, idLayout, idInput, fnameLayout, fnameInput, mnameLayout, mnameInput, lastNameLayout, lnameInput, dateOfBirthLayout, dateOfBirthEditText, genderLayout, genderEditText, maritalStatusLayout, maritalStatusEditText, postalAddressLayout, postalAddressEditText, postalCodeLayout, postalCodeEditText, countyLayout, countyEditText, phoneNumberLayout, phoneNumberEditText, emailLayout, emailEditText, villageLayout, villageEditText, occupationLayout, occupationEditText, residenceLayout, residenceEditText, townLayout, townEditText, placeOfBirthLayout, placeOfBirthEditText, btnNext, progress);
                                                                                                                                                            // requireContext() throws IllegalStateException if
                                                                                                                                                            // the fragment is not attached to a context. The
                                                                                                                                                            // same holds for its later calls in this method.
                                                                                                                                                            this.bottomSheet = new BottomSheetDialog(requireContext());
                                                                                                                                                            // The sheet layout is inflated without a parent and
                                                                                                                                                            // then handed to the dialog as its content.
                                                                                                                                                            final BottomNavigationWithRecyclerBinding sheetBinding = BottomNavigationWithRecyclerBinding.inflate(LayoutInflater.from(requireContext()));
                                                                                                                                                            this.bottomNavigationWithRecyclerBinding = sheetBinding;
                                                                                                                                                            BottomSheetDialog sheetDialog = this.bottomSheet;
                                                                                                                                                            // The field was assigned just above.
                                                                                                                                                            // throwUninitializedPropertyAccessException always
                                                                                                                                                            // throws, and the throw null after it only ends the
                                                                                                                                                            // branch for Java's flow analysis.
                                                                                                                                                            if (sheetDialog == null) {
                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("botttomSheet");
                                                                                                                                                                throw null;
                                                                                                                                                            }
                                                                                                                                                            // The sheet layout's root must be a RelativeLayout
                                                                                                                                                            // for this cast. It becomes the dialog's whole
                                                                                                                                                            // content.
                                                                                                                                                            final RelativeLayout sheetRoot = (RelativeLayout) sheetBinding.root;
                                                                                                                                                            sheetDialog.setContentView(sheetRoot);
                                                                                                                                                            // The field is read back before each use instead of
                                                                                                                                                            // reusing sheetBinding. Each read gets the same null
                                                                                                                                                            // check, and a null field ends in an
                                                                                                                                                            // UninitializedPropertyAccessException that names
                                                                                                                                                            // the property.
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
                                                                                                                                                            // A LinearLayoutManager built from just a context
                                                                                                                                                            // lays the counties out vertically, one per row.
                                                                                                                                                            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                                                                                                                                                            final BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding4 = this.bottomNavigationWithRecyclerBinding;
                                                                                                                                                            if (bottomNavigationWithRecyclerBinding4 == null) {
                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("bottomNavigationWithRecyclerBinding");
                                                                                                                                                                throw null;
                                                                                                                                                            }
                                                                                                                                                            ((RecyclerView) bottomNavigationWithRecyclerBinding4.recyclerView).addItemDecoration(new SpacingDecoration());
                                                                                                                                                            // From here on, binding is read back before each
                                                                                                                                                            // use. A null read ends in throw null, which raises
                                                                                                                                                            // a NullPointerException with no message.
                                                                                                                                                            final EditPersonalDetailsBinding binding = this.binding;
                                                                                                                                                            if (binding != null) {
                                                                                                                                                                // emailEditText is the same view stored in
                                                                                                                                                                // binding.emailEditText. Making it non-focusable
                                                                                                                                                                // keeps keyboard input out of it, while
                                                                                                                                                                // populateFields can still set its text.
                                                                                                                                                                emailEditText.setFocusable(false);
                                                                                                                                                                this.apiInterface = RetrofitFactory.Companion.create(requireContext());
                                                                                                                                                                final EditPersonalDetailsBinding binding2 = this.binding;
                                                                                                                                                                if (binding2 != null) {
                                                                                                                                                                    // Each EditPersonalDetailsClickListener gets this
                                                                                                                                                                    // fragment and an int: 0 for date of birth, 1 for
                                                                                                                                                                    // gender, 2 for marital status, 3 for btnNext and 4
                                                                                                                                                                    // for county. The five instances differ only in that
                                                                                                                                                                    // int.
                                                                                                                                                                    binding2.dateOfBirthEditText.setOnClickListener(new EditPersonalDetailsClickListener(this, 0));
                                                                                                                                                                    final EditPersonalDetailsBinding binding3 = this.binding;
                                                                                                                                                                    if (binding3 != null) {
                                                                                                                                                                        binding3.genderEditText.setOnClickListener(new EditPersonalDetailsClickListener(this, 1));
                                                                                                                                                                        final EditPersonalDetailsBinding binding4 = this.binding;
                                                                                                                                                                        if (binding4 != null) {
                                                                                                                                                                            ((TextInputEditText) binding4.maritalStatusEditText).setOnClickListener(new EditPersonalDetailsClickListener(this, 2));
                                                                                                                                                                            final EditPersonalDetailsBinding binding5 = this.binding;
                                                                                                                                                                            if (binding5 != null) {
                                                                                                                                                                                binding5.btnNext.setOnClickListener(new EditPersonalDetailsClickListener(this, 3));
                                                                                                                                                                                // The county names are read from resources on each
                                                                                                                                                                                // view creation. checkNotNullExpressionValue throws
                                                                                                                                                                                // a NullPointerException naming getStringArray if
                                                                                                                                                                                // the array comes back null.
                                                                                                                                                                                final String[] counties = getResources().getStringArray(R.array.counties);
                                                                                                                                                                                Intrinsics.checkNotNullExpressionValue(counties, "getStringArray(...)");
                                                                                                                                                                                final Context context = requireContext();
                                                                                                                                                                                // The adapter holds the whole array and an
                                                                                                                                                                                // EditDetailsCallback wrapping this fragment. The
                                                                                                                                                                                // search view below gets a second, separate
                                                                                                                                                                                // EditDetailsCallback, so the two share only the
                                                                                                                                                                                // fragment they wrap.
                                                                                                                                                                                this.countyAdapter = new FilterableStringAdapter(context, counties, new EditDetailsCallback(this));
                                                                                                                                                                                final BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding5 = this.bottomNavigationWithRecyclerBinding;
                                                                                                                                                                                if (bottomNavigationWithRecyclerBinding5 != null) {
                                                                                                                                                                                    ((RecyclerView) bottomNavigationWithRecyclerBinding5.recyclerView).setAdapter(this.countyAdapter);
                                                                                                                                                                                    final EditPersonalDetailsBinding binding6 = this.binding;
                                                                                                                                                                                    if (binding6 != null) {
                                                                                                                                                                                        // Listener 4 is attached only after the adapter is
                                                                                                                                                                                        // on the recycler, so the county list is already in
                                                                                                                                                                                        // place when the input becomes clickable.
                                                                                                                                                                                        binding6.countyEditText.setOnClickListener(new EditPersonalDetailsClickListener(this, 4));
                                                                                                                                                                                        final BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding6 = this.bottomNavigationWithRecyclerBinding;
                                                                                                                                                                                        // A separate EditDetailsCallback over this fragment
                                                                                                                                                                                        // becomes the search view's query listener, so typed
                                                                                                                                                                                        // queries are handled there rather than in this
                                                                                                                                                                                        // class.
                                                                                                                                                                                        if (bottomNavigationWithRecyclerBinding6 != null) {
                                                                                                                                                                                            ((SearchView) bottomNavigationWithRecyclerBinding6.searchView).setOnQueryTextListener(new EditDetailsCallback(this));
                                                                                                                                                                                            // Runs last, after the binding and all listeners are
                                                                                                                                                                                            // in place. The request finishes after onCreateView
                                                                                                                                                                                            // returns, and a failure there goes to the error
                                                                                                                                                                                            // handler.
                                                                                                                                                                                            this.populateFields();
                                                                                                                                                                                            // binding is read once more for the return value.
                                                                                                                                                                                            // The root it wraps is the view handed back to the
                                                                                                                                                                                            // host.
                                                                                                                                                                                            final EditPersonalDetailsBinding binding7 = this.binding;
                                                                                                                                                                                            if (binding7 != null) {
                                                                                                                                                                                                final RelativeLayout layout = binding7.root;
                                                                                                                                                                                                // checkNotNullExpressionValue throws a
                                                                                                                                                                                                // NullPointerException naming getRoot if the root is
                                                                                                                                                                                                // null, before it can be returned.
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
                                                                                                                                                            // Each throw null in this run ends a path where a
                                                                                                                                                            // field read back above was null. Java raises a
                                                                                                                                                            // NullPointerException for throw null, so these
                                                                                                                                                            // paths fail without the missing-view message used
                                                                                                                                                            // at the end.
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
        // Reached when any lookup above returns null. id still holds the id that was being
        // looked up, so the message reads like "Missing required view with ID:
        // com.pelrano.pelrano:id/countyLayout".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time and the original throwable, checked
        // or not, propagates unchanged. The declared RuntimeException return type lets callers
        // write throw sneakyThrow(x), although the method never returns normally.
        throw (T) thrown;
    }
}
