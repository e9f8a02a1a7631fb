package app.core

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

// FragmentTransitions' fragment calls in the receiver form in which the screens make them.

fun AppCompatActivity.hasFragment(tag: String?): Boolean = FragmentTransitions.hasFragment(this, tag)

fun AppCompatActivity.replaceFragment(
    @IdRes containerId: Int,
    fragment: Fragment,
    tag: String?,
    addToBackStack: Boolean = false,
    animations: IntArray? = null
) = FragmentTransitions.replaceFragment(this, containerId, fragment, tag, addToBackStack, animations)

fun AppCompatActivity.replace(
    @IdRes containerId: Int,
    fragment: Fragment,
    tag: String?,
    addToBackStack: Boolean = false,
    animations: IntArray? = null
) = replaceFragment(containerId, fragment, tag, addToBackStack, animations)
