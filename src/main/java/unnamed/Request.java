package unnamed;

/**
 * A request a Target processes.
 */
public interface Request {
}
