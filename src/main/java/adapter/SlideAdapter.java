/*
 * Turns the slide texts and image resources into pages. getCount and getItem read the text list,
 * and getView inflates a new slide_page on each call and fills its slide_text and slide_image
 * views from the same position. The images array is indexed alongside the list, so it needs at
 * least as many entries as there are texts, or the later pages throw
 * ArrayIndexOutOfBoundsException.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevex.hair.challenge.game.R;

import java.util.List;

/** One slide page for each text, with the image at the same index. */
public class SlideAdapter extends BaseAdapter {
    public List<String> texts;
    public int[] images;
    public Context context;

    public SlideAdapter(List<String> texts, int[] images, Context context) {
        this.texts = texts;
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        return texts.size();
    }

    @Override
    public Object getItem(int position) {
        return texts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View page = LayoutInflater.from(context).inflate(R.layout.slide_page, parent, false);
        ((TextView) page.findViewById(R.id.slide_text)).setText(texts.get(position));
        ((ImageView) page.findViewById(R.id.slide_image)).setImageResource(images[position]);
        return page;
    }
}
