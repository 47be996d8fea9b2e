package io.brasarel.security

import android.util.Base64

class NativeEncryption {

    /**
     * Both directions pass 0 as time; only mode differs.
     */
    fun encrypt(data: ByteArray) = crypt(data, 0, 0)

    fun decrypt(data: ByteArray) = crypt(data, 0, 1)

    fun decryptBase64(data: String) = Base64.decode(data, Base64.NO_WRAP).let(::decrypt)

    /**
     * String(ByteArray) decodes with the default charset, which is UTF-8 on Android.
     */
    fun decryptBase64ToUtf8(data: String) = String(data.let(::decryptBase64))

    // mode: 0 encrypts, 1 decrypts
    @Suppress("kotlin:S1144")
    private external fun crypt(data: ByteArray, time: Long, mode: Int): ByteArray

    companion object {
        /**
         * Runs when the class is first loaded, before any crypt call can reach native code.
         */
        init {
            // The native library is not in the tree: without it the class still loads, and crypt
            // throws UnsatisfiedLinkError, so nothing is decrypted.
            try {
                System.loadLibrary("aes_jni")
            } catch (e: UnsatisfiedLinkError) {
            }
        }
    }
}
