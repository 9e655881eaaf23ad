package app.bitmap

import android.graphics.ImageDecoder
import android.graphics.drawable.BitmapDrawable
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.request.Options
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Decodes [source] into a bitmap while holding a permit of [semaphore],
 * closing [closeable] once decoding is done.
 */
class BitmapDecoder(
    val source: ImageDecoder.Source,
    val closeable: AutoCloseable,
    val options: Options,
    val semaphore: Semaphore,
) : Decoder {
    override suspend fun decode(): DecodeResult {
        // The permit is held through both decoding and closing, so the number of decodes running
        // at once never exceeds the semaphore's permits.
        return semaphore.withPermit {
            // use closes closeable even when decodeBitmap throws, and the exception still
            // propagates.
            closeable.use {
                var isSampled = false
                DecodeResult(
                    drawable = BitmapDrawable(options.context.resources,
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
