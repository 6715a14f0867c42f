/*
 * Lists the paths passed as "uris" in a ListView; the user can move a photo up or delete it,
 * changing the paths list in place. Each row's buttons act on the position the row was bound to,
 * and notifyDataSetChanged rebinds every row, so positions stay current after each change. Next
 * copies the final order into MyApplication before opening the slideshow screen.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import ph.talrolor.photovideomakerwithmusic.MyApplication;
import ph.talrolor.photovideomakerwithmusic.R;

import unnamed.BaseActivity;

/**
 * Shows the chosen photos (extra "uris": file paths) in order; a photo can be moved up or removed.
 * Next keeps the order as the app's selection and opens the slideshow screen.
 */
public class Arrange_photo_Activity extends BaseActivity {
    public ArrayList<String> paths;
    public PhotoListAdapter adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.arrange_photo);
        // Copied so reordering never alters the intent's list; a missing extra makes this copy
        // throw NullPointerException.
        paths = new ArrayList<>(getIntent().getStringArrayListExtra("uris"));
        adapter = new PhotoListAdapter();
        ((ListView) findViewById(R.id.photo_list)).setAdapter(adapter);
        findViewById(R.id.next_button).setOnClickListener(new NextClickListener());
    }

    public final class NextClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // A fresh copy, so later edits on this screen do not change a selection already handed
            // on.
            MyApplication.instance.setSelection(new ArrayList<>(paths));
            startActivity(new Intent(Arrange_photo_Activity.this, SlideShow_Video_Activity.class));
        }
    }

    public final class PhotoListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given; its listeners are replaced below for this
            // position.
            View row = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.arrange_item, parent, false);
            Glide.with(Arrange_photo_Activity.this).load(new File(paths.get(position)))
                    .into((ImageView) row.findViewById(R.id.photo));
            row.findViewById(R.id.move_up).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The top row has nothing above it, so the tap does nothing; at position 2,
                    // for example, the photo swaps with position 1.
                    if (position > 0) {
                        Collections.swap(paths, position, position - 1);
                        notifyDataSetChanged();
                    }
                }
            });
            row.findViewById(R.id.remove).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removing shifts the later photos down by one; the rebind gives their rows
                    // the new positions.
                    paths.remove(position);
                    notifyDataSetChanged();
                }
            });
            return row;
        }
    }
}
