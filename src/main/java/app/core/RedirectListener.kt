package app.core

/** What the redirect-watching web view client hands a matching URL to: a StringCallback. */
typealias RedirectListener = StringCallback

typealias StringCallbacks = StringCallback
