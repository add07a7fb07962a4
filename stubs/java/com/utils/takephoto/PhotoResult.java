// Stand-in for the takephoto library's PhotoResult: the Uri of the photo taken or picked.
package com.utils.takephoto;

import android.net.Uri;

public class PhotoResult {
    private final Uri mUri;

    PhotoResult(Uri uri) {
        mUri = uri;
    }

    public Uri getUri() {
        return mUri;
    }
}
