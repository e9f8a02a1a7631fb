/*
 * Builds a FilePath from a File, Path or String by taking its string form and calling
 * PathUtils.create with an isDirectory flag, which is false unless given.
 */
package app.core

import java.io.File
import java.nio.file.Path

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

object PathFactory {
    /**
     * Every method is exposed to Java under the name get; the one-argument variants give Java
     * callers the default flag.
     */
    @JvmStatic
    @JvmName("get")
    fun getFromFileDefault(file: File): FilePath = getFromFile(file)

    @JvmStatic
    @JvmName("get")
    fun getFromFile(file: File, isDirectory: Boolean = false): FilePath =
        getFromStringWithFlag(file.toString(), isDirectory)

    @JvmStatic
    @JvmName("get")
    @IgnoreJRERequirement
    fun getFromPathDefault(path: Path): FilePath = getFromPath(path)

    @JvmStatic
    @JvmName("get")
    @IgnoreJRERequirement
    fun getFromPath(path: Path, isDirectory: Boolean = false): FilePath =
        getFromStringWithFlag(path.toString(), isDirectory)

    @JvmStatic
    @JvmName("get")
    fun getFromString(path: String): FilePath = getFromStringWithFlag(path)

    @JvmStatic
    @JvmName("get")
    fun getFromStringWithFlag(path: String, isDirectory: Boolean = false): FilePath =
        PathUtils.create(path, isDirectory)
}
