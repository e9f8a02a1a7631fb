package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

/**
 * A host (an activity or a fragment) through which a permission rationale dialog is shown; what a
 * {@link ThemeDescriptor} names as its source. Subclasses show the dialog in their host's way.
 */
public abstract class ThemeSource<T> {
    protected final T host;

    public ThemeSource(@NonNull T host) {
        this.host = host;
    }

    public abstract void showDialog(@NonNull String title, @NonNull String message, @NonNull String positiveButtonText, @StyleRes int dialogResId, int reqCode, @NonNull String... values);
}
