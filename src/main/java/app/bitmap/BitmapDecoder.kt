package app.bitmap

import android.graphics.ImageDecoder
import app.image.RasterImage
import app.request.DecodeOptions
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Decodes [source] into a bitmap while holding a permit of [semaphore],
 * closing [closeable] once decoding is done.
 */
class BitmapDecoder(
    val source: ImageDecoder.Source,
    val closeable: AutoCloseable,
    val options: DecodeOptions,
    val semaphore: Semaphore,
) : BitmapStep {
    override suspend fun decode(): BitmapResult {
        // The permit is held through both decoding and closing, so the number of decodes running
        // at once never exceeds the semaphore's permits.
        return semaphore.withPermit {
            // use closes closeable even when decodeBitmap throws, and the exception still
            // propagates.
            closeable.use {
                var isSampled = false
                BitmapResult(
                    image = RasterImage(
                        ImageDecoder.decodeBitmap(source) { decoder, info, source ->
                            decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
                        }
                    ),
                    isSampled = isSampled,
                )
            }
        }
    }
}
