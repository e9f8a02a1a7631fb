/*
 * A coroutine event loop bound to a supplied thread; the file-level suppressions allow it to
 * extend kotlinx's internal EventLoopImplBase.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "INVISIBLE_ABSTRACT_MEMBER_FROM_SUPER")

package app.core

import kotlinx.coroutines.EventLoopImplBase as EventLoopBase

class ThreadDispatcher(override val thread: Thread) : EventLoopBase()
