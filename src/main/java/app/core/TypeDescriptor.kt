package app.core

/** The type that IntrinsicsKt's intrinsicType gives: Kotlin's reflected type. */
typealias TypeDescriptor = kotlin.reflect.KType
