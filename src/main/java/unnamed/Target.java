/*
 * One-method sink that takes each request together with a force flag.
 */
package unnamed;

/**
 * Processes a request that DispatchTask hands it.
 */
public interface Target {
    void process(Request request, boolean force);
}
