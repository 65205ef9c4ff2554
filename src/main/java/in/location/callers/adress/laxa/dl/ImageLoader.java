/*
 * Tries the photo URI first, then falls back to the placeholder when the string is null or when
 * setImageURI left the view with no drawable.
 */
package in.location.callers.adress.laxa.dl;

import android.net.Uri;
import android.widget.ImageView;

/**
 * Shows a contact's photo, or the placeholder when it has none or the photo cannot be read.
 */
class ImageLoader {
	void loadImage(String photo, ImageView imageView) {
		if (photo != null) {
			imageView.setImageURI(Uri.parse(photo));
		}
		if (photo == null || imageView.getDrawable() == null) {
			imageView.setImageResource(R.drawable.contact_placeholder);
		}
	}
}
