package app.bitmap

import app.request.DecodeOptions
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Loads a bitmap from [loader] on an interruptible block while holding a permit of [semaphore].
 */
class BitmapLoader(
    val loader: RawResponse,
    val options: DecodeOptions,
    val semaphore: Semaphore,
    val strategy: DecodeStrategy,
) : BitmapStep {
    override suspend fun decode(): BitmapResult {
        return semaphore.withPermit {
            // runInterruptible lets cancellation interrupt the blocking load; the permit is
            // released on any exit.
            runInterruptible {
                loader.loadBitmap(options)
            }
        }
    }
}
