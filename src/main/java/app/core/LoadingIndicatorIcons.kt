package app.core

/** Shows the indicator with the given spinner drawable. */
fun LoadingIndicator.showWithIcon(drawableIndicator: Int) {
    setIcon(drawableIndicator)
    show()
}
