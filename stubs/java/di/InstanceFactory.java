/*
 * Returns a plain Object from get(), unlike javax.inject.Provider, whose get() returns its type
 * parameter.
 */
package di;

/**
 * Stand-in for javax.inject's Provider as datatransport's generated factories use it (not served):
 * get() supplies an instance.
 */
public interface InstanceFactory {
    Object get();
}
