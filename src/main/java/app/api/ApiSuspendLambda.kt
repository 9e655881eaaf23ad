/*
 * Runs each screen's network request as a coroutine body. A caller builds one with a target screen
 * or service, an optional argument and an integer kind, and invoke casts them and routes to the
 * matching request function. Most request functions fetch first, then launch a UI step on
 * Dispatchers.Main through runBody; others post a runnable with runOnUiThread or only store the
 * result on the fragment. Data reaches the UI step either as values passed to it or through the
 * fragment's own fields and lists, which the request fills before the UI step reads them. Helpers
 * here also check HTTP status codes, turn an OkHttp response into a Coil SourceResult, and suspend
 * on two ad-services framework calls.
 */
package app.api

import android.net.Uri
import android.webkit.MimeTypeMap
import coil.decode.DataSource
import app.comparators.SortComparator
import android.adservices.topics.TopicsManager
import android.adservices.topics.GetTopicsResponse
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine
import coil.network.HttpException
import coil.fetch.SourceResult
import coil.request.Options
import okhttp3.Response
import android.adservices.measurement.MeasurementManager
import android.adservices.topics.GetTopicsRequest
import coil.decode.ImageSource
import app.ui.listeners.ApkDownloader
import app.ui.listeners.LoginResultRunnable
import app.ui.listeners.OtpErrorRunnable
import app.ui.listeners.ResetPasswordRunnable
import app.ui.listeners.UpdateDownloadCallback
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
import app.ui.coroutines.FragmentUpdateContinuation
import kotlin.coroutines.Continuation
import listeners.runBody

/**
 * The screens' request bodies. Built as ApiSuspendLambda(target, [argument,] null, kind) it is the
 * block of a launch: kind picks the function below, in the order they are written.
 */
class ApiSuspendLambda(
    private val target: Any? = null,
    private val argument: Any? = null,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
    private val kind: Int = -1,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Leaves argument null, so it only suits kinds whose branch in invoke never casts argument.
     */
    constructor(target: Any?, continuation: Continuation<*>?, kind: Int) : this(target, null, continuation, kind)

    /**
     * A kind outside 0..15, including the default -1, matches no branch and returns without doing
     * anything. The casts are not checked against kind: a target of the wrong type, or a null
     * argument cast to String or Uri, throws before any request is sent.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> scope.checkForUpdates(target as MainActivity)
            1 -> updateToken(target as FcmService, argument as String)
            2 -> uploadAvatar(target as AccountFragment, argument as Uri)
            3 -> scope.registerMember(target as AdditionalInformationFragment)
            4 -> scope.updateDependents(target as EditDependentsFragment)
            5 -> scope.updateNextOfKin(target as EditNextOfKinFragment)
            6 -> loadMember(target as EditPersonalDetailsFragment)
            7 -> scope.checkContributions(target as LastRespectFragment)
            8 -> forgotPassword(target as LoginFragment, argument as String)
            9 -> scope.loadClaimMember(target as NewClaimFragment)
            10 -> scope.loadNotifications(target as NotificationsFragment)
            11 -> sendSms(target as OtpFragment, argument as String)
            12 -> scope.loadRepayments(target as RepaymentsFragment)
            13 -> changePassword(target as ResetPasswordFragment, argument as String)
            14 -> scope.loadSavings(target as SavingsHistoryFragment)
            15 -> scope.downloadApk(target as UpdateFragment)
        }
    }

    /**
     * The request runs in the calling context and only the display moves to the main thread; the
     * launched update is a child of scope, so the enclosing coroutine completes only after it.
     */
    suspend fun CoroutineScope.checkForUpdates(activity: MainActivity) {
        val response = activity.apiInterface.checkForUpdates(21)
        launch(Dispatchers.Main) {
            showCheckResult(response, activity)
        }
    }

    suspend fun updateToken(service: FcmService, token: String) {
        // Throws if the service has no user, and id.toInt() must succeed for the stored id.
        service.apiInterface.updateToken(token = token, id = service.user!!.id.toInt())
    }

    suspend fun uploadAvatar(fragment: AccountFragment, uri: Uri) {
        // Delegates the whole upload to AccountFragment's own uploadAvatar, which takes the
        // fragment explicitly.
        AccountFragment.uploadAvatar(fragment, uri)
    }

    suspend fun CoroutineScope.registerMember(fragment: AdditionalInformationFragment) {
        // Sends the fragment's member object as it stands; whatever the screen has filled in at
        // this moment is what gets registered.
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

    /**
     * No UI step follows: the member is stored on the fragment from the current thread, so the
     * fragment must read it after this body finishes. requireContext throws if the fragment is
     * detached, and the !! throws if no user is stored.
     */
    suspend fun loadMember(fragment: EditPersonalDetailsFragment) {
        val apiInterface = fragment.apiInterface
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

    /**
     * The success flag picks the runnable's mode, 3 on success and 4 on failure; runOnUiThread
     * runs it at once if already on the UI thread, otherwise posts it.
     */
    suspend fun forgotPassword(fragment: LoginFragment, email: String) {
        val response = fragment.apiInterface.forgotPassword(email)
        if (response.success) {
            fragment.requireActivity().runOnUiThread(LoginResultRunnable(fragment, response, 3))
        } else {
            fragment.requireActivity().runOnUiThread(LoginResultRunnable(fragment, response, 4))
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
        // withContext waits for the progress bar to show before the request starts, unlike the
        // launch below, which does not block.
        withContext(Dispatchers.Main) { fragment.binding.progressBar.show() }
        val apiInterface = fragment.apiService
        val user = Preference.getUser(fragment.requireContext())!!
        val transactions = apiInterface.getNotifications(user.id.toInt())
        // Results are appended to whatever the list already holds; nothing is cleared first.
        fragment.notifications.addAll(transactions)
        launch(Dispatchers.Main) {
            showNotifications(fragment)
        }
    }

    /**
     * Only success reaches the UI; on failure nothing is posted. The !! throws if the user has no
     * phone.
     */
    suspend fun sendSms(fragment: OtpFragment, code: String) {
        val response = fragment.apiInterface.sendSms(fragment.user.phone!!, code)
        if (response.success) {
            fragment.requireActivity().runOnUiThread(OtpErrorRunnable(fragment, 1))
        }
    }

    suspend fun CoroutineScope.loadRepayments(fragment: RepaymentsFragment) {
        val repayments = fragment.api.getRepayment(fragment.loanId)
        // Clearing before adding leaves the list holding exactly the latest response.
        fragment.repayments.clear()
        fragment.repayments.addAll(repayments)
        launch(Dispatchers.Main) {
            showRepayments(fragment)
        }
    }

    suspend fun changePassword(fragment: ResetPasswordFragment, password: String) {
        // Mirrors forgotPassword: mode 0 on success, 1 on failure.
        val response = fragment.apiInterface.changePassword(fragment.phone, password)
        if (response.success) {
            fragment.requireActivity().runOnUiThread(ResetPasswordRunnable(fragment, response, 0))
        } else {
            fragment.requireActivity().runOnUiThread(ResetPasswordRunnable(fragment, response, 1))
        }
    }

    suspend fun CoroutineScope.loadSavings(fragment: SavingsHistoryFragment) {
        val apiInterface = fragment.apiInterface
        val user = Preference.getUser(fragment.requireContext())!!
        val savings = apiInterface.getSavings(user.id.toInt())
        // Only add transactions whose id is not in the list yet
        for (saving in savings) {
            // Each incoming item is compared with every stored id. Example: the list holds ids 1
            // and 2 and the response brings 2 and 3; only 3 is added, giving 1, 2, 3. A repeated
            // id within one response is added once, since the first copy is already in the list
            // when the second is checked.
            if (fragment.savingsList.isEmpty() || fragment.savingsList.none { it.id == saving.id }) {
                fragment.savingsList.add(saving)
            }
        }
        // A single item needs no ordering; SortComparator and its mode 5 decide the order of the
        // merged list.
        if (fragment.savingsList.size > 1) {
            fragment.savingsList.sortWith(SortComparator(5))
        }
        launch(Dispatchers.Main) {
            showSavings(fragment)
        }
    }

    /**
     * The download runs on Dispatchers.IO; the callback is given this scope along with the
     * fragment.
     */
    suspend fun CoroutineScope.downloadApk(fragment: UpdateFragment) {
        val context = fragment.requireContext()
        val action = ResultHandler(3, fragment)
        val callback = UpdateDownloadCallback(this, fragment)
        withContext(Dispatchers.IO) {
            ApkDownloader(context, callback, action, fragment).download()
        }
    }

    // Accepts 2xx and 304 (not modified); any other status code is an error
    suspend fun <T> checkStatus(response: Response, block: suspend (Response) -> T): T {
        // The block runs only for accepted codes; any other code, such as 404, throws
        // HttpException with the message "HTTP 404: <message>", and the block is never called.
        if ((response.code in 200..299) || response.code == 304) return block(response)
        // The exception carries the response itself, so a caller catching it can still read the
        // code and headers.
        throw HttpException(response)
    }

    /**
     * The header type wins unless it is text/plain, and parameters after ';' are dropped:
     * "image/png; charset=binary" becomes "image/png". A missing or text/plain type falls back to
     * the URL's extension, so ".../a.jpg" gives "image/jpeg"; with neither, the type is null. A
     * missing body throws IllegalStateException.
     */
    suspend fun convertBody(options: Options, url: String, response: Response): SourceResult {
        val body = response.body ?: throw IllegalStateException("body == null")
        val source = ImageSource(source = body.source(), context = options.context)
        val mimeType = body.contentType()?.toString()?.takeUnless { it.startsWith("text/plain") }?.substringBefore(';') ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))
        return SourceResult(source, mimeType, DataSource.NETWORK)
    }

    // Kinds 18 and 19 are androidx.privacysandbox.ads internals (registerTrigger, getTopics),
    // which wrap these framework calls in a coroutine the same way.
    suspend fun registerTrigger(measurementManager: MeasurementManager, uri: Uri) {
        // Suspends until the outcome receiver gets a result, which is discarded, or an error,
        // which is rethrown here; Runnable::run runs the callback on whatever thread delivers it.
        suspendCancellableCoroutine<Any> { measurementManager.registerTrigger(uri, Runnable::run, it.asOutcomeReceiver()) }
    }

    suspend fun getTopics(topicsManager: TopicsManager, request: GetTopicsRequest): Any? {
        // The GetTopicsResponse is returned typed only as Any?, so callers must cast it.
        return suspendCancellableCoroutine<GetTopicsResponse> { topicsManager.getTopics(request, Runnable::run, it.asOutcomeReceiver()) }
    }

    // UI updates launched on the main dispatcher after each request: the CoroutineUpdate and
    // FragmentUpdateContinuation bodies of each screen.
    private suspend fun CoroutineScope.showCheckResult(response: ApiResponse, activity: MainActivity) = runBody(CoroutineUpdate(response, activity, null, 0))
    /**
     * Argument order in CoroutineUpdate differs by screen, response first for some and fragment
     * first for others, and the last integer picks the body to run, so each pairing must stay as
     * written.
     */
    private suspend fun CoroutineScope.showRegisterResult(response: ApiResponse, fragment: AdditionalInformationFragment) = runBody(CoroutineUpdate(response, fragment, null, 4))
    private suspend fun CoroutineScope.showDependentsResult(fragment: EditDependentsFragment, response: ApiResponse) = runBody(CoroutineUpdate(fragment, response, null, 8))
    private suspend fun CoroutineScope.showNextOfKinResult(fragment: EditNextOfKinFragment, response: ApiResponse) = runBody(CoroutineUpdate(fragment, response, null, 9))
    private suspend fun CoroutineScope.showContributionsResult(response: ApiResponse, fragment: LastRespectFragment) = runBody(CoroutineUpdate(response, fragment, null, 12))
    private suspend fun CoroutineScope.showClaimMember(fragment: NewClaimFragment, member: Member) = runBody(CoroutineUpdate(fragment, member, null, 14))
    /**
     * Only the fragment is passed: the data was already placed in the fragment's list before this
     * update was launched.
     */
    private suspend fun CoroutineScope.showNotifications(fragment: NotificationsFragment) = runBody(FragmentUpdateContinuation(fragment, null, 8))
    private suspend fun CoroutineScope.showRepayments(fragment: RepaymentsFragment) = runBody(FragmentUpdateContinuation(fragment, null, 9))
    private suspend fun CoroutineScope.showSavings(fragment: SavingsHistoryFragment) = runBody(FragmentUpdateContinuation(fragment, null, 11))
}
