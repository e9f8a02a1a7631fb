package app.core

/**
 * A single-method contract; callers invoke dispose to release what the handle holds.
 */
public interface DisposableHandle {
  public fun dispose()
}

/** The handle under the name DisposeAction gives it. */
typealias DisposeHandle = DisposableHandle
