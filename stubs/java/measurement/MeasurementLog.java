package measurement;

import android.util.Log;

/**
 * Stand-in for Google Analytics for Firebase's log (measurement, not served): one logger per level;
 * the service and internal kinds log at their level too.
 */
public class MeasurementLog {
    public final LevelLogger verbose = new LevelLogger(Log.VERBOSE);
    public final LevelLogger debug = new LevelLogger(Log.DEBUG);
    public final LevelLogger info = new LevelLogger(Log.INFO);
    public final LevelLogger warning = new LevelLogger(Log.WARN);
    public final LevelLogger error = new LevelLogger(Log.ERROR);
    public final LevelLogger serviceError = new LevelLogger(Log.ERROR);
    public final LevelLogger internalError = new LevelLogger(Log.ERROR);
    public final LevelLogger serviceWarning = new LevelLogger(Log.WARN);
    public final LevelLogger internalWarning = new LevelLogger(Log.WARN);
}
