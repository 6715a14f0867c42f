/*
 * Same result as IntArrayFactory.create: count 3 gives {1, 2, 3}, count 0 an empty array.
 */
package unnamed;

public final class NodeFactory {
    /**
     * Returns the ordinals 1..count, one slot per constant.
     */
    public static int[] values(int count) {
        int[] ordinals = new int[count];
        for (int i = 0; i < count; i++) {
            ordinals[i] = i + 1;
        }
        return ordinals;
    }
}
