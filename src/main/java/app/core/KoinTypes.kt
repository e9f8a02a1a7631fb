package app.core

// The renamed Koin names that the files of app.core use, joined to Koin 3.1.6's own types.
typealias Koin = org.koin.core.Koin
typealias Scope = org.koin.core.scope.Scope
typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
typealias InjectionParameters = org.koin.core.parameter.ParametersHolder
typealias ParametersDefinition = org.koin.core.parameter.ParametersDefinition
typealias Qualifier = org.koin.core.qualifier.Qualifier
typealias DefinitionQualifier = org.koin.core.qualifier.Qualifier
typealias KClassWrapper = org.koin.core.qualifier.TypeQualifier
typealias ClassQualifier = org.koin.core.qualifier.TypeQualifier
typealias KoinComponentHolder = org.koin.core.component.KoinComponent
typealias ScopeQualifier = org.koin.core.qualifier.Qualifier
typealias DependencyQualifier = org.koin.core.qualifier.Qualifier
typealias InjectionQualifier = org.koin.core.qualifier.Qualifier
typealias Parametrized = org.koin.core.parameter.ParametersHolder
typealias ParametersList = org.koin.core.parameter.ParametersHolder
typealias DefinitionParameters = org.koin.core.parameter.ParametersHolder
typealias DefinitionParams = org.koin.core.parameter.ParametersHolder
typealias DependencyScope = org.koin.core.scope.Scope
typealias FragmentOwner = org.koin.core.scope.Scope
typealias ComponentScope = org.koin.core.scope.Scope
typealias ScopeContainer = org.koin.core.Koin
typealias InjectionScope = org.koin.core.scope.Scope
typealias BaseValue = ScopeNamed
typealias ContextLookupException = org.koin.android.error.MissingAndroidContextException
