/*
 * Declares a member-less class whose only constructor is private, so outside code cannot create
 * it.
 */
package app.core

class NoOpHolder2 private constructor()
