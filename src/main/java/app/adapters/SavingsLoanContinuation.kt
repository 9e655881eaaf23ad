package app.adapters

import com.pelrano.pelrano.models.SavingType
import com.pelrano.pelrano.ui.EditPersonalDetailsFragment
import com.pelrano.pelrano.ui.LoansFragment
import com.pelrano.pelrano.utils.Preference
import app.api.CoroutineUpdate
import databinding.SavingAccountBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun SavingAccountAdapter.getSavingType(type: SavingType, binding: SavingAccountBinding, scope: CoroutineScope) {
    // throws if no user is stored in preferences; the id is narrowed with toInt
    val balance = apiInterface.getSavingsBalance(Preference.getUser(context)!!.id.toInt(), type.id)
    scope.launch(Dispatchers.Main) {
        app.api.CoroutineUpdate(balance)
    }
}

/**
 * the network call runs on the caller's dispatcher and the result is delivered on the main thread
 */
suspend fun EditPersonalDetailsFragment.updatePersonalDetails(scope: CoroutineScope) {
    val response = apiInterface.updatePersonalDetails(member)
    scope.launch(Dispatchers.Main) {
        CoroutineUpdate(response)
    }
}

suspend fun LoansFragment.performLoanRepayment(amt: String, reference: String, scope: CoroutineScope) {
    // currentLoan must be set; amt.toInt throws NumberFormatException for input such as "12.50" or
    // an empty string
    val response = apiInterface.repayLoan(currentLoan!!.id, Preference.getUser(requireContext())!!.id.toInt(), amt.toInt(), reference)
    scope.launch(Dispatchers.Main) {
        showRepaymentResult(response)
    }
}
