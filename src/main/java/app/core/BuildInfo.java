/*
 * Exposes fixed build metadata as compile-time constants: two names, a numeric version code, a
 * snapshot flag and a build type.
 */
package app.core;

public final class BuildInfo {
	public static final String versionSuffix = "";
	public static final String libraryGroup = "org.jetbrains.anko.supportV4";
	public static final int versionCode = 106;
	public static final boolean isSnapshot = false;
	public static final String versionName = "0.10.8";
	public static final String buildType = "release";
}
