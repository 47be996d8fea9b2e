package io.kit.base

/**
 * The link movement method of LinkUtil: it reacts to taps on links only (down, move, up), never to
 * a long press, which stays with the TextView.
 */
class NoLongClickMovementMethod : AppLinkMovementMethod()
