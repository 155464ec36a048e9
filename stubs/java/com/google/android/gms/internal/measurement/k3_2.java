package com.google.android.gms.internal.measurement;

/**
 * Stand-in, under the callers' name, for two Play Billing Library internals: the event logger
 * (G failure, H success; events are dropped) and the holder of the purchases receiver (e_3) and
 * its context (d).
 */
public class k3_2 {
    public Object e_3;
    public Object d;

    public void G(Object event) {
    }

    public void H(Object event) {
    }
}
