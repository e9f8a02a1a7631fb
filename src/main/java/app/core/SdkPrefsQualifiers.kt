package app.core

// Types that only name a qualifier of the SDK store's two SharedPreferences (see SdkStateFactory).
interface SdkSettings

interface Tag
