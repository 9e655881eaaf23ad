package app.adapters

import com.google.android.material.textview.MaterialTextView
import com.pelrano.pelrano.ui.LoginFragment
import app.api.CoroutineUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * the member lookup runs on the caller's dispatcher, and only the result hand-off is moved to the
 * main thread
 */
suspend fun ReferralLoanAdapter.showMember(linkedMem: Int, linkedAcct: MaterialTextView, scope: CoroutineScope) {
    val member = target.getMember(linkedMem)
    scope.launch(Dispatchers.Main) {
        app.api.CoroutineUpdate(member)
    }
}

/**
 * both outcomes post to the UI thread, so this can run off it; requireActivity throws if the
 * fragment is detached
 */
suspend fun LoginFragment.sendMemberSms(telephone: String, message: String, memberId: Int) {
    val response = apiInterface.sendSms(telephone, message)
    if (response.success) {
        requireActivity().runOnUiThread(ShowLoginResultTask(this, response, memberId, telephone))
    } else {
        requireActivity().runOnUiThread(ShowSmsErrorTask(this, response))
    }
}
