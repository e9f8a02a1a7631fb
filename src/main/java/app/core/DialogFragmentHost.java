/*
 * Shows a MessageDialogFragment through a subclass-supplied FragmentManager, and skips showing
 * when the fragment already under the shared tag is a MessageDialogFragment. The tag and log
 * strings come from StringTable, which the static block initializes for this class.
 */
package app.core;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentManager;

public abstract class DialogFragmentHost<T> extends ThemeSource<T> {
    private static final String defaultTag = null;

    static {
        StringTable.init(DialogFragmentHost.class, 806);
    }

    public DialogFragmentHost(@NonNull T input) {
        super(input);
    }

    public abstract FragmentManager getFragmentManager();

    @Override
    public void showDialog(@NonNull String title, @NonNull String message, @NonNull String positiveButtonText, @StyleRes int dialogResId, int reqCode, @NonNull String... values) {
        FragmentManager fm = getFragmentManager();
        // The same tag is used for the lookup and for show, so a dialog shown by an earlier call
        // is found here.
        String tag = StringTable.get(18885);
        // A missing fragment is null and fails instanceof, so the first call goes on to show the
        // dialog.
        if (fm.findFragmentByTag(tag) instanceof MessageDialogFragment) {
            // Dialog fragment is already showing

            Log.d(StringTable.get(18886), StringTable.get(18887));
            return;

        }

        MessageDialogFragment
                .newInstance(title, message, positiveButtonText,dialogResId,reqCode,values)
                .show(fm, tag);
    }

}
