/*
 * Describes one entry in a file tree; numeric attributes default to -1, size to null, and children
 * collects child paths after construction.
 */
package app.core

class FileNode(
  val path: FilePath,
  val directory: Boolean = false,
  val name: String = StringTable.decode(13184),
  val createdAt: Long = -1L,
  val lastModified: Long = -1L,
  val lastAccessed: Long = -1L,
  val depth: Int = -1,
  val size: Long? = null,
  val inodeId: Long = -1L
)
{
    val children: MutableList<FilePath> = mutableListOf()
}
