/*
 * Observer of ChangeEvent values, with no members beyond EventObserver's.
 */
package app.core

public interface ChangeListener : EventObserver<ChangeEvent>
