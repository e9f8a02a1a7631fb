package app.core;

/**
 * Pairs a body with its type information.
 */
public final class TypedBody<T, B> {
  final TypeRef<T> type;
  final B body;

  /**
   * Package-private constructor. Both fields are set once and never reassigned.
   */
  TypedBody(TypeRef<T> type, B body) {
    this.type = type;
    this.body = body;
  }
}
