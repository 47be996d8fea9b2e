/*
 * Fixed video output presets, grouped by aspect ratio, each giving long side, short side, bitrate
 * and frame rate. The companion picks presets that fit a source size, sizeFromDuration estimates
 * output bytes, and strategy hands a preset to the transcoder as a FormatStrategy.
 */
package io.brasarel.sdk.util

import kotlin.math.max
import kotlin.math.min

enum class DecodeFormat(
    val maxLength: Int,
    val minLength: Int,
    val bitrate: Int,
    val frameRate: Int = 30
) {
    FORMAT_16X9_1080P(1920, 1080, 6522142, 24),
    FORMAT_16X9_720P(1280, 720, 2894069, 24),
    FORMAT_16X9_576P(1024, 576, 1855979, 24),
    FORMAT_16X9_360P(640, 360, 724566, 24),
    FORMAT_16X9_243P(432, 243, 330301, 24),

    FORMAT_16X10_1200P(1920, 1200, 7245660, 24),
    FORMAT_16X10_800P(1280, 800, 3219128, 24),
    FORMAT_16X10_640P(1024, 640, 2065694, 24),
    FORMAT_16X10_400P(640, 400, 805306, 24),
    FORMAT_16X10_225P(360, 225, 254803, 24),

    FORMAT_4X3_1440P(1920, 1440, 8692695, 24),
    FORMAT_4X3_960P(1280, 960, 3869245, 24),
    FORMAT_4X3_768P(1024, 768, 2474639, 24),
    FORMAT_4X3_480P(640, 480, 966787, 24),
    FORMAT_4X3_240P(320, 240, 241172, 24),

    FORMAT_1X1_1440P(1440, 1440, 6522142, 24),
    FORMAT_1X1_1072P(1072, 1072, 3617587, 24),
    FORMAT_1X1_640P(640, 640, 1289748, 24),
    FORMAT_1X1_480P(480, 480, 724566, 24),
    FORMAT_1X1_240P(240, 240, 181403, 24),

    FORMAT_18X9_1080P(2224, 1080, 7560232, 24),
    FORMAT_18X9_540P(1112, 540, 1887436, 24),
    FORMAT_18X9_270P(556, 270, 471859, 24),
    ;

    companion object {
        /**
         * Keeps, in declaration order, the presets with the source's exact aspect ratio whose
         * short side is at most the source's and at least a quarter of it. For 1920x1080 the ratio
         * is 0.5625, which yields the 1080P, 720P, 576P and 360P presets; 243P fails the quarter
         * test because 243*4 < 1080.
         */
        fun formatsFromWidthHeight(width: Int, height: Int): List<DecodeFormat> {
            val minLength = min(width, height).toFloat()
            val maxLength = max(width, height).toFloat()
            val ratio = minLength / maxLength
            return values()
                .filter {
                    it.minLength <= minLength
                }.filter {
                    it.minLength * 4 >= minLength
                }.filter {
                    it.minLength / it.maxLength.toFloat() == ratio
                }
        }
    }

    fun sizeFromDuration(millis: Long): Long {
        val ks = 0.15F // 15%
        val kb = 100 * 128L
        // Counts whole seconds only, converts bits to bytes, adds 12800 bytes, then adds 15%. For
        // 720P at 10500 ms: 2894069*10/8 = 3617586, plus 12800 is 3630386, times 1.15 is about
        // 4.17 million bytes.
        val raw = ((bitrate * (millis / 1000) / 8) + kb) * (1 + ks)
        return raw.toLong()
    }

    fun strategy(): FormatStrategy {
        return FormatStrategy(this)
    }
}
