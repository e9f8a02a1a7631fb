/*
 * A reusable callback that dismisses whatever dialog it is given.
 */
package app.core

import android.content.DialogInterface

val DismissAction = { dialog: DialogInterface -> dialog.dismiss() }
