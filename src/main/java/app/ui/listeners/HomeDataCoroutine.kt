package app.ui.listeners

import com.pelrano.pelrano.ui.HomeFragment
import com.pelrano.pelrano.utils.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Home dashboard data loaders. Each reads the stored user from [Preference], calls the matching
 * endpoint and posts the result onto the Main dispatcher to refresh the matching card.
 */
suspend fun HomeFragment.loadTotalContributions(scope: CoroutineScope) {
    // Throws if no user is stored, so these loaders assume login has already saved one.
    val user = Preference.getUser(requireContext())!!
    val wallet = apiInterface.getTotalContributions(user.id.toInt())
    // Only the UI update runs on Main, while the request runs in the caller's context. If the
    // scope is already cancelled, the update never runs.
    scope.launch(Dispatchers.Main) { updateWalletUi(wallet, 0) }
}

/** Eligibility check. */
suspend fun HomeFragment.loadEligibility(scope: CoroutineScope) {
    val user = Preference.getUser(requireContext())!!
    val response = apiInterface.checkEligibility(user.id.toInt())
    scope.launch(Dispatchers.Main) { updateEligibility(response, 11) }
}

/** Savings balance. */
suspend fun HomeFragment.loadSavingsBalance(scope: CoroutineScope) {
    val user = Preference.getUser(requireContext())!!
    val wallet = apiInterface.getSavingsBalance(user.id.toInt())
    scope.launch(Dispatchers.Main) { updateWalletUi(wallet, 1) }
}

/** Total claims. */
suspend fun HomeFragment.loadTotalClaims(scope: CoroutineScope) {
    val user = Preference.getUser(requireContext())!!
    val total = apiInterface.totalClaims(user.id.toInt())
    scope.launch(Dispatchers.Main) { updateCountUi(total, 0) }
}

/** Total commissions. */
suspend fun HomeFragment.loadTotalCommissions(scope: CoroutineScope) {
    val user = Preference.getUser(requireContext())!!
    val commission = apiInterface.totalCommissions(user.id.toInt())
    scope.launch(Dispatchers.Main) { updateWalletUi(commission, 2) }
}

/** Current loan. */
suspend fun HomeFragment.loadCurrentLoan(scope: CoroutineScope) {
    val user = Preference.getUser(requireContext())!!
    val loan = apiInterface.getCurrentLoan(user.id.toInt())
    scope.launch(Dispatchers.Main) { updateCountUi(loan, 1) }
}

/** Count of leading unread notifications. */
suspend fun HomeFragment.loadUnreadNotifications(scope: CoroutineScope) {
    val user = Preference.getUser(requireContext())!!
    // Counts only the unread items before the first read one. For example, [unread, unread, read,
    // unread] gives 2, and an empty list gives 0.
    val unread = apiInterface.getNotifications(user.id.toInt()).takeWhile { !it.read }.size
    scope.launch(Dispatchers.Main) { updateCountUi(unread, 2) }
}

/** Count of leading pending withdrawals. */
suspend fun HomeFragment.loadPendingWithdrawals(scope: CoroutineScope) {
    val user = Preference.getUser(requireContext())!!
    // Uses the same leading-run rule with an exact, case-sensitive "pending" match, so [pending,
    // approved, pending] gives 1.
    val pending = apiInterface.getWithdrawals(user.id.toInt()).takeWhile { it.status == "pending" }.size
    scope.launch(Dispatchers.Main) { updateCountUi(pending, 3) }
}
