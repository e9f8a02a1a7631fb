/*
 * Marker interface extending MarkerInterface2 without declaring members of its own.
 */
package app.core

interface EnrollmentMarker : MarkerInterface2
