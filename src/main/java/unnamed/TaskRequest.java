package unnamed;

/**
 * A request the push SDK's outcomes repository carries out on a background thread.
 */
public interface TaskRequest {
}
