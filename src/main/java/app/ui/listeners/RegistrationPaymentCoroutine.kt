package app.ui.listeners

import com.pelrano.pelrano.ui.LoginFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegistrationPaymentCoroutine(
    private val targetFragment: LoginFragment,
    private val ref: String,
    private val pay: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The `!!` throws if email is null, so no payment request is sent then.
        val payment = targetFragment.apiInterface.initiateRegistrationPayment(ref, targetFragment.user.email!!, pay)
        scope.launch(Dispatchers.Main) {
            PaymentStatusCoroutine(payment, targetFragment, pay, 1)(this)
        }
    }
}
