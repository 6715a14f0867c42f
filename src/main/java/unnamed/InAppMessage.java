/*
 * Plain mutable record: messageId is fixed at construction, while display counts, click ids and
 * the session flag are changed in place by callers.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * An in-app message of the push SDK: its id, how often and when it was shown, the ids of the
 * buttons clicked, and whether it was shown in this session.
 */
public class InAppMessage {
    public final String messageId;
    public final DisplayStats displayStats = new DisplayStats();
    /**
     * A set, so recording the same button click twice keeps a single id.
     */
    public final Set<String> clickIds = new HashSet<>();
    public boolean displayedInSession;

    public InAppMessage(String messageId) {
        this.messageId = messageId;
    }

    public static class DisplayStats {
        public int displayQuantity;
        public long lastDisplayTime;
    }
}
