package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ListView;

/** Stands for appcompat's DropDownListView (package-private there): the popup's list, which takes forwarded touches. */
public abstract class PopupContent extends ListView {
    public PopupContent(Context context) {
        super(context);
    }

    /** Handles a touch forwarded from the source view; true while the gesture is consumed. */
    public abstract boolean forwardEvent(MotionEvent event, int activePointerId);
}
