package unnamed;

/**
 * A bound remote service a ConnectionRecord keeps.
 */
public interface BoundService {
}
