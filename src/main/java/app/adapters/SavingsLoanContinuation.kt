package app.adapters

import com.pelrano.pelrano.models.SavingType
import com.pelrano.pelrano.ui.EditPersonalDetailsFragment
import com.pelrano.pelrano.ui.LoansFragment
import com.pelrano.pelrano.utils.Preference
import app.api.CoroutineUpdate
import com.pelrano.pelrano.databinding.SavingAccountBinding
import app.ui.listeners.LoanPaymentResultHandler
import listeners.runBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.pelrano.pelrano.models.ApiResponse
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * The launch blocks of this file, built from Java as SavingsLoanContinuation(target, [argument,
 * extra,] null, kind): kind 1 saves the personal details (EditPersonalDetailsClickListener), kind 2
 * repays a loan (LoansClickListener, argument the amount, extra the reference).
 */
class SavingsLoanContinuation(
    private val target: Any? = null,
    private val argument: Any? = null,
    private val extra: Any? = null,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
    private val kind: Int = -1,
) : suspend (CoroutineScope) -> Unit {

    constructor(target: Any?, continuation: Continuation<*>?) : this(target, null, null, continuation, 1)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> (target as EditPersonalDetailsFragment).updatePersonalDetails(scope)
            2 -> (target as LoansFragment).performLoanRepayment(argument as String, extra as String, scope)
        }
    }
}

suspend fun SavingAccountAdapter.getSavingType(type: SavingType, binding: SavingAccountBinding, scope: CoroutineScope) {
    // throws if no user is stored in preferences; the id is narrowed with toInt
    val balance = apiInterface.getSavingsBalance(Preference.getUser(context)!!.id.toInt(), type.id)
    scope.launch(Dispatchers.Main) {
        runBody(CoroutineUpdate(binding, balance, null, 3))
    }
}

/**
 * the network call runs on the caller's dispatcher and the result is delivered on the main thread
 */
suspend fun EditPersonalDetailsFragment.updatePersonalDetails(scope: CoroutineScope) {
    val response = apiInterface.updatePersonalDetails(member)
    scope.launch(Dispatchers.Main) {
        // CoroutineUpdate kind 10 reads the fragment as its argument and the response from a Ref.
        CoroutineUpdate(this@updatePersonalDetails, Ref.ObjectRef<ApiResponse>().apply { element = response }, null, 10).invokeSuspend(Unit)
    }
}

suspend fun LoansFragment.performLoanRepayment(amount: String, reference: String, scope: CoroutineScope) {
    // currentLoan must be set; amount.toInt throws NumberFormatException for input such as "12.50" or
    // an empty string
    val response = apiInterface.repayLoan(currentLoan!!.id, Preference.getUser(requireContext())!!.id.toInt(), amount.toInt(), reference)
    scope.launch(Dispatchers.Main) {
        showRepaymentResult(response)
    }
}

/** The repayment request's answer on Main: LoanPaymentResultHandler kind 2. */
private suspend fun LoansFragment.showRepaymentResult(response: ApiResponse) = runBody(LoanPaymentResultHandler(response, this, null, 2))
