/*
 * Puts file operations (move, delete, size, existence, opening sinks and sources) behind one
 * interface. Code written against it works with any implementation, and SYSTEM is a shared default
 * backed by PlatformFileSystem.
 */
package app.core

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import okio.Source

interface FileSystemB {
  @Throws(IOException::class) fun atomicMove(from: File, to: File)
  @Throws(FileNotFoundException::class) fun appendingSink(file: File): Sink
  @Throws(IOException::class) fun delete(file: File)
  fun exists(file: File): Boolean
  fun size(file: File): Long
  @Throws(FileNotFoundException::class) fun sink(file: File): Sink
  @Throws(FileNotFoundException::class) fun source(file: File): Source
  @Throws(IOException::class) fun deleteContents(directory: File)

  companion object {
    @JvmField val SYSTEM: FileSystemB = PlatformFileSystem()
  }
}
