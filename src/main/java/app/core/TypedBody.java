package app.core;

import com.google.gson.reflect.TypeToken;

/**
 * Pairs a body with its type information.
 */
public final class TypedBody<T, B> {
  final TypeToken<T> type;
  final B body;

  /**
   * Package-private constructor. Both fields are set once and never reassigned.
   */
  TypedBody(TypeToken<T> type, B body) {
    this.type = type;
    this.body = body;
  }
}
