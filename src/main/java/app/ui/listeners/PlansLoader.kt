/*
 * Loads plan data for the plans screen as a coroutine body and hands each result to Main with its
 * own update tag, 15 or 16. The fragment's apiInterface is called in the launching context, and
 * only the update runs on Main.
 */
package app.ui.listeners

import app.api.CoroutineUpdate
import com.pelrano.pelrano.ui.PlansFragment
import com.pelrano.pelrano.utils.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class PlansLoader(private val fragment: PlansFragment, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is accepted only so callers can pass three arguments, and it is dropped.
     */
    constructor(fragment: PlansFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, kind: Int) : this(fragment, kind)
    /**
     * kind 0 loads the user's plan and needs a stored user. Any other value loads
     * contribution packages, which take no user id. Both hand results to Main.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val res = fragment.apiInterface.getPlan(
                    Preference.getUser(
                        fragment.requireContext()
                    )!!.id.toInt()
                )
                scope.launch(Dispatchers.Main, block = CoroutineUpdate(fragment, res, null, 15) as suspend CoroutineScope.() -> Unit)
            }

            else -> {
                // Contribution packages are requested without reading the stored user, so this
                // path does not throw when no user is stored.
                val res = fragment.apiInterface.getContributionPackages()
                scope.launch(Dispatchers.Main, block = CoroutineUpdate(fragment, res, null, 16) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

}
