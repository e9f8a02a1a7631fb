package app.core

/** The type that IntrinsicsKt's intrinsicType gives: Kotlin's reflected type. */
typealias TypeDescriptor = kotlin.reflect.KType

/** `ApiCall`'s parameters and visibility, as Kotlin's reflected callable names them. */
typealias Param = kotlin.reflect.KParameter
typealias ApiFailure = kotlin.reflect.KVisibility

/** `PendingResult`'s await clause: kotlinx's select clause of one value. */
typealias AwaitClause<V> = kotlinx.coroutines.selects.SelectClause1<V>

/** `Navigable` (a reflected type's copy: its arguments, classifier and annotations) on Kotlin's reflection types. */
typealias FilterModifier = kotlin.reflect.KAnnotatedElement
typealias NavigationEntry = kotlin.reflect.KTypeProjection
typealias ModelType = kotlin.reflect.KClassifier

/** `ReflectClass` (a reflected class's copy) on Kotlin's reflection types. */
typealias Classifier = kotlin.reflect.KClassifier
typealias TypeParameter = kotlin.reflect.KTypeParameter
typealias Visibility = kotlin.reflect.KVisibility
typealias ClassConstructor<T> = kotlin.reflect.KFunction<T>
