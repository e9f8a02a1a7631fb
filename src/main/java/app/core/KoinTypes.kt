package app.core

// The renamed Koin names that the files of app.core use, joined to Koin 3.1.6's own types.
typealias Koin = org.koin.core.Koin
typealias Scope = org.koin.core.scope.Scope
typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
typealias ParametersDefinition = org.koin.core.parameter.ParametersDefinition
typealias Qualifier = org.koin.core.qualifier.Qualifier
typealias BaseValue = ScopeNamed
