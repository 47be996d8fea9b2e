/*
 * Declares an internal class with no members in the sources package.
 */
package io.brasarel.sdk.data.db.sources

internal class SourceConstants
