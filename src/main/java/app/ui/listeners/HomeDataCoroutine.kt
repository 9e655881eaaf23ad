package app.ui.listeners

import app.api.CoroutineUpdate
import com.pelrano.pelrano.models.ApiResponse
import com.pelrano.pelrano.models.Wallet
import com.pelrano.pelrano.ui.HomeFragment
import com.pelrano.pelrano.utils.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The home screen's loads as launch blocks: HomeDataCoroutine(fragment, [null,] kind) runs the
 * loader of that kind, in the order they are written below (0 total contributions, 1 eligibility,
 * 2 savings balance, 3 total claims, 4 total commissions, 5 current loan, 6 unread notifications,
 * 7 pending withdrawals).
 */
class HomeDataCoroutine(
    private val fragment: HomeFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(fragment: HomeFragment, kind: Int) : this(fragment, null, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> fragment.loadTotalContributions(scope)
            1 -> fragment.loadEligibility(scope)
            2 -> fragment.loadSavingsBalance(scope)
            3 -> fragment.loadTotalClaims(scope)
            4 -> fragment.loadTotalCommissions(scope)
            5 -> fragment.loadCurrentLoan(scope)
            6 -> fragment.loadUnreadNotifications(scope)
            7 -> fragment.loadPendingWithdrawals(scope)
        }
    }
}

/**
 * Home dashboard data loaders. Each reads the stored user from [Preference], calls the matching
 * endpoint and posts the result onto the Main dispatcher to refresh the matching card.
 */
suspend fun HomeFragment.loadTotalContributions(scope: CoroutineScope) {
    // Throws if no user is stored, so these loaders assume login has already saved one.
    val user = Preference.getUser(requireContext())!!
    val wallet = apiService.getTotalContributions(user.id.toInt())
    // Only the UI update runs on Main, while the request runs in the caller's context. If the
    // scope is already cancelled, the update never runs.
    scope.launch(Dispatchers.Main) { updateWalletUi(wallet, 0) }
}

/** Eligibility check. */
suspend fun HomeFragment.loadEligibility(scope: CoroutineScope) {
    val user = Preference.getUser(requireContext())!!
    val response = apiService.checkEligibility(user.id.toInt())
    scope.launch(Dispatchers.Main) { updateEligibility(response, 11) }
}

/** Savings balance. */
suspend fun HomeFragment.loadSavingsBalance(scope: CoroutineScope) {
    val user = Preference.getUser(requireContext())!!
    val wallet = apiService.getSavingsBalance(user.id.toInt())
    scope.launch(Dispatchers.Main) { updateWalletUi(wallet, 1) }
}

/** Total claims. */
suspend fun HomeFragment.loadTotalClaims(scope: CoroutineScope) {
    val user = Preference.getUser(requireContext())!!
    val total = apiService.totalClaims(user.id.toInt())
    scope.launch(Dispatchers.Main) { updateCountUi(total, 0) }
}

/** Total commissions. */
suspend fun HomeFragment.loadTotalCommissions(scope: CoroutineScope) {
    val user = Preference.getUser(requireContext())!!
    val commission = apiService.totalCommissions(user.id.toInt())
    scope.launch(Dispatchers.Main) { updateWalletUi(commission, 2) }
}

/** Current loan. */
suspend fun HomeFragment.loadCurrentLoan(scope: CoroutineScope) {
    val user = Preference.getUser(requireContext())!!
    val loan = apiService.getCurrentLoan(user.id.toInt())
    scope.launch(Dispatchers.Main) { updateCountUi(loan, 1) }
}

/** Count of unread notifications. */
suspend fun HomeFragment.loadUnreadNotifications(scope: CoroutineScope) {
    val user = Preference.getUser(requireContext())!!
    // Counts every unread item. For example, [unread, unread, read, unread] gives 3, and an empty
    // list gives 0.
    val unread = apiService.getNotifications(user.id.toInt()).count { !it.read }
    scope.launch(Dispatchers.Main) { updateCountUi(unread, 2) }
}

/** Count of pending withdrawals. */
suspend fun HomeFragment.loadPendingWithdrawals(scope: CoroutineScope) {
    val user = Preference.getUser(requireContext())!!
    // Counts every withdrawal with an exact, case-sensitive "pending" status, so [pending,
    // approved, pending] gives 2.
    val pending = apiService.getWithdrawals(user.id.toInt()).count { it.status == "pending" }
    scope.launch(Dispatchers.Main) { updateCountUi(pending, 3) }
}

// The UI updates posted above: HomeBalanceContinuation n writes a balance, HomeCountContinuation n
// a count, CoroutineUpdate 11 the eligibility result.
private suspend fun runOnMain(block: Function2<Any?, Any?, Any?>) {
    suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(null, it) }
}
private suspend fun HomeFragment.updateWalletUi(wallet: Wallet, n: Int) = runOnMain(HomeBalanceContinuation(this, wallet, null, n))
private suspend fun HomeFragment.updateCountUi(count: Int, n: Int) = runOnMain(HomeCountContinuation(this, count, null, n))
private suspend fun HomeFragment.updateEligibility(response: ApiResponse, n: Int) = runOnMain(CoroutineUpdate(this, response, null, n))
