package app.ui.listeners

import com.pelrano.pelrano.ui.FarijiSupportFragment
import com.pelrano.pelrano.ui.SavingsFragment
import com.pelrano.pelrano.ui.SavingsHistoryFragment
import com.pelrano.pelrano.utils.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun payAfyaContribution(
    scope: CoroutineScope,
    fragment: FarijiSupportFragment,
    mpesaCode: String,
    documentNumber: Long,
    totalAmount: String
) {
    scope.launch {
        // totalAmount must parse as a whole number: "150" works, but "150.00" or "" makes toInt()
        // throw before any request is sent.
        val response = fragment.apiInterface
            .initiateAfyaPayment(
                Preference.getUser(fragment.requireContext())!!.id.toInt(),
                mpesaCode, documentNumber, totalAmount.toInt()
            )
        // The handlers touch the fragment, so they run on the Main dispatcher once the request
        // returns.
        launch(Dispatchers.Main) {
            if (response.success) {
                fragment.handleResponseSuccess(response, documentNumber)
            } else {
                fragment.handleResponseFailure()
            }
        }
    }
}

fun paySavings(
    scope: CoroutineScope,
    fragment: SavingsFragment,
    mpesaCode: String,
    documentNumber: Long,
    totalAmount: String
) {
    scope.launch {
        // Special savings uses its own endpoint and also sends retryCount. The argument order
        // differs between the two calls: user id comes first here, and mpesaCode comes first in
        // the regular call.
        val response = if (fragment.isSpecialSavings) {
            fragment.apiInterface
                .initiateSpecialSavingsPayment(
                    Preference.getUser(fragment.requireContext())!!.id.toInt(),
                    mpesaCode, documentNumber, totalAmount.toInt(), fragment.retryCount
                )
        } else {
            fragment.apiInterface
                .initiateSavingsPayment(
                    mpesaCode,
                    Preference.getUser(fragment.requireContext())!!.id.toInt(),
                    documentNumber,
                    totalAmount.toInt()
                )
        }
        launch(Dispatchers.Main) {
            if (response.success) {
                fragment.handleResponseSuccess(response, documentNumber)
            } else {
                fragment.handleResponseFailure()
            }
        }
    }
}

fun paySavingsHistory(
    scope: CoroutineScope,
    fragment: SavingsHistoryFragment,
    mpesaCode: String,
    documentNumber: Long,
    totalAmount: String
) {
    scope.launch {
        // History payments use the same regular savings endpoint as non-special savings.
        val response = fragment.apiInterface
            .initiateSavingsPayment(
                mpesaCode,
                Preference.getUser(fragment.requireContext())!!.id.toInt(),
                documentNumber,
                totalAmount.toInt()
            )
        launch(Dispatchers.Main) {
            if (response.success) {
                fragment.handleResponseSuccess(response, documentNumber)
            } else {
                fragment.handleResponseFailure()
            }
        }
    }
}
