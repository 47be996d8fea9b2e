package io.brasarel.sdk.util

import java.io.File

/** What VideoTranscoder reports: the finished file, progress, cancellation or an error. */
abstract class TranscoderCallback

class TranscodingSuccess(val file: File) : TranscoderCallback()

class TranscodingError(val throwable: Throwable) : TranscoderCallback()

/** progress runs from 0.0 to 1.0. */
class TranscodingProgress(val progress: Double) : TranscoderCallback()

class TranscodingCanceled : TranscoderCallback()

/** The video's size has no transcoding format (DecodeFormat) to fit it. */
class FileTranscodingFormatException : Exception("No transcoding format for this video size")

/** Even the smallest format gives a file over the size limit. */
class FileTranscodingSizeException : Exception("The video is too long to fit the size limit")
