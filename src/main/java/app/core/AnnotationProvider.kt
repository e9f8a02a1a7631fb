/*
 * A contract for types that supply a list of Annotation instances on request.
 */
package app.core

interface AnnotationProvider {
    fun getAnnotations(): List<Annotation>
}
