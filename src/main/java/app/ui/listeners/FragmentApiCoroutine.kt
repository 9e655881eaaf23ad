package app.ui.listeners

import app.api.ResultHandler
import com.pelrano.pelrano.ui.AdditionalInformationFragment
import com.pelrano.pelrano.ui.LoginFragment
import com.pelrano.pelrano.ui.OtpFragment
import com.pelrano.pelrano.utils.Preference
import android.adservices.measurement.MeasurementManager
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine
import tasks.FragmentTask
import tasks.NavigateTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The screens' request bodies, built as FragmentApiCoroutine(fragment, null, kind) for a launch:
 * 0 loadContributionPackages, 1 login, 2 verifyOtp.
 */
class FragmentApiCoroutine(
    private val fragment: Any,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> (fragment as AdditionalInformationFragment).loadContributionPackages()
            1 -> (fragment as LoginFragment).login()
            else -> (fragment as OtpFragment).verifyOtp()
        }
    }
}

/**
 * Contribution screen: fetch the contribution packages, store them in [plans] and hand them
 * to the UI thread.
 */
suspend fun AdditionalInformationFragment.loadContributionPackages() {
    val packages = apiInterface.getContributionPackages()
    // The fetch runs before the clear, so a request that throws leaves the old plans in place.
    plans.clear()
    plans.addAll(packages)
    // Posted to the UI thread because this suspend function may run off it.
    requireActivity().runOnUiThread(FragmentTask(6, this, packages))
}

/**
 * Login screen: submit the [user] and route by outcome — on success save the returned user;
 * otherwise pick the UI step from the response message.
 */
suspend fun LoginFragment.login() {
    val response = apiInterface.login(user)
    if (response.success) {
        // Throws if a successful response carries no user.
        Preference.saveUser(requireContext(), response.user!!)
        requireActivity().runOnUiThread(NavigateTask(7, this))
    } else {
        // The first match wins, and each check is a case-sensitive substring test, so the exact
        // backend wording decides the step. Any other message falls to 2.
        val step = when {
            response.message.contains("Phone number not verified") -> 0
            response.message.contains("need to pay a registration") -> 1
            else -> 2
        }
        requireActivity().runOnUiThread(LoginResultRunnable(this, response, step))
    }
}

/**
 * OTP screen: ask the backend to verify the phone of [user] and post the outcome to the UI thread.
 */
suspend fun OtpFragment.verifyOtp() {
    val response = apiInterface.verifyPhone(user.id.toInt())
    if (response.success) {
        requireActivity().runOnUiThread(FragmentTask(7, this, response))
    } else {
        requireActivity().runOnUiThread(OtpErrorRunnable(this, 0))
    }
}

/** Passes [stateIndex] to [handler]. */
internal fun invokeResultHandler(handler: ResultHandler, stateIndex: Int) {
    handler(stateIndex)
}

/** Awaits the measurement API status (androidx.privacysandbox.ads internals, library code). */
suspend fun MeasurementManager.loadFromSource() = suspendCancellableCoroutine<Int> { getMeasurementApiStatus(Runnable::run, it.asOutcomeReceiver()) }
