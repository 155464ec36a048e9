package menu;

import android.os.Bundle;

import app.core.ProxyCallback;

import measurement.MeasurementRuntime;
import measurement.MeasurementService;

/**
 * Stand-in for Google Analytics for Firebase's deferred log-event task (an R8-merged lambda class,
 * not served): on the worker thread it logs the named event with its parameters. Nothing is
 * collected or uploaded.
 */
public final class DeferredEvent implements Runnable {
    public final ProxyCallback owner;
    public final String name;
    public final Bundle params;

    public DeferredEvent(ProxyCallback owner, String name, Bundle params) {
        this.owner = owner;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        MeasurementRuntime runtime = ((MeasurementService) owner.target).runtime;
        runtime.log.verbose.logWithTwoArgs(name, "Logging event", params);
    }
}
