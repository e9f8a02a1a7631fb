/*
 * Empty package-private interface whose only content is the EverythingIsNonNull annotation.
 */
package app.core;

import retrofit2.internal.EverythingIsNonNull;

@EverythingIsNonNull
interface Marker3 {
}
