package app.ui.listeners

import com.pelrano.pelrano.ui.FarijiSupportFragment
import com.pelrano.pelrano.utils.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The medical cover screen's loads. kind 0 checks the member's cover (GET /api/afya/status/{uid})
 * and shows it (SupportResponseCoroutine 0); kind 1 loads the medical plans
 * (GET /api/medical/list) into covers and opens the plan chooser (ProgressHideCoroutine 1). kind 0
 * needs a stored user, or the !! throws.
 */
class CoversLoaderCoroutine(
    private val fragment: FarijiSupportFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val res = fragment.apiInterface.checkAfyaStatus(Preference.getUser(fragment.requireContext())!!.id)
                scope.launch(Dispatchers.Main) { SupportResponseCoroutine(fragment, res, null, 0).invokeSuspend(Unit) }
            }

            else -> {
                val plans = fragment.apiInterface.listMedicalPlans()
                // The list is refilled, so reopening the chooser shows each plan once.
                fragment.covers.clear()
                fragment.covers.addAll(plans)
                scope.launch(Dispatchers.Main) { ProgressHideCoroutine(fragment, null, 1).invokeSuspend(Unit) }
            }
        }
    }
}
