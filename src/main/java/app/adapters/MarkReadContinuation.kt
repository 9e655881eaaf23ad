package app.adapters

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launch block of a row's mark-read call: MarkReadContinuation(adapter, id, null) runs
 * [markAsRead] for that notification id.
 */
class MarkReadContinuation(
    private val adapter: NotificationAdapter,
    private val id: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adapter.markAsRead(id)
    }
}

/**
 * the response is discarded; exceptions from markAsRead reach the caller
 */
suspend fun NotificationAdapter.markAsRead(id: Int) {
    api.markAsRead(id)
}
