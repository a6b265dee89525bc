package unnamed;

// Stand-in for Play services' SafeParcelReader, which reads the tagged-field layout of its
// parcelable objects: the app's parcel creators call it under this name (ParcelCreator as Scheduler
// and NearbyParcelCreator as CardListJson, see the aliases there).

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ParcelReader {
    /** Id of the header that opens every object. */
    public static final int OBJECT_HEADER = 20293;

    protected ParcelReader() {
    }

    /** The parcel does not hold the layout the reader expects. */
    public static final class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    /**
     * A field header holds the field id in its low 16 bits and the field size in its high 16 bits;
     * 0xFFFF there means the size follows as an int.
     */
    public static int readSize(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return (header >> 16) & 0xFFFF;
        }
        return parcel.readInt();
    }

    /** Reads the object header and returns the position where the object's fields end. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != OBJECT_HEADER) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, parcel);
        }
    }

    public static void ensureSize(Parcel parcel, int header, int required) {
        int size = readSize(parcel, header);
        if (size != required) {
            throw new ParseException("Expected size " + required + " got " + size + " (0x"
                    + Integer.toHexString(size) + ")", parcel);
        }
    }

    public static int readInt(Parcel parcel, int header) {
        ensureSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        ensureSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static long readLong(Parcel parcel, int header) {
        ensureSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static float readFloat(Parcel parcel, int header) {
        ensureSize(parcel, header, 4);
        return parcel.readFloat();
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::readStrongBinder);
    }

    public static String createString(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::readString);
    }

    public static String[] createStringArray(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::createStringArray);
    }

    public static byte[] createByteArray(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::createByteArray);
    }

    public static int[] createIntArray(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::createIntArray);
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::readBundle);
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readField(parcel, header, creator::createFromParcel);
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readField(parcel, header, p -> p.createTypedArray(creator));
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readField(parcel, header, p -> p.createTypedArrayList(creator));
    }

    private interface FieldRead<T> {
        T read(Parcel parcel);
    }

    /** A field of size 0 reads as null; otherwise the position ends up right after the field. */
    private static <T> T readField(Parcel parcel, int header, FieldRead<T> read) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = read.read(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }
}
