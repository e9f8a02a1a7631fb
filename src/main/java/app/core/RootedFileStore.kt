/*
 * Abstract FileRoot base that adds nothing beyond passing its root directory through.
 */
package app.core

import java.io.File

internal abstract class RootedFileStore(rootDir: File) : FileRoot(rootDir)
