package com.google.android.gms.nearby.connection;

// Stand-in for com.google.android.gms.nearby.connection.DiscoveryOptions from Play services, with
// the fields the lobby sets under the names the app's shrinker gave them. As in AdvertisingOptions,
// a field's parcel id is its letter's place after a (b is 1, t is 19).

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelReader;
import unnamed.ParcelWriter;

/**
 * Callers set these public fields directly, whereas Play services builds DiscoveryOptions through
 * DiscoveryOptions.Builder and exposes getters.
 */
public final class DiscoveryOptions implements Parcelable {
    public static final Parcelable.Creator<DiscoveryOptions> CREATOR = new Parcelable.Creator<DiscoveryOptions>() {
        @Override
        public DiscoveryOptions createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            DiscoveryOptions options = new DiscoveryOptions();
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1: options.b = ParcelReader.createParcelable(parcel, header, Strategy.CREATOR); break;
                    case 2: options.c = ParcelReader.readBoolean(parcel, header); break;
                    case 3: options.d = ParcelReader.readBoolean(parcel, header); break;
                    case 4: options.e = ParcelReader.readBoolean(parcel, header); break;
                    case 5: options.f = ParcelReader.readBoolean(parcel, header); break;
                    case 7: options.h = ParcelReader.readBoolean(parcel, header); break;
                    case 8: options.i = ParcelReader.readBoolean(parcel, header); break;
                    case 9: options.j = ParcelReader.readBoolean(parcel, header); break;
                    case 10: options.k = ParcelReader.readBoolean(parcel, header); break;
                    case 11: options.l = ParcelReader.readInt(parcel, header); break;
                    case 12: options.m = ParcelReader.readInt(parcel, header); break;
                    case 14: options.o = ParcelReader.readLong(parcel, header); break;
                    case 15: options.p = ParcelReader.createIntArray(parcel, header); break;
                    case 16: options.q = ParcelReader.readBoolean(parcel, header); break;
                    case 17: options.r = ParcelReader.readBoolean(parcel, header); break;
                    case 18: options.s = ParcelReader.readBoolean(parcel, header); break;
                    case 19: options.t = ParcelReader.readBoolean(parcel, header); break;
                    default: ParcelReader.skipUnknownField(parcel, header); break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return options;
        }

        @Override
        public DiscoveryOptions[] newArray(int size) {
            return new DiscoveryOptions[size];
        }
    };

    public Strategy b;
    public boolean c;
    public boolean d;
    public boolean e;
    public boolean f;
    public boolean h;
    /** Asks for discovery over NFC too. */
    public boolean i;
    public boolean j;
    public boolean k;
    public int l;
    public int m;
    public long o;
    /** The mediums to discover on; null means the defaults. */
    public int[] p;
    public boolean q;
    public boolean r;
    public boolean s;
    public boolean t;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, b, flags);
        ParcelWriter.writeBoolean(parcel, 2, c);
        ParcelWriter.writeBoolean(parcel, 3, d);
        ParcelWriter.writeBoolean(parcel, 4, e);
        ParcelWriter.writeBoolean(parcel, 5, f);
        ParcelWriter.writeBoolean(parcel, 7, h);
        ParcelWriter.writeBoolean(parcel, 8, i);
        ParcelWriter.writeBoolean(parcel, 9, j);
        ParcelWriter.writeBoolean(parcel, 10, k);
        ParcelWriter.writeInt(parcel, 11, l);
        ParcelWriter.writeInt(parcel, 12, m);
        ParcelWriter.writeLong(parcel, 14, o);
        ParcelWriter.writeIntArray(parcel, 15, p);
        ParcelWriter.writeBoolean(parcel, 16, q);
        ParcelWriter.writeBoolean(parcel, 17, r);
        ParcelWriter.writeBoolean(parcel, 18, s);
        ParcelWriter.writeBoolean(parcel, 19, t);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
