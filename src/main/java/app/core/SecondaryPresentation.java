/*
 * A Presentation on a given Display whose cancel() skips the inherited behaviour and calls the
 * native method kgirm instead.
 */
package app.core;

import android.app.Presentation;
import android.content.Context;
import android.view.Display;

public class SecondaryPresentation extends Presentation {


    public SecondaryPresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    public void cancel() {
        kgirm();
    }

    private native void kgirm();



}
