package app.core

/** The presenter of the screen that shows the device's serial number ([SerialNumberPresenter]). */
interface SerialNumberContract
