package adconfig;

/**
 * Stand-in for Google Mobile Ads' AdFormat (not served).
 */
public enum AdType {
    BANNER
}
