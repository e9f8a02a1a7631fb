/*
 * Mapper that pulls the key out of any Encryptor.
 */
package app.core

object KeyMapper : Mapper<Encryptor<*, *>, Any> {
    override fun apply(encryptor: Encryptor<*, *>): Any = encryptor.key
}
