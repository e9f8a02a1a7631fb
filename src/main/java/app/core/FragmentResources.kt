/*
 * Fragment extensions that forward resource lookups and dp/sp conversions to ResourceUtils, using
 * the host activity as the context.
 */
package app.core

import androidx.fragment.app.Fragment

/**
 * Each of these calls requireActivity, so using one while the fragment is not attached throws an
 * IllegalStateException.
 */
fun Fragment.getDimen(resId: Int): Float = ResourceUtils.dimen(requireActivity(), resId)
fun Fragment.getColor(resId: Int): Int = ResourceUtils.color(requireActivity(), resId)
fun Fragment.getDimenPx(resId: Int): Float = ResourceUtils.dimenPx(requireActivity(), resId)
fun Fragment.getDrawableId(resId: Int): Int = ResourceUtils.drawableId(requireActivity(), resId)
fun Fragment.getAttrId(resId: Int): Int = ResourceUtils.attrId(requireActivity(), resId)
fun Fragment.dpToPx(dp: Float): Int = ResourceUtils.dpToPx(requireActivity(), dp)
fun Fragment.spToPx(sp: Float): Int = ResourceUtils.spToPx(requireActivity(), sp)
