/*
 * Loads a page of the user's contributions into a fragment's list, or sends the log-in SMS,
 * through one suspend function object chosen by an integer kind. invoke casts the stored fragment
 * to the type that kind expects and passes it to one of three top-level functions. Each function
 * launches a child coroutine in the given scope. The loaders fetch a page for the stored user's
 * id, add only new records, sort the list and then hide progress on Main. The SMS sender posts a
 * runnable on the UI thread only when the server reports success.
 */
package app.ui.listeners

import androidx.lifecycle.lifecycleScope
import com.pelrano.pelrano.ui.FarijiSupportFragment
import com.pelrano.pelrano.ui.LastRespectFragment
import com.pelrano.pelrano.ui.LoginFragment
import com.pelrano.pelrano.utils.Preference
import app.comparators.SortComparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import runnables.LoginResultRunnable
import kotlin.coroutines.Continuation

/**
 * The loaders of this file, built for a launch: ContributionLoaderCoroutine(fragment, page, null,
 * kind) with kind 0 Fariji, 1 LastRespect; ContributionLoaderCoroutine(loginFragment, message,
 * otp, null) sends the log-in verification SMS.
 */
class ContributionLoaderCoroutine private constructor(
    private val fragment: Any,
    private val message: String?,
    private val page: Int,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The kind decides which fragment type invoke casts to, so a fragment of the wrong type fails
     * with ClassCastException when invoked.
     */
    constructor(fragment: Any, page: Int, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, kind: Int) : this(fragment, null, page, kind)
    /**
     * The otp is stored in the page field and kind is fixed at 2, which reaches the else branch of
     * invoke.
     */
    constructor(fragment: LoginFragment, message: String, otp: Int, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(fragment, message, otp, 2)

    /**
     * Returns once the chosen function has launched its child coroutine, while the request keeps
     * running in scope. Any kind other than 0 or 1 is treated as the SMS case, and message!! then
     * throws for a loader built without a message.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> loadFarijiContributions(scope, fragment as FarijiSupportFragment, page)
            1 -> loadLastRespectContributions(scope, fragment as LastRespectFragment, page)
            else -> sendLoginSms(scope, fragment as LoginFragment, message!!, page)
        }
    }
}

fun loadFarijiContributions(
    scope: CoroutineScope,
    fragment: FarijiSupportFragment,
    pageNo: Int
) {
    // Preference.getUser(...)!! throws inside this coroutine when no user is stored.
    scope.launch {
        val response = fragment.apiInterface
            .getMyAfyaContributions(Preference.getUser(fragment.requireContext())!!.id.toInt(), pageNo)

        // Adds only records whose id is not yet in the list, so loading the same page twice adds
        // nothing. When data is null nothing is added, but progress is still hidden.
        response.data?.let {
            it.forEach { fetched ->
                if (fragment.contributions.none { contribution -> contribution.id == fetched.id }
                ) {
                    fragment.contributions.add(fetched)
                }
            }
        }

        // A list with zero or one element is left unsorted.
        if (fragment.contributions.size > 1) {
            fragment.contributions.sortWith(SortComparator(2))
        }
        // The list is changed on the scope's own dispatcher, and only the progress change is
        // posted to Main.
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
            it.forEach { fetched ->
                if (contributions.none { contribution -> contribution.id == fetched.id }
                ) {
                    contributions.add(fetched)
                }
            }
        }

        // Same rule as the Fariji loader, but with a different comparator argument.
        if (contributions.size > 1) {
            contributions.sortWith(SortComparator(3))
        }
        launch(Dispatchers.Main) { fragment.showProgress(false) }
    }
}

fun sendLoginSms(
    scope: CoroutineScope,
    fragment: LoginFragment,
    message: String,
    otp: Int
) {
    scope.launch {
        // phone!! throws if the user has no phone.
        val response = fragment.apiInterface.sendSms(fragment.user.phone!!, message)
        // A failed response is ignored and nothing is posted.
        if (response.success) {
            fragment.requireActivity().runOnUiThread(LoginResultRunnable(fragment, otp, 1))
        }
    }
}
