package measurement;

/**
 * Stand-in for Google Analytics for Firebase's service context (measurement, not served): a type
 * only here.
 */
public class ServiceContext {
}
