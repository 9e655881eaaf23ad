package app.api

import android.net.Uri
import app.bitmap.DataSource
import app.comparators.SortComparator
import app.connection.ConnectionRequest
import app.core.HttpException
import app.fetch.RequestResult
import app.network.HttpFetcher
import app.bitmap.RawResponse
import app.payment.PaymentHolder
import app.request.Request
import app.ui.listeners.ApkDownloader
import app.ui.listeners.ShowLoginResultTask
import app.ui.listeners.ShowOtpErrorTask
import app.ui.listeners.ShowResetResultTask
import app.ui.listeners.UpdateDownloadCallback
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.pelrano.pelrano.MainActivity
import com.pelrano.pelrano.models.ApiResponse
import com.pelrano.pelrano.models.Member
import com.pelrano.pelrano.services.FcmService
import com.pelrano.pelrano.ui.AccountFragment
import com.pelrano.pelrano.ui.AdditionalInformationFragment
import com.pelrano.pelrano.ui.EditDependentsFragment
import com.pelrano.pelrano.ui.EditNextOfKinFragment
import com.pelrano.pelrano.ui.EditPersonalDetailsFragment
import com.pelrano.pelrano.ui.LastRespectFragment
import com.pelrano.pelrano.ui.LoginFragment
import com.pelrano.pelrano.ui.NewClaimFragment
import com.pelrano.pelrano.ui.NotificationsFragment
import com.pelrano.pelrano.ui.OtpFragment
import com.pelrano.pelrano.ui.RepaymentsFragment
import com.pelrano.pelrano.ui.ResetPasswordFragment
import com.pelrano.pelrano.ui.SavingsHistoryFragment
import com.pelrano.pelrano.ui.UpdateFragment
import com.pelrano.pelrano.utils.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApiSuspendLambda {

    suspend fun CoroutineScope.checkForUpdates(activity: MainActivity) {
        val response = activity.apiInterface.checkForUpdates(21)
        // The request finishes before this launch. The UI update is a child of the receiver scope,
        // so it is dropped if that scope is cancelled before it runs.
        launch(Dispatchers.Main) {
            showCheckResult(response, activity)
        }
    }

    suspend fun updateToken(service: FcmService, token: String) {
        // The `!!` throws if the service has no user yet, so the token is not sent.
        service.apiInterface.updateToken(token = token, id = service.user!!.id.toInt())
    }

    suspend fun uploadAvatar(fragment: AccountFragment, uri: Uri) {
        AccountFragment.uploadAvatar(fragment, uri)
    }

    suspend fun CoroutineScope.registerMember(fragment: AdditionalInformationFragment) {
        val response = fragment.apiInterface.registerMember(fragment.member)
        launch(Dispatchers.Main) {
            showRegisterResult(response, fragment)
        }
    }

    suspend fun CoroutineScope.updateDependents(fragment: EditDependentsFragment) {
        val response = fragment.apiInterface.updateDependents(fragment.member)
        launch(Dispatchers.Main) {
            showDependentsResult(fragment, response)
        }
    }

    suspend fun CoroutineScope.updateNextOfKin(fragment: EditNextOfKinFragment) {
        val response = fragment.apiInterface.updateNextOfKin(fragment.member)
        launch(Dispatchers.Main) {
            showNextOfKinResult(fragment, response)
        }
    }

    suspend fun loadMember(fragment: EditPersonalDetailsFragment) {
        val apiInterface = fragment.apiInterface
        // requireContext throws if the fragment is not attached, and the `!!` throws if no user is
        // stored in preferences.
        val user = Preference.getUser(fragment.requireContext())!!
        fragment.member = apiInterface.getMember(user.id.toInt())
    }

    suspend fun CoroutineScope.checkContributions(fragment: LastRespectFragment) {
        val apiService = fragment.apiService
        val user = Preference.getUser(fragment.requireContext())!!
        val response = apiService.checkContributions(user.id.toInt())
        launch(Dispatchers.Main) {
            showContributionsResult(response, fragment)
        }
    }

    suspend fun forgotPassword(fragment: LoginFragment, email: String) {
        val response = fragment.apiInterface.forgotPassword(email)
        // The UI task is posted with runOnUiThread because this suspend function may run off the
        // main thread. Code 3 is used on success and 4 on failure.
        if (response.success) {
            fragment.requireActivity().runOnUiThread(ShowLoginResultTask(fragment, response, 3))
        } else {
            fragment.requireActivity().runOnUiThread(ShowLoginResultTask(fragment, response, 4))
        }
    }

    suspend fun CoroutineScope.loadClaimMember(fragment: NewClaimFragment) {
        val apiInterface = fragment.apiInterface
        val user = Preference.getUser(fragment.requireContext())!!
        val member = apiInterface.getMember(user.id.toInt())
        launch(Dispatchers.Main) {
            showClaimMember(fragment, member)
        }
    }

    suspend fun CoroutineScope.loadNotifications(fragment: NotificationsFragment) {
        (fragment.binding.progress as CircularProgressIndicator).c()
        val apiInterface = fragment.apiInterface
        val user = Preference.getUser(fragment.requireContext())!!
        val transactions = apiInterface.getNotifications(user.id.toInt())
        // The result is appended to whatever the list already holds; nothing here clears it first.
        fragment.transactions.addAll(transactions)
        launch(Dispatchers.Main) {
            showNotifications(fragment)
        }
    }

    suspend fun sendSms(fragment: OtpFragment, code: String) {
        val response = fragment.apiInterface.sendSms(fragment.user.phone!!, code)
        // Only a successful send posts a task; a failed send shows nothing.
        if (response.success) {
            fragment.requireActivity().runOnUiThread(ShowOtpErrorTask(fragment, 1))
        }
    }

    suspend fun CoroutineScope.loadRepayments(fragment: RepaymentsFragment) {
        val repayments = fragment.apiInterface.getRepayment(fragment.loan)
        // Clearing first makes each load replace the list, where loadSavings merges into it
        // instead.
        fragment.repayments.clear()
        fragment.repayments.addAll(repayments)
        launch(Dispatchers.Main) {
            showRepayments(fragment)
        }
    }

    suspend fun changePassword(fragment: ResetPasswordFragment, password: String) {
        val response = fragment.apiInterface.changePassword(fragment.email, password)
        // Code 0 is used on success and 1 on failure.
        if (response.success) {
            fragment.requireActivity().runOnUiThread(ShowResetResultTask(fragment, response, 0))
        } else {
            fragment.requireActivity().runOnUiThread(ShowResetResultTask(fragment, response, 1))
        }
    }

    suspend fun CoroutineScope.loadSavings(fragment: SavingsHistoryFragment) {
        val apiInterface = fragment.apiInterface
        val user = Preference.getUser(fragment.requireContext())!!
        val savings = apiInterface.getSavings(user.id.toInt())
        // Only add transactions whose id is not in the list yet
        for (saving in savings) {
            // The list grows inside this loop, so a repeated id within the same batch is also
            // skipped, not just ids from earlier loads.
            if (fragment.savingsList.isEmpty() || fragment.savingsList.none { it.id == saving.id }) {
                fragment.savingsList.add(saving)
            }
        }
        // Sorting is skipped for zero or one entries, since there is nothing to order.
        if (fragment.savingsList.size > 1) {
            fragment.savingsList.sortWith(SortComparator(5))
        }
        launch(Dispatchers.Main) {
            showSavings(fragment)
        }
    }

    suspend fun CoroutineScope.downloadApk(fragment: UpdateFragment) {
        val context = fragment.requireContext()
        val action = FragmentAction(3, fragment)
        val callback = UpdateDownloadCallback(this, fragment)
        // The download runs on the IO dispatcher, and this call suspends until download() returns.
        // The callback receives the caller's scope.
        withContext(Dispatchers.IO) {
            ApkDownloader(context, callback, action, fragment).download()
        }
    }

    // Accepts 2xx and 304 (not modified); any other status code is an error
    suspend fun <T> checkStatus(response: RawResponse, block: suspend (RawResponse) -> T): T {
        // The block runs only for accepted codes; any other code, such as 404, throws
        // HttpException with the message "HTTP 404", and the block is never called.
        if ((response.code in 200..299) || response.code == 304) return block(response)
        throw HttpException("HTTP " + response.code)
    }

    suspend fun convertBody(fetcher: HttpFetcher, response: RawResponse): RequestResult {
        // A missing body fails here, before any reading or mime type lookup.
        val body = response.body ?: throw IllegalStateException("body == null")
        val source = HttpFetcher.readSource(fetcher, body)
        // The mime type is taken from both the URL and the response's Content-Type header.
        val mimeType = HttpFetcher.mimeTypeOf(fetcher.url, response.headers.contentType())
        return RequestResult(source, mimeType, DataSource.NETWORK)
    }

    suspend fun refundFee(holder: PaymentHolder, uri: Uri) {
        holder.source.refund(uri)
    }

    suspend fun sendRequest(connection: ConnectionRequest, request: Request): Any? {
        return connection.send(request)
    }

    // UI updates launched on the main dispatcher after each request
    private fun showCheckResult(response: ApiResponse, activity: MainActivity) {}
    private fun showRegisterResult(response: ApiResponse, fragment: AdditionalInformationFragment) {}
    private fun showDependentsResult(fragment: EditDependentsFragment, response: ApiResponse) {}
    private fun showNextOfKinResult(fragment: EditNextOfKinFragment, response: ApiResponse) {}
    private fun showContributionsResult(response: ApiResponse, fragment: LastRespectFragment) {}
    private fun showClaimMember(fragment: NewClaimFragment, member: Member) {}
    private fun showNotifications(fragment: NotificationsFragment) {}
    private fun showRepayments(fragment: RepaymentsFragment) {}
    private fun showSavings(fragment: SavingsHistoryFragment) {}
}
