/*
 * Declares no members; its private constructor blocks instantiation from other classes.
 */
package app.core

class ModuleFactory private constructor()
