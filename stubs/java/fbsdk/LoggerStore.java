package fbsdk;

/**
 * Stand-in for the Facebook SDK's app-events logger type: nothing is logged.
 */
public class LoggerStore {
}
