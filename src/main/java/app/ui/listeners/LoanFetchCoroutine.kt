package app.ui.listeners

import com.pelrano.pelrano.ui.LoansFragment
import com.pelrano.pelrano.utils.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import app.ui.coroutines.FragmentUpdateContinuation
import listeners.runBody

class LoanFetchCoroutine(
    private val targetFragment: LoansFragment,
    private val operationType: Int
) : suspend (CoroutineScope) -> Unit {
    constructor(targetFragment: LoansFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, operationType: Int) : this(targetFragment, operationType)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // 0: current loan, 1: loan limit, otherwise: the user's loans
        when (operationType) {
            0 -> {
                // The `!!` throws if getUser returns null, before any request is made; this fetch
                // runs in the caller's context.
                val activeLoan = targetFragment.apiInterface.getCurrentLoan(Preference.getUser(targetFragment.requireContext())!!.id.toInt())
                // Results are handed to the UI only on the main dispatcher.
                scope.launch(Dispatchers.Main) {
                    (LoanAmountUpdater(targetFragment, activeLoan, null, 0) as suspend CoroutineScope.() -> Unit)(this)
                }

            }
            1 -> {

                val balance = targetFragment.apiInterface.checkLoanLimit(Preference.getUser(targetFragment.requireContext())!!.id.toInt())
                scope.launch(Dispatchers.Main) {
                    (LoanAmountUpdater(targetFragment, balance, null, 1) as suspend CoroutineScope.() -> Unit)(this)
                }

            }
            else -> {
                val myLoans = targetFragment.apiInterface.getMyLoans(Preference.getUser(targetFragment.requireContext())!!.id.toInt())
                // Add only loans whose id is not listed yet
                myLoans.forEach { loan ->
                    if (targetFragment.loans.isEmpty() || !targetFragment.loans.any { it.id == loan.id }) {
                        targetFragment.loans.add(loan)
                    }
                }

                // The table is refreshed once, after the whole merge.
                scope.launch(Dispatchers.Main) {
                    targetFragment.updateCommissionsTable()
                }

            }
        }
    }
}

/** The loans list redrawn on Main: FragmentUpdateContinuation kind 7. */
private suspend fun LoansFragment.updateCommissionsTable() = runBody(FragmentUpdateContinuation(this, null, 7))
