/*
 * Sends a mobile-money payment request from one of three payment screens and reports the answer
 * back to that screen. invoke casts the fragment by kind and calls one of three top-level
 * functions. Each function launches in the given scope and calls the fragment's API with the
 * stored user's id, the phone as mpesaCode, the order id as documentNumber and the amount parsed
 * as an Int. It then switches to Main to report success or failure. The savings screens report
 * through runBody with a result coroutine, while the medical-cover screen uses its own handlers.
 */
package app.ui.listeners

import com.pelrano.pelrano.ui.FarijiSupportFragment
import com.pelrano.pelrano.ui.SavingsFragment
import com.pelrano.pelrano.ui.SavingsHistoryFragment
import com.pelrano.pelrano.utils.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import com.pelrano.pelrano.models.ApiResponse
import listeners.runBody

/**
 * The STK-push request of a payment screen, built from Java as SavingsPaymentCoroutine(fragment,
 * phone, orderId, amount, null, kind): kind 0 medical cover (the amount is the months), 1 savings,
 * 2 savings history.
 */
class SavingsPaymentCoroutine(
    private val fragment: Any,
    private val phone: String,
    private val orderId: Long,
    private val amount: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Any kind other than 0 or 1 is treated as savings history, so the fragment must then be a
     * SavingsHistoryFragment or the cast throws.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> payAfyaContribution(scope, fragment as FarijiSupportFragment, phone, orderId, amount)
            1 -> paySavings(scope, fragment as SavingsFragment, phone, orderId, amount)
            else -> paySavingsHistory(scope, fragment as SavingsHistoryFragment, phone, orderId, amount)
        }
    }
}

fun payAfyaContribution(
    scope: CoroutineScope,
    fragment: FarijiSupportFragment,
    mpesaCode: String,
    documentNumber: Long,
    totalAmount: String
) {
    // totalAmount.toInt() throws NumberFormatException for a string that is not a whole number,
    // such as "100.50", before any request is sent. A missing stored user also throws here through
    // !!.
    scope.launch {
        val response = fragment.apiInterface
            .initiateAfyaPayment(
                Preference.getUser(fragment.requireContext())!!.id.toInt(),
                mpesaCode, documentNumber, totalAmount.toInt()
            )
        // The handlers run in a Main child only after the request has returned.
        launch(Dispatchers.Main) {
            if (response.success) {
                fragment.handleResponseSuccess(response, documentNumber)
            } else {
                // Unlike the savings screens, this failure handler gets no response.
                fragment.handleResponseFailure()
            }
        }
    }
}

fun paySavings(
    scope: CoroutineScope,
    fragment: SavingsFragment,
    mpesaCode: String,
    documentNumber: Long,
    totalAmount: String
) {
    // Both branches parse the amount and read the user the same way, so the same exceptions apply
    // as in payAfyaContribution.
    scope.launch {
        // Special savings uses its own endpoint and also sends savingTypeId. The argument order
        // differs between the two calls: user id comes first here, and mpesaCode comes first in
        // the regular call.
        val response = if (fragment.isSpecialSavings) {
            fragment.apiInterface
                .initiateSpecialSavingsPayment(
                    Preference.getUser(fragment.requireContext())!!.id.toInt(),
                    mpesaCode, documentNumber, totalAmount.toInt(), fragment.savingTypeId
                )
        } else {
            fragment.apiInterface
                .initiateSavingsPayment(
                    mpesaCode,
                    Preference.getUser(fragment.requireContext())!!.id.toInt(),
                    documentNumber,
                    totalAmount.toInt()
                )
        }
        launch(Dispatchers.Main) {
            if (response.success) {
                fragment.handleResponseSuccess(response, documentNumber)
            } else {
                // The failure path passes the response so the screen can show it.
                fragment.handleResponseFailure(response)
            }
        }
    }
}

fun paySavingsHistory(
    scope: CoroutineScope,
    fragment: SavingsHistoryFragment,
    mpesaCode: String,
    documentNumber: Long,
    totalAmount: String
) {
    scope.launch {
        // Same endpoint and argument order as regular savings in paySavings, with no
        // special-savings branch.
        val response = fragment.apiInterface
            .initiateSavingsPayment(
                mpesaCode,
                Preference.getUser(fragment.requireContext())!!.id.toInt(),
                documentNumber,
                totalAmount.toInt()
            )
        launch(Dispatchers.Main) {
            if (response.success) {
                fragment.handleResponseSuccess(response, documentNumber)
            } else {
                fragment.handleResponseFailure(response)
            }
        }
    }
}

// The STK-push request's answer on Main: SavingsPaymentResultCoroutine kind 1 (savings) and
// SavingsStatusCoroutine kind 1 (savings history) show it and, when accepted, start the status checks.
private suspend fun SavingsFragment.handleResponseSuccess(response: ApiResponse, orderId: Long) = runBody(SavingsPaymentResultCoroutine(response, this, orderId, null, 1))
/**
 * A failure passes 0L as the order id.
 */
private suspend fun SavingsFragment.handleResponseFailure(response: ApiResponse) = runBody(SavingsPaymentResultCoroutine(response, this, 0L, null, 1))
/**
 * Savings history routes through SavingsStatusCoroutine instead of SavingsPaymentResultCoroutine,
 * with the same kind 1.
 */
private suspend fun SavingsHistoryFragment.handleResponseSuccess(response: ApiResponse, orderId: Long) = runBody(SavingsStatusCoroutine(response, this, orderId, null, 1))
/**
 * Like the savings failure path, this passes 0L as the order id.
 */
private suspend fun SavingsHistoryFragment.handleResponseFailure(response: ApiResponse) = runBody(SavingsStatusCoroutine(response, this, 0L, null, 1))
