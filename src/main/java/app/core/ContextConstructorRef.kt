/*
 * Function-reference object for the ContextSession constructor that takes a Context; invoking it
 * builds a new ContextSession, and its name, owner and JVM signature describe that constructor.
 */
package app.core

import android.content.Context

import kotlin.reflect.KDeclarationContainer

object ContextConstructorRef : FunctionReferenceBase(1), (Context) -> ContextSession {
    override val signature: String
        get() = "<init>(Landroid/content/Context;)V"
    override fun invoke(context: Context): ContextSession {
        return ContextSession(context)
    }

    override val name: String
        get() = "<init>"
    override val owner: KDeclarationContainer
        get() = ContextSession::class
}
