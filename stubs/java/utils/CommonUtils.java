package utils;

/**
 * Stand-in for the Kotlin stdlib facade part (package-private in kotlin-stdlib) that
 * regex.ScopeBase extends. It has no members.
 */
public abstract class CommonUtils {
}
