/*
 * Downloads a URL with HTTP GET into a file and reports progress and the outcome through a
 * suspending callback. execute reads the response code and dispatches on its status class. For
 * 2xx, the body is streamed into destination in 64 KiB chunks, with a Loading status after each
 * chunk. For 3xx, 4xx and 5xx, the error body is read and thrown as HttpFailure. Every exception
 * ends as one Failure callback; otherwise Success follows the download.
 */
package io.brasarel.sdk.loader

import io.brasarel.sdk.HttpCodes
import io.brasarel.sdk.HttpFailure
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * @param url The URL for file download
 * @param destination [destination] is the file where HTTP file data will be copied into
 * @param options A set of options for loading process
 * */
class LoadTask(
    private val url: String,
    private val destination: File = File.createTempFile(UUID.randomUUID().toString(), ".pdf"),
    private val options: LoadOption = LoadOption.DEFAULT,
    private val callback: suspend (LoadStatus) -> Unit
) {


    /**
     * This only prepares the request; the connection is made when execute reads responseCode.
     */
    private fun configureConnection(): HttpURLConnection {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        connection.doInput = true
        return connection
    }

    /**
     * Each error handler looks up the code in HttpCodes, reads the whole error body as text and
     * throws, so execute's catch reports it.
     */
    @Throws(HttpFailure::class)
    private fun handleRedirect(connection: HttpURLConnection, code: Int) {
        val httpCode = HttpCodes[code]
        val errorMessage = connection.errorStream.bufferedReader().use { it.readText() }
        throw HttpFailure(httpCode, errorMessage)
    }

    @Throws(HttpFailure::class)
    private fun handleClientError(connection: HttpURLConnection, code: Int) {
        val httpCode = HttpCodes[code]
        val errorMessage = connection.errorStream.bufferedReader().use { it.readText() }
        throw HttpFailure(httpCode, errorMessage)
    }

    @Throws(HttpFailure::class)
    private fun handleServerError(connection: HttpURLConnection, code: Int) {
        val httpCode = HttpCodes[code]
        val errorMessage = connection.errorStream.bufferedReader().use { it.readText() }
        throw HttpFailure(httpCode, errorMessage)
    }

    @Throws(HttpFailure::class)
    private suspend fun handleFileDownload(connection: HttpURLConnection) {

        val inputStream = connection.inputStream
        val outputStream = FileOutputStream(destination)
        val bufferSize = 1024 * 64
        val buffer = ByteArray(bufferSize)
        var bufferLength = 0
        // contentLength is -1 when the server sends no Content-Length, so progress can read e.g.
        // Loading(65536, -1).
        var downloadedFileSize = 0
        val contentLength = connection.contentLength

        try {
            do {
                // read returns how many bytes it filled, which may be fewer than 64 KiB, or -1 at
                // end of stream; only those bytes are written and counted.
                bufferLength = inputStream.read(buffer)
                if (bufferLength != -1) {
                    outputStream.write(buffer, 0, bufferLength)
                    downloadedFileSize += bufferLength
                    callback(LoadStatus.Loading(downloadedFileSize, contentLength))
                }
            } while (bufferLength != -1)
        } finally {
            // The finally block closes both streams even if a read, a write or the callback
            // throws; the exception still reaches execute.
            outputStream.close()
            inputStream.close()
        }

    }


    suspend fun execute() {
        try {
            val connection = configureConnection()
            val responseCode = connection.responseCode

            // Codes outside 200..599 reach error(), whose IllegalStateException also becomes a
            // Failure.
            when (responseCode) {
                in 200..299 -> handleFileDownload(connection)
                in 300..399 -> handleRedirect(connection, responseCode)
                in 400..499 -> handleClientError(connection, responseCode)
                in 500..599 -> handleServerError(connection, responseCode)
                else -> error("Should never happened ")
            }

            // This line runs only when the download returns normally, because the error handlers
            // always throw.
            callback(LoadStatus.Success(destination))
        } catch (fault: Throwable) {
            callback(LoadStatus.Failure(fault))
        }
    }
}
