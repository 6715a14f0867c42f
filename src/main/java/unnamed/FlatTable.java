/*
 * Reads flatbuffer field offsets; buffer and position must be set before offsetOf is called.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * A flatbuffer table at a position in a buffer; offsetOf reads a field's offset from its vtable
 * (0 when the field is absent).
 */
public class FlatTable {
    public ByteBuffer buffer;
    public int position;

    public int offsetOf(int vtableOffset) {
        // The table begins with a signed offset back to its vtable.
        int vtable = position - buffer.getInt(position);
        // The vtable's first short is its size in bytes, so a slot at or past that size means the
        // field was not written.
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
