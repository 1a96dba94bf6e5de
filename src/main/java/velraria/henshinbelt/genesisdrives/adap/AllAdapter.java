/*
 * Supplies grid cells by inflating one of two item layouts, chosen by type, and filling the cell's
 * text and image from the arrays at the requested position. The framework passes back earlier
 * cells as convertView, and those are refilled without inflating again.
 */
package velraria.henshinbelt.genesisdrives.adap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import velraria.henshinbelt.genesisdrives.R;

/**
 * Grid adapter over parallel arrays: position i shows name[i] with the image imgId[i]. The count
 * comes from imgId, so name must have at least as many entries.
 */
public class AllAdapter extends BaseAdapter {

 
	String[] name;
	int[] imgId;
	Context context;
	int type = 0;
	private LayoutInflater layoutInflater;

	public AllAdapter(int[] imgId, Context context, String[] name,int type) {
		this.imgId = imgId;
		this.context = context;
		this.name = name;
		this.type = type;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return imgId.length;
	}

	@Override
	public Object getItem(int position) {
		return imgId[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View contentView = convertView;

		// Only a fresh cell is inflated; a recycled one already has this adapter's layout, since
		// type is set only in the constructor.
		if (contentView == null) {
			contentView = new View(context);

			// Type 0 gives the lockseed item and 2 the ringtone item; both layouts must contain
			// tv_grid and img_grid for the lookups below.
			switch (type) {			
			case 0:
				
				 contentView = layoutInflater.inflate(R.layout.item_lockseed, null);
				
	            break;
			// USER RINGTONE
			case 2:
				  contentView = layoutInflater.inflate(R.layout.item_ringtone_grid, null);
				
				
	            break;
			}

		}

		
		TextView tv = contentView.findViewById(R.id.tv_grid);
		tv.setText(name[position]);
		ImageView ig = contentView.findViewById(R.id.img_grid);
		ig.setImageResource(imgId[position]);

		return contentView;
	}
	

}
