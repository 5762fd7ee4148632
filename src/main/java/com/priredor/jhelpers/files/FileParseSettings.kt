package com.priredor.jhelpers.files

import android.content.Context
import com.priredor.jhelpers.annotations.JHelpersDslMarker
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

@JHelpersDslMarker
class FileParseSettings(
    private val context: Context,
    private val fileName: String
) {

    private var decodePassword: String? = null
    private var algorithmEncrypt: String = "AES"

    fun decodePassword(decodePassword: () -> String) {
        // The lambda runs once, here, and only its result is kept; later calls replace it.
        this.decodePassword = decodePassword()
    }

    fun algorithmEncrypt(algorithmEncrypt: () -> String) {
        this.algorithmEncrypt = algorithmEncrypt()
    }

    /**
     * Reads the contents of the file in the assets folder, decrypting them
     * when a password has been set
     *
     * @return [ByteArray] -> the contents of the file
     * */
    fun build(): ByteArray {
        // With no password set, the asset's bytes are returned exactly as stored.
        return when (val password = decodePassword) {
            null -> getAssetDecoded()
            else -> decodeFile(password)
        }
    }

    private fun getAssetDecoded(): ByteArray {
        val inputStream = context.assets.open(fileName)
        return inputStream.readBytes()
    }

    /**
     * Gets a file decrypted using a password and the algorithm for encrypting
     *
     * @param password the password used to encrypt the file
     *
     * @return [ByteArray] -> the file as ByteArray
     * */
    private fun decodeFile(password: String): ByteArray {
        // The UTF-8 password bytes are the raw key, so AES needs 16, 24 or 32 bytes, e.g. a
        // 16-character ASCII password.
        val secretKeySpec = SecretKeySpec(password.toByteArray(Charsets.UTF_8), algorithmEncrypt)
        // The same string names both the key algorithm and the cipher transformation.
        val cipher = Cipher.getInstance(algorithmEncrypt)
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec)
        return cipher.doFinal(getAssetDecoded())
    }
}
