/*
 * Contract for turning one Request directly into one Response.
 */
package app.core

interface Transformer2{
    fun transform(request: Request): Response
}
