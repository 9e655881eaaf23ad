package app.ui.listeners

import com.pelrano.pelrano.ui.LastRespectFragment
import com.pelrano.pelrano.utils.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class PaymentInitiator(
    private val fragment: LastRespectFragment,
    private val phone: String,
    private val orderId: Long,
    private val months: Int
) : suspend (CoroutineScope) -> Unit {
    /** The form LastRespectFragment.requestStkPayment uses: (fragment, phone, orderId, months, completion). */
    constructor(fragment: LastRespectFragment, phone: String, orderId: Long, months: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(fragment, phone, orderId, months)

    /**
     * Needs a stored user, or the !! throws. The status poller runs on Main with the same orderId
     * that was sent.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val res = fragment.apiService.initiatePayment(
            Preference.getUser(fragment.requireContext())!!.id.toInt(),
            phone,
            orderId,
            months
        )
        scope.launch(Dispatchers.Main) { PaymentStatusPoller(res, fragment, orderId, null, 1).invokeSuspend(Unit) }
    }

}
