package app.ui.listeners

import com.pelrano.pelrano.ui.LastRespectFragment
import com.pelrano.pelrano.utils.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class PaymentInitiator(
    private val fragment: LastRespectFragment,
    private val method: String,
    private val amount: Long,
    private val type: Int
) : suspend (CoroutineScope) -> Unit {
    /** The form LastRespectFragment.requestStkPayment uses: (fragment, phone, orderId, months, completion). */
    constructor(fragment: LastRespectFragment, method: String, amount: Long, type: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(fragment, method, amount, type)

    /**
     * Needs a stored user, or the !! throws. The status poller runs on Main with the same amount
     * that was sent.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val res = fragment.apiService.initiatePayment(
            Preference.getUser(fragment.requireContext())!!.id.toInt(),
            method,
            amount,
            type
        )
        scope.launch(Dispatchers.Main) { PaymentStatusPoller(res, fragment, amount, null, 1).invokeSuspend(Unit) }
    }

}
