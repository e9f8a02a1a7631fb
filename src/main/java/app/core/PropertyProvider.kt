/*
 * Exposes a collection of API call objects of any result type.
 */
package app.core

public interface PropertyProvider {
  public val properties: Collection<app.core.ApiCall<*>>
}
