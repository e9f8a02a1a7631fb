/*
 * Singleton subclass of NoneBase that adds no members of its own.
 */
package app.core

public object NoneObject : NoneBase() {
    
}
