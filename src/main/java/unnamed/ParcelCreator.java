/*
 * Builds one of five parcelable types from a Parcel, chosen by kind; any other kind makes both
 * createFromParcel and newArray throw IllegalArgumentException. Kind 19 reads a plain string and
 * then an int. Each other kind goes through a safe-parcel reader that takes the end position from
 * the object header, walks tagged fields until that end, skips any id it does not know, and checks
 * that it stopped exactly at the end. Fields missing from the parcel keep their defaults of 0,
 * false or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Stands for the Parcelable.Creator of a library's parcelables; kind names which one (19
 * ParcelableLabelCount: its label, then its count; 12 StatsParcel: its safe-parcel fields 1 to 5;
 * 3 IntegerListParcelable: its safe-parcel field 1; 14 SignInCredential: its fields 1 to 7; 11 ParcelableStatus: its safe-parcel fields 1 to 5).
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public ParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 19:
                // Parcel reads are sequential, so the string has to be read before the int.
                return new ParcelableLabelCount(in.readString(), in.readInt());
            case 12:
                return readStats(in);
            case 3:
                return readIntegerList(in);
            case 14:
                return readSignInCredential(in);
            case 11:
                return readStatus(in);
            default:
                throw new IllegalArgumentException("no parcelable of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 19:
                return new ParcelableLabelCount[size];
            case 12:
                return new StatsParcel[size];
            case 3:
                return new IntegerListParcelable[size];
            case 14:
                return new SignInCredential[size];
            case 11:
                return new ParcelableStatus[size];
            default:
                throw new IllegalArgumentException("no parcelable of kind " + kind);
        }
    }

    public static StatsParcel readStats(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        int first = 0, second = 0, third = 0, fourth = 0;
        long timestamp = 0L;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: first = SafeParcelReader.readInt(in, header); break;
                case 2: second = SafeParcelReader.readInt(in, header); break;
                case 3: third = SafeParcelReader.readInt(in, header); break;
                case 4: fourth = SafeParcelReader.readInt(in, header); break;
                case 5: timestamp = SafeParcelReader.readLong(in, header); break;
                default: SafeParcelReader.skipUnknownField(in, header); break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // The constructor takes the fields as first, second, third, timestamp, fourth, so field 5
        // goes in before field 4.
        return new StatsParcel(first, second, third, timestamp, fourth);
    }

    public static IntegerListParcelable readIntegerList(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        // If field 1 is absent, values stays null and the result carries a null list.
        java.util.ArrayList values = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            if (SafeParcelReader.getFieldId(header) == 1) {
                values = SafeParcelReader.createIntegerList(in, header);
            } else {
                SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new IntegerListParcelable(values);
    }

    public static SignInCredential readSignInCredential(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        // The array is indexed by field id, so slot 0 is never used. Slot 4 also stays null
        // because id 4 is taken by the parcelable branch, and a size of 8 makes ids 1 to 7 valid
        // indexes.
        String[] strings = new String[8];
        WebSignInCredential web = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            int id = SafeParcelReader.getFieldId(header);
            // Field 4 is tested before the 1 to 7 range so that the nested credential is not read
            // as a string.
            if (id == 4) {
                web = SafeParcelReader.createParcelable(in, header, WebSignInCredential.CREATOR);
            } else if (id >= 1 && id <= 7) {
                strings[id] = SafeParcelReader.createString(in, header);
            } else {
                SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new SignInCredential(strings[1], strings[2], strings[3], web, strings[5], strings[6], strings[7]);
    }

    public static ParcelableStatus readStatus(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        boolean enabled = false;
        String name = null;
        // This local kind shadows the creator's kind field and holds field 4's value.
        int mode = 0, kind = 0;
        long timestamp = 0L;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: enabled = SafeParcelReader.readBoolean(in, header); break;
                case 2: name = SafeParcelReader.createString(in, header); break;
                case 3: mode = SafeParcelReader.readInt(in, header); break;
                case 4: kind = SafeParcelReader.readInt(in, header); break;
                case 5: timestamp = SafeParcelReader.readLong(in, header); break;
                default: SafeParcelReader.skipUnknownField(in, header); break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // The constructor order is timestamp (5), mode (3), name (2), enabled (1), kind (4), not
        // the field order.
        return new ParcelableStatus(timestamp, mode, name, enabled, kind);
    }
}
