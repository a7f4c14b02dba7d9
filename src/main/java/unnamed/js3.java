package unnamed;

import android.app.Notification;

public final class js3 extends bo6 {
    public CharSequence c;

    public js3(byte styleBitmap, boolean darkTheme) {
        super(styleBitmap, darkTheme);
    }

    @Override
    public final void g(ls3 ls3) {
        Notification.BigTextStyle bigTextTitle = new Notification.BigTextStyle((Notification.Builder) ls3.c).setBigContentTitle(null);
        bigTextTitle.bigText(this.c);
    }

    @Override
    public final String p() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
