package app.core

/** The enrollment screen's name for the local broadcast receiver that hands it the returning link. */
internal typealias LocalBroadcastListener = LocalBroadcastReceiver
