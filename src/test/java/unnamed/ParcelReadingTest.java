package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.google.android.gms.internal.nearby.zzhk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelReadingTest {
    @Test
    public void payloadCreatorReadsTheFieldsItKnowsAndSkipsTheRest() {
        // A payload in parcel form, with an id the creator does not know and field 6 left out.
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeLong(parcel, 1, 42L);
        ParcelWriter.writeInt(parcel, 2, 1);
        ParcelWriter.writeString(parcel, 99, "from a newer sender");
        ParcelWriter.writeByteArray(parcel, 3, "hello".getBytes());
        ParcelWriter.writeString(parcel, 14, "name.txt");
        ParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);

        zzhk payload = (zzhk) zzhk.CREATOR.createFromParcel(parcel);
        assertEquals(42L, payload.b);
        assertEquals(1, payload.c);
        assertArrayEquals("hello".getBytes(), payload.d);
        assertEquals("name.txt", payload.o);
        // Field 6 was left out, so it keeps the creator's starting value.
        assertEquals(-1L, payload.g);
        assertNull(payload.f);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }
}
