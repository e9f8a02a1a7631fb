/*
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its callers: what the app's crash callback learns of one crash that
 * was reported (name, url and token of its stored record).
 */
package com.appdynamics.eumagent.runtime;

public final class CrashReportSummary {
    public final String name;
    public final String url;
    public final String token;

    public CrashReportSummary(String name, String url, String token) {
        this.name = name;
        this.url = url;
        this.token = token;
    }

    @Override
    public String toString() {
        return "CrashReportSummary{" + name + ", " + url + ", " + token + "}";
    }
}
