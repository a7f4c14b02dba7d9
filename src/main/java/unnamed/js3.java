package unnamed;

import android.app.Notification;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

public final class js3 extends NotificationCompat.Style {
    public CharSequence c;

    public js3(byte styleBitmap, boolean darkTheme) {
        super();
    }

    @Override
    public final void apply(NotificationBuilderWithBuilderAccessor ls3) {
        Notification.BigTextStyle bigTextTitle = new Notification.BigTextStyle(ls3.getBuilder()).setBigContentTitle(null);
        bigTextTitle.bigText(this.c);
    }

    @Override
    public final String getClassName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
