/*
 * Marker annotation kept only in source, so compiled classes and reflection never see it.
 */
package com.lorbelio.danskeid.common.annotations

@Retention(AnnotationRetention.SOURCE)
annotation class Market
