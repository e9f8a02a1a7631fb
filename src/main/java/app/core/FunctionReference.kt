package app.core

import kotlin.reflect.KDeclarationContainer

/**
 * A reference to a named function of [owner] (what `Owner::function` or `receiver::function`
 * compiles to), bound to [receiver] where it names an instance's member: its arity, and the name
 * and JVM signature that reflection and equality read. The served `kotlin.jvm.internal` class of
 * this shape cannot be extended together with a `Function1<T, Unit>` in Kotlin source (its raw
 * function type reads as returning `Any?`), so the references' invoke comes from the function
 * interface they implement, and this base keeps the rest.
 */
abstract class FunctionReference(
    val arity: Int,
    val receiver: Any?,
    private val ownerClass: Class<*>?,
    private val functionName: String,
    private val functionSignature: String,
    val flags: Int,
) {
    constructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
        this(arity, null, owner, name, signature, flags)

    constructor(arity: Int) : this(arity, null, null, "", "", 0)

    open val name: String get() = functionName

    open val signature: String get() = functionSignature

    open val owner: KDeclarationContainer? get() = ownerClass?.kotlin

    override fun equals(other: Any?): Boolean =
        other === this || other is FunctionReference && other.javaClass == javaClass &&
            other.receiver == receiver && other.owner == owner && other.name == name &&
            other.signature == signature && other.flags == flags

    override fun hashCode(): Int = ((owner?.hashCode() ?: 0) * 31 + name.hashCode()) * 31 + signature.hashCode()

    override fun toString(): String = if (name == "<init>") "constructor" else "function $name"
}

/** The same reference under the names its callers give it. */
typealias FunctionReferenceBase = FunctionReference
typealias FunctionRefBase = FunctionReference
typealias FunctionReferenceImpl = FunctionReference
typealias BoundFunctionReference = FunctionReference
