/*
 * Callback invoked with a header id and a data size for each ZIP extra field record, reading
 * timestamps from a shared ByteInput into three SettingsHolder slots. The type byte, set by which
 * constructor is used, picks the record kind. Type 0 handles the extended-timestamp record (id
 * 21589) and type 1 handles NTFS attribute tag 1. Records with other ids return Unit without
 * reading, so the caller must skip their bytes itself. A malformed record calls FocusHelper.fail
 * with a message and returns null instead of Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ZipExtraField implements Function2 {
    public final byte type;
    public final SettingsHolder extra;
    public final ByteInput ntfsCrc;
    public final SettingsHolder input;
    public final SettingsHolder temp;

    /**
     * Argument order selects the kind: a leading ByteInput gives type 0, and a leading
     * SettingsHolder (the constructor below) gives type 1.
     */
    public ZipExtraField(ByteInput source, SettingsHolder settingsHolder, SettingsHolder settingsHolder2, SettingsHolder settingsHolder3) {
        this.type = 0;
        this.ntfsCrc = source;
        this.extra = settingsHolder;
        this.input = settingsHolder2;
        this.temp = settingsHolder3;
    }

    @Override
    public final Object invoke(Object num, Object l) {
        byte b = this.type;
        Unit unit = Unit.INSTANCE;
        SettingsHolder settingsHolder = this.temp;
        SettingsHolder settingsHolder2 = this.input;
        ByteInput source = this.ntfsCrc;
        SettingsHolder settingsHolder3 = this.extra;
        switch (b) {
            case 0: {
                int intValue = (Integer) num;
                long longValue = (Long) l;
                if (intValue != 21589) {
                    return unit;
                }
                // The record must hold at least the one flag byte before anything is read.
                if (longValue < 1) {
                    FocusHelper.fail("bad zip: extended timestamp extra too short");
                    return null;
                }
                int readByte = source.readByte() & 255;
                // Flag bits 1, 2 and 4 mark modification, access and creation times.
                boolean hasModTime = (readByte & 1) == 1;
                boolean hasAccessTime = (readByte & 2) == 2;
                boolean hasCreateTime = (readByte & 4) == 4;
                // The required size is one flag byte plus 4 bytes per flagged time. For example,
                // flags 0x03 need 1 + 4 + 4 = 9 bytes, so a declared size of 5 fails.
                long requiredSize = hasModTime ? 5L : 1L;
                if (hasAccessTime) {
                    requiredSize += 4;
                }
                if (hasCreateTime) {
                    requiredSize += 4;
                }
                if (longValue < requiredSize) {
                    FocusHelper.fail("bad zip: extended timestamp extra too short");
                    return null;
                }
                // Times are read in flag-bit order into extra, input and temp. Unflagged slots
                // keep their previous values.
                if (hasModTime) {
                    settingsHolder3.value = source.readIntValue();
                }
                if (hasAccessTime) {
                    settingsHolder2.value = source.readIntValue();
                }
                if (hasCreateTime) {
                    settingsHolder.value = source.readIntValue();
                }
                return unit;
            }
            default: {
                int intValue = (Integer) num;
                long longValue2 = (Long) l;
                if (intValue != 1) {
                    return unit;
                }
                SettingsHolder settingsHolder4 = this.extra;
                // A non-null extra slot means this tag was already seen, so a second occurrence is
                // rejected.
                if (settingsHolder4.value != null) {
                    FocusHelper.fail("bad zip: NTFS extra attribute tag 0x0001 repeated");
                    return null;
                } else if (longValue2 != 24) {
                    FocusHelper.fail("bad zip: NTFS extra attribute tag 0x0001 size != 24");
                    return null;
                } else {
                    // The three longs fill extra, input and temp in that order; the non-null extra
                    // then guards against repeats.
                    settingsHolder4.value = source.readLongValue();
                    settingsHolder2.value = source.readLongValue();
                    settingsHolder.value = source.readLongValue();
                    return unit;
                }
            }
        }
    }

    public ZipExtraField(SettingsHolder settingsHolder, ByteInput source, SettingsHolder settingsHolder2, SettingsHolder settingsHolder3) {
        this.type = 1;
        this.extra = settingsHolder;
        this.ntfsCrc = source;
        this.input = settingsHolder2;
        this.temp = settingsHolder3;
    }
}
