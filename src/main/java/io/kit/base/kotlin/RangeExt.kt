/*
 * Reports whether either endpoint of this range lies inside the other range.
 */
package io.kit.base.kotlin

infix fun IntRange.cross(other: IntRange): Boolean {
    return other.contains(first) or other.contains(last)
}
