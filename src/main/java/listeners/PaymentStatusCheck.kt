package listeners

import app.ui.listeners.LoanPaymentResultHandler
import app.ui.listeners.PaymentStatusCoroutine
import com.pelrano.pelrano.ui.LoginFragment
import app.ui.listeners.SavingsPaymentResultCoroutine
import app.ui.listeners.SavingsStatusCoroutine
import com.pelrano.pelrano.ui.LoansFragment
import com.pelrano.pelrano.ui.SavingsFragment
import com.pelrano.pelrano.ui.SavingsHistoryFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext

/**
 * One check of a mobile-money payment, the block a screen launches after the STK push: asks the
 * backend whether the order is paid, then hands the answer to the screen's status handler on Main,
 * which shows it and, while unpaid, starts the next check. kind says the screen: 2 loans (the order
 * is the loan id), 3 log-in registration fee, 4 savings, 5 savings history.
 */
class PaymentStatusCheck(
    private val fragment: Any,
    private val orderId: Long,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(fragment: Any, orderId: Long, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, kind: Int) :
        this(fragment, orderId, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        // The customer needs time to answer the STK prompt; each check waits before it asks.
        delay(POLL_INTERVAL_MS)
        when (kind) {
            2 -> {
                val loansFragment = fragment as LoansFragment
                val response = loansFragment.apiInterface.checkContributionStatus(orderId.toInt())
                scope.launch(Dispatchers.Main, block = LoanPaymentResultHandler(response, loansFragment, null, 0) as suspend CoroutineScope.() -> Unit)
            }
            3 -> {
                val loginFragment = fragment as LoginFragment
                val response = loginFragment.apiInterface.checkContributionStatus(orderId.toInt())
                scope.launch(Dispatchers.Main, block = PaymentStatusCoroutine(response, loginFragment, orderId, null, 0) as suspend CoroutineScope.() -> Unit)
            }
            4 -> {
                val savingsFragment = fragment as SavingsFragment
                val response = savingsFragment.apiInterface.checkContributionStatus(orderId.toInt())
                scope.launch(Dispatchers.Main, block = SavingsPaymentResultCoroutine(response, savingsFragment, orderId, null, 0) as suspend CoroutineScope.() -> Unit)
            }
            5 -> {
                val historyFragment = fragment as SavingsHistoryFragment
                val response = historyFragment.apiInterface.checkContributionStatus(orderId.toInt())
                scope.launch(Dispatchers.Main, block = SavingsStatusCoroutine(response, historyFragment, orderId, null, 0) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    companion object {
        const val POLL_INTERVAL_MS = 2000L
    }
}

/**
 * Runs a screen's UI body written as a Java coroutine (CoroutineUpdate, FragmentUpdateContinuation,
 * the result handlers) inside the calling coroutine, on its dispatcher.
 */
internal suspend fun runBody(body: Any) = (body as suspend CoroutineScope.() -> Unit)(CoroutineScope(coroutineContext))
