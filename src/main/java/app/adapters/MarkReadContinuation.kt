package app.adapters

/**
 * the response is discarded; exceptions from markAsRead reach the caller
 */
suspend fun NotificationAdapter.markId(id: Int) {
    api.markAsRead(id)
}
