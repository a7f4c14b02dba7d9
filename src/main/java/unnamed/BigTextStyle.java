/*
 * Applies a big-text notification layout that shows bigText and has no big content title.
 */
package unnamed;

import android.app.Notification;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

public final class BigTextStyle extends NotificationCompat.Style {
    public CharSequence bigText;

    public BigTextStyle(byte styleBitmap, boolean darkTheme) {
        super();
    }

    @Override
    public final void apply(NotificationBuilderWithBuilderAccessor builder) {
        // Building the platform style with the builder attaches it to that builder, so no
        // reference to it needs to be kept.
        Notification.BigTextStyle bigTextTitle = new Notification.BigTextStyle(builder.getBuilder()).setBigContentTitle(null);
        bigTextTitle.bigText(this.bigText);
    }

    @Override
    public final String getClassName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
