package app.core

/** The tag under which the enrollment screen adds the country screen: the fragment's class name, as its own dialogs' tag. */
fun CountrySelectFragment.Companion.fragmentTag(): String = CountrySelectFragment::class.java.canonicalName!!
