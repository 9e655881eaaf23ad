package app.bitmap

import android.graphics.ImageDecoder
import android.graphics.drawable.BitmapDrawable
import coil.decode.DecodeResult
import coil.decode.DecodeUtils
import coil.decode.Decoder
import coil.request.Options
import coil.size.pxOrElse
import kotlin.math.roundToInt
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
                            // Scaled down to the request's size (an undefined dimension keeps the
                            // source's), never up; a smaller decode is reported as sampled.
                            val width = info.size.width
                            val height = info.size.height
                            val multiplier = DecodeUtils.computeSizeMultiplier(width, height,
                                options.size.width.pxOrElse { width }, options.size.height.pxOrElse { height }, options.scale)
                            if (multiplier < 1) {
                                isSampled = true
                                decoder.setTargetSize((width * multiplier).roundToInt(), (height * multiplier).roundToInt())
                            }
                        }
                    ),
                    isSampled = isSampled,
                )
            }
        }
    }
}
