/*
 * Source-only marker annotation that is absent from bytecode and cannot be seen at runtime.
 */
package com.lorbelio.danskeid.common.theme

@Retention(AnnotationRetention.SOURCE)
annotation class Theme
