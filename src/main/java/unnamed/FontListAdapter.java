/*
 * Lists the app's fonts two per row, with every cell showing the same label text in its own
 * typeface. The constructor loads all typefaces from FontProvider into fonts, and getCount and
 * getView map row r onto font indexes 2r and 2r+1. Tapping a cell applies the typeface at that
 * index to the externally assigned textView and records the index as selectedIndex. It then
 * refreshes the list so the chosen cell turns white and the others black.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.Objects;

import ph.talrolor.photovideomakerwithmusic.R;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.InstaTextView;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.TextFixedView;

public final class FontListAdapter extends BaseAdapter {

    /** 向内部类暴露该属性 */
    public TextFixedView textView;
    /**
     * Holds Typeface objects in FontProvider order; index i here matches the index stored in each
     * label's tag.
     */
    public LinkedList fonts;
    /**
     * This is an index into fonts, not a row number; starting at 0 shows the first font as
     * selected before any tap.
     */
    public int selectedIndex = 0;
    public String label;
    public Context context;

    public FontListAdapter(Context context) {
        this.context = context;
        label = AdUnitIds.getPackageLabel(context.getPackageName());
        fonts = new LinkedList();
        FontProvider fontSource = new FontProvider();
        // 遍历字体来源，加载全部字体
        for(int i = 0; i < fontSource.getCount(); ++i) {
            Font font = fontSource.getFont(i);
            Typeface typeface = font.getTypeface(context);
            fonts.add(typeface);
        }
    }

    public int getCount() {
        int rowCount;
        // 每行显示两种字体
        if(fonts.size() % 2 == 0) {
            rowCount = fonts.size() / 2;
        } else {
            rowCount = fonts.size() / 2 + 1;
        }

        return rowCount;
    }

    public Object getItem(int position) {
        // Returns the row position itself rather than a font.
        return position;
    }

    public long getItemId(int position) {
        return (long)position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView1, textView2;
        ViewHolder viewHolder;
        if(convertView == null) {
            // The view is inflated with a null parent, and the holder is stored as its tag so
            // recycled rows skip the findViewById lookups.
            convertView = (LinearLayout)((LayoutInflater)this.context.getSystemService("layout_inflater")).inflate(R.layout.list_font_item, null);
            textView1 = (TextView)convertView.findViewById(R.id.tv_text1);
            textView2 = (TextView)convertView.findViewById(R.id.tv_text2);
            viewHolder = new ViewHolder();
            viewHolder.firstLabel = textView1;
            viewHolder.secondLabel = textView2;
            convertView.setTag(viewHolder);
        }
        // 不为空的时候直接得到控件
        else {
            viewHolder = (ViewHolder)convertView.getTag();
            textView1 = viewHolder.firstLabel;
            textView2 = viewHolder.secondLabel;
        }

        // Guards the last row when the font count is odd: with 7 fonts, row 3 sets the first label
        // to index 6, while the second check fails (7 > 7 is false) and leaves the second label as
        // it was.
        if(fonts.size() > position * 2) {
            textView1.setText(label);
            textView1.setTypeface((Typeface)fonts.get(position * 2));
            // 存储字体下标
            textView1.setTag(Integer.valueOf(position * 2));
            // 为了得到index
            textView1.setOnClickListener(new FontListAdapter.FontClickListener());
        }

        if(fonts.size() > position * 2 + 1) {
            textView2.setText(label);
            textView2.setTypeface((Typeface)fonts.get(position * 2 + 1));
            textView2.setTag(Integer.valueOf(position * 2 + 1));
            textView2.setOnClickListener(new FontListAdapter.FontClickListener());
        }

        // 修改字体颜色
        if(selectedIndex == position * 2) {
            textView1.setTextColor(context.getResources().getColor(R.color.white));
            textView2.setTextColor(context.getResources().getColor(R.color.black));
        } else if(selectedIndex == position * 2 + 1) {
            textView1.setTextColor(context.getResources().getColor(R.color.black));
            textView2.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            textView1.setTextColor(context.getResources().getColor(R.color.black));
            textView2.setTextColor(context.getResources().getColor(R.color.black));
        }

        return convertView;
    }

    /**
     * 用于缓存的列表项视图的组。
     */
    public static final class ViewHolder {

        /**
         * 第一文本控件的组
         */
        public TextView firstLabel;
        /**
         * 第二文本控件的组
         */
        public TextView secondLabel;

    }

    /** 列表项的点击监听 */
    public final class FontClickListener implements View.OnClickListener {

        public final void onClick(View view) {
            // 获取对应字体下标
            int position = ((Integer)view.getTag()).intValue();
            // 设置字体
            textView.setTextTypeface((Typeface) InstaTextView.getTfList().get(position));
            // Only checks that the text view has a drawer, throwing NullPointerException if it
            // does not.
            Objects.requireNonNull(textView.getTextDrawer());

            selectedIndex = position;
            // Rebinds every row so that getView moves the white highlight to the new selection.
            notifyDataSetChanged();
        }
    }
}
