package app.core

/**
 * Opens the token of an encrypted answer (JweEncryptionModel.token) and gives its JSON.
 */
interface TokenDecryptor {
    fun decrypt(token: String): String
}
