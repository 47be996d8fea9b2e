/*
 * Wraps an aspect-ratio float in an inline value class, so it is usually unboxed at runtime.
 */
package io.brasarel.app.v2.entities

@JvmInline
value class Ratio(val value: Float)
