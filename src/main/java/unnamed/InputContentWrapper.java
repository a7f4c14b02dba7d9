/*
 * Wraps an Android InputContentInfo behind the ClipContent interface, so callers can read its
 * content URI, link URI and description, request read permission and get the wrapped object back.
 * It can be built from an existing object or from its three parts.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentWrapper implements ClipContent {

    public final InputContentInfo inputContentInfo;

    /**
     * The argument must be an InputContentInfo; any other object fails this cast with a
     * ClassCastException.
     */
    public InputContentWrapper(Object obj) {
        this.inputContentInfo = (InputContentInfo) obj;
    }

    @Override
    public Uri getContentUri() {
        return this.inputContentInfo.getContentUri();
    }

    @Override
    public void clear() {
        // This asks the framework to grant temporary read permission on the content URI; it does
        // not drop any reference held here.
        this.inputContentInfo.requestPermission();
    }

    @Override
    public Uri getLinkUri() {
        return this.inputContentInfo.getLinkUri();
    }

    @Override
    public ClipDescription getDescription() {
        return this.inputContentInfo.getDescription();
    }

    @Override
    public Object getData() {
        // Returns the wrapped InputContentInfo itself, so callers that need the platform object
        // can cast it back.
        return this.inputContentInfo;
    }

    public InputContentWrapper(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.inputContentInfo = new InputContentInfo(uri, clipDescription, uri2);
    }
}
