/*
 * Serves one ImageView per drawable id in items to an AdapterView, with position as both the array
 * index and the item id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evnonex.videoeffects.MainActivity;

/**
 * Adapter of the editor's gallery: one image a drawable id.
 */
public class GalleryAdapter extends BaseAdapter{
	final Context context;
	final MainActivity activity;
	final int[] items;

	public GalleryAdapter(Context context, MainActivity activitys, int[] items) {
		this.context = context;
		this.activity = activitys;
		this.items = items;
	}

	@Override
	public int getCount() {
		// An empty items array gives an empty gallery.
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the drawable id boxed as an Integer, not the image.
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(context);
		// A position outside items throws ArrayIndexOutOfBoundsException.
		imageView.setImageResource(items[position]);
		return imageView;
	}

}
