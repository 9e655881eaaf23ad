package app.ui.listeners

import androidx.lifecycle.lifecycleScope
import com.pelrano.pelrano.ui.FarijiSupportFragment
import com.pelrano.pelrano.ui.LastRespectFragment
import com.pelrano.pelrano.ui.LoginFragment
import com.pelrano.pelrano.utils.Preference
import comparators.SortComparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import runnables.LoginResultRunnable

fun loadFarijiContributions(
    scope: CoroutineScope,
    fragment: FarijiSupportFragment,
    pageNo: Int
) {
    scope.launch {
        // Needs a stored user: the !! throws if none is saved, and toInt() throws if the id is not
        // a whole number.
        val response = fragment.apiInterface
            .getMyAfyaContributions(Preference.getUser(fragment.requireContext())!!.id.toInt(), pageNo)

        response.data?.let {
            // Entries whose id is already in the list are skipped, so reloading or overlapping
            // pages add no duplicates. Null data adds nothing.
            it.forEach { resContribution ->
                if (fragment.contributions.none { contribution -> contribution.id == resContribution.id }
                ) {
                    fragment.contributions.add(resContribution)
                }
            }
        }

        // With zero or one entry there is nothing to sort.
        if (fragment.contributions.size > 1) {
            fragment.contributions.sortWith(SortComparator(2))
        }
        // Progress is hidden on Main whether or not data came back.
        launch(Dispatchers.Main) { fragment.showProgress(false) }
    }
}

fun loadLastRespectContributions(
    scope: CoroutineScope,
    fragment: LastRespectFragment,
    pageNo: Int
) {
    scope.launch {
        val response = fragment.apiService
            .getMyContributions(Preference.getUser(fragment.requireContext())!!.id.toInt(), pageNo)
        val contributions = fragment.contributions
        response.data?.let {
            it.forEach { resContribution ->
                if (contributions.none { contribution -> contribution.id == resContribution.id }
                ) {
                    contributions.add(resContribution)
                }
            }
        }

        if (contributions.size > 1) {
            contributions.sortWith(SortComparator(3))
        }
        launch(Dispatchers.Main) { fragment.showProgress(false) }
    }
}

fun sendLoginSms(
    fragment: LoginFragment,
    message: String,
    pageNo: Int
) {
    fragment.lifecycleScope.launch {
        val response = fragment.apiInterface.sendSms(fragment.user.phone!!, message)
        // Only a successful send posts the result runnable. A failure leaves the screen as it is.
        if (response.success) {
            fragment.requireActivity().runOnUiThread(LoginResultRunnable(fragment, pageNo, 1))
        }
    }
}
