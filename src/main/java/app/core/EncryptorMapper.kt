/*
 * Rx mapping function that returns an Encryptor's result(); one shared instance serves every
 * caller.
 */
package app.core

import io.reactivex.functions.Function

internal class EncryptorMapper<T, R> : Function<Encryptor, Any> {
    override fun apply(encryptor: Encryptor): Any {
        return encryptor.result()
    }

    companion object {
        @JvmField
        val instance = EncryptorMapper<Any, Any>()
    }
}
