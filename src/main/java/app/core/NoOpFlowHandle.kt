/*
 * An event listener subclass that adds nothing to EventListener's own behaviour.
 */
package app.core

public class NoOpFlowHandle : EventListener()
