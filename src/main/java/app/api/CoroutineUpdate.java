/*
 * Bundles twenty-two suspend bodies into one SuspendLambda, with classId choosing which body runs;
 * most of them take a finished ApiResponse, Wallet, Member or plan list and apply it to a screen's
 * views, progress indicators, buttons and navigation. A starter calls invoke or create with a
 * CoroutineScope and a completion continuation; create builds a fresh instance carrying the same
 * classId, argument and receiver, and invokeSuspend then runs the chosen body once. The bodies
 * read and write fields of the fragment or activity held in receiver or argument, such as view
 * bindings, cached plans and balances, so they must run where those views may be touched. Two
 * bodies hand work on: one launches a plan loader on the IO dispatcher, and one runs a blocking
 * block through runInterruptible.
 */
package app.api;

import androidx.fragment.app.Fragment;

import com.pelrano.pelrano.databinding.FragmentAdditionalInformationBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;


import app.adapters.CoroutineErrorHandler;

import kotlin.ResultKt;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.MainActivity;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.models.ApiResponse;
import com.pelrano.pelrano.models.ContributionPackage;
import com.pelrano.pelrano.models.Member;
import com.pelrano.pelrano.models.Wallet;
import com.pelrano.pelrano.ui.AdditionalInformationFragment;
import com.pelrano.pelrano.ui.ClaimsFragment;
import com.pelrano.pelrano.ui.CommissionsFragment;
import com.pelrano.pelrano.ui.EditDependentsFragment;
import com.pelrano.pelrano.ui.EditNextOfKinFragment;
import com.pelrano.pelrano.ui.EditPersonalDetailsFragment;
import com.pelrano.pelrano.ui.HomeFragment;
import com.pelrano.pelrano.ui.LastRespectFragment;
import com.pelrano.pelrano.ui.NewClaimFragment;
import com.pelrano.pelrano.ui.PlansFragment;
import com.pelrano.pelrano.ui.SavingsFragment;

import app.ui.listeners.CommissionsClickListener;
import app.ui.listeners.PlansLoader;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import com.pelrano.pelrano.databinding.FragmentPlansBinding;
import com.pelrano.pelrano.databinding.FragmentSavingsBinding;
import com.pelrano.pelrano.databinding.SavingAccountBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.ui.listeners.SavingsClickListener;
import app.ui.listeners.UpdateDownloadCallback;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.pelrano.pelrano.databinding.FragmentCommissionBinding;
import com.pelrano.pelrano.databinding.FragmentLastRespectBinding;
import com.pelrano.pelrano.databinding.NewClaimLayoutBinding;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;


import com.pelrano.pelrano.databinding.FragmentEditDependentsBinding;
import com.pelrano.pelrano.databinding.FragmentEditNextOfKinBinding;
import kotlin.jvm.internal.Ref;

import util.Toaster;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import kotlinx.coroutines.InterruptibleKt;
import kotlinx.coroutines.JobKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extends SuspendLambda with arity 2 and implements Function2, so an instance can be passed
 * wherever a suspend block taking a CoroutineScope is expected; because the type parameters are
 * all Object, every cast to the real types happens inside create and invokeSuspend.
 */
public final class CoroutineUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    // selects which of the bundled coroutine bodies this instance runs
    public final int classId;
    /**
     * Second input of the chosen body: an ApiResponse, a binding, a view or a fragment, depending
     * on classId. It is not final because create assigns the CoroutineScope here for body 1, body
     * 20 and the default, whose constructor leaves it null.
     */
    public Object argument;
    /**
     * Object the body acts on, such as a fragment, the activity, a Wallet, a Member, a list or a
     * Ref.ObjectRef; together with argument it is all the state a body needs, and create copies
     * both into each new instance.
     */
    public final Object receiver;

    /**
     * Calls in create that pass a fragment followed by an ApiResponse resolve to this overload
     * rather than the Object one, because it is more specific. It stores the first parameter in
     * receiver, whereas the next overload stores its first parameter in argument, so the order of
     * values at a call site must match the overload it picks.
     */
    public CoroutineUpdate(Fragment fragment, ApiResponse apiResponse, Continuation continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.receiver = fragment;
        this.argument = apiResponse;
    }

    /**
     * General overload: the first parameter becomes argument and the second becomes receiver. When
     * adding a case, check which overload the call in create resolves to, so that the argument and
     * receiver split is the one invokeSuspend expects for that classId.
     */
    public CoroutineUpdate(Object argument, Object receiver, Continuation continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.argument = argument;
        this.receiver = receiver;
    }

    /**
     * Leaves argument null; create fills argument with the CoroutineScope right after calling
     * this, before the instance runs.
     */
    public CoroutineUpdate(Object receiver, Continuation continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.classId) {
            case 0:
                return ((CoroutineUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CoroutineUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((CoroutineUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((CoroutineUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((CoroutineUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((CoroutineUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((CoroutineUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((CoroutineUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((CoroutineUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((CoroutineUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((CoroutineUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((CoroutineUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((CoroutineUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((CoroutineUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((CoroutineUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((CoroutineUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((CoroutineUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((CoroutineUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((CoroutineUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((CoroutineUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((CoroutineUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CoroutineUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        switch (this.classId) {
            case 0:
                return new CoroutineUpdate((ApiResponse) this.argument, (MainActivity) this.receiver, continuation, 0);
            case 1:
                // Body 1 needs both the lifecycle scope, kept as receiver, and the scope it runs
                // in, stored in argument so invokeSuspend can cancel that scope's job.
                CoroutineUpdate coroutineUpdate = new CoroutineUpdate((LifecycleCoroutineScopeImpl) this.receiver, continuation, 1);
                coroutineUpdate.argument = scope;
                return coroutineUpdate;
            case 2:
                return new CoroutineUpdate((MaterialTextView) this.argument, (Member) this.receiver, continuation, 2);
            case 3:
                return new CoroutineUpdate((SavingAccountBinding) this.argument, (Wallet) this.receiver, continuation, 3);
            case 4:
                return new CoroutineUpdate((ApiResponse) this.argument, (AdditionalInformationFragment) this.receiver, continuation, 4);
            case 5:
                return new CoroutineUpdate((ClaimsFragment) this.receiver, (ApiResponse) this.argument, continuation, 5);
            case 6:
                return new CoroutineUpdate((CommissionsFragment) this.argument, (Wallet) this.receiver, continuation, 6);
            case 7:
                return new CoroutineUpdate((CommissionsFragment) this.receiver, (ApiResponse) this.argument, continuation, 7);
            case 8:
                return new CoroutineUpdate((EditDependentsFragment) this.receiver, (ApiResponse) this.argument, continuation, 8);
            case 9:
                return new CoroutineUpdate((EditNextOfKinFragment) this.receiver, (ApiResponse) this.argument, continuation, 9);
            case 10:
                return new CoroutineUpdate((EditPersonalDetailsFragment) this.argument, (Ref.ObjectRef) this.receiver, continuation, 10);
            case 11:
                return new CoroutineUpdate((HomeFragment) this.receiver, (ApiResponse) this.argument, continuation, 11);
            case 12:
                return new CoroutineUpdate((ApiResponse) this.argument, (LastRespectFragment) this.receiver, continuation, 12);
            case 13:
                return new CoroutineUpdate((NewClaimFragment) this.receiver, (ApiResponse) this.argument, continuation, 13);
            case 14:
                return new CoroutineUpdate((NewClaimFragment) this.argument, (Member) this.receiver, continuation, 14);
            case 15:
                return new CoroutineUpdate((PlansFragment) this.argument, (ContributionPackage) this.receiver, continuation, 15);
            case 16:
                return new CoroutineUpdate((PlansFragment) this.argument, (List) this.receiver, continuation, 16);
            case 17:
                return new CoroutineUpdate((PlansFragment) this.receiver, (ApiResponse) this.argument, continuation, 17);
            case 18:
                return new CoroutineUpdate((SavingsFragment) this.argument, (Wallet) this.receiver, continuation, 18);
            case 19:
                return new CoroutineUpdate((UpdateDownloadCallback) this.argument, (Ref.ObjectRef) this.receiver, continuation, 19);
            case 20:
                // Body 20 keeps the block to run as receiver and the current scope in argument;
                // invokeSuspend later hands that scope's context to runInterruptible.
                CoroutineUpdate coroutineUpdate2 = new CoroutineUpdate((Function0) this.receiver, continuation, 20);
                coroutineUpdate2.argument = scope;
                return coroutineUpdate2;
            default:
                // Unknown ids are normalised to 21, so the copy also takes the default branch of
                // invokeSuspend.
                CoroutineUpdate coroutineUpdate3 = new CoroutineUpdate(this.receiver, continuation, 21);
                coroutineUpdate3.argument = scope;
                return coroutineUpdate3;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (this.classId) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Only a successful response changes anything here: it opens the update
                // destination with no arguments, while a failed response leaves the activity as it
                // is.
                if (((ApiResponse) this.argument).getSuccess()) {
                    NavController navController = ((MainActivity) receiver).navController;
                    // navController is read straight from the activity's field and must already be
                    // assigned, or the lateinit check below throws.
                    if (navController != null) {
                        navController.navigate(R.id.action_global_updateFragment, null);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                // argument holds the scope this body runs in, stored by create; receiver is the
                // lifecycle scope that may be attached.
                CoroutineScope coroutineScope = (CoroutineScope) this.argument;
                LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) receiver;
                Lifecycle lifecycle = lifecycleScope.getLifecycle$lifecycle_common();
                // If the lifecycle state is ordered before INITIALIZED, lifecycleScope is not
                // registered, and the scope's context is cancelled instead. Any other state
                // registers lifecycleScope as an observer.
                if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) < 0) {
                    // In the Lifecycle.State enum only DESTROYED is ordered before INITIALIZED, so
                    // this branch cancels the running job, with no cause, when the lifecycle has
                    // already ended, instead of adding an observer to it.
                    JobKt.cancel(coroutineScope.getCoroutineContext(), null);
                    break;
                } else {
                    // Once registered, the lifecycle scope receives the lifecycle's later state
                    // changes; body 1 itself returns Unit in both branches.
                    lifecycle.addObserver(lifecycleScope);
                    break;
                }
            case 2:
                ResultKt.throwOnFailure(result);
                MaterialTextView nameView = (MaterialTextView) this.argument;
                // Joins the first and last name with one space, so A and B give A B; a null part
                // appears as the text null, since Java string concatenation prints null that way.
                nameView.setText(((Member) receiver).getFirst_name() + " " + ((Member) receiver).getLast_name());
                break;
            case 3:
                // Body 3 writes the wallet balance into the saving account binding behind a Ksh.
                // prefix followed by a space, whereas the commission and savings bodies use the
                // prefix with no space; the balance appears in its default string form.
                ResultKt.throwOnFailure(result);
                ((SavingAccountBinding) this.argument).balance.setText("Ksh. " + ((Wallet) receiver).getBalance());
                break;
            case 4:
                ResultKt.throwOnFailure(result);
                AdditionalInformationFragment additionalInformationFragment = (AdditionalInformationFragment) receiver;
                ApiResponse apiResponse = (ApiResponse) this.argument;
                // On success the user sees a confirmation and is sent to the login screen with an
                // empty Bundle. On failure the response message is shown, register is enabled
                // again and progress is hidden, which returns the form to a state where it can be
                // submitted again.
                if (apiResponse.getSuccess()) {
                    Toaster.show(additionalInformationFragment.requireContext(), "Registration successful");
                    NavController navController = NavHostFragment.findNavController(additionalInformationFragment);
                    Bundle bundle = new Bundle();
                    navController.navigate(R.id.action_additionalInformationFragment_to_loginFragment, bundle);
                    break;
                } else {
                    Toaster.show(additionalInformationFragment.requireContext(), apiResponse.getMessage());
                    FragmentAdditionalInformationBinding additionalInformationBinding = additionalInformationFragment.binding;
                    if (additionalInformationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    additionalInformationBinding.register.setEnabled(true);
                    FragmentAdditionalInformationBinding additionalInformationBinding2 = additionalInformationFragment.binding;
                    if (additionalInformationBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    additionalInformationBinding2.progress.hide();
                    break;
                }
            case 5:
                ApiResponse apiResponse2 = (ApiResponse) this.argument;
                ResultKt.throwOnFailure(result);
                ClaimsFragment claimsFragment = (ClaimsFragment) receiver;
                // The progress dialog is dismissed before the outcome is checked, so it closes on
                // both success and failure; if it was never assigned, the lateinit check throws
                // before any navigation or alert.
                BottomSheetDialog progressDialog = claimsFragment.progressDialog;
                if (progressDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                    throw null;
                }
                progressDialog.dismiss();
                // Success goes straight to the new claim screen. Failure shows an alert with the
                // not-eligible title, the response message as its body, a Terms Of Membership
                // button handled by DialogClickListener with id 1 and this fragment, and a Cancel
                // button handled by CancelListener with id 1.
                if (apiResponse2.getSuccess()) {
                    NavController navController = NavHostFragment.findNavController(claimsFragment);
                    Bundle bundle2 = new Bundle();
                    navController.navigate(R.id.action_claimsFragment_to_newClaimFragment, bundle2);
                    break;
                } else {
                    MaterialAlertDialogBuilder notEligibleDialog = new MaterialAlertDialogBuilder(claimsFragment.requireContext());
                    notEligibleDialog.setTitle("OOps! Looks Like You're Not Eligible");
                    notEligibleDialog.setMessage(apiResponse2.getMessage());
                    notEligibleDialog.setPositiveButton("Terms Of Membership", new DialogClickListener(1, claimsFragment));
                    CancelListener cancelListener = new CancelListener(1);
                    notEligibleDialog.setNegativeButton("Cancel", cancelListener);
                    notEligibleDialog.create().show();
                    break;
                }
            case 6:
                // Body 6 fills the commissions screen from a Wallet: the balance text, the cached
                // walletBalance and the withdraw button's listener, in that order.
                Wallet wallet = (Wallet) receiver;
                ResultKt.throwOnFailure(result);
                CommissionsFragment commissionsFragment = (CommissionsFragment) this.argument;
                FragmentCommissionBinding commissionsBinding = commissionsFragment.binding;
                if (commissionsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The prefix has no space before the balance, matching the savings body and unlike
                // the saving account body.
                commissionsBinding.balance.setText("Ksh." + wallet.getBalance());
                // walletBalance is set before the click listener is attached below. A fractional
                // balance is cut by the int cast, so 1499.9 becomes 1499.
                commissionsFragment.walletBalance = (int) wallet.getBalance();
                FragmentCommissionBinding commissionsBinding2 = commissionsFragment.binding;
                if (commissionsBinding2 != null) {
                    // setOnClickListener replaces any earlier listener, so running this body again
                    // leaves one listener on withdrawbtn, not two.
                    commissionsBinding2.withdrawbtn.setOnClickListener(new CommissionsClickListener(commissionsFragment, 1));
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 7:
                // Body 7 ends a commissions request on any outcome: it shows the response message,
                // hides progress and re-enables withdrawbtn, without checking success.
                ResultKt.throwOnFailure(result);
                CommissionsFragment commissionsFragment2 = (CommissionsFragment) receiver;
                Toaster.show(commissionsFragment2.requireActivity(), ((ApiResponse) this.argument).getMessage());
                FragmentCommissionBinding commissionsBinding3 = commissionsFragment2.binding;
                if (commissionsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                commissionsBinding3.progress.hide();
                FragmentCommissionBinding commissionsBinding4 = commissionsFragment2.binding;
                if (commissionsBinding4 != null) {
                    commissionsBinding4.withdrawbtn.setEnabled(true);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 8:
                // Body 8 first restores the dependents form, with progress hidden, btnNext enabled
                // and addDependent shown, and shows the message on any outcome; only a successful
                // response then recreates the activity.
                ApiResponse apiResponse3 = (ApiResponse) this.argument;
                ResultKt.throwOnFailure(result);
                EditDependentsFragment editDependentsFragment = (EditDependentsFragment) receiver;
                FragmentEditDependentsBinding dependentsBinding = editDependentsFragment.binding;
                if (dependentsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dependentsBinding.progress.hide();
                FragmentEditDependentsBinding dependentsBinding2 = editDependentsFragment.binding;
                if (dependentsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dependentsBinding2.btnNext.setEnabled(true);
                FragmentEditDependentsBinding dependentsBinding3 = editDependentsFragment.binding;
                if (dependentsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dependentsBinding3.addDependent.show();
                Toaster.show(editDependentsFragment.requireActivity(), apiResponse3.getMessage());
                if (apiResponse3.getSuccess()) {
                    // recreate destroys and rebuilds the activity together with its fragments, so
                    // it comes after every view update on this fragment.
                    editDependentsFragment.requireActivity().recreate();
                    break;
                }
                break;
            case 9:
                // Body 9 follows body 8 for the next-of-kin form but does not check success and
                // never recreates the activity: the form is restored and the message is shown in
                // every case.
                ResultKt.throwOnFailure(result);
                EditNextOfKinFragment editNextOfKinFragment = (EditNextOfKinFragment) receiver;
                FragmentEditNextOfKinBinding nextOfKinBinding = editNextOfKinFragment.binding;
                if (nextOfKinBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                nextOfKinBinding.progress.hide();
                FragmentEditNextOfKinBinding nextOfKinBinding2 = editNextOfKinFragment.binding;
                if (nextOfKinBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                nextOfKinBinding2.btnNext.setEnabled(true);
                FragmentEditNextOfKinBinding nextOfKinBinding3 = editNextOfKinFragment.binding;
                if (nextOfKinBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                nextOfKinBinding3.addNextOfKin.show();
                Toaster.show(editNextOfKinFragment.requireActivity(), ((ApiResponse) this.argument).getMessage());
                break;
            case 10:
                // Body 10 receives the response boxed in a Ref.ObjectRef; its element is cast to
                // ApiResponse twice, so a null element would throw NullPointerException at the
                // first getMessage call, after the form has already been reset.
                Ref.ObjectRef responseRef = (Ref.ObjectRef) receiver;
                ResultKt.throwOnFailure(result);
                EditPersonalDetailsFragment editPersonalDetailsFragment = (EditPersonalDetailsFragment) this.argument;
                com.pelrano.pelrano.databinding.EditPersonalDetailsBinding editPersonalDetailsBinding = editPersonalDetailsFragment.binding;
                if (editPersonalDetailsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editPersonalDetailsBinding.progress.hide();
                com.pelrano.pelrano.databinding.EditPersonalDetailsBinding editPersonalDetailsBinding2 = editPersonalDetailsFragment.binding;
                if (editPersonalDetailsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editPersonalDetailsBinding2.btnNext.setEnabled(true);
                // The response is read from responseRef.element, not from argument, which here
                // holds the fragment.
                Toaster.show(editPersonalDetailsFragment.requireActivity(), ((ApiResponse) responseRef.element).getMessage());
                // populateFields runs only on success, after progress and btnNext have been reset,
                // so a failed save leaves the fields as they were.
                if (((ApiResponse) responseRef.element).getSuccess()) {
                    editPersonalDetailsFragment.populateFields();
                    break;
                }
                break;
            case 11:
                // Body 11 follows the same eligibility flow as body 5, but it hides the home
                // binding's progress instead of dismissing a dialog, navigates to the claims
                // screen on success, and passes id 2 to both dialog listeners.
                ApiResponse apiResponse4 = (ApiResponse) this.argument;
                ResultKt.throwOnFailure(result);
                HomeFragment homeFragment = (HomeFragment) receiver;
                com.pelrano.pelrano.databinding.FragmentHomeBinding homeBinding = homeFragment.binding;
                if (homeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                homeBinding.progress.hide();
                if (apiResponse4.getSuccess()) {
                    NavController navController = NavHostFragment.findNavController(homeFragment);
                    Bundle bundle3 = new Bundle();
                    navController.navigate(R.id.action_homeFragment_to_claimsFragment, bundle3);
                    break;
                } else {
                    MaterialAlertDialogBuilder notEligibleDialog2 = new MaterialAlertDialogBuilder(homeFragment.requireContext());
                    notEligibleDialog2.setTitle("OOps! Looks Like You're Not Eligible");
                    notEligibleDialog2.setMessage(apiResponse4.getMessage());
                    notEligibleDialog2.setPositiveButton("Terms Of Membership", new DialogClickListener(2, homeFragment));
                    CancelListener cancelListener2 = new CancelListener(2);
                    notEligibleDialog2.setNegativeButton("Cancel", cancelListener2);
                    notEligibleDialog2.create().show();
                    break;
                }
            case 12:
                LastRespectFragment lastRespectFragment = (LastRespectFragment) receiver;
                ResultKt.throwOnFailure(result);
                ApiResponse apiResponse5 = (ApiResponse) this.argument;
                // Afterwards exactly one of paidCard and pendingCard is visible. Success shows
                // paidCard with the message in paidText; failure shows pendingCard with the message
                // in pendingText.
                if (apiResponse5.getSuccess()) {
                    FragmentLastRespectBinding lastRespectBinding = lastRespectFragment.binding;
                    if (lastRespectBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout paidCard = lastRespectBinding.paidCard;
                    // checkNotNullExpressionValue throws NullPointerException naming the view if
                    // the binding field holds null, before Toaster changes anything.
                    Intrinsics.checkNotNullExpressionValue(paidCard, "paidCard");
                    Toaster.show(paidCard);
                    FragmentLastRespectBinding lastRespectBinding2 = lastRespectFragment.binding;
                    if (lastRespectBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout pendingCard = lastRespectBinding2.pendingCard;
                    Intrinsics.checkNotNullExpressionValue(pendingCard, "pendingCard");
                    Toaster.hide(pendingCard);
                    FragmentLastRespectBinding lastRespectBinding3 = lastRespectFragment.binding;
                    if (lastRespectBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    lastRespectBinding3.paidText.setText(apiResponse5.getMessage());
                    FragmentLastRespectBinding lastRespectBinding4 = lastRespectFragment.binding;
                    if (lastRespectBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // progress is hidden last in both branches, after both cards and the message
                    // text are set.
                    lastRespectBinding4.progress.hide();
                    break;
                } else {
                    FragmentLastRespectBinding lastRespectBinding5 = lastRespectFragment.binding;
                    if (lastRespectBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout pendingCard = lastRespectBinding5.pendingCard;
                    Intrinsics.checkNotNullExpressionValue(pendingCard, "pendingCard");
                    Toaster.show(pendingCard);
                    FragmentLastRespectBinding lastRespectBinding6 = lastRespectFragment.binding;
                    if (lastRespectBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout paidCard = lastRespectBinding6.paidCard;
                    Intrinsics.checkNotNullExpressionValue(paidCard, "paidCard");
                    Toaster.hide(paidCard);
                    FragmentLastRespectBinding lastRespectBinding7 = lastRespectFragment.binding;
                    if (lastRespectBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    lastRespectBinding7.pendingText.setText(apiResponse5.getMessage());
                    FragmentLastRespectBinding lastRespectBinding8 = lastRespectFragment.binding;
                    if (lastRespectBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    lastRespectBinding8.progress.hide();
                    break;
                }
            case 13:
                // Body 13 ends a new-claim request on any outcome: it shows the response message,
                // passes submit to Toaster.show and hides progress, without checking success.
                ResultKt.throwOnFailure(result);
                NewClaimFragment newClaimFragment = (NewClaimFragment) receiver;
                Toaster.show(newClaimFragment.requireActivity(), ((ApiResponse) this.argument).getMessage());
                NewClaimLayoutBinding newClaimBinding = newClaimFragment.binding;
                if (newClaimBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toaster.show(newClaimBinding.submit);
                NewClaimLayoutBinding newClaimBinding2 = newClaimFragment.binding;
                if (newClaimBinding2 != null) {
                    newClaimBinding2.progress.hide();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 14:
                ResultKt.throwOnFailure(result);
                NewClaimFragment newClaimFragment2 = (NewClaimFragment) this.argument;
                Member member = (Member) receiver;
                // dependents is stored on the fragment before the loop, so it is in place by the
                // time submit is enabled below.
                newClaimFragment2.dependents = member.getDependents();
                // Views are appended without removing earlier ones, so a second run adds another
                // set. An empty list adds nothing, yet submit is still enabled and shown below.
                for (Map<String, Object> map : member.getDependents()) {
                    MaterialRadioButton dependentOption = new MaterialRadioButton(newClaimFragment2.requireActivity(), null);
                    // generateViewId gives each added button its own id, even across repeated runs
                    // of this body.
                    dependentOption.setId(View.generateViewId());
                    // The map's name value is shown and its id_number value is kept as the tag;
                    // String.valueOf turns a missing key into the text null rather than throwing.
                    dependentOption.setText(String.valueOf(map.get("name")));
                    dependentOption.setTag(String.valueOf(map.get("id_number")));
                    dependentOption.setTextColor(newClaimFragment2.requireContext().getColor(R.color.white));
                    NewClaimLayoutBinding newClaimBinding3 = newClaimFragment2.binding;
                    if (newClaimBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    newClaimBinding3.dependentsLayout.addView(dependentOption);
                    NewClaimLayoutBinding newClaimBinding4 = newClaimFragment2.binding;
                    if (newClaimBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // requestLayout is called after each addition, so the container lays out again
                    // once per dependent.
                    newClaimBinding4.dependentsLayout.requestLayout();
                }
                NewClaimLayoutBinding newClaimBinding5 = newClaimFragment2.binding;
                if (newClaimBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // submit is enabled and passed to Toaster.show only after the loop, so it becomes
                // usable once every dependent option has been added.
                newClaimBinding5.submit.setEnabled(true);
                NewClaimLayoutBinding newClaimBinding6 = newClaimFragment2.binding;
                if (newClaimBinding6 != null) {
                    Toaster.show(newClaimBinding6.submit);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 15:
                ResultKt.throwOnFailure(result);
                // Body 15 records the member's current plan: its name goes into the balance view,
                // it becomes currentPlan, and progress is shown again while the plan list loads.
                PlansFragment plansFragment = (PlansFragment) this.argument;
                ContributionPackage contributionPackage = (ContributionPackage) receiver;
                FragmentPlansBinding plansBinding = plansFragment.binding;
                if (plansBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                plansBinding.progress.hide();
                FragmentPlansBinding plansBinding2 = plansFragment.binding;
                if (plansBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                plansBinding2.balance.setText(contributionPackage.getName());
                // Body 16 compares each loaded plan with currentPlan and throws if it is unset, so
                // this assignment has to happen before the plan list is rebuilt.
                plansFragment.currentPlan = contributionPackage;
                FragmentPlansBinding plansBinding3 = plansFragment.binding;
                if (plansBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                plansBinding3.progress.show();
                // The loader is tied to the fragment's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed; launch returns at once and this body ends with Unit
                // while loading goes on.
                LifecycleCoroutineScope plansScope = LifecycleOwnerKt.getLifecycleScope(plansFragment);
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                CoroutineErrorHandler coroutineErrorHandler = plansFragment.exceptionHandler;
                // The loader runs on Dispatchers.IO, combined with the fragment's
                // exceptionHandler.
                BuildersKt.launch(plansScope, dispatcher.plus(coroutineErrorHandler), CoroutineStart.DEFAULT, new PlansLoader(plansFragment, null, 1));
                break;
            case 16:
                ResultKt.throwOnFailure(result);
                // Body 16 rebuilds the plans list from the loaded list in receiver; clearing it
                // first means no old entry survives a reload.
                PlansFragment plansFragment2 = (PlansFragment) this.argument;
                ArrayList plans = plansFragment2.plans;
                if (plans == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("plans");
                    throw null;
                }
                plans.clear();
                FragmentPlansBinding plansBinding4 = plansFragment2.binding;
                if (plansBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                plansBinding4.progress.hide();
                // A loaded plan whose id equals currentPlan's replaces currentPlan and is left out
                // of the list, and every other plan is appended in order. For example, with
                // currentPlan id 2 and loaded ids 1, 2 and 3, plans becomes 1 and 3 and
                // currentPlan becomes the loaded plan 2; an empty list leaves plans empty and
                // currentPlan unchanged.
                for (ContributionPackage loadedPlan : (List<ContributionPackage>) receiver) {
                    long id = loadedPlan.getId();
                    ContributionPackage currentPlan = plansFragment2.currentPlan;
                    if (currentPlan == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentPlan");
                        throw null;
                    }
                    if (id == currentPlan.getId()) {
                        plansFragment2.currentPlan = loadedPlan;
                    } else {
                        ArrayList plans2 = plansFragment2.plans;
                        if (plans2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("plans");
                            throw null;
                        }
                        plans2.add(loadedPlan);
                    }
                }
                RecyclerView.Adapter planAdapter = plansFragment2.adapter;
                if (planAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // notifyDataSetChanged is called once, after the list is fully rebuilt.
                planAdapter.notifyDataSetChanged();
                break;
            case 17:
                // Body 17 hides progress and shows the message on every outcome before checking
                // success.
                ApiResponse apiResponse6 = (ApiResponse) this.argument;
                ResultKt.throwOnFailure(result);
                PlansFragment plansFragment3 = (PlansFragment) receiver;
                FragmentPlansBinding plansBinding5 = plansFragment3.binding;
                if (plansBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                plansBinding5.progress.hide();
                // On success MainActivity is started again. On failure the screen stays as it
                // is, with the message shown.
                Toaster.show(plansFragment3.requireActivity(), apiResponse6.getMessage());
                if (apiResponse6.getSuccess()) {
                    // The Intent names MainActivity with no flags, and the current activity is not
                    // finished here.
                    plansFragment3.startActivity(new Intent(plansFragment3.requireContext(), MainActivity.class));
                    break;
                }
                break;
            case 18:
                ResultKt.throwOnFailure(result);
                // Body 18 writes the wallet balance to totalSavings behind the Ksh. prefix with no
                // space, attaches a SavingsClickListener with id 3 to totalSavings2, and hides
                // progress last, once the listener is in place.
                SavingsFragment savingsFragment = (SavingsFragment) this.argument;
                FragmentSavingsBinding savingsBinding = savingsFragment.binding;
                if (savingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                savingsBinding.totalSavings.setText("Ksh." + ((Wallet) receiver).getBalance());
                FragmentSavingsBinding savingsBinding2 = savingsFragment.binding;
                if (savingsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                savingsBinding2.totalSavings2.setOnClickListener(new SavingsClickListener(savingsFragment, 3));
                FragmentSavingsBinding savingsBinding3 = savingsFragment.binding;
                if (savingsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                savingsBinding3.progress.hide();
                break;
            case 19:
                // Body 19 calls the callback with FALSE as its first value and the current element
                // of the Ref.ObjectRef as its second, which is null if the ref was never filled.
                ResultKt.throwOnFailure(result);
                ((UpdateDownloadCallback) this.argument).invoke(Boolean.FALSE, ((Ref.ObjectRef) receiver).element);
                break;
            case 20:
                ResultKt.throwOnFailure(result);
                // argument holds the scope stored by create, and its context, including its job,
                // is passed on so that the block runs under the same cancellation.
                CoroutineContext context = ((CoroutineScope) this.argument).getCoroutineContext();
                Function0 block = (Function0) receiver;
                // kotlinx's ThreadState (the interrupt bookkeeping around the block) is
                // package-private: the public runInterruptible runs the block in the same context
                // with the same interrupt-to-cancellation handling, and returns its own result.
                return InterruptibleKt.runInterruptible(context, block, this);
            default:
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope3 = (CoroutineScope) this.argument;
                throw null;
        }
        // Every body except 20, which returns early, and the default, which throws, ends here and
        // yields Unit as the coroutine's result.
        return unit;
    }
}
