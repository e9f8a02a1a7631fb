/*
 * Declares a class whose private constructor blocks instantiation from outside it.
 */
package app.core

class NoArgHolder private constructor()
