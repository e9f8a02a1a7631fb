/*
 * Marker annotation with SOURCE retention, so it disappears after compilation.
 */
package com.lorbelio.danskeid.common.view.spinner

@Retention(AnnotationRetention.SOURCE)
annotation class SpinnerTheme
