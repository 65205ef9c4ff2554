/*
 * Holds the name text and icon image of one inflated row, so rows can be refilled without looking
 * their views up again.
 */
package in.location.callers.adress.laxa.dl;

import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder {

   // UI references
    TextView nameView;
	ImageView icon;

  }
