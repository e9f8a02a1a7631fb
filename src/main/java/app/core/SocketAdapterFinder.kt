/*
 * Looks up a platform adapter by reflection when the runtime's version property is below 9 or not
 * numeric. It loads one target class and three related classes through the bootstrap loader and
 * finds three target methods that take an SSLSocket. These are passed to
 * Jdk8WithJettyBootPlatform.
 */
package app.core

import java.lang.reflect.Method
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.Jdk8WithJettyBootPlatform

/** Builds a reflection-based adapter when the required classes and methods are present.  */
class SocketAdapterFinder private constructor() {
  fun findAdapter(): Platform? {
    // The property is read with a default value, so it is never null here.
    val property = System.getProperty(StringTable.get(12131), StringTable.get(12132))
    try {
      // A value that isn't an integer throws NumberFormatException, which is swallowed so lookup
      // still proceeds.
      if (property.toInt() >= 9) {
        return null
      }
    } catch (ignored: NumberFormatException) {
    }

    return try {
      val classNamePrefix = StringTable.get(12134)

      val targetClassName = StringTable.get(12135)

      // A null loader means the bootstrap class loader, and true initializes the class.
      val targetClass = Class.forName(targetClassName, true, null)

      val parameterClass = Class.forName(classNamePrefix + StringTable.get(12136), true,
          null)

      val firstRelatedClass = Class.forName(classNamePrefix + StringTable.get(12137), true, null)
      val secondRelatedClass = Class.forName(classNamePrefix + StringTable.get(12138), true, null)

      val methodWithParameter: Method = targetClass.getMethod(StringTable.get(12139),
          SSLSocket::class.java, parameterClass)

      val firstSocketMethod: Method = targetClass.getMethod(StringTable.get(12140), SSLSocket::class.java)

      val secondSocketMethod: Method = targetClass.getMethod(StringTable.get(12141), SSLSocket::class.java)

      Jdk8WithJettyBootPlatform(methodWithParameter, firstSocketMethod, secondSocketMethod, firstRelatedClass,
          secondRelatedClass)
    } catch (ignored: ClassNotFoundException) {
      null
    } catch (ignored: NoSuchMethodException) {
      null
    }
  }
}
