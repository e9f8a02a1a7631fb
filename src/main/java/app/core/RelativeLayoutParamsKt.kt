/*
 * Inline extension functions that add RelativeLayout positioning rules to a LayoutParams. Variants
 * taking a View read its id and throw AnkoException when the id is View.NO_ID, before touching the
 * params; variants taking an @IdRes Int pass the id through unchecked; parameterless ones add a
 * rule with no anchor. Functions marked for JELLY_BEAN_MR1 use start/end rules, which follow
 * layout direction, so callers below API 17 must guard them.
 */
package app.core

import android.os.Build
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.IdRes
import androidx.annotation.RequiresApi

import org.jetbrains.anko.AnkoException

/**
 * Calling two ABOVE functions on the same params keeps only the last anchor, since each rule holds
 * one value.
 */
inline fun RelativeLayout.LayoutParams.above(view: View) {
    if (view.id == View.NO_ID) throw AnkoException("Id is not set for $view")
    addRule(RelativeLayout.ABOVE, view.id)
}

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
inline fun RelativeLayout.LayoutParams.alignEnd(view: View) {
    if (view.id == View.NO_ID) throw AnkoException("Id is not set for $view")
    addRule(RelativeLayout.ALIGN_END, view.id)
}

/**
 * Any Int is accepted, so NO_ID or a stale id is added as the anchor without error.
 */
inline fun RelativeLayout.LayoutParams.aboveId(@IdRes id: Int) {
    addRule(RelativeLayout.ABOVE, id)
}

/**
 * RIGHT_OF is absolute, unlike the direction-aware END_OF used by endOf.
 */
inline fun RelativeLayout.LayoutParams.rightOf(view: View) {
    if (view.id == View.NO_ID) throw AnkoException("Id is not set for $view")
    addRule(RelativeLayout.RIGHT_OF, view.id)
}

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
inline fun RelativeLayout.LayoutParams.alignEndRes(@IdRes id: Int) {
    addRule(RelativeLayout.ALIGN_END, id)
}

inline fun RelativeLayout.LayoutParams.alignBottom(view: View) {
    if (view.id == View.NO_ID) throw AnkoException("Id is not set for $view")
    addRule(RelativeLayout.ALIGN_BOTTOM, view.id)
}

/**
 * Adds the same ABOVE rule as above(view), with the same id check.
 */
inline fun RelativeLayout.LayoutParams.aboveOther(view: View) {
    if (view.id == View.NO_ID) throw AnkoException("Id is not set for $view")
    addRule(RelativeLayout.ABOVE, view.id)
}

/**
 * Same rule as belowId.
 */
inline fun RelativeLayout.LayoutParams.below(@IdRes id: Int) {
    addRule(RelativeLayout.BELOW, id)
}

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
inline fun RelativeLayout.LayoutParams.alignParentStart() {
    addRule(RelativeLayout.ALIGN_PARENT_START)
}

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
inline fun RelativeLayout.LayoutParams.alignStartId(@IdRes id: Int) {
    addRule(RelativeLayout.ALIGN_START, id)
}

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
inline fun RelativeLayout.LayoutParams.startOfId(@IdRes id: Int) {
    addRule(RelativeLayout.START_OF, id)
}

inline fun RelativeLayout.LayoutParams.alignBottomId(@IdRes id: Int) {
    addRule(RelativeLayout.ALIGN_BOTTOM, id)
}

inline fun RelativeLayout.LayoutParams.alignLeftId(@IdRes id: Int) {
    addRule(RelativeLayout.ALIGN_LEFT, id)
}

/**
 * With an Int argument this overload is chosen over above(view); it matches aboveId.
 */
inline fun RelativeLayout.LayoutParams.above(@IdRes id: Int) {
    addRule(RelativeLayout.ABOVE, id)
}

inline fun RelativeLayout.LayoutParams.belowId(@IdRes id: Int) {
    addRule(RelativeLayout.BELOW, id)
}

inline fun RelativeLayout.LayoutParams.alignRightId(@IdRes id: Int) {
    addRule(RelativeLayout.ALIGN_RIGHT, id)
}

/**
 * Same rule and id check as below(view).
 */
inline fun RelativeLayout.LayoutParams.belowOther(view: View) {
    if (view.id == View.NO_ID) throw AnkoException("Id is not set for $view")
    addRule(RelativeLayout.BELOW, view.id)
}

/**
 * Centers the child both horizontally and vertically within the parent.
 */
inline fun RelativeLayout.LayoutParams.centerInParent() {
    addRule(RelativeLayout.CENTER_IN_PARENT)
}

inline fun RelativeLayout.LayoutParams.alignParentRight() {
    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
}

/**
 * END_OF places the child after the anchor's end edge, which is its right side in left-to-right
 * layouts.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
inline fun RelativeLayout.LayoutParams.endOf(view: View) {
    if (view.id == View.NO_ID) throw AnkoException("Id is not set for $view")
    addRule(RelativeLayout.END_OF, view.id)
}

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
inline fun RelativeLayout.LayoutParams.alignParentEnd() {
    addRule(RelativeLayout.ALIGN_PARENT_END)
}

inline fun RelativeLayout.LayoutParams.alignTop(view: View) {
    if (view.id == View.NO_ID) throw AnkoException("Id is not set for $view")
    addRule(RelativeLayout.ALIGN_TOP, view.id)
}

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
inline fun RelativeLayout.LayoutParams.endOfId(@IdRes id: Int) {
    addRule(RelativeLayout.END_OF, id)
}

/**
 * LEFT_OF stays on the left even in right-to-left layouts.
 */
inline fun RelativeLayout.LayoutParams.leftOf(view: View) {
    if (view.id == View.NO_ID) throw AnkoException("Id is not set for $view")
    addRule(RelativeLayout.LEFT_OF, view.id)
}

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
inline fun RelativeLayout.LayoutParams.alignStart(view: View) {
    if (view.id == View.NO_ID) throw AnkoException("Id is not set for $view")
    addRule(RelativeLayout.ALIGN_START, view.id)
}

/**
 * Anchors the top edge to the parent's top, so no sibling id is needed.
 */
inline fun RelativeLayout.LayoutParams.alignParentTop() {
    addRule(RelativeLayout.ALIGN_PARENT_TOP)
}

inline fun RelativeLayout.LayoutParams.alignRight(view: View) {
    if (view.id == View.NO_ID) throw AnkoException("Id is not set for $view")
    addRule(RelativeLayout.ALIGN_RIGHT, view.id)
}

inline fun RelativeLayout.LayoutParams.rightOfId(@IdRes id: Int) {
    addRule(RelativeLayout.RIGHT_OF, id)
}

inline fun RelativeLayout.LayoutParams.alignTopId(@IdRes id: Int) {
    addRule(RelativeLayout.ALIGN_TOP, id)
}

inline fun RelativeLayout.LayoutParams.leftOfId(@IdRes id: Int) {
    addRule(RelativeLayout.LEFT_OF, id)
}

inline fun RelativeLayout.LayoutParams.alignParentLeft() {
    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
}

/**
 * Same rule as alignStartId.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
inline fun RelativeLayout.LayoutParams.alignStartRes(@IdRes id: Int) {
    addRule(RelativeLayout.ALIGN_START, id)
}

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
inline fun RelativeLayout.LayoutParams.startOf(view: View) {
    if (view.id == View.NO_ID) throw AnkoException("Id is not set for $view")
    addRule(RelativeLayout.START_OF, view.id)
}

/**
 * Same rule as alignEndRes.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
inline fun RelativeLayout.LayoutParams.alignEndId(@IdRes id: Int) {
    addRule(RelativeLayout.ALIGN_END, id)
}

inline fun RelativeLayout.LayoutParams.centerHorizontal() {
    addRule(RelativeLayout.CENTER_HORIZONTAL)
}

inline fun RelativeLayout.LayoutParams.below(view: View) {
    if (view.id == View.NO_ID) throw AnkoException("Id is not set for $view")
    addRule(RelativeLayout.BELOW, view.id)
}

inline fun RelativeLayout.LayoutParams.alignLeft(view: View) {
    if (view.id == View.NO_ID) throw AnkoException("Id is not set for $view")
    addRule(RelativeLayout.ALIGN_LEFT, view.id)
}

/**
 * Aligns this child's text baseline with the anchor view's baseline.
 */
inline fun RelativeLayout.LayoutParams.alignBaseline(view: View) {
    if (view.id == View.NO_ID) throw AnkoException("Id is not set for $view")
    addRule(RelativeLayout.ALIGN_BASELINE, view.id)
}

inline fun RelativeLayout.LayoutParams.centerVertical() {
    addRule(RelativeLayout.CENTER_VERTICAL)
}

inline fun RelativeLayout.LayoutParams.alignBaselineId(@IdRes id: Int) {
    addRule(RelativeLayout.ALIGN_BASELINE, id)
}

/**
 * Anchors the bottom edge to the parent's bottom.
 */
inline fun RelativeLayout.LayoutParams.alignParentBottom() {
    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
}
