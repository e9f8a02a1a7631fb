/*
 * Wraps support fragment transactions and activity transition animations. Every replace and add
 * helper gets its transaction from beginCustomTransaction, which sets optional custom animations
 * and a back-stack entry; the helper then chains its own replace or add and its commit. The arrays
 * from getSlideAnimations and getFadeAnimations fit that animations parameter. The apply methods
 * set an activity-level pending transition instead, and the clear methods edit the activity's
 * current intent.
 */
package app.core

import android.app.Activity
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.lorbelio.danskeid.R

object FragmentTransitions {

    /**
     * Registers this class with StringTable under a fixed number when the object is first
     * initialized.
     */
    init {
        StringTable.registerClass(FragmentTransitions::class.java, 1173)
    }

    private const val reservedFirst = 0
    private const val reservedSecond = 0

    /**
     * Four entries, so pops animate too: entering slides in from the right, and popping reverses
     * from the left.
     */
    @JvmStatic
    fun getSlideAnimations(): IntArray = intArrayOf(
        R.anim.slide_from_right, R.anim.slide_to_left,
        R.anim.slide_from_left, R.anim.slide_to_right
    )

    @JvmStatic
    fun getFadeAnimations(): IntArray = intArrayOf(
        R.anim.fade_in, R.anim.fade_out,
        R.anim.fade_in, R.anim.fade_out
    )

    @JvmStatic
    fun replaceFragment(
        activity: AppCompatActivity,
        @IdRes containerId: Int,
        fragment: Fragment,
        tag: String?,
        addToBackStack: Boolean = false,
        animations: IntArray? = null
    ) {
        beginCustomTransaction(activity, addToBackStack, tag, animations)
            .replace(containerId, fragment, tag)
            .commit()
    }

    /**
     * Commits with commitAllowingStateLoss, so it does not throw after the activity's state is
     * saved, but the change may be lost if the activity is later restored.
     */
    @JvmStatic
    fun replaceFragmentAllowingStateLoss(
        activity: AppCompatActivity,
        @IdRes containerId: Int,
        fragment: Fragment,
        tag: String?,
        addToBackStack: Boolean = false,
        animations: IntArray? = null
    ) {
        beginCustomTransaction(activity, addToBackStack, tag, animations)
            .replace(containerId, fragment, tag)
            .commitAllowingStateLoss()
    }

    @JvmStatic
    fun addFragment(
        activity: AppCompatActivity,
        @IdRes containerId: Int,
        fragment: Fragment,
        tag: String,
        addToBackStack: Boolean = false,
        animations: IntArray? = null
    ) {
        // add leaves any fragment already in the container in place and puts the new one over it,
        // unlike replace.
        beginCustomTransaction(activity, addToBackStack, tag, animations)
            .add(containerId, fragment, tag)
            .commit()
    }

    /**
     * commit() only schedules a transaction, so a fragment committed just before may not be found
     * yet.
     */
    @JvmStatic
    fun hasFragment(activity: AppCompatActivity, tag: String?): Boolean =
        activity.supportFragmentManager.findFragmentByTag(tag) != null

    @JvmStatic
    fun applySlideFromLeft(activity: Activity) {
        activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    @JvmStatic
    fun applySlideFromRight(activity: Activity) {
        activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    @JvmStatic
    fun applySlideUp(activity: Activity) {
        activity.overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    @JvmStatic
    fun applyStaySlideDown(activity: Activity) {
        activity.overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    @JvmStatic
    fun clearIntentData(activity: Activity) {
        activity.intent.data = null
    }

    @JvmStatic
    fun clearIntentExtra(activity: Activity, key: String) {
        activity.intent?.extras?.remove(key)
    }

    private fun beginCustomTransaction(
        activity: AppCompatActivity,
        addToBackStack: Boolean,
        tag: String?,
        animations: IntArray? = null
    ): FragmentTransaction {
        val transaction = activity.supportFragmentManager.beginTransaction()

        // Two entries: enter/exit; four entries: enter/exit/popEnter/popExit
        animations?.let {
            // Any other length, such as 3 or 0, leaves the transaction's animations unchanged.
            when (it.size) {
                2 -> transaction.setCustomAnimations(it[0], it[1])
                4 -> transaction.setCustomAnimations(it[0], it[1], it[2], it[3])
                else -> transaction
            }
        }

        // The back-stack entry is named with the fragment's tag, so it can later be popped by that
        // name.
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }

        return transaction
    }
}
