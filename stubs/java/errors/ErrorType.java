package errors;

/**
 * Stand-in for AdColony's web view error kinds (ad SDK, not served).
 */
public enum ErrorType {
    OTHER
}
