package app.core

/**
 * Event loop whose thread property is the thread passed in.
 */
class ThreadDispatcher(override val thread: Thread) : EventLoopBase()
