/*
 * Callback interface that receives one non-null value per accept call.
 */
package app.core;

import androidx.annotation.NonNull;

public interface Consumer<V>
{
    void accept(@NonNull V value);
}
