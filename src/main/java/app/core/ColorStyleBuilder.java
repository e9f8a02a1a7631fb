/*
 * Builds color style attributes on top of the base style builder. applyAttributes first lets the
 * superclass read a TypedArray, then overrides fill and border colors only where the array defines
 * them. Setters change the shared attributes object and return the builder for chaining.
 */
package app.core;

import android.content.res.TypedArray;

import androidx.annotation.ColorInt;

public class ColorStyleBuilder extends StyleBuilder<ColorStyleBuilder> {

    public ColorStyleBuilder() {
        attributes.useDefaults = false;
    }

    @Override
    ColorStyleBuilder applyAttributes(TypedArray a) {
        super.applyAttributes(a);

        // Only a present attribute replaces the color, and the current value is passed as the
        // fallback.
        if (a.hasValue(StyleableIds.fillColorAttr)) {
            setFillColor(a.getColor(StyleableIds.fillColorAttr, attributes.fillColor));
        }
        if (a.hasValue(StyleableIds.borderColorAttr)) {
            setBorderColor(a.getColor(StyleableIds.borderColorAttr, attributes.borderColor));
        }

        return getSelf();
    }

    public ColorStyleBuilder setFillColor(@ColorInt int color) {
        // Keeps the existing alpha byte and takes only RGB from the argument, so existing
        // 0x80000000 with color 0xFF112233 gives 0x80112233.
        attributes.fillColor = (attributes.fillColor & 0xFF000000) | (color & 0x00FFFFFF);
        return getSelf();
    }

    @Override
    protected ColorStyleBuilder getSelf() {
        return this;
    }

    public ColorStyleBuilder setBorderColor(@ColorInt int color) {
        attributes.borderColor = color;
        return getSelf();
    }
}
