package temp.applock.smart;

import android.content.Context;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the lock lists and the app-name cache, each serialised to a private file named by its
 * key. A key with nothing stored reads back as null.
 */
public class StoreList {

    public static void SerailizedArrayList(ArrayList<String> list, Context context, String key) {
        write(context, key, list);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<String> dSerailizedArrayList(Context context, String key) {
        // Each key must only ever hold one kind of data: a map stored under this key throws
        // ClassCastException here.
        return (ArrayList<String>) read(context, key);
    }

    public static void SerailizedMapAppname(HashMap<String, String> map, Context context, String key) {
        write(context, key, map);
    }

    @SuppressWarnings("unchecked")
    public static HashMap<String, String> dSerailizedMapAppname(Context context, String key) {
        return (HashMap<String, String>) read(context, key);
    }

    private static void write(Context context, String key, Object value) {
        try {
            // MODE_PRIVATE replaces any earlier file for this key. Errors are only printed, so a
            // caller cannot tell that a save failed.
            ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(key, Context.MODE_PRIVATE));
            out.writeObject(value);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Object read(Context context, String key) {
        try {
            ObjectInputStream in = new ObjectInputStream(context.openFileInput(key));
            Object value = in.readObject();
            in.close();
            return value;
        } catch (Exception e) {
            // A missing file, unreadable data and an unknown class all come back as null.
            return null;
        }
    }
}
