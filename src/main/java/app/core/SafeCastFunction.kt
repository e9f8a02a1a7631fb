package app.core

/**
 * A [Function1] that safely casts an [ExpressionItem] to [TypedExpressionItem], yielding null for other items.
 */
object SafeCastFunction : LambdaBase<TypedExpressionItem>(1), Function1<ExpressionItem, TypedExpressionItem?> {
    override fun invoke(
        p1: ExpressionItem
    ): TypedExpressionItem? {
        return p1 as? TypedExpressionItem
    }
}
