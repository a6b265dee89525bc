package com.google.android.gms.nearby.connection;

// Stand-in for com.google.android.gms.nearby.connection.Strategy from Play services: how endpoints
// may connect (the topology).

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelReader;
import unnamed.ParcelWriter;

/**
 * Only the star strategy is defined here, while Play services also offers P2P_CLUSTER and
 * P2P_POINT_TO_POINT.
 */
public final class Strategy implements Parcelable {
    /** One host, any number of guests connected to it (P2P_STAR, renamed e by the app's shrinker). */
    public static final Strategy e = new Strategy(2);

    public static final Parcelable.Creator<Strategy> CREATOR = new Parcelable.Creator<Strategy>() {
        @Override
        public Strategy createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            int topology = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 1) {
                    topology = ParcelReader.readInt(parcel, header);
                } else {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new Strategy(topology);
        }

        @Override
        public Strategy[] newArray(int size) {
            return new Strategy[size];
        }
    };

    public final int topology;

    public Strategy(int topology) {
        this.topology = topology;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, topology);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
