package app.api

import android.net.Uri
import android.view.InputEvent
import app.core.PaymentHolder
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

class ApiCallTask {
    suspend fun updateToken(apiInterface: ApiInterface, token: String?, user: User) {
        // token!! throws NullPointerException for a null token before any request is sent.
        apiInterface.updateToken(token!!, user.id.toInt())
    }

    /**
     * The fetch runs on the caller's dispatcher, and only the UI refresh moves to Main; the
     * launched refresh belongs to the receiver scope, so cancelling that scope can drop it.
     */
    suspend fun CoroutineScope.updateAccountMember(fragment: AccountFragment) {
        fragment.currentMember = fragment.apiInterface.getMember(fragment.currentUser.id.toInt())
        launch(Dispatchers.Main) {
            fragment.updateUI()
        }
    }

    suspend fun CoroutineScope.withdraw(fragment: CommissionsFragment, withdrawal: Withdrawal) {
        val response = fragment.apiInterface.withdraw(withdrawal)
        launch(Dispatchers.Main) {
            fragment.onResponse(response)
        }
    }

    suspend fun CoroutineScope.updateDependentMember(fragment: EditDependentsFragment) {
        // requireContext throws once the fragment is detached, and the !! throws when no user is
        // stored, so no request is made in either case.
        fragment.member = fragment.apiInterface.getMember(Preference.getUser(fragment.requireContext())!!.id.toInt())
        launch(Dispatchers.Main) {
            fragment.updateUI()
        }
    }

    suspend fun CoroutineScope.updateNextOfKinMember(fragment: EditNextOfKinFragment) {
        fragment.member = fragment.apiInterface.getMember(Preference.getUser(fragment.requireContext())!!.id.toInt())
        launch(Dispatchers.Main) {
            fragment.updateUI()
        }
    }

    suspend fun CoroutineScope.subscribeToAfya(fragment: FarijiSupportFragment, plan: MedicalPlan) {
        // Unlike the other calls, the user id is passed without toInt.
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

    /**
     * Both ids pass through toInt before the call; the response is handed to onResponse on Main
     * even when it reports a failure.
     */
    suspend fun CoroutineScope.subscribe(fragment: PlansFragment, contributionPackage: ContributionPackage) {
        val response = fragment.apiInterface.subscribe(
            contributionPackage.id.toInt(),
            Preference.getUser(fragment.requireContext())!!.id.toInt()
        )
        launch(Dispatchers.Main) {
            fragment.onResponse(response)
        }
    }

    suspend fun handlePayment(holder: PaymentHolder, uri: Uri, event: InputEvent) {
        holder.source.handle(uri, event)
    }
}
