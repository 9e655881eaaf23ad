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
    private val targetFragment: SavingsFragment,
    private val operationType: Int
) : suspend (CoroutineScope) -> Unit {
    constructor(targetFragment: SavingsFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, operationType: Int) : this(targetFragment, operationType)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // 0: saving account types, otherwise: the user's savings balance
        when (operationType) {
            0 -> {
                // Results merge into the fragment's own list, so earlier entries stay and repeated
                // ids are skipped.
                val resultSet = targetFragment.savingsList
                val fetchedAccounts = targetFragment.apiInterface.getSavingAccountTypes()

                fetchedAccounts.forEach {account->
                    val exists = resultSet.any { it.id == account.id }
                    if (!exists) resultSet.add(account)
                }
                // Sorted by name after merging, so table order does not depend on response order.
                if (resultSet.size > 1) resultSet.sortWith(compareBy{it.name})

                // The table is redrawn on the main dispatcher after sorting.
                scope.launch(Dispatchers.Main) {
                    targetFragment.updateSavingsTable()
                }
            }
            else ->{
                val wallet = targetFragment.apiInterface.getSavingsBalance(Preference.getUser(targetFragment.requireContext())!!.id.toInt())
                scope.launch(Dispatchers.Main) {
                    (CoroutineUpdate(targetFragment, wallet, null, 18) as suspend CoroutineScope.() -> Unit)(this)
                }

            }
        }
    }

}

/** The savings table redrawn on Main: FragmentUpdateContinuation kind 10. */
private suspend fun SavingsFragment.updateSavingsTable() = runBody(FragmentUpdateContinuation(this, null, 10))
