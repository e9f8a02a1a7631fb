/*
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its callers: the events kept to go with a crash report; it is read
 * as an Iterable while other threads may add to it.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ReportQueue<T> extends ConcurrentLinkedQueue<T> {
}
