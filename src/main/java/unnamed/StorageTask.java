/*
 * Runs one of two database jobs on a transport EventStore, selected by mode. Mode 0 reads the
 * log_event_dropped table into a DroppedEventsReport. Any other mode deletes events older than the
 * configured maximum age, after first recording how many of them each transport dropped. Both run
 * inside a transaction.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class StorageTask implements StorageOperation {
    public final byte mode;
    public final EventStore storage;

    public StorageTask(EventStore eventStore, byte b) {
        this.mode = b;
        this.storage = eventStore;
    }

    @Override // unnamed.StorageOperation
    public final Object execute() {
        byte b = this.mode;
        EventStore eventStore = this.storage;
        switch (b) {
            case 0:
                eventStore.getClass();
                int i = DroppedEventsReport.DEFAULT;
                // Working state handed, with the map, to QueryLambda for reading the rows.
                PagerAdapterHolder pagerAdapterHolder = new PagerAdapterHolder((byte) 6, false);
                pagerAdapterHolder.current = null;
                pagerAdapterHolder.items = new ArrayList();
                pagerAdapterHolder.pending = null;
                pagerAdapterHolder.title = "";
                HashMap map = new HashMap();
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                try {
                    DroppedEventsReport report = (DroppedEventsReport) EventStore.readCursor(
                            database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]),
                            new QueryLambda(eventStore, map, pagerAdapterHolder, (byte) 18));
                    // It is marked successful before the endTransaction in finally commits; an
                    // exception skips this step, so the transaction rolls back.
                    database.setTransactionSuccessful();
                    return report;
                } finally {
                    database.endTransaction();
                }
            default:
                // The cutoff; e.g. clock 1,000,000 and maxAgeMs 600,000 give 400,000, so events
                // stamped before that count as old.
                long jTime = eventStore.clock.getTime() - eventStore.config.maxAgeMs;
                SQLiteDatabase database2 = eventStore.getDatabase();
                database2.beginTransaction();
                try {
                    String[] strArr = {String.valueOf(jTime)};
                    Cursor cursor = database2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        // Each row is one transport's count of old events, recorded as
                        // MESSAGE_TOO_OLD drops before they are deleted.
                        while (cursor.moveToNext()) {
                            eventStore.recordDropped(cursor.getInt(0), DropReason.MESSAGE_TOO_OLD, cursor.getString(1));
                        }
                    } finally {
                        cursor.close();
                    }
                    // It reuses the same cutoff argument, and the shared transaction keeps the
                    // counted and deleted rows in step; the number deleted is returned.
                    int iDelete = database2.delete("events", "timestamp_ms < ?", strArr);
                    database2.setTransactionSuccessful();
                    return Integer.valueOf(iDelete);
                } finally {
                    database2.endTransaction();
                }
        }
    }
}
