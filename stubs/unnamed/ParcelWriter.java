package unnamed;

// Stand-in for Play services' SafeParcelWriter: writes the tagged-field layout that ParcelReader
// reads. Null values are left out, so they read back as null.

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.function.BiConsumer;

public final class ParcelWriter {
    /** Opens an object; finish it with the returned position. */
    public static int beginObjectHeader(Parcel parcel) {
        return begin(parcel, ParcelReader.OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finish(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        parcel.writeInt(8 << 16 | id);
        parcel.writeLong(value);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        writeField(parcel, id, value, Parcel::writeString);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value) {
        writeField(parcel, id, value, Parcel::writeStringArray);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        writeField(parcel, id, value, Parcel::writeByteArray);
    }

    public static void writeIntArray(Parcel parcel, int id, int[] value) {
        writeField(parcel, id, value, Parcel::writeIntArray);
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value) {
        writeField(parcel, id, value, Parcel::writeStrongBinder);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        writeField(parcel, id, value, (p, v) -> v.writeToParcel(p, flags));
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> value) {
        writeField(parcel, id, value, Parcel::writeTypedList);
    }

    /** A null value is left out; any other goes under a header that gives its size. */
    private static <T> void writeField(Parcel parcel, int id, T value, BiConsumer<Parcel, T> write) {
        // Null is always left out here. Play services' writer takes a writeNull flag, and when
        // that flag is true it writes an empty field for a null value instead.
        if (value == null) return;
        int start = begin(parcel, id);
        write.accept(parcel, value);
        finish(parcel, start);
    }

    /** Writes a header whose size follows as an int, filled in by finish. */
    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finish(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
