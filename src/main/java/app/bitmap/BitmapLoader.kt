/*
 * Decodes an image source by reading its stream in full with BitmapFactory, and always reports the
 * result as not sampled. The semaphore caps how many decodes run at once.
 */
package app.bitmap

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import coil.request.Options
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Loads a bitmap from [loader] on an interruptible block while holding a permit of [semaphore].
 */
class BitmapLoader(
    val loader: ImageSource,
    val options: Options,
    val semaphore: Semaphore,
    val strategy: ExifOrientationPolicy,
) : Decoder {
    /**
     * withPermit suspends until a permit is free and releases it when the block ends, even on
     * failure or cancellation.
     */
    override suspend fun decode(): DecodeResult {
        return semaphore.withPermit {
            // runInterruptible lets cancellation interrupt the blocking stream read.
            runInterruptible {
                DecodeResult(BitmapDrawable(options.context.resources, BitmapFactory.decodeStream(loader.source().inputStream())), false)
            }
        }
    }
}
