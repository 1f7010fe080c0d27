/*
 * Keeps one string per record store name in that store's record 1, with Get reading it and Set
 * writing it. Each call opens and closes the store, and errors are swallowed.
 */
package Templet;

import javax.microedition.rms.RecordStore;

public class rms_counter {

    // The string stored under name, "" when there is none
    public static String Get(String name) {
        String value = "";
        try {
            // Opening with create set means reading an unknown name creates an empty store.
            RecordStore store = RecordStore.openRecordStore(name, true);
            if (store.getNumRecords() > 0) {
                value = new String(store.getRecord(1));
            }
            store.closeRecordStore();
        } catch (Exception e) {
        }
        return value;
    }

    public static void Set(String name, String value) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            byte[] data = value.getBytes();
            // Replaces record 1 when present, so repeated Set calls overwrite rather than add
            // records.
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
        }
    }
}
