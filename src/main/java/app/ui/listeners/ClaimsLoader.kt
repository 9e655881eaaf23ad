package app.ui.listeners

import app.api.CoroutineUpdate
import app.ui.coroutines.FragmentUpdateContinuation
import com.pelrano.pelrano.ui.ClaimsFragment
import com.pelrano.pelrano.utils.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs as a coroutine body. caseIndex 0 checks eligibility and any other value loads claims. Both
 * paths need a stored user, or the !! throws.
 */
class ClaimsLoader(private val fragment: ClaimsFragment, private val caseIndex: Int) :
    suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                val res = fragment.apiInterface.checkEligibility(
                    Preference.getUser(fragment.requireContext())!!.id.toInt()
                )
                scope.launch(Dispatchers.Main, block = CoroutineUpdate(fragment, res, 5))
            }

            else -> {
                val res = fragment.apiInterface.getClaims(
                    Preference.getUser(
                        fragment.requireContext()
                    )!!.id.toInt()
                )
                // Claims are appended to claimList, not replacing it, so each load adds entries.
                fragment.claimList.addAll(res)
                scope.launch(Dispatchers.Main, block = FragmentUpdateContinuation(fragment, 2))
            }
        }
    }

}
