package app.api;

import app.core.b0_2;

import a3.BottomSheetPhoneAmtBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.x_2;

import app.adapters.CoroutineErrorHandler;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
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
import app.ui.listeners.SavingsClickListener;
import app.ui.listeners.UpdateDownloadCallback;

import h1.NavController;

import i8.CoroutineScope;
import i8.d0_2;
import i8.g1_2;
import i8.w_2;

import j7.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import n7.Continuation;
import n7.CoroutineContext;

import o6.PhoneInputLayoutBinding;
import o7.CoroutineSingletons;

import d7.ClaimsBinding;
import d7.CommissionsBinding;
import d7.DependentsBinding;
import d7.EditPersonalDetailsBinding;
import d7.NewClaimBinding;

import r1.a0_2;
import util.Toaster;

import x7.p_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * One coroutine class that holds the bodies for many unrelated screens; classId picks the body,
 * and receiver and argument carry that body's captured values. The slot each value sits in must
 * match where both create and invokeSuspend read it for that id.
 */
public final class CoroutineUpdate extends p7.h_2 implements p_2 {
    // selects which of the bundled coroutine bodies this instance runs
    public final int classId;
    /**
     * Not final: create fills it after construction for ids 1, 20 and 21, where it holds the
     * coroutine scope.
     */
    public Object argument;
    public final Object receiver;

    /**
     * Stores the fragment as receiver and the response as argument. This is the reverse of the
     * order in the constructor below.
     */
    public CoroutineUpdate(b0_2 fragment, ApiResponse apiResponse, Continuation continuation, int i) {
        super(continuation);
        this.classId = i;
        this.receiver = fragment;
        this.argument = apiResponse;
    }

    /**
     * Keeps argument first and receiver second, in the order given.
     */
    public CoroutineUpdate(Object argument, Object receiver, Continuation continuation, int i) {
        super(continuation);
        this.classId = i;
        this.argument = argument;
        this.receiver = receiver;
    }

    /**
     * Leaves argument null; create sets it right after construction.
     */
    public CoroutineUpdate(Object receiver, Continuation continuation, int i) {
        super(continuation);
        this.classId = i;
        this.receiver = receiver;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return ((CoroutineUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CoroutineUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((CoroutineUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((CoroutineUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((CoroutineUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((CoroutineUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((CoroutineUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((CoroutineUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((CoroutineUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((CoroutineUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((CoroutineUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((CoroutineUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((CoroutineUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((CoroutineUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((CoroutineUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((CoroutineUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((CoroutineUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((CoroutineUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((CoroutineUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((CoroutineUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((CoroutineUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CoroutineUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 0:
                return new CoroutineUpdate((ApiResponse) this.argument, (MainActivity) this.receiver, continuation, 0);
            case 1:
                // Ids 1, 20 and 21 capture only a receiver. The scope handed to create becomes the
                // argument, which invokeSuspend later reads as a CoroutineScope.
                CoroutineUpdate coroutineUpdate = new CoroutineUpdate((q_2) this.receiver, continuation, 1);
                coroutineUpdate.argument = obj;
                return coroutineUpdate;
            case 2:
                return new CoroutineUpdate((MaterialTextView) this.argument, (Member) this.receiver, continuation, 2);
            case 3:
                return new CoroutineUpdate((CommissionsBinding) this.argument, (Wallet) this.receiver, continuation, 3);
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
                return new CoroutineUpdate((EditPersonalDetailsFragment) this.argument, (y7.p_2) this.receiver, continuation, 10);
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
                return new CoroutineUpdate((UpdateDownloadCallback) this.argument, (y7.p_2) this.receiver, continuation, 19);
            case 20:
                CoroutineUpdate coroutineUpdate2 = new CoroutineUpdate((x7.a_2) this.receiver, continuation, 20);
                coroutineUpdate2.argument = obj;
                return coroutineUpdate2;
            default:
                // Any id above 20 lands here and is rebuilt as 21.
                CoroutineUpdate coroutineUpdate3 = new CoroutineUpdate((o1.d_2) this.receiver, continuation, 21);
                coroutineUpdate3.argument = obj;
                return coroutineUpdate3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object obj2 = this.receiver;
        switch (this.classId) {
            case 0:
                v3_2.D(obj);
                // Only a successful response navigates; a failed one finishes with no visible
                // change. A navController that was never set throws instead of being skipped.
                if (((ApiResponse) this.argument).getSuccess()) {
                    NavController navController = ((MainActivity) obj2).navController;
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
                v3_2.D(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.argument;
                q_2 lifecycleScope = (q_2) obj2;
                x_2 lifecycle = lifecycleScope.n;
                // If the lifecycle state is ordered before INITIALIZED, lifecycleScope is not
                // registered, and the scope's context goes to w_2.c instead. Any other state
                // registers lifecycleScope as an observer.
                if (lifecycle.d.compareTo(androidx.lifecycle.p_2.INITIALIZED) < 0) {
                    w_2.c(coroutineScope.b(), null);
                    break;
                } else {
                    lifecycle.a(lifecycleScope);
                    break;
                }
            case 2:
                v3_2.D(obj);
                MaterialTextView materialTextView = (MaterialTextView) this.argument;
                // Java string concatenation turns a null name part into the text "null", so a
                // missing last name shows as the first name followed by "null".
                materialTextView.setText(((Member) obj2).getFirst_name() + " " + ((Member) obj2).getLast_name());
                break;
            case 3:
                v3_2.D(obj);
                ((MaterialTextView) ((CommissionsBinding) this.argument).e).setText("Ksh. " + ((Wallet) obj2).getBalance());
                break;
            case 4:
                v3_2.D(obj);
                AdditionalInformationFragment additionalInformationFragment = (AdditionalInformationFragment) obj2;
                ApiResponse apiResponse = (ApiResponse) this.argument;
                if (apiResponse.getSuccess()) {
                    // On success, registration ends on the login screen; the empty Bundle passes
                    // no arguments.
                    Toaster.show(additionalInformationFragment.I(), "Registration successful");
                    NavController findNavController = r3.a_2.l(additionalInformationFragment);
                    Bundle bundle = new Bundle();
                    // getClass() throws NullPointerException when no NavController was returned,
                    // before navigate is reached.
                    findNavController.getClass();
                    findNavController.navigate(R.id.action_additionalInformationFragment_to_loginFragment, bundle);
                    break;
                } else {
                    // On failure the server message is shown and the button is re-enabled so
                    // another attempt can be made.
                    Toaster.show(additionalInformationFragment.I(), apiResponse.getMessage());
                    BottomSheetPhoneAmtBinding bottomSheetPhoneAmtBinding = additionalInformationFragment.binding;
                    if (bottomSheetPhoneAmtBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) bottomSheetPhoneAmtBinding.q).setEnabled(true);
                    BottomSheetPhoneAmtBinding bottomSheetPhoneAmtBinding2 = additionalInformationFragment.binding;
                    if (bottomSheetPhoneAmtBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((CircularProgressIndicator) bottomSheetPhoneAmtBinding2.o).a();
                    break;
                }
            case 5:
                ApiResponse apiResponse2 = (ApiResponse) this.argument;
                v3_2.D(obj);
                ClaimsFragment claimsFragment = (ClaimsFragment) obj2;
                f.c0_2 progressDialog = claimsFragment.progressDialog;
                if (progressDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                    throw null;
                }
                // The dialog is dismissed before the result is checked, so it closes on both
                // outcomes. An unset dialog throws before anything else happens.
                progressDialog.dismiss();
                if (apiResponse2.getSuccess()) {
                    NavController findNavController2 = r3.a_2.l(claimsFragment);
                    Bundle bundle2 = new Bundle();
                    findNavController2.getClass();
                    findNavController2.navigate(R.id.action_claimsFragment_to_newClaimFragment, bundle2);
                    break;
                } else {
                    // A failed check shows the server message with "Terms Of Membership" and
                    // "Cancel" choices. Case 11 builds the same dialog with listener id 2.
                    t4.b_2 notEligibleDialog = new t4.b_2(claimsFragment.I());
                    f.b_2 alertParams = (f.b_2) notEligibleDialog.o;
                    alertParams.d = "OOps! Looks Like You're Not Eligible";
                    alertParams.f = apiResponse2.getMessage();
                    notEligibleDialog.h("Terms Of Membership", new FragmentDialogClickListener(1, claimsFragment));
                    DialogClickListener cancelListener = new DialogClickListener(1);
                    alertParams.i = "Cancel";
                    alertParams.j = cancelListener;
                    notEligibleDialog.d().show();
                    break;
                }
            case 6:
                Wallet wallet = (Wallet) obj2;
                v3_2.D(obj);
                CommissionsFragment commissionsFragment = (CommissionsFragment) this.argument;
                CommissionsBinding commissionsBinding = commissionsFragment.binding;
                if (commissionsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) commissionsBinding.b).setText("Ksh." + wallet.getBalance());
                // itemCount is set before the click listener is attached below. A fractional
                // balance is cut by the int cast, so 1499.9 becomes 1499.
                commissionsFragment.itemCount = (int) wallet.getBalance();
                CommissionsBinding commissionsBinding2 = commissionsFragment.binding;
                if (commissionsBinding2 != null) {
                    ((MaterialButton) commissionsBinding2.c).setOnClickListener(new CommissionsClickListener(commissionsFragment, 1));
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 7:
                v3_2.D(obj);
                CommissionsFragment commissionsFragment2 = (CommissionsFragment) obj2;
                // The message is shown whether or not the request succeeded; this body never
                // checks getSuccess.
                Toaster.show(commissionsFragment2.G(), ((ApiResponse) this.argument).getMessage());
                CommissionsBinding commissionsBinding3 = commissionsFragment2.binding;
                if (commissionsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CircularProgressIndicator) commissionsBinding3.d).a();
                CommissionsBinding commissionsBinding4 = commissionsFragment2.binding;
                if (commissionsBinding4 != null) {
                    ((MaterialButton) commissionsBinding4.c).setEnabled(true);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 8:
                ApiResponse apiResponse3 = (ApiResponse) this.argument;
                v3_2.D(obj);
                EditDependentsFragment editDependentsFragment = (EditDependentsFragment) obj2;
                DependentsBinding dependentsBinding = editDependentsFragment.binding;
                if (dependentsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dependentsBinding.e.a();
                DependentsBinding dependentsBinding2 = editDependentsFragment.binding;
                if (dependentsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dependentsBinding2.c.setEnabled(true);
                DependentsBinding dependentsBinding3 = editDependentsFragment.binding;
                if (dependentsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dependentsBinding3.b.e(0);
                // The toast and the button re-enable above happen on both outcomes. Only a success
                // calls recreate().
                Toaster.show(editDependentsFragment.G(), apiResponse3.getMessage());
                if (apiResponse3.getSuccess()) {
                    editDependentsFragment.G().recreate();
                    break;
                }
                break;
            case 9:
                v3_2.D(obj);
                EditNextOfKinFragment editNextOfKinFragment = (EditNextOfKinFragment) obj2;
                DependentsBinding dependentsBinding4 = editNextOfKinFragment.binding;
                if (dependentsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dependentsBinding4.e.a();
                DependentsBinding dependentsBinding5 = editNextOfKinFragment.binding;
                if (dependentsBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dependentsBinding5.c.setEnabled(true);
                DependentsBinding dependentsBinding6 = editNextOfKinFragment.binding;
                if (dependentsBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dependentsBinding6.b.e(0);
                // Unlike case 8, the outcome is not checked; only the message is shown.
                Toaster.show(editNextOfKinFragment.G(), ((ApiResponse) this.argument).getMessage());
                break;
            case 10:
                y7.p_2 responseRef = (y7.p_2) obj2;
                v3_2.D(obj);
                EditPersonalDetailsFragment editPersonalDetailsFragment = (EditPersonalDetailsFragment) this.argument;
                EditPersonalDetailsBinding editPersonalDetailsBinding = editPersonalDetailsFragment.binding;
                if (editPersonalDetailsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editPersonalDetailsBinding.h.a();
                EditPersonalDetailsBinding editPersonalDetailsBinding2 = editPersonalDetailsFragment.binding;
                if (editPersonalDetailsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editPersonalDetailsBinding2.b.setEnabled(true);
                // The response is read from responseRef.n, not from argument, which here holds the
                // fragment.
                Toaster.show(editPersonalDetailsFragment.G(), ((ApiResponse) responseRef.n).getMessage());
                // Fields are repopulated only after a successful save.
                if (((ApiResponse) responseRef.n).getSuccess()) {
                    editPersonalDetailsFragment.populateFields();
                    break;
                }
                break;
            case 11:
                ApiResponse apiResponse4 = (ApiResponse) this.argument;
                v3_2.D(obj);
                HomeFragment homeFragment = (HomeFragment) obj2;
                EditPersonalDetailsBinding editPersonalDetailsBinding3 = homeFragment.binding;
                if (editPersonalDetailsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editPersonalDetailsBinding3.h.a();
                if (apiResponse4.getSuccess()) {
                    NavController findNavController3 = r3.a_2.l(homeFragment);
                    Bundle bundle3 = new Bundle();
                    findNavController3.getClass();
                    findNavController3.navigate(R.id.action_homeFragment_to_claimsFragment, bundle3);
                    break;
                } else {
                    t4.b_2 notEligibleDialog2 = new t4.b_2(homeFragment.I());
                    f.b_2 alertParams2 = (f.b_2) notEligibleDialog2.o;
                    alertParams2.d = "OOps! Looks Like You're Not Eligible";
                    alertParams2.f = apiResponse4.getMessage();
                    notEligibleDialog2.h("Terms Of Membership", new FragmentDialogClickListener(2, homeFragment));
                    DialogClickListener cancelListener2 = new DialogClickListener(2);
                    alertParams2.i = "Cancel";
                    alertParams2.j = cancelListener2;
                    notEligibleDialog2.d().show();
                    break;
                }
            case 12:
                LastRespectFragment lastRespectFragment = (LastRespectFragment) obj2;
                v3_2.D(obj);
                ApiResponse apiResponse5 = (ApiResponse) this.argument;
                // Afterwards exactly one of paidCard and pendingCard is visible. Success shows
                // paidCard with the message in f; failure shows pendingCard with the message in h.
                if (apiResponse5.getSuccess()) {
                    ClaimsBinding claimsBinding = lastRespectFragment.binding;
                    if (claimsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout relativeLayout = claimsBinding.e;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "paidCard");
                    Toaster.show(relativeLayout);
                    ClaimsBinding claimsBinding2 = lastRespectFragment.binding;
                    if (claimsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout relativeLayout2 = claimsBinding2.g;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout2, "pendingCard");
                    Toaster.hide(relativeLayout2);
                    ClaimsBinding claimsBinding3 = lastRespectFragment.binding;
                    if (claimsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    claimsBinding3.f.setText(apiResponse5.getMessage());
                    ClaimsBinding claimsBinding4 = lastRespectFragment.binding;
                    if (claimsBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    claimsBinding4.i.a();
                    break;
                } else {
                    ClaimsBinding claimsBinding5 = lastRespectFragment.binding;
                    if (claimsBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout relativeLayout3 = claimsBinding5.g;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout3, "pendingCard");
                    Toaster.show(relativeLayout3);
                    ClaimsBinding claimsBinding6 = lastRespectFragment.binding;
                    if (claimsBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout relativeLayout4 = claimsBinding6.e;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout4, "paidCard");
                    Toaster.hide(relativeLayout4);
                    ClaimsBinding claimsBinding7 = lastRespectFragment.binding;
                    if (claimsBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    claimsBinding7.h.setText(apiResponse5.getMessage());
                    ClaimsBinding claimsBinding8 = lastRespectFragment.binding;
                    if (claimsBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    claimsBinding8.i.a();
                    break;
                }
            case 13:
                v3_2.D(obj);
                NewClaimFragment newClaimFragment = (NewClaimFragment) obj2;
                Toaster.show(newClaimFragment.G(), ((ApiResponse) this.argument).getMessage());
                NewClaimBinding newClaimBinding = newClaimFragment.binding;
                if (newClaimBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toaster.show(newClaimBinding.j);
                NewClaimBinding newClaimBinding2 = newClaimFragment.binding;
                if (newClaimBinding2 != null) {
                    newClaimBinding2.i.a();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 14:
                v3_2.D(obj);
                NewClaimFragment newClaimFragment2 = (NewClaimFragment) this.argument;
                Member member = (Member) obj2;
                // The dependents are stored on the fragment before the option views are built from
                // them.
                newClaimFragment2.dependents = member.getDependents();
                // Views are appended without removing earlier ones, so a second run adds another
                // set. An empty list adds nothing, yet j is still enabled and shown below.
                for (Map<String, Object> map : member.getDependents()) {
                    d5.a_2 dependentOption = new d5.a_2(newClaimFragment2.G(), null);
                    // generateViewId gives each option its own id, so no two options in the group
                    // share one.
                    dependentOption.setId(View.generateViewId());
                    // A missing "name" or "id_number" key yields the text "null" through
                    // String.valueOf rather than an exception.
                    dependentOption.setText(String.valueOf(map.get("name")));
                    dependentOption.setTag(String.valueOf(map.get("id_number")));
                    dependentOption.setTextColor(newClaimFragment2.I().getColor(R.color.white));
                    NewClaimBinding newClaimBinding3 = newClaimFragment2.binding;
                    if (newClaimBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    newClaimBinding3.f.addView(dependentOption);
                    NewClaimBinding newClaimBinding4 = newClaimFragment2.binding;
                    if (newClaimBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    newClaimBinding4.f.requestLayout();
                }
                NewClaimBinding newClaimBinding5 = newClaimFragment2.binding;
                if (newClaimBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                newClaimBinding5.j.setEnabled(true);
                NewClaimBinding newClaimBinding6 = newClaimFragment2.binding;
                if (newClaimBinding6 != null) {
                    Toaster.show(newClaimBinding6.j);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 15:
                v3_2.D(obj);
                PlansFragment plansFragment = (PlansFragment) this.argument;
                ContributionPackage contributionPackage = (ContributionPackage) obj2;
                PhoneInputLayoutBinding phoneInputLayoutBinding = plansFragment.binding;
                if (phoneInputLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CircularProgressIndicator) phoneInputLayoutBinding.q).a();
                PhoneInputLayoutBinding phoneInputLayoutBinding2 = plansFragment.binding;
                if (phoneInputLayoutBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) phoneInputLayoutBinding2.o).setText(contributionPackage.getName());
                // currentPlan is set before the loader is launched. Case 16 compares every loaded
                // plan against it and throws if it is unset.
                plansFragment.currentPlan = contributionPackage;
                PhoneInputLayoutBinding phoneInputLayoutBinding3 = plansFragment.binding;
                if (phoneInputLayoutBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CircularProgressIndicator) phoneInputLayoutBinding3.q).c();
                q_2 plansScope = o0_2.e(plansFragment);
                p8.f_2 defaultDispatcher = d0_2.a;
                p8.e_2 dispatcher = p8.e_2.p;
                CoroutineErrorHandler coroutineErrorHandler = plansFragment.exceptionHandler;
                dispatcher.getClass();
                // The loader runs on p8.e_2.p, combined with the fragment's exceptionHandler
                // through b5_2.m.
                w_2.k(plansScope, b5_2.m(dispatcher, coroutineErrorHandler), new PlansLoader(plansFragment, null, 1), 2);
                break;
            case 16:
                v3_2.D(obj);
                PlansFragment plansFragment2 = (PlansFragment) this.argument;
                ArrayList arrayList = plansFragment2.plans;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("plans");
                    throw null;
                }
                // The list is cleared first, so plans afterwards holds only this load.
                arrayList.clear();
                PhoneInputLayoutBinding phoneInputLayoutBinding4 = plansFragment2.binding;
                if (phoneInputLayoutBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CircularProgressIndicator) phoneInputLayoutBinding4.q).a();
                // The plan whose id matches currentPlan stays out of plans, and the fresh copy
                // replaces currentPlan. For example, currentPlan id 2 with loaded ids 1, 2, 3
                // leaves plans holding 1 and 3. If two entries share that id, both are left out
                // and the later one wins. An empty list never reaches the currentPlan check.
                for (ContributionPackage contributionPackage2 : (List<ContributionPackage>) obj2) {
                    long id = contributionPackage2.getId();
                    ContributionPackage currentPlan = plansFragment2.currentPlan;
                    if (currentPlan == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentPlan");
                        throw null;
                    }
                    if (id == currentPlan.getId()) {
                        plansFragment2.currentPlan = contributionPackage2;
                    } else {
                        ArrayList arrayList2 = plansFragment2.plans;
                        if (arrayList2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("plans");
                            throw null;
                        }
                        arrayList2.add(contributionPackage2);
                    }
                }
                a0_2 planAdapter = plansFragment2.adapter;
                if (planAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // adapter.c() is called once, after the list is fully rebuilt.
                planAdapter.c();
                break;
            case 17:
                ApiResponse apiResponse6 = (ApiResponse) this.argument;
                v3_2.D(obj);
                PlansFragment plansFragment3 = (PlansFragment) obj2;
                PhoneInputLayoutBinding phoneInputLayoutBinding5 = plansFragment3.binding;
                if (phoneInputLayoutBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CircularProgressIndicator) phoneInputLayoutBinding5.q).a();
                // On success an Intent for MainActivity is handed to N. On failure the screen
                // stays as it is, with the message shown.
                Toaster.show(plansFragment3.G(), apiResponse6.getMessage());
                if (apiResponse6.getSuccess()) {
                    plansFragment3.N(new Intent(plansFragment3.I(), MainActivity.class));
                    break;
                }
                break;
            case 18:
                v3_2.D(obj);
                SavingsFragment savingsFragment = (SavingsFragment) this.argument;
                CommissionsBinding commissionsBinding5 = savingsFragment.binding;
                if (commissionsBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) commissionsBinding5.b).setText("Ksh." + ((Wallet) obj2).getBalance());
                CommissionsBinding commissionsBinding6 = savingsFragment.binding;
                if (commissionsBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) commissionsBinding6.c).setOnClickListener(new SavingsClickListener(savingsFragment, 3));
                CommissionsBinding commissionsBinding7 = savingsFragment.binding;
                if (commissionsBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CircularProgressIndicator) commissionsBinding7.d).a();
                break;
            case 19:
                v3_2.D(obj);
                ((UpdateDownloadCallback) this.argument).b(Boolean.FALSE, ((y7.p_2) obj2).n);
                break;
            case 20:
                v3_2.D(obj);
                CoroutineContext context = ((CoroutineScope) this.argument).b();
                x7.a_2 block = (x7.a_2) obj2;
                try {
                    // the block is Kotlin code and may throw InterruptedException without declaring it
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    g1_2 blockingContinuation = new g1_2();
                    // The continuation is bound to the caller's context before the block runs. Its
                    // state, read below, decides whether the block may start.
                    blockingContinuation.f = w_2.j(w_2.h(context), true, blockingContinuation);
                    AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = g1_2.g;
                    while (true) {
                        int state = atomicIntegerFieldUpdater.get(blockingContinuation);
                        // States 2 and 3 go straight to the block. Any other non-zero state goes
                        // to g1_2.n, and the throw null after it raises NullPointerException if
                        // that call ever returns.
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                g1_2.n(state);
                                throw null;
                            }
                        } else if (!atomicIntegerFieldUpdater.compareAndSet(blockingContinuation, state, 0)) {
                            continue;
                        }
                        // m() runs in finally, so it happens whether the block returns or throws.
                        try {
                            // This body returns the block's own result rather than Unit.
                            return block.a();
                        } finally {
                            blockingContinuation.m();
                        }
                    }
                } catch (InterruptedException e2) {
                    // An interrupt while the block runs surfaces as a CancellationException with
                    // the InterruptedException as its cause, so callers see cancellation rather
                    // than an interrupt.
                    CancellationException cancellation = new CancellationException("Blocking call was interrupted due to parent cancellation");
                    cancellation.initCause(e2);
                    throw cancellation;
                }
            default:
                v3_2.D(obj);
                CoroutineScope coroutineScope3 = (CoroutineScope) this.argument;
                throw null;
        }
        // Every body that breaks out of the switch completes with Unit.
        return unit;
    }
}
