/*
 * Runs one screen's network call inside a coroutine and hands the outcome back to that screen,
 * choosing the call by kind. Each screen call first suspends on the fragment's apiInterface in the
 * calling coroutine. It then launches a child of the given scope on Dispatchers.Main, so the
 * fragment's UI or response code runs on the main thread. Where a member is loaded, the fragment
 * field is assigned before the Main launch, so updateUI reads the new value. target and argument
 * are cast to the types that kind expects.
 */
package app.api

import android.net.Uri
import android.view.InputEvent
import android.adservices.measurement.MeasurementManager
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine
import com.pelrano.pelrano.interfaces.ApiInterface
import com.pelrano.pelrano.models.ContributionPackage
import com.pelrano.pelrano.models.Loan
import com.pelrano.pelrano.models.MedicalPlan
import com.pelrano.pelrano.models.User
import com.pelrano.pelrano.models.Withdrawal
import com.pelrano.pelrano.ui.AccountFragment
import com.pelrano.pelrano.ui.CommissionsFragment
import com.pelrano.pelrano.ui.EditDependentsFragment
import com.pelrano.pelrano.ui.EditNextOfKinFragment
import com.pelrano.pelrano.ui.FarijiSupportFragment
import com.pelrano.pelrano.ui.LoansFragment
import com.pelrano.pelrano.ui.PlansFragment
import com.pelrano.pelrano.utils.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.runBody
import kotlin.coroutines.Continuation
import app.ui.coroutines.FragmentUpdateContinuation
import app.ui.listeners.LoanPaymentResultHandler
import com.pelrano.pelrano.models.ApiResponse

/**
 * The screens' request bodies. Built as ApiCallTask(target, [argument, [extra,]] null, kind) it is
 * the block of a launch: kind picks the function below, in the order they are written.
 */
class ApiCallTask(
    private val target: Any? = null,
    private val argument: Any? = null,
    private val extra: Any? = null,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
    private val kind: Int = -1,
) : suspend (CoroutineScope) -> Unit {

    /**
     * For calls with no argument: ApiCallTask(fragment, null, 1) sets argument and extra to null
     * and runs updateAccountMember.
     */
    constructor(target: Any?, continuation: Continuation<*>?, kind: Int) : this(target, null, null, continuation, kind)

    /**
     * For calls with one argument, for example ApiCallTask(fragment, withdrawal, null, 2), which
     * runs withdraw with that Withdrawal.
     */
    constructor(target: Any?, argument: Any?, continuation: Continuation<*>?, kind: Int) :
        this(target, argument, null, continuation, kind)

    /**
     * A target or argument of the wrong type for kind throws ClassCastException here. Any kind
     * outside 0 to 7, including the default -1, matches no branch and returns without doing
     * anything.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Kind 0 is the only branch that does not use scope; extra is cast to a non-null User,
            // so a null extra throws.
            0 -> updateToken(target as ApiInterface, argument as String?, extra as User)
            1 -> scope.updateAccountMember(target as AccountFragment)
            2 -> scope.withdraw(target as CommissionsFragment, argument as Withdrawal)
            3 -> scope.updateDependentMember(target as EditDependentsFragment)
            4 -> scope.updateNextOfKinMember(target as EditNextOfKinFragment)
            5 -> scope.subscribeToAfya(target as FarijiSupportFragment, argument as MedicalPlan)
            6 -> scope.requestLoan(target as LoansFragment, argument as Loan)
            7 -> scope.subscribe(target as PlansFragment, argument as ContributionPackage)
        }
    }
    /**
     * The null check on token throws before any request is sent.
     */
    suspend fun updateToken(apiInterface: ApiInterface, token: String?, user: User) {
        apiInterface.updateToken(token!!, user.id.toInt())
    }

    /**
     * The Main block is launched as a child of scope, so it runs after getMember has returned and
     * the field is set.
     */
    suspend fun CoroutineScope.updateAccountMember(fragment: AccountFragment) {
        // If getMember throws, the exception leaves here and no UI update is launched.
        fragment.currentMember = fragment.apiInterface.getMember(fragment.currentUser.id.toInt())
        launch(Dispatchers.Main) {
            fragment.updateUI()
        }
    }

    /**
     * The response is fully received before switching threads; only the Main block touches the
     * fragment's response handling.
     */
    suspend fun CoroutineScope.withdraw(fragment: CommissionsFragment, withdrawal: Withdrawal) {
        val response = fragment.apiInterface.withdraw(withdrawal)
        launch(Dispatchers.Main) {
            fragment.onResponse(response)
        }
    }

    suspend fun CoroutineScope.updateDependentMember(fragment: EditDependentsFragment) {
        // requireContext throws if the fragment is not attached, and the null check throws if no
        // user is stored, both before the request.
        fragment.member = fragment.apiInterface.getMember(Preference.getUser(fragment.requireContext())!!.id.toInt())
        launch(Dispatchers.Main) {
            fragment.updateUI()
        }
    }

    suspend fun CoroutineScope.updateNextOfKinMember(fragment: EditNextOfKinFragment) {
        // Same load as the dependents screen, for the next-of-kin fragment.
        fragment.member = fragment.apiInterface.getMember(Preference.getUser(fragment.requireContext())!!.id.toInt())
        launch(Dispatchers.Main) {
            fragment.updateUI()
        }
    }

    suspend fun CoroutineScope.subscribeToAfya(fragment: FarijiSupportFragment, plan: MedicalPlan) {
        // Unlike subscribe, both ids are passed as they are, without toInt.
        val response = fragment.apiInterface.subscribeToAfya(plan.id, Preference.getUser(fragment.requireContext())!!.id)
        launch(Dispatchers.Main) {
            fragment.onResponse(response)
        }
    }

    suspend fun CoroutineScope.requestLoan(fragment: LoansFragment, loan: Loan) {
        val response = fragment.apiInterface.requestLoan(loan)
        launch(Dispatchers.Main) {
            fragment.onResponse(response)
        }
    }

    suspend fun CoroutineScope.subscribe(fragment: PlansFragment, contributionPackage: ContributionPackage) {
        // Both the package id and the stored user's id are converted with toInt before the call.
        val response = fragment.apiInterface.subscribe(
            contributionPackage.id.toInt(),
            Preference.getUser(fragment.requireContext())!!.id.toInt()
        )
        launch(Dispatchers.Main) {
            fragment.onResponse(response)
        }
    }

    // Kind 8 is androidx.privacysandbox.ads' registerSource, which wraps this framework call in a
    // coroutine the same way.
    suspend fun registerSource(measurementManager: MeasurementManager, uri: Uri, event: InputEvent) {
        // Suspends until the framework reports through the OutcomeReceiver; Runnable::run delivers
        // that callback on whichever thread the framework calls it from, and the result value is
        // discarded.
        suspendCancellableCoroutine<Any> { measurementManager.registerSource(uri, event, Runnable::run, it.asOutcomeReceiver()) }
    }

    // The screens' UI bodies after a load, run on Main: FragmentUpdateContinuation kinds 1, 4 and 5.
    private suspend fun AccountFragment.updateUI() = runBody(FragmentUpdateContinuation(this, null, 1))
    private suspend fun EditDependentsFragment.updateUI() = runBody(FragmentUpdateContinuation(this, null, 4))
    private suspend fun EditNextOfKinFragment.updateUI() = runBody(FragmentUpdateContinuation(this, null, 5))
    // The request results on Main: LoanPaymentResultHandler kind 1 (loan request), CoroutineUpdate kind 17 (plan subscription).
    private suspend fun LoansFragment.onResponse(response: ApiResponse) = runBody(LoanPaymentResultHandler(this, response, null))
    private suspend fun PlansFragment.onResponse(response: ApiResponse) = runBody(CoroutineUpdate(this, response, null, 17))
}
