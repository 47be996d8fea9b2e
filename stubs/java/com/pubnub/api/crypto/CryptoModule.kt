// Stand-in for pubnub-kotlin (served in no version): called members only. See PubNub.kt.
package com.pubnub.api.crypto

import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The legacy message cipher: AES-256-CBC with PKCS5 padding, the key being the first 32 hex
 * characters of SHA-256(cipherKey), and a random 16-byte IV put before the cipher text.
 */
class CryptoModule private constructor(cipherKey: String) {
    private val key = SecretKeySpec(
        MessageDigest.getInstance("SHA-256").digest(cipherKey.toByteArray())
            .joinToString("") { "%02x".format(it) }.substring(0, 32).toByteArray(),
        "AES"
    )

    fun encrypt(data: ByteArray): ByteArray {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
        c.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        return iv + c.doFinal(data)
    }

    fun decrypt(data: ByteArray): ByteArray {
        val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
        c.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(data.copyOfRange(0, 16)))
        return c.doFinal(data.copyOfRange(16, data.size))
    }

    companion object {
        fun createLegacyCryptoModule(cipherKey: String, randomIv: Boolean = true): CryptoModule = CryptoModule(cipherKey)
    }
}
