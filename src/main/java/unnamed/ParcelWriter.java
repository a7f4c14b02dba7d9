package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Stands for play-services' SafeParcelWriter as its copies call it, its private header steps among them: a field is its id and length, then its value. */
public final class ParcelWriter {
    private ParcelWriter() {}

    /** Opens field id (20293 for the whole object) and returns where its value starts; its length is filled in by finishHeader. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginObject(Parcel parcel, int id) {
        return beginHeader(parcel, id);
    }

    public static void finishObject(Parcel parcel, int start) {
        finishHeader(parcel, start);
    }

    public static void endObject(Parcel parcel, int start) {
        finishHeader(parcel, start);
    }

    /** The header of a field of fixed size: the size rides in the id's upper half when it fits. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | (size << 16));
        }
    }

    /** A null string writes no field. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    /** A null value writes no field. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishHeader(parcel, start);
    }

    /** A null list writes no field; a null item is written as 0, each other item as a nested object. */
    public static void writeTypedList(Parcel parcel, int id, List<? extends Parcelable> values) {
        if (values == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeInt(values.size());
        for (Parcelable value : values) {
            if (value == null) {
                parcel.writeInt(0);
            } else {
                int itemStart = parcel.dataPosition();
                parcel.writeInt(1);
                int valueStart = parcel.dataPosition();
                value.writeToParcel(parcel, 0);
                int end = parcel.dataPosition();
                parcel.setDataPosition(itemStart);
                parcel.writeInt(end - valueStart);
                parcel.setDataPosition(end);
            }
        }
        finishHeader(parcel, start);
    }
}
