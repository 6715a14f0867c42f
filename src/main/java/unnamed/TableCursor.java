/*
 * Rebinds the inherited buffer and position and returns itself, so one cursor can be reused across
 * tables.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * A flatbuffer table that can be moved to another position.
 */
public class TableCursor extends FlatTable {
    public TableCursor reset(int position, ByteBuffer buffer) {
        this.buffer = buffer;
        this.position = position;
        return this;
    }
}
