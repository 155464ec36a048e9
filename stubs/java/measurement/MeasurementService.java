package measurement;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Map;

/**
 * Stand-in for Google Analytics for Firebase's measurement service (not served): the runtime and a
 * worker thread that scheduler() posts to. Nothing is uploaded, so a response is only logged.
 */
public class MeasurementService {
    public final MeasurementRuntime runtime;
    private final Handler worker;

    public MeasurementService(MeasurementRuntime runtime) {
        this.runtime = runtime;
        HandlerThread thread = new HandlerThread("Measurement Worker");
        thread.start();
        this.worker = new Handler(thread.getLooper());
    }

    public Handler scheduler() {
        return worker;
    }

    public void handleResponse(String name, int status, Throwable error, byte[] body, Map headers) {
        runtime.log.verbose.logWithTwoArgs(name, "Network response", status);
    }
}
