package support;

/**
 * Stand-in for Google Mobile Ads' QueryInfoGenerationCallback (not served): a type only here, as no
 * query info is ever generated.
 */
public abstract class AdLoadCallback {
}
