/*
 * Fetches loan data through the fragment's API and hands the results to the main dispatcher. Kind
 * 0 fetches the current loan and kind 1 the loan limit, and each result goes to LoanAmountUpdater
 * with that same kind. Any other kind fetches the user's loans, merges them into the fragment's
 * list by id and redraws the loans table. The fetches run in the caller's context, while all UI
 * work is launched on Main as a child of the given scope.
 */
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
    private val fragment: LoansFragment,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: LoansFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, kind: Int) : this(fragment, kind)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // 0: current loan, 1: loan limit, otherwise: the user's loans
        when (kind) {
            0 -> {
                // The stored user is read again on each call, and `!!` throws if none is stored.
                val activeLoan = fragment.apiInterface.getCurrentLoan(Preference.getUser(fragment.requireContext())!!.id.toInt())
                scope.launch(Dispatchers.Main) {
                    (LoanAmountUpdater(fragment, activeLoan, null, 0) as suspend CoroutineScope.() -> Unit)(this)
                }

            }
            1 -> {

                val balance = fragment.apiInterface.checkLoanLimit(Preference.getUser(fragment.requireContext())!!.id.toInt())
                scope.launch(Dispatchers.Main) {
                    (LoanAmountUpdater(fragment, balance, null, 1) as suspend CoroutineScope.() -> Unit)(this)
                }

            }
            else -> {
                val myLoans = fragment.apiInterface.getMyLoans(Preference.getUser(fragment.requireContext())!!.id.toInt())
                // Add only loans whose id is not listed yet
                myLoans.forEach { loan ->
                    if (fragment.loans.isEmpty() || !fragment.loans.any { it.id == loan.id }) {
                        // New loans are checked against the growing list, so repeats are dropped
                        // even within one fetch: with ids 1 and 2 listed and ids 2, 3, 3 fetched,
                        // only one loan with id 3 is added.
                        fragment.loans.add(loan)
                    }
                }

                // The redraw is launched only after the merge has finished, so it sees the full
                // list.
                scope.launch(Dispatchers.Main) {
                    fragment.updateLoansTable()
                }

            }
        }
    }
}

/** The loans list redrawn on Main: FragmentUpdateContinuation kind 7. */
private suspend fun LoansFragment.updateLoansTable() = runBody(FragmentUpdateContinuation(this, null, 7))
