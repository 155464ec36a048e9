package measurement;

/**
 * Stand-in for Google Analytics for Firebase's runtime (measurement, not served): it holds the
 * log; checkInitialized fails on a component that was never created.
 */
public class MeasurementRuntime {
    public final MeasurementLog log = new MeasurementLog();

    public static void checkInitialized(MeasurementLog log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
