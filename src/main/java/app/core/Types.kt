/*
 * Small helpers: the inline reified functions build a Koin TypeQualifier from T's class, the wrap
 * functions put a string into a TextValue, and the enum functions give a TextValue of the enum's
 * toString lowercased with the default locale, so their output can differ between locales.
 */
package app.core

import java.util.Locale
import org.koin.core.qualifier.TypeQualifier

inline fun <reified T : Any> objectTypeToken(): TypeQualifier = TypeQualifier(T::class)

fun wrapText(text: String): TextValue = TextValue(text)

fun <E : Enum<E>> lowerCaseEnum(item: Enum<E>): BaseValue = TextValue(item.toString().lowercase(Locale.getDefault()))

fun <E : Enum<E>> enumText(item: Enum<E>): BaseValue = lowerCaseEnum(item)

fun <E : Enum<E>> enumValue(item: Enum<E>): BaseValue = lowerCaseEnum(item)

inline fun <reified T : Any> objectTypeTokenAlt(): TypeQualifier = TypeQualifier(T::class)

inline fun <reified T : Any> objectTypeTokenOther(): TypeQualifier = TypeQualifier(T::class)

fun wrapValue(value: String): TextValue = TextValue(value)

fun wrapString(value: String): TextValue = TextValue(value)
