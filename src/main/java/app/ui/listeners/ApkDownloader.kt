/*
 * Downloads an update file over HTTP into the app's cache directory, reports progress percentages
 * and then hands the file to the fragment's installUpdate, with these callbacks run on the main
 * dispatcher. A non-OK status or an IOException is reported through the callback as false with a
 * message, and the finally block releases the stream and connection, also after the early return.
 */
package app.ui.listeners

import android.content.Context
import app.api.ResultHandler
import com.pelrano.pelrano.ui.UpdateFragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class ApkDownloader(
    private val context: Context,
    private val callback: UpdateDownloadCallback,
    private val onProgress: ResultHandler,
    private val fragment: UpdateFragment
) {
    suspend fun download() {
        var connection: HttpURLConnection? = null
        var output: FileOutputStream? = null
        val pending = Ref.BooleanRef()
        var message: String? = null
        try {
            // The system property "pelrano.update.url" points runs at another host (the backend
            // stand-in serves /app_update.apk); the given address is the default.
            val endpoint = URL(System.getProperty("pelrano.update.url", "https://updates.example/app_update.apk"))
            connection = endpoint.openConnection() as HttpURLConnection
            connection.connect()

            // Any status other than 200 ends the download before a file is created.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                message =
                    "Server returned HTTP ${connection.responseCode} ${connection.responseMessage}"
                withContext(Dispatchers.Main) {
                    callback.invoke(false, message)
                }
                return
            }

            val outputFile = File(context.cacheDir, "app_update.apk")
            output = FileOutputStream(outputFile)
            val input = connection.inputStream
            val total = connection.contentLength.toLong()
            var written: Long = 0
            val buffer = ByteArray(4096)
            var read: Int
            // read returns -1 at end of stream, which ends the loop, and only the count actually
            // read is written from the 4096-byte buffer.
            while (input.read(buffer).also { read = it } > 0) {
                output.write(buffer, 0, read)
                written += read.toLong()
                // Progress in percent of the reported content length; none is shown when the
                // server reports no length (-1) or zero
                if (total > 0) {
                    // Multiplying before dividing keeps precision in integer math: 2048 of 8192
                    // bytes gives 204800 / 8192 = 25.
                    val percent = (100 * written / total).toInt()
                    withContext(Dispatchers.Main) {
                        onProgress(percent)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                // This is reached only after the loop has read the whole stream, and the pending
                // flag is created fresh for each download and passed along.
                fragment.installUpdate(context, outputFile, pending, callback)
            }
        } catch (e: IOException) {
            message = "Download failed: ${e.message}"
            callback.invoke(false, message)
        } finally {
            try {
                output?.close()
                connection?.disconnect()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
