/*
 * Holds one byte string read from StringTable. Property initializers run in declaration order, so
 * the class is registered with StringTable before encodedKey is read and UTF-8 encoded.
 */
package app.core

import okio.ByteString.Companion.encodeUtf8

/**
 * 保存一个默认字节串
 */
object DefaultsHolder {
    private val registration: Int = run {
        // 在读取字符串之前先登记本类
        StringTable.register(DefaultsHolder::class.java, 939)
        0
    }

    /**
     * 由字符串表中的字符串编码得到的字节串
     */
    val encodedKey: ByteString =
        StringTable.get(5856).encodeUtf8()

}
