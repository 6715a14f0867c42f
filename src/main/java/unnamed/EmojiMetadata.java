/*
 * Reads one emoji's fields from a binary metadata buffer held by metadataList, first locating the
 * entry at index and then reading its id, flags and codepoint list by byte offsets. Every accessor
 * first calls getTable, which repositions one cursor shared by all instances on the same thread,
 * so a cursor returned earlier is moved by any later call on that thread.
 */
package unnamed;

public final class EmojiMetadata {
    public static final ThreadLocal<TableCursor> threadLocalTable = new ThreadLocal<>();
    public volatile int cachedHash = 0;
    public final androidx.emoji2.text.h metadataList;
    public final int index;

    public EmojiMetadata(androidx.emoji2.text.h metadataList, int index) {
        this.metadataList = metadataList;
        this.index = index;
    }

    public final short getFlags() {
        TableCursor table = getTable();
        // An offset of 0 means the field is absent, and the accessor then returns 0.
        int o = table.offsetOf(14);
        return o != 0 ? table.buffer.getShort(o + table.position) : 0;
    }

    public final int getId() {
        TableCursor table = getTable();
        int o = table.offsetOf(4);
        return o != 0 ? table.buffer.getInt(o + table.position) : 0;
    }

    // Points the thread's cursor at this entry of the metadata vector.
    public final TableCursor getTable() {
        ThreadLocal<TableCursor> threadLocal = threadLocalTable;
        TableCursor tc = threadLocal.get();
        if (tc == null) {
            tc = new TableCursor();
            threadLocal.set(tc);
        }
        FlatTable list = this.metadataList.a;
        int index = this.index;
        int o = list.offsetOf(6);
        // When the vector is absent the cursor is not reset and keeps whatever position it last
        // had.
        if (o != 0) {
            int pos = o + list.position;
            // The int at pos is a relative offset to the vector; 4 more bytes skip its length, and
            // each entry is a 4-byte slot holding an offset relative to the slot itself.
            int p = (index * 4) + (list.buffer.getInt(pos) + pos + 4);
            tc.reset(list.buffer.getInt(p) + p, list.buffer);
        }
        return tc;
    }

    public final int getCodepointCount() {
        TableCursor table = getTable();
        int o = table.offsetOf(16);
        if (o != 0) {
            int pos = o + table.position;
            int p = table.buffer.getInt(pos) + pos;
            o = table.buffer.getInt(p);
        } else {
            o = 0;
        }
        return o;
    }

    public final int getCodepointAt(int i) {
        TableCursor table = getTable();
        int o = table.offsetOf(16);
        if (o != 0) {
            int pos = o + table.position;
            // i must be below getCodepointCount; it is not checked here.
            o = table.buffer.getInt(pos + 4 + table.buffer.getInt(pos) + (i * 4));
        } else {
            o = 0;
        }
        return o;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        sb.append(Integer.toHexString(getId()));
        sb.append(", codepoints:");
        int len = getCodepointCount();
        for (int i = 0; i < len; i++) {
            sb.append(Integer.toHexString(getCodepointAt(i)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
