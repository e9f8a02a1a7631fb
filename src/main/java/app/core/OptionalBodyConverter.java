package app.core;

import java.io.IOException;
import java.util.Optional;

import okhttp3.ResponseBody;
import retrofit2.Converter;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

/** The body converter of {@link OptionalAdapterFactory}: the delegate's value, empty when it gives null. */
@IgnoreJRERequirement
final class OptionalBodyConverter<T> implements Converter<ResponseBody, Optional<T>> {
    private final Converter<ResponseBody, T> delegate;

    OptionalBodyConverter(Converter<ResponseBody, T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Optional<T> convert(ResponseBody value) throws IOException {
        return Optional.ofNullable(delegate.convert(value));
    }
}
