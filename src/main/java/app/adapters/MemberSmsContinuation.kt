/*
 * Packs two unrelated suspend jobs behind one launchable block type. A private constructor stores
 * a target, two arguments and an int, and invoke picks the job by the target's runtime type. One
 * job fetches a member and switches to Main to update a text view. The other sends an SMS and
 * posts a success or failure runnable on the UI thread.
 */
package app.adapters

import com.google.android.material.textview.MaterialTextView
import com.pelrano.pelrano.ui.LoginFragment
import app.api.CoroutineUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.listeners.LoginResultRunnable
import kotlin.coroutines.Continuation

/**
 * The request bodies of this file, built for a launch: MemberSmsContinuation(adapter, memberId,
 * view, null) runs showMember, MemberSmsContinuation(fragment, phone, message, otp, null) runs
 * sendMemberSms.
 */
class MemberSmsContinuation private constructor(
    private val target: Any,
    private val first: Any,
    private val second: Any,
    private val code: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The adapter form has no int of its own, so it stores 0, which showMember never reads.
     */
    constructor(adapter: ReferralLoanAdapter, memberId: Int, view: MaterialTextView, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(adapter, memberId, view, 0)
    /**
     * The otp travels in the code field and reaches sendMemberSms unchanged.
     */
    constructor(fragment: LoginFragment, phone: String, message: String, otp: Int, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(fragment, phone, message, otp)

    override suspend fun invoke(scope: CoroutineScope) {
        // Dispatch is by target type, so the casts of first and second hold only while each public
        // constructor keeps its argument order.
        if (target is LoginFragment) target.sendMemberSms(first as String, second as String, code)
        else (target as ReferralLoanAdapter).showMember(first as Int, second as MaterialTextView, scope)
    }
}

suspend fun ReferralLoanAdapter.showMember(memberId: Int, nameView: MaterialTextView, scope: CoroutineScope) {
    val member = (target as com.pelrano.pelrano.interfaces.ApiInterface).getMember(memberId)
    // The member request runs in the caller's context; only the view update moves to Main, on the
    // given scope.
    scope.launch(Dispatchers.Main) {
        CoroutineUpdate(nameView, member, null, 2).invokeSuspend(Unit)
    }
}

suspend fun LoginFragment.sendMemberSms(telephone: String, message: String, otp: Int) {
    val response = apiInterface.sendSms(telephone, message)
    // On success the runnable gets the otp and the number; on failure the whole response goes to
    // LoginResultRunnable kind 2.
    if (response.success) {
        requireActivity().runOnUiThread(runnables.LoginResultRunnable(this, otp, telephone, 0))
    } else {
        requireActivity().runOnUiThread(LoginResultRunnable(this, response, 2))
    }
}
