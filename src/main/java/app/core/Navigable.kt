package app.core

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KClassifier

interface Navigable : KAnnotatedElement {
    fun entries(): List<KTypeProjection>
    /**
     * Nullable; callers must handle a missing global value.
     */
    fun globalValue(): KClassifier?
    fun isReady(): Boolean
}
