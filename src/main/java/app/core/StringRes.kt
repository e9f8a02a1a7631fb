package app.core

import com.lorbelio.danskeid.R

/** The secure-storage key store helper's ([KeyStoreHelper]) message for a key pair that is not there. */
object StringRes {
    @JvmField
    val keyMissing: Int = R.string.key_missing
}
