/*
 * Ignores its argument and always answers true, unlike Tink, where with FIPS-only mode on the
 * first kind is refused and the second is allowed only if BoringCrypto is available.
 */
package crypto;

/**
 * Stand-in for Tink's TinkFipsUtil algorithm check (shaded in Firebase Auth, not served): 1 is
 * NOT_FIPS, 2 REQUIRES_BORINGCRYPTO. FIPS-only mode is never on here, so both are usable.
 */
public class FipsCheck {
    public static boolean isCompatible(int compatibility) {
        return true;
    }
}
