package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands for a library's numbered kind (a Kotlin enum): each entry has a number, and entries lists them. */
public final class ContentType {
    public static final List entries = new ArrayList();
    public final int number;

    public ContentType(int number) {
        this.number = number;
    }
}
