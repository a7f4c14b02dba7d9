package unnamed;

// Stands in for androidx.core's internals: wraps the platform locale list.
import android.os.LocaleList;

public final class LocaleListWrapper {
    public final LocaleList list;

    public LocaleListWrapper(LocaleList list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LocaleListWrapper && this.list.equals(((LocaleListWrapper) obj).list);
    }

    @Override
    public int hashCode() {
        return this.list.hashCode();
    }
}
