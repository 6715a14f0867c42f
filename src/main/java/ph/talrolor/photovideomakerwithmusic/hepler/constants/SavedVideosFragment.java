/*
 * Builds a plain list of the MP4 files in the app's output folder each time the view is created.
 * The files are sorted newest first, and their names fill the list. The videos field stays
 * index-aligned with the adapter rows, so a tapped position opens that file in
 * Final_Video_Activity.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.StorageUtil;

/** The collection's tab: the MP4s in the output folder, newest first; a tap plays one. */
public class SavedVideosFragment extends Fragment {
    /**
     * Rebuilt on every onCreateView, and index-aligned with the rows shown.
     */
    public final List<File> videos = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        videos.clear();
        // listFiles gives null when the folder is missing or unreadable, and the check below then
        // leaves the list empty.
        File[] files = StorageUtil.outputDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                // The suffix test is case-sensitive, so a file named clip.MP4 is left out.
                if (file.getName().endsWith(".mp4")) {
                    videos.add(file);
                }
            }
        }
        Collections.sort(videos, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // b is compared against a, which makes the order descending: a file modified at
                // time 200 comes before one modified at 100.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> names = new ArrayList<>();
        for (File video : videos) {
            names.add(video.getName());
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), Final_Video_Activity.class);
                // The absolute path travels in EXTRA_TEXT, so the player screen must read that
                // key.
                intent.putExtra(Intent.EXTRA_TEXT, videos.get(position).getAbsolutePath());
                startActivity(intent);
            }
        });
        return list;
    }
}
