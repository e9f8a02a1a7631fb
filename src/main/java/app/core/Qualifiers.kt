package app.core

// Types that only name a qualifier of a definition (see DependencyModule).
interface PinConfigsQualifier

interface GsonQualifier
