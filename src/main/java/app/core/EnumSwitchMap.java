/*
 * An empty package-private class; it declares nothing.
 */
package app.core;

class EnumSwitchMap {

}
