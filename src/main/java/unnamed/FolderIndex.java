/*
 * Groups SelectionState items into lists per folderId and returns those lists ordered for display.
 * sortedFolders sorts the map entries with FolderComparator, which ranks each folder through
 * folderDate: DCIM folders whose path contains Camera highest, other DCIM folders next, and the
 * rest by their newest item date, highest first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class FolderIndex {
    public Context context;
    /**
     * Folder lists keyed by folderId; each list keeps its items in insertion order.
     */
    public HashMap<String, List<SelectionState>> folders = new HashMap<>();
    /**
     * Maps each folderId to the folderName of the item most recently added to it.
     */
    public HashMap<String, String> folderNames = new HashMap<>();

    public FolderIndex(Context context) {
        new HashMap<>();
        this.context = context;
    }

    public final void addItem(SelectionState selectionState) {
        String folderKey = selectionState.folderId;

        // The first item for a key creates that folder's list; later items append to it.
        if (folders.get(folderKey) == null) {
            List<SelectionState> folder = new LinkedList<>();
            folders.put(folderKey, folder);
            folder.add(selectionState);
        } else {
            folders.get(folderKey).add(selectionState);
        }

        folderNames.put(folderKey, selectionState.folderName);
    }

    public static long folderDate(FolderIndex folderIndex, String key) {
        List<SelectionState> folder = folderIndex.folders.get(key);

        String folderPath = null;
        if (folder != null && folder.size() > 0) {
            // The folder path is the first item's path up to its last slash, e.g.
            // /storage/DCIM/Camera/a.jpg gives /storage/DCIM/Camera; with no slash it stays null
            // and the newest item date is used.
            String path = folder.get(0).path;

            if (path != null) {
                int pos = path.lastIndexOf("/");

                if (pos >= 0 && pos < path.length()) {
                    folderPath = path.substring(0, pos);
                }
            }
        }

        long date;
        if (folderPath == null) {
            date = folderIndex.maxDate(key);
        } else {
            long measuredValue = 0;

            // camera folders sort before all others, other DCIM folders right after
            if (folderPath.contains("DCIM")) {
                measuredValue = Long.MAX_VALUE - 100;
            }
            // Checked after the plain DCIM test so Camera overrides it; both are substring matches
            // on the whole path.
            if (folderPath.contains("DCIM") && folderPath.contains("Camera")) {
                measuredValue = Long.MAX_VALUE;
            }

            date = measuredValue;

            // Paths without DCIM get 0 above and fall back to the newest item date.
            if (date == 0) {
                date = folderIndex.maxDate(key);
            }
        }
        return date;
    }

    /**
     * Returns 0 for an unknown key, an empty folder, or one whose dates are all 0 or negative.
     */
    public final long maxDate(String key) {
        long max = 0;
        List<SelectionState> folder = folders.get(key);

        if (folder != null) {
            for (SelectionState selectionState : folder) {
                long date = selectionState.date;

                if (date > max) {
                    max = date;
                }
            }
        }

        return max;
    }

    public final List<List<SelectionState>> sortedFolders() {
        List<Map.Entry<String, List<SelectionState>>> entries = new ArrayList<>(folders.entrySet());
        Collections.sort(entries, new FolderComparator());

        List<List<SelectionState>> list = new ArrayList<>();

        for (Map.Entry<String, List<SelectionState>> e : entries) {
            list.add(e.getValue());
        }

        return list;
    }

    public final class FolderComparator implements Comparator<Map.Entry<String, List<SelectionState>>> {
        @Override
        public final int compare(Map.Entry<String, List<SelectionState>> entry1, Map.Entry<String, List<SelectionState>> entry2) {
            // Both ranks are recomputed on every comparison; comparing the second against the
            // first puts the highest rank first.
            Long valueEntry1 = FolderIndex.folderDate(FolderIndex.this, entry1.getKey());
            Long valueEntry2 = FolderIndex.folderDate(FolderIndex.this, entry2.getKey());

            return valueEntry2.compareTo(valueEntry1);
        }
    }

    /**
     * Adapts a Source to LifecycleTracker.Observer by forwarding each onBitmapLoaded call
     * unchanged.
     */
    public static final class SourceObserver implements LifecycleTracker.Observer {
        public final Source source;

        public SourceObserver(Source source) {
            this.source = source;
        }

        @Override
        public final void onBitmapLoaded(SelectionState item, Bitmap bitmap) {
            source.onBitmapLoaded(item, bitmap);
        }
    }

    public interface Source {
        void onBitmapLoaded(SelectionState item, Bitmap bitmap);
    }
}
