/*
 * Holds one shared constant: the contacts provider's display_photo URI, built when the class
 * loads.
 */
package app.image.util2;

import android.net.Uri;
import android.provider.ContactsContract;

public class DisplayPhotoInit {

    public static final Uri DISPLAY_PHOTO_URI
            = Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "display_photo");

}
