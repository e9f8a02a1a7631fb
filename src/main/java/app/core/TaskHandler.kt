/*
 * Interface with one method, runTask, which takes no arguments and returns nothing.
 */
package app.core

interface TaskHandler {
    fun runTask()
}
