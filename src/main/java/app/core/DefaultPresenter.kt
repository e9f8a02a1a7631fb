package app.core

/** The presenter of the plain view-binding screens, which have none of their own: the base's attach and detach only. */
class DefaultPresenter : BasePresenter<View2>()
