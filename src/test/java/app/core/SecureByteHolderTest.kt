package app.core

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

class SecureByteHolderTest {

    @Test
    fun cleanWipesTheKeyMaterialAndLeavesNothingToRead() {
        val key = byteArrayOf(7, 8, 9)
        val holder = SecureByteHolder()
        holder.setBytes(key)
        assertArrayEquals(byteArrayOf(7, 8, 9), holder.getBytes())

        holder.clean()

        assertArrayEquals(byteArrayOf(0, 0, 0), key)
        assertFalse(holder.hasBytes())
        assertThrows(IllegalStateException::class.java) { holder.getBytes() }
    }
}
