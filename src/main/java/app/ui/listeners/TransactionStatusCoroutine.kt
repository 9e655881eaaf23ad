package app.ui.listeners

import androidx.fragment.app.Fragment
import com.pelrano.pelrano.ui.FarijiSupportFragment
import com.pelrano.pelrano.ui.LastRespectFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * One look at a mobile-money order (GET /api/payments/status/{orderId}); the reply goes on Main to
 * the screen's status handler, which shows it and, while the order is unpaid, polls again. kind 0
 * is the medical cover payment (FarijiSupportFragment.checkPaymentStatus, the handler
 * onPaymentStatus), kind 1 the monthly contributions (LastRespectFragment.checkTransactionStatus,
 * the handler PaymentStatusPoller kind 0).
 */
class TransactionStatusCoroutine(
    private val fragment: Fragment,
    private val orderId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Nothing else waits between two looks, so each one first gives the payer time to answer
        // the STK prompt.
        delay(POLL_INTERVAL_MS)
        when (kind) {
            0 -> {
                val fariji = fragment as FarijiSupportFragment
                val res = fariji.apiInterface.checkContributionStatus(orderId.toInt())
                scope.launch(Dispatchers.Main) { fariji.onPaymentStatus(res, orderId) }
            }

            else -> {
                val lastRespect = fragment as LastRespectFragment
                val res = lastRespect.apiService.checkContributionStatus(orderId.toInt())
                scope.launch(Dispatchers.Main) { PaymentStatusPoller(res, lastRespect, orderId, null, 0).invokeSuspend(Unit) }
            }
        }
    }

    companion object {
        const val POLL_INTERVAL_MS = 2000L
    }
}
