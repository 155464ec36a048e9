package adconfig;

/**
 * Stand-in for Google Mobile Ads' AdRequest (not served): payload is the request data it hands on.
 */
public class AdRequestData {
    public Object payload;
}
