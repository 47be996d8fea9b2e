/*
 * Turns one DecodeFormat preset into H.264 output settings for the transcoder library. Inputs
 * whose aspect ratio differs from the preset's, or whose short side is below the preset's, are
 * rejected, and the audio output format is returned as null.
 */
package io.brasarel.sdk.util

import android.media.MediaCodecInfo
import android.media.MediaFormat
import net.ypresto.androidtranscoder.format.MediaFormatStrategy
import net.ypresto.androidtranscoder.format.OutputFormatUnavailableException

class FormatStrategy(
    private val decodeFormat: DecodeFormat
) : MediaFormatStrategy {

    override fun createVideoOutputFormat(inputFormat: MediaFormat): MediaFormat {
        val inputWidth = inputFormat.getInteger(MediaFormat.KEY_WIDTH)
        val inputHeight = inputFormat.getInteger(MediaFormat.KEY_HEIGHT)

        val outWidth: Int
        val outHeight: Int
        val shortSide: Int
        val longSide: Int

        // The output keeps the input's orientation: landscape or square input gets maxLength as
        // its width. A 720x1280 portrait input with a 720P preset therefore yields 720x1280.
        if (inputWidth >= inputHeight) {
            outWidth = decodeFormat.maxLength
            outHeight = decodeFormat.minLength
            shortSide = inputHeight
            longSide = inputWidth
        } else {
            outWidth = decodeFormat.minLength
            outHeight = decodeFormat.maxLength
            shortSide = inputWidth
            longSide = inputHeight
        }

        // Checks for an exact ratio by cross-multiplying integers. For 1920x1080 against 720P,
        // 1920*720 and 1080*1280 both equal 1382400, so it passes; for 1920x1200, 1382400 vs
        // 1536000 throws.
        if (longSide * decodeFormat.minLength != shortSide * decodeFormat.maxLength) {
            throw OutputFormatUnavailableException(
                "Unsupported input video resolution: ${inputWidth}x${inputHeight}" +
                        ". Unnable to transcode."
            )
        }

        // Rejects upscaling: a 1280x720 input with a 1080P preset throws here.
        if (shortSide < decodeFormat.minLength) {
            throw OutputFormatUnavailableException(
                "Input video quality is less than ${decodeFormat.minLength}p" +
                        ". Unnable to transcode."
            )
        }

        return MediaFormat.createVideoFormat(
            "video/avc", outWidth, outHeight
        ).apply {
            setInteger(MediaFormat.KEY_BIT_RATE, decodeFormat.bitrate)
            setInteger(MediaFormat.KEY_FRAME_RATE, decodeFormat.frameRate)
            // MediaFormat reads this interval in seconds, so a key frame comes about every 3 s.
            setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 3)
            // Surface color format means the encoder is fed frames through an input Surface rather
            // than through byte buffers.
            setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
            )
        }
    }

    override fun createAudioOutputFormat(inputFormat: MediaFormat): MediaFormat? {
        return null
    }
}
