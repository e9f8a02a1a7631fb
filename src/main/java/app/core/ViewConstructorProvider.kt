/*
 * On each call, returns the public (Context, AttributeSet) constructor of constructorClass;
 * getConstructor throws NoSuchMethodException if the class has none.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import java.lang.reflect.Constructor

internal class ViewConstructorProvider internal constructor(
    private val constructorClass: Class<*>
) : () -> Constructor<*> {

    override fun invoke(): Constructor<*> = constructorClass.getConstructor(
        Context::class.java, AttributeSet::class.java
    )
}
