/*
 * Adds one request header per call. The value is turned into a string by the given Converter and
 * passed to RequestBuilder.addHeader along with the fixed name and encoded flag.
 */
package app.core;

import java.io.IOException;

import javax.annotation.Nullable;

import retrofit2.Converter;

public final class HeaderParameter<T> extends ParameterBase<T> {
    private final String headerName;
    private final Converter<T, String> valueConverter;
    private final boolean encoded;

    HeaderParameter(String headerName, Converter<T, String> valueConverter,
                  boolean encoded) {
        this.headerName = Utils2.checkNotNull(headerName, StringTable.get(691));
        this.valueConverter = valueConverter;
        this.encoded = encoded;
    }

    @Override
    public void addParameter(RequestBuilder builder,@Nullable T value) throws IOException {
        // A null value and a null conversion both add nothing, so an absent header value leaves
        // the request unchanged.
        if (value == null) return; // Skip null values.

        String headerValue = valueConverter.convert(value);
        if (headerValue == null) return; // Skip converted but null values.
        builder.addHeader(headerName, headerValue, encoded);
    }
}
