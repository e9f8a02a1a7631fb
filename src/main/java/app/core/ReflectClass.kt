package app.core

import kotlin.SinceKotlin
import kotlin.reflect.KClassifier
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KVisibility
import kotlin.reflect.KFunction

/**
 * Describes a class for reflection; properties, annotations and classifier identity come from the
 * three parent interfaces.
 */
interface ReflectClass<T : Any> : PropertyProvider, AnnotationProvider, KClassifier {
    /**
     * The qualified name of the class, or `null`.
     */
    val qualifiedName: String?

    /**
     * The simple name of the class, or `null`.
     */
    val simpleName: String?

    /**
     * The collection of members declared in this class.
     */
    override val properties: Collection<ApiCall<*>>

    /**
     * The list of type parameters this class has been declared with.
     */
    val typeParameters: List<KTypeParameter>

    /**
     * The list of types specified as supertypes for this class.
     */
    val supertypes: List<Navigable>

    /**
     * Classes declared inside this class.
     */
    val nestedClasses: Collection<ReflectClass<*>>

    /**
     * The object instance of this class, or `null`.
     */
    val objectInstance: T?

    /**
     * The visibility of this class, or `null`.
     */
    val visibility: KVisibility?

    /**
     * `true` if this class is a final class.
     */
    val isFinal: Boolean

    /**
     * `true` if this class is an open class.
     */
    val isOpen: Boolean

    /**
     * `true` if this class is an abstract class.
     */
    val isAbstract: Boolean

    /**
     * `true` if this class is a sealed class.
     */
    val isSealed: Boolean

    /**
     * `true` if this class is a data class.
     */
    val isData: Boolean

    /**
     * `true` if this class is an inner class.
     */
    val isInner: Boolean

    /**
     * `true` if this class is a companion object.
     */
    val isCompanion: Boolean

    /**
     * `true` if this class is a functional interface.
     */
    val isFun: Boolean

    /**
     * `true` if this class is a value class.
     */
    val isValue: Boolean

    /**
     * Checks whether [value] is an instance of this class.
     */
    @SinceKotlin("1.1")
    fun isInstance(value: Any?): Boolean

    /**
     * Redeclared so each implementation must define them; equal instances must return equal hash
     * codes.
     */
    override fun hashCode(): Int

    override fun equals(other: Any?): Boolean

    /**
     * All constructors declared in this class.
     */
    val constructors: Collection<KFunction<T>>

    /**
     * The direct subclasses if this class is sealed.
     */
    val sealedSubclasses: List<ReflectClass<out T>>
}
