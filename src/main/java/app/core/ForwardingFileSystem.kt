/*
 * Wraps another FileSystem so that subclasses can rewrite paths on the way in and on the way out.
 * Each override sends every path argument through onPathParameter together with the strings passed
 * as functionName and parameterName, then forwards the call to delegate. Paths that come back from
 * delegate go through onPathResult with the same function name. Both hooks return their input by
 * default, so a subclass that overrides neither behaves like delegate. Sources, sinks and file
 * handles are returned just as delegate produced them.
 */
package app.core

import java.io.IOException

/**
 * A base class for file systems that forward to another file system.  Override this class to apply
 * behavior across a range of file system calls.
 */
abstract class ForwardingFileSystem(
  /** The file system to which this file system's operations will be forwarded. */
  @get:JvmName("delegate") val delegate: FileSystem,
) : FileSystem() {

  /** Called for every path passed in; returns the path that is forwarded to [delegate]. */
  open fun onPathParameter(path: FilePath, functionName: String, parameterName: String): FilePath = path

  /** Called for every path returned by [delegate]; returns the path handed back to the caller. */
  open fun onPathResult(path: FilePath, functionName: String): FilePath = path

  @Throws(IOException::class)
  override fun source(file: FilePath): Source {
    // The shadowing local holds the rewritten path, so the original argument is no longer
    // reachable below.
    val file = onPathParameter(file, efjll.eyijj(3408), efjll.eyijj(3407))
    return delegate.source(file)
  }

  @Throws(IOException::class)
  override fun sink(file: FilePath, mustCreate: Boolean): Sink {
    val file = onPathParameter(file, efjll.eyijj(3406), efjll.eyijj(3405))
    return delegate.sink(file, mustCreate)
  }

  @Throws(IOException::class)
  override fun appendingSink(file: FilePath, mustExist: Boolean): Sink {
    val file = onPathParameter(file, efjll.eyijj(3375), efjll.eyijj(3374))
    return delegate.appendingSink(file, mustExist)
  }

  @Throws(IOException::class)
  override fun createDirectory(dir: FilePath, mustCreate: Boolean) {
    val dir = onPathParameter(dir, efjll.eyijj(3382), efjll.eyijj(3381))
    delegate.createDirectory(dir, mustCreate)
  }

  @Throws(IOException::class)
  override fun atomicMove(source: FilePath, target: FilePath) {
    // Read once and shared by both hook calls, so source and target report the same function name.
    val functionName = efjll.eyijj(3378)
    val source = onPathParameter(source, functionName, efjll.eyijj(3376))
    val target = onPathParameter(target, functionName, efjll.eyijj(3377))
    delegate.atomicMove(source, target)
  }

  @Throws(IOException::class)
  override fun delete(path: FilePath, mustExist: Boolean) {
    val path = onPathParameter(path, efjll.eyijj(3387), efjll.eyijj(3386))
    delegate.delete(path, mustExist)
  }

  @Throws(IOException::class)
  override fun list(dir: FilePath): List<FilePath> {
    val functionName = efjll.eyijj(3389)
    val dir = onPathParameter(dir, functionName, efjll.eyijj(3388))
    // Results are mapped into a new mutable list and sorted afterwards, so the order follows the
    // rewritten paths; e.g. delegate returning [b, a] mapped to [z, y] yields [y, z].
    return delegate.list(dir).mapTo(mutableListOf()) { path -> onPathResult(path, functionName) }
      .apply { sort() }
  }

  @Throws(IOException::class)
  override fun listOrNull(dir: FilePath): List<FilePath>? {
    val functionName = efjll.eyijj(3391)
    val dir = onPathParameter(dir, functionName, efjll.eyijj(3390))
    // A null from delegate stays null, because the safe calls skip both the mapping and the sort.
    return delegate.listOrNull(dir)?.mapTo(mutableListOf()) { path -> onPathResult(path, functionName) }
      ?.apply { sort() }
  }

  @Throws(IOException::class)
  override fun listRecursively(dir: FilePath, followSymlinks: Boolean): Sequence<FilePath> {
    val dir = onPathParameter(dir, efjll.eyijj(3393), efjll.eyijj(3392))
    // Mapped lazily, so onPathResult runs only as the sequence is consumed; unlike list, the
    // result is not sorted.
    return delegate.listRecursively(dir, followSymlinks).map { path ->
      onPathResult(path, efjll.eyijj(3393))
    }
  }

  @Throws(IOException::class)
  override fun metadataOrNull(path: FilePath): FileMetadata? {
    val functionName = efjll.eyijj(3395)
    val path = onPathParameter(path, functionName, efjll.eyijj(3394))
    // Only symlinkTarget is rewritten: metadata without a target comes back as the same object,
    // otherwise as a copy holding the mapped target.
    return delegate.metadataOrNull(path)
      ?.run {
        val symlinkTarget = symlinkTarget
        if (symlinkTarget != null) {
          copy(symlinkTarget = onPathResult(symlinkTarget, functionName))
        } else {
          this
        }
      }
  }

  @Throws(IOException::class)
  override fun openReadOnly(file: FilePath): FileHandle {
    val file = onPathParameter(file, efjll.eyijj(3402), efjll.eyijj(3401))
    return delegate.openReadOnly(file)
  }

  @Throws(IOException::class)
  override fun openReadWrite(file: FilePath, mustCreate: Boolean, mustExist: Boolean): FileHandle {
    val file = onPathParameter(file, efjll.eyijj(3404), efjll.eyijj(3403))
    return delegate.openReadWrite(file, mustCreate, mustExist)
  }

  @Throws(IOException::class)
  override fun canonicalize(path: FilePath): FilePath {
    val functionName = efjll.eyijj(3380)
    val path = onPathParameter(path, functionName, efjll.eyijj(3379))
    // Both directions are hooked here, so a subclass that maps paths must have onPathResult undo
    // onPathParameter for callers to get paths in their own form.
    return onPathResult(delegate.canonicalize(path), functionName)
  }

  @Throws(IOException::class)
  override fun createSymlink(source: FilePath, target: FilePath) {
    val functionName = efjll.eyijj(3385)
    val source = onPathParameter(source, functionName, efjll.eyijj(3383))
    val target = onPathParameter(target, functionName, efjll.eyijj(3384))
    delegate.createSymlink(source, target)
  }

  /**
   * simpleName is null for an anonymous subclass, which then prints as null(...).
   */
  override fun toString(): String = "${this::class.simpleName}($delegate)"
}
