/*
 * Fetches commission data for the stored user off the main thread and hands the result to the UI.
 * Callers run the loader as a coroutine body, and kind picks either the total or the list. Each
 * path ends by launching an update on Main in the same scope. The list path merges fetched entries
 * into the fragment's own commissions list in place, so that list is shared state that repeated
 * runs add to, gaining only ids not already present.
 */
package app.ui.listeners

import app.api.CoroutineUpdate
import app.ui.coroutines.FragmentUpdateContinuation
import com.pelrano.pelrano.ui.CommissionsFragment
import com.pelrano.pelrano.utils.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class CommissionsLoader(
    private val fragment: CommissionsFragment,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers use: (fragment, completion, kind). */
    constructor(fragment: CommissionsFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) : this(fragment, kind)

    /**
     * kind 0 fetches the commission total, and any other value fetches the list. Both need a
     * stored user, or the !! throws.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val res = fragment.apiInterface.totalCommissions(
                    Preference.getUser(
                        fragment.requireContext()
                    )!!.id.toInt()
                )
                // The update is tagged 6 and receives the fragment first and the total second.
                scope.launch(Dispatchers.Main) { CoroutineUpdate(fragment as Any, res as Any, null, 6).invokeSuspend(Unit) }
            }

            else -> {
                val res = fragment.apiInterface.getCommissions(
                    Preference.getUser(
                        fragment.requireContext()
                    )!!.id.toInt()
                )
                // This is a linear search per fetched entry. Because matches are added during the
                // loop, a repeated id inside one response is also added only once: with existing
                // ids {1, 2} and fetched {2, 3, 3}, only one 3 is added.
                for (r in res) {
                    var known = false
                    if (fragment.commissions.isNotEmpty()) {
                        for (c in fragment.commissions) {
                            if (c.id == r.id) {
                                known = true
                                break
                            }
                        }
                    }
                    if (!known) fragment.commissions.add(r)
                }
                // The list is changed here, off Main, before the tag-3 update is launched on Main
                // to show it.
                scope.launch(Dispatchers.Main) { FragmentUpdateContinuation(fragment, null, 3).invokeSuspend(Unit) }
            }
        }
    }

}
