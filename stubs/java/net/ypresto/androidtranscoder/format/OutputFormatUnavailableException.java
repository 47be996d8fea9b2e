/*
 * Stand-in for net.ypresto.androidtranscoder (android-transcoder, served in no version): called
 * members only. Thrown by a MediaFormatStrategy that can't produce an output format.
 */
package net.ypresto.androidtranscoder.format;

public class OutputFormatUnavailableException extends RuntimeException {
    public OutputFormatUnavailableException(String detailMessage) {
        super(detailMessage);
    }
}
