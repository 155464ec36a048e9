package com.google.android.gms.internal.ads;

/**
 * Stand-in for a piece of the ExoPlayer copy inside Google Mobile Ads: ParserException;
 * createForMalformedContainer makes one for a malformed container.
 */
public class ParserException extends Exception {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Sets no malformed-content flag or data type on the exception, unlike ExoPlayer, whose
     * createForMalformedContainer marks the content as malformed.
     */
    public static ParserException createForMalformedContainer(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}
