package app.ui.listeners

import app.api.CoroutineUpdate
import com.pelrano.pelrano.ui.NewClaimFragment
import com.pelrano.pelrano.utils.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.Continuation

/**
 * Posts a claim: the document parts, the stored user's id, the burial place and the chosen
 * dependent. The reply goes to the new-claim screen on Main (CoroutineUpdate 13). Needs a stored
 * user, or the !! throws.
 */
class ClaimPostCoroutine(
    private val fragment: NewClaimFragment,
    private val parts: List<MultipartBody.Part>,
    private val placeBody: RequestBody,
    private val dependentBody: RequestBody,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val userIdBody = Preference.getUser(fragment.requireContext())!!.id.toString()
            .toRequestBody("text/plain".toMediaType())
        val res = fragment.apiInterface.postClaim(asDeclared(parts), userIdBody, placeBody, dependentBody)
        scope.launch(Dispatchers.Main) { CoroutineUpdate(res as Any, fragment as Any, null, 13).invokeSuspend(Unit) }
    }

    /** The parts as whatever List type ApiInterface.postClaim declares (a java.util.List there). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> asDeclared(value: Any): T = value as T
}
