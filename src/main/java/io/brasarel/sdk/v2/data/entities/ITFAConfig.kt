package io.brasarel.sdk.v2.data.entities

/** Two-factor setup data: the QR code image data URL, the otpauth link and the secret. */
interface ITFAConfig {
    val barcode: String
    val optLink: String
    val secret: String
}
