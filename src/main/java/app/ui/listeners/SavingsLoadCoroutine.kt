/*
 * Loads savings data for SavingsFragment. Kind 0 merges saving account types into the fragment's
 * list, sorts that list by name and redraws the savings table on Main. Any other kind fetches the
 * user's savings balance and passes it to CoroutineUpdate on Main with kind 18.
 */
package app.ui.listeners

import app.api.CoroutineUpdate
import com.pelrano.pelrano.ui.SavingsFragment
import com.pelrano.pelrano.utils.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import app.ui.coroutines.FragmentUpdateContinuation
import listeners.runBody

class SavingsLoadCoroutine(
    private val fragment: SavingsFragment,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: SavingsFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, kind: Int) : this(fragment, kind)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // 0: saving account types, otherwise: the user's savings balance
        when (kind) {
            0 -> {
                val savingsList = fragment.savingsList
                val fetchedAccounts = fragment.apiInterface.getSavingAccountTypes()

                // Accounts already in the list by id are skipped: with ids 1 and 2 listed and ids
                // 2 and 3 fetched, only id 3 is added.
                fetchedAccounts.forEach {account->
                    val exists = savingsList.any { it.id == account.id }
                    if (!exists) savingsList.add(account)
                }
                // The shared list is sorted in place before the redraw is launched, so the table
                // shows it in name order.
                if (savingsList.size > 1) savingsList.sortWith(compareBy{it.name})

                scope.launch(Dispatchers.Main) {
                    fragment.updateSavingsTable()
                }
            }
            else ->{
                // The stored user is read here, and `!!` throws if none is stored.
                val wallet = fragment.apiInterface.getSavingsBalance(Preference.getUser(fragment.requireContext())!!.id.toInt())
                scope.launch(Dispatchers.Main) {
                    (CoroutineUpdate(fragment, wallet, null, 18) as suspend CoroutineScope.() -> Unit)(this)
                }

            }
        }
    }

}

/** The savings table redrawn on Main: FragmentUpdateContinuation kind 10. */
private suspend fun SavingsFragment.updateSavingsTable() = runBody(FragmentUpdateContinuation(this, null, 10))
