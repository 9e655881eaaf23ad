package app.ui.listeners

import app.api.CoroutineUpdate
import app.ui.coroutines.FragmentUpdateContinuation
import com.pelrano.pelrano.ui.ClaimsFragment
import com.pelrano.pelrano.utils.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Runs as a coroutine body. kind 0 checks eligibility and any other value loads claims. Both
 * paths need a stored user, or the !! throws.
 */
class ClaimsLoader(private val fragment: ClaimsFragment, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    /** The form the Java callers use: (fragment, completion, kind). */
    constructor(fragment: ClaimsFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) : this(fragment, kind)

    override suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val res = fragment.apiInterface.checkEligibility(
                    Preference.getUser(fragment.requireContext())!!.id.toInt()
                )
                scope.launch(Dispatchers.Main) { CoroutineUpdate(res as Any, fragment as Any, null, 5).invokeSuspend(Unit) }
            }

            else -> {
                val res = fragment.apiInterface.getClaims(
                    Preference.getUser(
                        fragment.requireContext()
                    )!!.id.toInt()
                )
                // Claims are appended to claimList, not replacing it, so each load adds entries.
                fragment.claimList.addAll(res)
                scope.launch(Dispatchers.Main) { FragmentUpdateContinuation(fragment, null, 2).invokeSuspend(Unit) }
            }
        }
    }

}
