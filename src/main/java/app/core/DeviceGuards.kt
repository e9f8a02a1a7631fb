package app.core

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.os.Build

/**
 * Runs [f] only if the device API level is at least [minSdk].
 */
inline fun runIfSdkAtLeast(minSdk: Int, crossinline f: () -> Unit) {
    // Inclusive bound: a minSdk of 26 runs on API 26 and above.
    if (minSdk <= Build.VERSION.SDK_INT) f()
}

/**
 * Runs [f] only if the device API level is at most [maxSdk].
 */
inline fun runIfSdkAtMost(maxSdk: Int, crossinline f: () -> Unit) {
    // Inclusive bound: a maxSdk of 26 runs on API 26 and below.
    if (maxSdk >= Build.VERSION.SDK_INT) f()
}

/**
 * Runs [f] only if the device API level equals [exact].
 */
inline fun runIfSdkEquals(exact: Int, crossinline f: () -> Unit) {
    if (exact == Build.VERSION.SDK_INT) f()
}

/**
 * Spreads this gray level over the red, green and blue channels.
 */
fun Int.grayToRgb(): Int {
    // Expects a value in 0..255; larger ones overlap the neighbouring channels. For example, 0x7F
    // gives 0x7F7F7F.
    val byte0 = this
    val byte1 = this shl 0x08
    val byte2 = byte1 or byte0
    return this shl 0x10 or (byte2)
}

/**
 * Returns this color with its alpha channel set to [alpha], which must lie in 0..255.
 */
infix fun Int.withAlpha(alpha: Int): Int {
    require(alpha in 0..0xFF)
    // Clears the old alpha before setting the new one. For example, 0x80FF0000 withAlpha 0x40
    // gives 0x40FF0000; alpha of 128 or more yields a negative Int, the usual ARGB form.
    return (this and 0xFFFFFF) or (alpha shl 24)
}

/**
 * This color with a fully opaque alpha channel.
 */
val Int.makeOpaque: Int
    get() = (0xFF shl 24) or this

/**
 * Returns the result of [f] if the receiver's context matches the given criteria, otherwise null.
 */
inline fun <T> Receiver<*>.ifWrapperMatchesOrNull(
        devicesMatching: DeviceCriteria? = null,
        sdk: SdkRange<Int>? = null,
        devicesNamed: String? = null,
        featuresMatching: FeatureMode? = null,
        flag: Boolean? = null,
        minValue: Int? = null,
        exactValue: Int? = null,
        filter: DeviceFilter? = null,
        secondFlag: Boolean? = null,
        thirdFlag: Boolean? = null,
        limit: Int? = null,
        crossinline f: () -> T
): T? {

    // A null result means either no match or that f itself returned null.
    return if (deviceMatches(context, devicesMatching, sdk, devicesNamed, featuresMatching,
                    flag, minValue, exactValue, filter, secondFlag, thirdFlag, limit)) f() else null
}

/**
 * Runs [f] and returns its result, or the error it threw.
 */
inline fun <T> attempt(f: () -> T): AttemptResult<T> {
    // Catches every Throwable, Errors included; on success error is null.
    return try {
        AttemptResult(f(), null)
    } catch (throwable: Throwable) {
        AttemptResult(value = null, error = throwable)
    }
}

/**
 * Returns the result of [f] if the fragment is attached to an activity that matches the given
 * criteria, otherwise null.
 */
@Deprecated("Use support library fragments instead. Framework fragments were deprecated in API 28.")
inline fun <T> Fragment.ifFragmentMatchesOrNull(
        devicesMatching: DeviceCriteria? = null,
        sdk: SdkRange<Int>? = null,
        devicesNamed: String? = null,
        featuresMatching: FeatureMode? = null,
        flag: Boolean? = null,
        minValue: Int? = null,
        exactValue: Int? = null,
        filter: DeviceFilter? = null,
        secondFlag: Boolean? = null,
        thirdFlag: Boolean? = null,
        limit: Int? = null,
        crossinline f: () -> T
): T? {
    val hostActivity = activity
    // A detached fragment yields null without evaluating the criteria.
    return if (hostActivity != null && deviceMatches(hostActivity, devicesMatching, sdk, devicesNamed,
                    featuresMatching, flag, minValue, exactValue, filter, secondFlag, thirdFlag, limit)) f() else null
}

/**
 * Returns the result of [f] if the activity matches the given criteria, otherwise null.
 */
inline fun <T> Activity.ifActivityMatchesOrNull(
        devicesMatching: DeviceCriteria? = null,
        sdk: SdkRange<Int>? = null,
        devicesNamed: String? = null,
        featuresMatching: FeatureMode? = null,
        flag: Boolean? = null,
        minValue: Int? = null,
        exactValue: Int? = null,
        filter: DeviceFilter? = null,
        secondFlag: Boolean? = null,
        thirdFlag: Boolean? = null,
        limit: Int? = null,
        crossinline f: () -> T
): T? {

    return if (deviceMatches(this, devicesMatching, sdk, devicesNamed, featuresMatching,
            flag, minValue, exactValue, filter, secondFlag, thirdFlag, limit)) f() else null
}

/**
 * Returns the result of [f] if the context matches the given criteria, otherwise null.
 */
inline fun <T> Context.ifContextMatchesOrNull(
        devicesMatching: DeviceCriteria? = null,
        sdk: SdkRange<Int>? = null,
        devicesNamed: String? = null,
        featuresMatching: FeatureMode? = null,
        flag: Boolean? = null,
        minValue: Int? = null,
        exactValue: Int? = null,
        filter: DeviceFilter? = null,
        secondFlag: Boolean? = null,
        thirdFlag: Boolean? = null,
        limit: Int? = null,
        crossinline f: () -> T
): T? {

    return if (deviceMatches(this, devicesMatching, sdk, devicesNamed, featuresMatching,
                    flag, minValue, exactValue, filter, secondFlag, thirdFlag, limit)) f() else null
}
