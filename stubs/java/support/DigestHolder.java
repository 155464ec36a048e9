package support;

import java.security.MessageDigest;

/**
 * Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer (package-private in the served
 * library): a pooled message digest.
 */
public final class DigestHolder {
    public final MessageDigest messageDigest;

    public DigestHolder(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
