package io.brasarel.sdk.messaging.apis

/**
 * The MIME types a chat attachment may have: images, videos, audio and PDF documents (the kinds
 * the chat items endpoint takes).
 */
internal fun createFileMimeRegex(): Regex =
    Regex("^(image/[\\w.+-]+|video/[\\w.+-]+|audio/[\\w.+-]+|application/pdf)$")
