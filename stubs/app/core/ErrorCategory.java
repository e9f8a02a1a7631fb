/*
 * Stand-in for app.core.ErrorCategory, the kinds of result that the native protection library's
 * callback reports (the library cannot be had). The constants are those the app names:
 * MonitoringBootstrap (each labelled kind, the flag kinds, WITH_RATE and WITH_CODE),
 * FlagAttribute (FLAG) and ConfigRecord (GENERAL).
 */
package app.core;

public enum ErrorCategory {
    ALPHA,
    BETA,
    GAMMA,
    DELTA,
    EPSILON,
    ZETA,
    ETA,
    THETA,
    IOTA,
    KAPPA,
    LAMBDA,
    MU,
    NU,
    XI,
    OMICRON,
    PI,
    RHO,
    SIGMA,
    FLAG_INFO,
    FLAG_INFO_C,
    FLAG_INFO_D,
    FLAG_INFO_E,
    FLAG_INFO_F,
    FLAG_INFO_G,
    WITH_RATE,
    WITH_CODE,
    FLAG,
    GENERAL
}
