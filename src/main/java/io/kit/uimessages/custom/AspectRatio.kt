/*
 * A sealed base type for aspect ratios with no members of its own.
 */
package io.kit.uimessages.custom

sealed class AspectRatio
