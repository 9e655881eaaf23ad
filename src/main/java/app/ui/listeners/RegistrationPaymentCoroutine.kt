/*
 * Starts a registration payment for the given phone and order, then launches
 * PaymentStatusCoroutine on Main with the returned payment, the order id and kind 1.
 */
package app.ui.listeners

import com.pelrano.pelrano.ui.LoginFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class RegistrationPaymentCoroutine(
    private val fragment: LoginFragment,
    private val phone: String,
    private val orderId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The fragment user's email is sent, and `!!` throws if it is null.
        val payment = fragment.apiInterface.initiateRegistrationPayment(phone, fragment.user.email!!, orderId)
        @Suppress("UNCHECKED_CAST")
        scope.launch(Dispatchers.Main, block = PaymentStatusCoroutine(payment, fragment, orderId, null, 1) as suspend CoroutineScope.() -> Unit)
    }
}
