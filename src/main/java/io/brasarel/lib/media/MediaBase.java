/*
 * Declares an empty abstract base type with no fields or methods.
 */
package io.brasarel.lib.media;

public abstract class MediaBase {
}
