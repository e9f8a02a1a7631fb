/*
 * Lets Retrofit return Optional response types. For Optional<X> it asks the client for a converter
 * of X and wraps it in OptionalBodyConverter.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@IgnoreJRERequirement
public final class OptionalAdapterFactory extends Converter.Factory {
  static final Converter.Factory INSTANCE = new OptionalAdapterFactory();

  @Override public @Nullable Converter<ResponseBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit client) {
    // Returning null tells Retrofit this factory does not handle the type, so other factories are
    // tried.
    if (getRawType(type) != Optional.class) return null;

    Type innerType = getParameterUpperBound(0, (ParameterizedType) type);
    Converter<ResponseBody, Object> delegate = client.responseBodyConverter(innerType, annotations);
    return new OptionalBodyConverter<>(delegate);
  }
}
