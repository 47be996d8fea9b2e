/*
 * Stand-in for net.ypresto.androidtranscoder (android-transcoder, served in no version): called
 * members only. The strategy that picks the output formats of a transcode.
 */
package net.ypresto.androidtranscoder.format;

import android.media.MediaFormat;

public interface MediaFormatStrategy {
    /** The video output format, or null to pass the video track through. */
    MediaFormat createVideoOutputFormat(MediaFormat inputFormat);

    /** The audio output format, or null to pass the audio track through. */
    MediaFormat createAudioOutputFormat(MediaFormat inputFormat);
}
