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

import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.data.RetrofitFactory;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.Member;

import databinding.EditPersonalDetailsBinding;

import listeners.DetailsClickListener;
import app.ui.listeners.FragmentErrorHandler;
import app.ui.listeners.EditDetailsCallback;

import coroutines.BlockingTask;
import coroutines.Dispatchers;
import coroutines.LoopHolder;
import coroutines.UpdateWalletUi;
import coroutines.PendingState;
import coroutines.FailedState;
import coroutines.StartMode;
import coroutines.JobCore;
import coroutines.CoroutineBuilders;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

import contexts.InterceptorKey;
import contexts.CoroutineContext;
import contexts.EmptyContext;

import scheduling.DispatcherHolder;

import kotlin.jvm.internal.Intrinsics;

import dialogs.StkProgressDialog;
import bindings.BottomNavigationWithRecyclerBinding;

/**
 * Form for editing a member's personal details. Counties from R.array.counties are listed in a
 * searchable sheet shown in a StkProgressDialog. The member's current values are loaded
 * synchronously when the view is created.
 */
public final class EditPersonalDetailsFragment extends BaseFragment {

    /**
     * Hosts the county sheet. Assigned in onCreateView before its content view is set.
     */
    public StkProgressDialog bottomSheet;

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
    public Member member = new Member(0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0L, null, 16777215, null);
    public final FragmentErrorHandler backPressCallback = new FragmentErrorHandler(this);

    /**
     * Loads the member's details and copies them into the form. Blocks the calling thread until
     * the request finishes. A failure is rethrown unchecked and leaves the form unfilled.
     */
    public final void populateFields() {
        try {
            // Runs before the blocking request starts. binding.progress is touched again only
            // after the request succeeds.
            binding.progress.c();
            // Runs the member request to completion on a blocking event loop
            ApiSuspendLambda request = new ApiSuspendLambda(this, null, 6);
            // The task is handed the calling thread, and the wait loop below parks this same
            // thread.
            Thread thread = Thread.currentThread();
            UpdateWalletUi eventLoop = LoopHolder.get();
            CoroutineContext context = CoroutineBuilders.newContext(EmptyContext.INSTANCE, eventLoop, true);
            DispatcherHolder dispatcher = Dispatchers.DEFAULT;
            // The default dispatcher is added only when the context is not already that dispatcher
            // and carries no interceptor of its own. A context that has an interceptor keeps it.
            CoroutineContext blockingContext = context != dispatcher && context.get(InterceptorKey.INSTANCE) == null ? context.plus(dispatcher) : context;
            BlockingTask task = new BlockingTask(blockingContext, thread, eventLoop);
            // The task is passed in both places, and the loop below watches only this task's
            // state. The request therefore has to be started against this same object.
            StartMode.DEFAULT.invoke(request, task, task);
            // May be null. Every use below is guarded, and without a loop the wait falls back to
            // plain parking.
            UpdateWalletUi taskLoop = task.eventLoop;
            // Registration here is undone in the finally block below, however the wait ends.
            if (taskLoop != null) {
                int mode = UpdateWalletUi.MODE;
                taskLoop.register(false);
            }
            // Declared outside the labelled block so it is still in scope after the break.
            AtomicReferenceFieldUpdater state;
            waiting: {
                try {
                    // Exits only when the thread is interrupted or the task leaves PendingState.
                    // Thread.interrupted() also clears the interrupt flag, so the
                    // InterruptedException thrown below is the only trace of the interrupt.
                    while (!Thread.interrupted()) {
                        // processNext runs before the state check, so the loop handles whatever it
                        // has due before it decides to wait. Its result is how long to park. With
                        // no loop, the thread parks with no time limit and relies on being
                        // unparked.
                        long parkNanos = taskLoop != null ? taskLoop.processNext() : Long.MAX_VALUE;
                        state = JobCore.STATE;
                        // Any state other than PendingState counts as finished, whether the
                        // request succeeded or failed.
                        if (!(state.get(task) instanceof PendingState)) {
                            break waiting;
                        }
                        // parkNanos can return early on unpark, on interrupt or spuriously. That
                        // is why the state is read again on every turn instead of being trusted
                        // after a wake-up.
                        LockSupport.parkNanos(task, parkNanos);
                    }
                    // On interruption the task is cancelled with the same exception before it is
                    // thrown, so the request is not left running after this method gives up.
                    InterruptedException interrupted = new InterruptedException();
                    task.cancelWith(interrupted);
                    throw interrupted;
                } finally {
                    if (taskLoop != null) {
                        int mode = UpdateWalletUi.MODE;
                        taskLoop.unregister(false);
                    }
                }
            }
            // Reached only through the break, so state has been read and the task is no longer
            // pending.
            Object result = CoroutineBuilders.unbox(state.get(task));
            FailedState failure;
            // A FailedState result means the request failed. Any other result counts as success.
            if (result instanceof FailedState) {
                failure = (FailedState) result;
            } else {
                failure = null;
            }
            if (failure != null) {
                // The cause may be a checked exception, and the catch below passes it on
                // unchanged. On this path the form is not filled and the second call on
                // binding.progress never runs.
                throw failure.cause;
            }
            binding.progress.a();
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
        } catch (Throwable thrown) {
            // Every failure leaves here as the original Throwable, neither wrapped nor logged.
            // This includes the InterruptedException and a failed request's cause.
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
        final MaterialButton materialButton = (MaterialButton) y3_2.h(inflate, root);
        // A null lookup at any step skips everything below and falls through to the throw at the
        // end of the method.
        if (materialButton != null) {
            root = R.id.countyEditText;
            final TextInputEditText textInputEditText = (TextInputEditText) y3_2.h(inflate, root);
            if (textInputEditText != null) {
                root = R.id.countyLayout;
                final TextInputLayout textInputLayout = (TextInputLayout) y3_2.h(inflate, root);
                if (textInputLayout != null) {
                    root = R.id.dateOfBirthEditText;
                    final TextInputEditText textInputEditText2 = (TextInputEditText) y3_2.h(inflate, root);
                    if (textInputEditText2 != null) {
                        root = R.id.dateOfBirthLayout;
                        final TextInputLayout textInputLayout2 = (TextInputLayout) y3_2.h(inflate, root);
                        if (textInputLayout2 != null) {
                            root = R.id.emailEditText;
                            final TextInputEditText textInputEditText3 = (TextInputEditText) y3_2.h(inflate, root);
                            if (textInputEditText3 != null) {
                                root = R.id.emailLayout;
                                final TextInputLayout textInputLayout3 = (TextInputLayout) y3_2.h(inflate, root);
                                if (textInputLayout3 != null) {
                                    root = R.id.fnameInput;
                                    final TextInputEditText textInputEditText4 = (TextInputEditText) y3_2.h(inflate, root);
                                    if (textInputEditText4 != null) {
                                        root = R.id.fnameLayout;
                                        final TextInputLayout textInputLayout4 = (TextInputLayout) y3_2.h(inflate, root);
                                        if (textInputLayout4 != null) {
                                            root = R.id.genderEditText;
                                            final TextInputEditText textInputEditText5 = (TextInputEditText) y3_2.h(inflate, root);
                                            if (textInputEditText5 != null) {
                                                root = R.id.genderLayout;
                                                final TextInputLayout textInputLayout5 = (TextInputLayout) y3_2.h(inflate, root);
                                                if (textInputLayout5 != null) {
                                                    root = R.id.idInput;
                                                    final TextInputEditText textInputEditText6 = (TextInputEditText) y3_2.h(inflate, root);
                                                    if (textInputEditText6 != null) {
                                                        root = R.id.idLayout;
                                                        final TextInputLayout textInputLayout6 = (TextInputLayout) y3_2.h(inflate, root);
                                                        if (textInputLayout6 != null) {
                                                            root = R.id.infoText;
                                                            final MaterialTextView materialTextView = (MaterialTextView) y3_2.h(inflate, root);
                                                            if (materialTextView != null) {
                                                                root = R.id.lastNameLayout;
                                                                final TextInputLayout textInputLayout7 = (TextInputLayout) y3_2.h(inflate, root);
                                                                if (textInputLayout7 != null) {
                                                                    root = R.id.lnameInput;
                                                                    final TextInputEditText textInputEditText7 = (TextInputEditText) y3_2.h(inflate, root);
                                                                    if (textInputEditText7 != null) {
                                                                        root = R.id.maritalStatusEditText;
                                                                        final TextInputEditText textInputEditText8 = (TextInputEditText) y3_2.h(inflate, root);
                                                                        if (textInputEditText8 != null) {
                                                                            root = R.id.maritalStatusLayout;
                                                                            final TextInputLayout textInputLayout8 = (TextInputLayout) y3_2.h(inflate, root);
                                                                            if (textInputLayout8 != null) {
                                                                                root = R.id.mnameInput;
                                                                                final TextInputEditText textInputEditText9 = (TextInputEditText) y3_2.h(inflate, root);
                                                                                if (textInputEditText9 != null) {
                                                                                    root = R.id.mnameLayout;
                                                                                    final TextInputLayout textInputLayout9 = (TextInputLayout) y3_2.h(inflate, root);
                                                                                    if (textInputLayout9 != null) {
                                                                                        root = R.id.occupationEditText;
                                                                                        final TextInputEditText textInputEditText10 = (TextInputEditText) y3_2.h(inflate, root);
                                                                                        if (textInputEditText10 != null) {
                                                                                            root = R.id.occupationLayout;
                                                                                            final TextInputLayout textInputLayout10 = (TextInputLayout) y3_2.h(inflate, root);
                                                                                            if (textInputLayout10 != null) {
                                                                                                root = R.id.phoneNumberEditText;
                                                                                                final TextInputEditText textInputEditText11 = (TextInputEditText) y3_2.h(inflate, root);
                                                                                                if (textInputEditText11 != null) {
                                                                                                    root = R.id.phoneNumberLayout;
                                                                                                    final TextInputLayout textInputLayout11 = (TextInputLayout) y3_2.h(inflate, root);
                                                                                                    if (textInputLayout11 != null) {
                                                                                                        root = R.id.placeOfBirthEditText;
                                                                                                        final TextInputEditText textInputEditText12 = (TextInputEditText) y3_2.h(inflate, root);
                                                                                                        if (textInputEditText12 != null) {
                                                                                                            root = R.id.placeOfBirthLayout;
                                                                                                            final TextInputLayout textInputLayout12 = (TextInputLayout) y3_2.h(inflate, root);
                                                                                                            if (textInputLayout12 != null) {
                                                                                                                root = R.id.postalAddressEditText;
                                                                                                                final TextInputEditText textInputEditText13 = (TextInputEditText) y3_2.h(inflate, root);
                                                                                                                if (textInputEditText13 != null) {
                                                                                                                    root = R.id.postalAddressLayout;
                                                                                                                    final TextInputLayout textInputLayout13 = (TextInputLayout) y3_2.h(inflate, root);
                                                                                                                    if (textInputLayout13 != null) {
                                                                                                                        root = R.id.postalCodeEditText;
                                                                                                                        final TextInputEditText textInputEditText14 = (TextInputEditText) y3_2.h(inflate, root);
                                                                                                                        if (textInputEditText14 != null) {
                                                                                                                            root = R.id.postalCodeLayout;
                                                                                                                            final TextInputLayout textInputLayout14 = (TextInputLayout) y3_2.h(inflate, root);
                                                                                                                            if (textInputLayout14 != null) {
                                                                                                                                root = R.id.progress;
                                                                                                                                final CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) y3_2.h(inflate, root);
                                                                                                                                if (circularProgressIndicator != null) {
                                                                                                                                    root = R.id.residenceEditText;
                                                                                                                                    final TextInputEditText textInputEditText15 = (TextInputEditText) y3_2.h(inflate, root);
                                                                                                                                    if (textInputEditText15 != null) {
                                                                                                                                        root = R.id.residenceLayout;
                                                                                                                                        final TextInputLayout textInputLayout15 = (TextInputLayout) y3_2.h(inflate, root);
                                                                                                                                        if (textInputLayout15 != null) {
                                                                                                                                            root = R.id.townEditText;
                                                                                                                                            final TextInputEditText textInputEditText16 = (TextInputEditText) y3_2.h(inflate, root);
                                                                                                                                            if (textInputEditText16 != null) {
                                                                                                                                                root = R.id.townLayout;
                                                                                                                                                final TextInputLayout textInputLayout16 = (TextInputLayout) y3_2.h(inflate, root);
                                                                                                                                                if (textInputLayout16 != null) {
                                                                                                                                                    root = R.id.villageEditText;
                                                                                                                                                    final TextInputEditText textInputEditText17 = (TextInputEditText) y3_2.h(inflate, root);
                                                                                                                                                    if (textInputEditText17 != null) {
                                                                                                                                                        root = R.id.villageLayout;
                                                                                                                                                        final TextInputLayout textInputLayout17 = (TextInputLayout) y3_2.h(inflate, root);
                                                                                                                                                        if (textInputLayout17 != null) {
                                                                                                                                                            // The layout root must be a RelativeLayout,
                                                                                                                                                            // otherwise this cast throws ClassCastException.
                                                                                                                                                            final RelativeLayout root2 = (RelativeLayout) inflate;
                                                                                                                                                            // Arguments must follow the order of the binding's
                                                                                                                                                            // constructor. Swapping two fields of the same type
                                                                                                                                                            // would still compile.
                                                                                                                                                            this.binding = new EditPersonalDetailsBinding(root2, materialButton, textInputEditText, textInputEditText2, textInputEditText3, textInputEditText4, textInputEditText5, textInputEditText6, textInputEditText7, textInputEditText8, textInputEditText9, textInputEditText10, textInputEditText11, textInputEditText12, textInputEditText13, textInputEditText14, circularProgressIndicator, textInputEditText15, textInputEditText16, textInputEditText17);
                                                                                                                                                            // requireContext() throws IllegalStateException if
                                                                                                                                                            // the fragment is not attached, and the same holds
                                                                                                                                                            // for each call to it below.
                                                                                                                                                            this.bottomSheet = new StkProgressDialog(requireContext());
                                                                                                                                                            final BottomNavigationWithRecyclerBinding sheetBinding = BottomNavigationWithRecyclerBinding.inflate(LayoutInflater.from(requireContext()));
                                                                                                                                                            this.bottomNavigationWithRecyclerBinding = sheetBinding;
                                                                                                                                                            StkProgressDialog stkProgressDialog = this.bottomSheet;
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
                                                                                                                                                            recyclerView.setLayoutManager(new LinearLayoutManager(1));
                                                                                                                                                            final BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding4 = this.bottomNavigationWithRecyclerBinding;
                                                                                                                                                            if (bottomNavigationWithRecyclerBinding4 == null) {
                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("bottomNavigationWithRecyclerBinding");
                                                                                                                                                                throw null;
                                                                                                                                                            }
                                                                                                                                                            ((RecyclerView) bottomNavigationWithRecyclerBinding4.recyclerView).g(new SpacingDecoration());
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
                                                                                                                                                                    binding2.dateOfBirthEditText.setOnClickListener(new DetailsClickListener(this, 0));
                                                                                                                                                                    final EditPersonalDetailsBinding binding3 = this.binding;
                                                                                                                                                                    if (binding3 != null) {
                                                                                                                                                                        binding3.genderEditText.setOnClickListener(new DetailsClickListener(this, 1));
                                                                                                                                                                        final EditPersonalDetailsBinding binding4 = this.binding;
                                                                                                                                                                        if (binding4 != null) {
                                                                                                                                                                            ((TextInputEditText) binding4.maritalStatusEditText).setOnClickListener(new DetailsClickListener(this, 2));
                                                                                                                                                                            final EditPersonalDetailsBinding binding5 = this.binding;
                                                                                                                                                                            if (binding5 != null) {
                                                                                                                                                                                binding5.btnNext.setOnClickListener(new DetailsClickListener(this, 3));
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
                                                                                                                                                                                        binding6.countyEditText.setOnClickListener(new DetailsClickListener(this, 4));
                                                                                                                                                                                        final BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding6 = this.bottomNavigationWithRecyclerBinding;
                                                                                                                                                                                        if (bottomNavigationWithRecyclerBinding6 != null) {
                                                                                                                                                                                            ((SearchView) bottomNavigationWithRecyclerBinding6.searchView).setOnQueryTextListener(new EditDetailsCallback(this));
                                                                                                                                                                                            // Runs last, after the binding and all listeners are
                                                                                                                                                                                            // in place. onCreateView does not return until the
                                                                                                                                                                                            // request finishes, and a failure there propagates
                                                                                                                                                                                            // out of this method.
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
