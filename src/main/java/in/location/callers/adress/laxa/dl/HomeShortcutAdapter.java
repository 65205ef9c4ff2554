/*
 * Fills shortcut rows for the home activity: each row shows a contact's photo and name, and the
 * view holder pattern lets recycled rows reuse their child views, so those are looked up only once
 * per row.
 */
package in.location.callers.adress.laxa.dl;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class HomeShortcutAdapter extends ArrayAdapter { 

    ArrayList items;	
    int layoutResId;	
    Context context;
    /**
     * The holder for the row being filled is kept in the owner's shared viewHolder field, which is
     * overwritten on each getView call.
     */
    final Foto_HomeActivity owner;

    public HomeShortcutAdapter(Foto_HomeActivity owner, Context context, int layoutResourceId, ArrayList data) {
		super(context, layoutResourceId, data);		
		this.owner = owner;
		layoutResId = layoutResourceId;
		this.context = context;
		items = data;
     }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent){ 

        if(convertView == null){ // checking whether intial view has been created or not.

            // The context must be an Activity, since its layout inflater is reached through a
            // cast.
            LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();

            convertView = layoutInflater.inflate(layoutResId, parent, false);

            owner.viewHolder = new ContactViewHolder();

            owner.viewHolder.icon = (ImageView) convertView.findViewById(R.id.bottom_icon);

            owner.viewHolder.nameView = (TextView) convertView.findViewById(R.id.bottom_name);

            // Tagging the row with its holder lets a recycled row skip findViewById.
            convertView.setTag(owner.viewHolder);

        }else{
      
            owner.viewHolder = (ContactViewHolder) convertView.getTag();
		}
	
		// Items are cast to ContactItem, so the list passed in must hold only ContactItem objects.
		ContactItem view_items = (ContactItem) items.get(position); 

		// The photo is handed to the owner's imageLoader to load into the row's icon.
		owner.imageLoader.loadImage(view_items.getPhoto(), owner.viewHolder.icon);

		owner.viewHolder.nameView.setText(view_items.getName()); 

		return convertView;
	}            
 }
