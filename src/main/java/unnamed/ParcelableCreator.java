/*
 * Rebuilds thirty kinds of parcelable objects from a Parcel, and the integer given at construction
 * picks which kind one instance reads. Each kind is read the same way. validateObjectHeader yields
 * an end offset, and a loop then reads one int header per field and uses its low 16 bits as the
 * field id. Each header goes to the matching ParcelReader reader, and ids the kind does not know
 * go to skipUnknownField. Fields that never appear keep the starting values declared before the
 * loop; after ensureAtEnd the values go into a constructor or are assigned onto a fresh object.
 * newArray uses the same type-to-class mapping, so arrays match what createFromParcel returns.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.zax;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.internal.nearby.zzag;
import com.google.android.gms.internal.nearby.zzak;
import com.google.android.gms.internal.nearby.zzar;
import com.google.android.gms.internal.nearby.zzav;
import com.google.android.gms.internal.nearby.zzax;
import com.google.android.gms.internal.nearby.zzin;
import com.google.android.gms.internal.nearby.zziq;
import com.google.android.gms.internal.nearby.zzis;
import com.google.android.gms.internal.nearby.zzjk;
import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.AppIdentifier;
import com.google.android.gms.nearby.connection.Strategy;
import com.google.android.gms.nearby.connection.zzaa;
import com.google.android.gms.nearby.connection.zzac;
import com.google.android.gms.nearby.connection.zzo;
import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.MessageFilter;
import com.google.android.gms.nearby.messages.internal.ClientAppContext;
import com.google.android.gms.nearby.messages.internal.SubscribeRequest;
import com.google.android.gms.nearby.messages.internal.zza;
import com.google.android.gms.nearby.messages.internal.zzae;
import com.google.android.gms.nearby.messages.internal.zzbz;
import com.google.android.gms.nearby.messages.internal.zzcb;
import com.google.android.gms.nearby.messages.internal.zzce;
import com.google.android.gms.nearby.messages.internal.zzcg;

import java.util.ArrayList;

/** Creator shared by several parcelable types; {@link #type} selects which one is read. */
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Picks the branch in both createFromParcel and newArray. It is final, so one instance reads
     * one kind for its whole life. Values 0 to 28 have their own branch, and any other value,
     * negative ones included, falls to the default branch in both methods.
     */
    public final int type;

    /**
     * The value is not checked, so an out-of-range type is not rejected here; it silently reads
     * and allocates the default kind.
     */
    public ParcelableCreator(int type) {
        this.type = type;
    }

    /**
     * Reads one object starting at the parcel's current position. The branch is chosen once from
     * the type field. Inside a branch the order of fields in the parcel does not matter, because
     * each header names its own id. A repeated id simply overwrites the earlier value with the
     * later one.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int type = this.type;
        // Cases are numbered 0 to 28 and the default branch takes every remaining type. A new kind
        // therefore needs its own case number here and the same number in newArray, or it would be
        // read as the default kind.
        switch (type) {
            case 0: {
                // The returned value is used only as an absolute parcel offset. The loop below
                // keeps reading headers while dataPosition is below it, so it marks where this
                // object's fields end.
                int end = ParcelReader.validateObjectHeader(parcel);
                // These starting values are what the object receives for any id the parcel leaves
                // out: null for both accounts and zero for both ints.
                GoogleSignInAccount signInAccount = null;
                Account account = null;
                int field1 = 0;
                int field3 = 0;
                // The test is strict, so when the last field ends exactly at end no further header
                // is read. An empty object, whose end equals the starting position, reads no
                // header at all and is built from the defaults.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast keeps only the low 16 bits of the header as an unsigned id, so the
                    // upper bits play no part in choosing a branch. For example, a header of
                    // 0x00080003 gives id 3. The full header is still passed to each reader.
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readInt(parcel, header);
                    } else if (id == 2) {
                        // The nested Account is read through Account.CREATOR together with its
                        // header. If id 2 appears twice, the second read replaces the first.
                        account = ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    } else if (id == 3) {
                        field3 = ParcelReader.readInt(parcel, header);
                    } else if (id != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        signInAccount = ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                }
                // Runs once the loop has stopped and receives the same end offset, so the position
                // can be compared with the object's declared end before the object is built.
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1, 2, 3, 4, so the int at id 3 sits between the two
                // accounts.
                return new zat(field1, account, field3, signInAccount);
            }
            // Reads ids 1 to 5 as an int, a binder, a nested ConnectionResult and two booleans.
            // The missing-field defaults are zero, null, null, false and false.
            case 1: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                IBinder field2 = null;
                ConnectionResult result = null;
                boolean field4 = false;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readInt(parcel, header);
                    } else if (id == 2) {
                        // The binder is kept raw and handed to the constructor. This kind does no
                        // interface lookup, unlike cases 11, 13 and 16.
                        field2 = ParcelReader.readIBinder(parcel, header);
                    } else if (id == 3) {
                        result = (ConnectionResult) ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    } else if (id == 4) {
                        field4 = ParcelReader.readBoolean(parcel, header);
                    } else if (id != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field5 = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments are in id order 1 to 5. The two booleans share a type, so swapping
                // them would still compile.
                return new zav(field1, field2, result, field4, field5);
            }
            // Three ints at ids 1 to 3 and a Scope array at id 4. The array stays null when id 4
            // is absent.
            case 2: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                Scope[] scopes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readInt(parcel, header);
                    } else if (id == 2) {
                        field2 = ParcelReader.readInt(parcel, header);
                    } else if (id == 3) {
                        field3 = ParcelReader.readInt(parcel, header);
                    } else if (id != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // The array is built with Scope.CREATOR, which makes this kind depend on
                        // whatever creator Scope exposes for its elements.
                        scopes = (Scope[]) ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zax(field1, field2, field3, scopes);
            }
            // Reads ids 1, 2, 4, 5, 6, 8 and 10 to 18. Ids 3, 7 and 9 have no case, so they are
            // skipped like any unknown id.
            case 3: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                long field2 = 0L;
                String field4 = null;
                int field5 = 0;
                ArrayList<String> field6 = null;
                long field8 = 0L;
                String field10 = null;
                int field11 = 0;
                String field12 = null;
                String field13 = null;
                int field14 = 0;
                float field15 = 0.0f;
                long field16 = 0L;
                String field17 = null;
                boolean field18 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // A switch stands in for the if chain because there are many ids. Each id is
                    // handled the same way as in the chains, and the default case is the
                    // catch-all.
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readLong(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            // This field is read by hand rather than through a ParcelReader
                            // helper. The size from the header is the byte length of the field
                            // body, and the position right after readSize is taken as the body's
                            // start.
                            int size = ParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            // an empty field stands for a null list
                            if (size == 0) {
                                // No repositioning is needed here, because with a body of zero
                                // bytes the position taken as the body's start is already where
                                // the next header begins.
                                field6 = null;
                            } else {
                                // After createStringArrayList the position is forced to start plus
                                // size, so the next header is read at the field's declared end
                                // whatever the list read consumed. For example, with the body
                                // starting at offset 100 and a size of 40, the next header is read
                                // at 140.
                                field6 = parcel.createStringArrayList();
                                parcel.setDataPosition(dataPosition + size);
                            }
                            break;
                        case 8:
                            field8 = ParcelReader.readLong(parcel, header);
                            break;
                        case 10:
                            field10 = ParcelReader.createString(parcel, header);
                            break;
                        case 11:
                            field11 = ParcelReader.readInt(parcel, header);
                            break;
                        case 12:
                            field12 = ParcelReader.createString(parcel, header);
                            break;
                        case 13:
                            field13 = ParcelReader.createString(parcel, header);
                            break;
                        case 14:
                            field14 = ParcelReader.readInt(parcel, header);
                            break;
                        case 15:
                            field15 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 16:
                            field16 = ParcelReader.readLong(parcel, header);
                            break;
                        case 17:
                            field17 = ParcelReader.createString(parcel, header);
                            break;
                        case 18:
                            field18 = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor does not take fields in id order. Its arguments are ids 1, 2,
                // 11, 4, 5, 6, 12, 8, 14, 10, 13, 15, 16, 17, 18, so id 11 comes third and id 12
                // seventh. Several neighbours share a type, such as the strings at ids 10 and 13,
                // so a reordering would compile and silently swap values.
                return new WakeLockEvent(field1, field2, field11, field4, field5, field6, field12, field8, field14, field10, field13, field15, field16, field17, field18);
            }
            // Ids 1 to 5 hold a byte array, two strings, a zziq array and a long, and id 1000
            // holds an int. The large id still fits, because the id is the low 16 bits of the
            // header.
            case 4: {
                int end = ParcelReader.validateObjectHeader(parcel);
                byte[] field1 = null;
                String field2 = null;
                String field3 = null;
                zziq[] field4 = null;
                long field5 = 0L;
                int field1000 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.createByteArray(parcel, header);
                    } else if (id == 2) {
                        field2 = ParcelReader.createString(parcel, header);
                    } else if (id == 3) {
                        field3 = ParcelReader.createString(parcel, header);
                    } else if (id == 4) {
                        field4 = (zziq[]) ParcelReader.createTypedArray(parcel, header, zziq.CREATOR);
                    } else if (id == 5) {
                        field5 = ParcelReader.readLong(parcel, header);
                    } else if (id != 1000) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field1000 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Id 1000 goes first, and ids 2 and 3 trade places, so the constructor receives
                // ids 1000, 1, 3, 2, 4 and 5. Both swapped values are strings, so a mistake in
                // this order would not be caught by the compiler.
                return new Message(field1000, field1, field3, field2, field4, field5);
            }
            // Two fields: an int at id 1 and a string at id 2, with zero and null as defaults.
            case 5: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readInt(parcel, header);
                    } else if (id != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field2 = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The Scope constructor takes the string before the int, the reverse of id order.
                return new Scope(field2, field1);
            }
            // Four fields, three ints at ids 1 to 3 and a boolean at id 4, all defaulting to zero
            // or false.
            case 6: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                boolean field4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readInt(parcel, header);
                    } else if (id == 2) {
                        field2 = ParcelReader.readInt(parcel, header);
                    } else if (id == 3) {
                        field3 = ParcelReader.readInt(parcel, header);
                    } else if (id != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field4 = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Built with the no-argument constructor and filled by direct assignment after
                // ensureAtEnd. No constructor argument order applies, but each assignment must
                // pair the right id with the right target.
                zzaa value = new zzaa();
                value.b = field1;
                value.c = field2;
                value.d = field3;
                value.e = field4;
                return value;
            }
            // A byte array at id 1 and two ints at ids 2 and 3. The zzac built here is the
            // nearby.connection class that the import resolves to, not the messages class used in
            // case 8.
            case 7: {
                int end = ParcelReader.validateObjectHeader(parcel);
                byte[] field1 = null;
                int field2 = 0;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.createByteArray(parcel, header);
                    } else if (id == 2) {
                        field2 = ParcelReader.readInt(parcel, header);
                    } else if (id != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field3 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Filled by assignment after the loop, like case 6, so absent fields leave the
                // byte array null and the ints zero.
                zzac value = new zzac();
                value.b = field1;
                value.c = field2;
                value.d = field3;
                return value;
            }
            // Two strings at ids 1 and 2 plus an int at id 1000. The class is written fully
            // qualified because the simple name zzac is already bound by the import to the
            // nearby.connection class.
            case 8: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                int field1000 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.createString(parcel, header);
                    } else if (id == 2) {
                        field2 = ParcelReader.createString(parcel, header);
                    } else if (id != 1000) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field1000 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The id 1000 value is the first constructor argument, followed by the strings at
                // ids 1 and 2.
                return new com.google.android.gms.nearby.messages.internal.zzac(field1000, field1, field2);
            }
            // Holds one nested Message at id 1 and an int at id 1000.
            case 9: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Message message = null;
                int field1000 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        // The header is handed with the parcel to Message.CREATOR, so the nested
                        // object's own layout is read by that creator, not by this branch.
                        message = (Message) ParcelReader.createParcelable(parcel, header, Message.CREATOR);
                    } else if (id != 1000) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field1000 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Id 1000 comes first, then the message, which stays null if id 1 never appears.
                return new zzae(field1000, message);
            }
            // Four byte arrays at ids 1 to 4, each null when absent. The fully qualified name
            // separates this connection class from the imported messages zzae used in case 9.
            case 10: {
                int end = ParcelReader.validateObjectHeader(parcel);
                byte[] field1 = null;
                byte[] field2 = null;
                byte[] field3 = null;
                byte[] field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.createByteArray(parcel, header);
                    } else if (id == 2) {
                        field2 = ParcelReader.createByteArray(parcel, header);
                    } else if (id == 3) {
                        field3 = ParcelReader.createByteArray(parcel, header);
                    } else if (id != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field4 = ParcelReader.createByteArray(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The arrays are passed in id order 1 to 4. All four share a type, so the compiler
                // would not flag a reordering.
                return new com.google.android.gms.nearby.connection.zzae(field1, field2, field3, field4);
            }
            // An int at id 1 and a binder at id 2. Unlike case 1, the binder is turned into a
            // callback object before the result is built.
            case 11: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                IBinder field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readInt(parcel, header);
                    } else if (id != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field2 = ParcelReader.readIBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The wrapping happens after the loop, so only the binder from the last id 2 seen
                // is used. When no binder arrives, the callback stays null.
                BooleanCallbackProxy callback = null;
                if (field2 != null) {
                    // queryLocalInterface asks the binder for an in-process object registered
                    // under this descriptor. A binder from another process returns null there, and
                    // null fails the instanceof test that follows.
                    IInterface localInterface = field2.queryLocalInterface("com.google.android.gms.nearby.fastpair.internal.IBooleanCallback");
                    // A local object that is already a BooleanCallbackProxy is reused as it is.
                    // Anything else, null included, is wrapped in a new BooleanCallbackProxy built
                    // around the raw binder.
                    callback = localInterface instanceof BooleanCallbackProxy ? (BooleanCallbackProxy) localInterface : new BooleanCallbackProxy(field2);
                }
                // The result is built with no arguments and filled by assignment, so the callback
                // is null unless a non-null binder was read.
                zzag value = new zzag();
                value.b = field1;
                value.c = callback;
                return value;
            }
            // Five fields (an int, two booleans and two ints) are passed to the constructor in id
            // order 1 to 5, each zero or false when absent.
            case 12: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                boolean field2 = false;
                boolean field3 = false;
                int field4 = 0;
                int field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readInt(parcel, header);
                    } else if (id == 2) {
                        field2 = ParcelReader.readBoolean(parcel, header);
                    } else if (id == 3) {
                        field3 = ParcelReader.readBoolean(parcel, header);
                    } else if (id == 4) {
                        field4 = ParcelReader.readInt(parcel, header);
                    } else if (id != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field5 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new RootTelemetryConfiguration(field1, field2, field3, field4, field5);
            }
            // Same layout and binder handling as case 11, an int at id 1 and a binder at id 2, but
            // the object built is the nearby zzak from the import.
            case 13: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                IBinder field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readInt(parcel, header);
                    } else if (id != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field2 = ParcelReader.readIBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Repeats the case 11 wrapping with the same descriptor and proxy class. The two
                // copies are independent, so editing the lookup in one leaves the other unchanged.
                BooleanCallbackProxy callback = null;
                if (field2 != null) {
                    IInterface localInterface = field2.queryLocalInterface("com.google.android.gms.nearby.fastpair.internal.IBooleanCallback");
                    callback = localInterface instanceof BooleanCallbackProxy ? (BooleanCallbackProxy) localInterface : new BooleanCallbackProxy(field2);
                }
                zzak value = new zzak();
                value.b = field1;
                value.c = callback;
                return value;
            }
            // One int at id 1; every other id is skipped. The fully qualified common.internal zzak
            // differs from the nearby zzak imported for case 13.
            case 14: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field1 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new com.google.android.gms.common.internal.zzak(field1);
            }
            // Eight fields at ids 1 to 8: three binders at ids 1, 2 and 5, a string, a byte array,
            // an int, and nested zzjk and zzo objects read through their creators.
            case 15: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder field1 = null;
                IBinder field2 = null;
                String field3 = null;
                byte[] field4 = null;
                IBinder field5 = null;
                int field6 = 0;
                zzjk field7 = null;
                zzo field8 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            field7 = (zzjk) ParcelReader.createParcelable(parcel, header, zzjk.CREATOR);
                            break;
                        case 8:
                            field8 = ParcelReader.createParcelable(parcel, header, zzo.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // None of the three binders is wrapped; all are passed raw in id order. The
                // binders at ids 1 and 2 share a type with the one at id 5, so their positions
                // must be kept exactly.
                return new zzar(field1, field2, field3, field4, field5, field6, field7, field8);
            }
            // A binder at id 1 and a long at id 2. After the loop the binder becomes a result
            // listener, in the same way the boolean callbacks are built.
            case 16: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder field1 = null;
                long field2 = 0L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readIBinder(parcel, header);
                    } else if (id != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field2 = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                ResultListener resultListener = null;
                if (field1 != null) {
                    // The reuse test here is against ResultListener, while a fresh object comes
                    // from ResultListenerProxy. A local object of any ResultListener type is kept,
                    // and anything else, null included, is wrapped.
                    IInterface localInterface = field1.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IResultListener");
                    resultListener = localInterface instanceof ResultListener ? (ResultListener) localInterface : new ResultListenerProxy(field1);
                }
                // Built with no arguments and assigned. The listener is null when no binder was
                // read, and the long is zero when id 2 is absent.
                zzav value = new zzav();
                value.b = resultListener;
                value.c = field2;
                return value;
            }
            // This kind reads no field values. Each header read is passed to skipUnknownField, and
            // a new zzax is returned with nothing taken from the parcel.
            case 17: {
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzax();
            }
            // An int, a string, a PendingIntent and a nested ConnectionResult at ids 1 to 4,
            // passed in that order to the Status constructor. Both object fields stay null when
            // absent.
            case 18: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                String field2 = null;
                PendingIntent intent = null;
                ConnectionResult result = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readInt(parcel, header);
                    } else if (id == 2) {
                        field2 = ParcelReader.createString(parcel, header);
                    } else if (id == 3) {
                        intent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (id != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        result = (ConnectionResult) ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new Status(field1, field2, intent, result);
            }
            // The largest layout, ids 1 to 34, is read by one switch and then copied field by
            // field into a new AdvertisingOptions.
            case 19: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Strategy strategy = null;
                // Unlike most kinds, many booleans here start as true. Ids 2, 3, 4, 5, 9, 10, 11,
                // 21, 23, 26, 29, 32, 33 and 34 read as true when missing, and the other booleans
                // as false. Changing one of these starting values changes how every parcel without
                // that id is read.
                boolean field2 = true;
                boolean field3 = true;
                boolean field4 = true;
                boolean field5 = true;
                byte[] field6 = null;
                boolean field7 = false;
                ParcelUuid uuid = null;
                boolean field9 = true;
                boolean field10 = true;
                boolean field11 = true;
                boolean field12 = false;
                boolean field13 = false;
                boolean field14 = false;
                int field15 = 0;
                int field16 = 0;
                byte[] field17 = null;
                long field18 = 0L;
                zzac[] field19 = null;
                boolean field20 = false;
                boolean field21 = true;
                boolean field22 = false;
                boolean field23 = true;
                int[] field24 = null;
                int[] field25 = null;
                boolean field26 = true;
                int field27 = 0;
                byte[] field28 = null;
                boolean field29 = true;
                int field30 = 0;
                boolean field31 = false;
                boolean field32 = true;
                boolean field33 = true;
                boolean field34 = true;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            strategy = ParcelReader.createParcelable(parcel, header, Strategy.CREATOR);
                            break;
                        case 2:
                            field2 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 8:
                            uuid = ParcelReader.createParcelable(parcel, header, ParcelUuid.CREATOR);
                            break;
                        case 9:
                            field9 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            field10 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            field11 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 12:
                            field12 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 13:
                            field13 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 14:
                            field14 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 15:
                            field15 = ParcelReader.readInt(parcel, header);
                            break;
                        case 16:
                            field16 = ParcelReader.readInt(parcel, header);
                            break;
                        case 17:
                            field17 = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 18:
                            field18 = ParcelReader.readLong(parcel, header);
                            break;
                        case 19:
                            // The array is built with the creator of the imported
                            // nearby.connection zzac, the same class case 7 builds.
                            field19 = (zzac[]) ParcelReader.createTypedArray(parcel, header, zzac.CREATOR);
                            break;
                        case 20:
                            field20 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 21:
                            field21 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 22:
                            field22 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 23:
                            field23 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 24:
                            field24 = ParcelReader.createIntArray(parcel, header);
                            break;
                        case 25:
                            field25 = ParcelReader.createIntArray(parcel, header);
                            break;
                        case 26:
                            field26 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 27:
                            field27 = ParcelReader.readInt(parcel, header);
                            break;
                        case 28:
                            field28 = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 29:
                            field29 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 30:
                            field30 = ParcelReader.readInt(parcel, header);
                            break;
                        case 31:
                            field31 = ParcelReader.readBoolean(parcel, header);
                            break;
                        // Char literals carry the last three ids: the space is 32, the exclamation
                        // mark is 33 and the double quote is 34, continuing the sequence after 31.
                        case ' ':
                            field32 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case '!':
                            field33 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case '\"':
                            field34 = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Every value, including untouched defaults, is assigned onto the fresh object, so
                // omitted fields carry the starting values chosen above rather than whatever the
                // no-argument constructor sets.
                AdvertisingOptions advertisingOptions = new AdvertisingOptions();
                advertisingOptions.b = strategy;
                advertisingOptions.c = field2;
                advertisingOptions.d = field3;
                advertisingOptions.e = field4;
                advertisingOptions.f = field5;
                advertisingOptions.g = field6;
                advertisingOptions.h = field7;
                advertisingOptions.i = uuid;
                advertisingOptions.j = field9;
                advertisingOptions.k = field10;
                advertisingOptions.l = field11;
                advertisingOptions.m = field12;
                advertisingOptions.n = field13;
                advertisingOptions.o = field14;
                advertisingOptions.p = field15;
                advertisingOptions.q = field16;
                advertisingOptions.r = field17;
                advertisingOptions.s = field18;
                advertisingOptions.t = field19;
                advertisingOptions.u = field20;
                advertisingOptions.v = field21;
                advertisingOptions.w = field22;
                advertisingOptions.x = field23;
                advertisingOptions.y = field24;
                advertisingOptions.z = field25;
                advertisingOptions.A = field26;
                advertisingOptions.B = field27;
                advertisingOptions.C = field28;
                advertisingOptions.D = field29;
                advertisingOptions.E = field30;
                advertisingOptions.F = field31;
                advertisingOptions.G = field32;
                advertisingOptions.H = field33;
                advertisingOptions.I = field34;
                return advertisingOptions;
            }
            // Three typed lists at ids 1, 2 and 4, a boolean at id 3, an int at id 5 and an int at
            // id 1000. The lists use the messages zzac, zzis and zzin creators and stay null when
            // absent.
            case 20: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList field1 = null;
                ArrayList field2 = null;
                boolean field3 = false;
                ArrayList field4 = null;
                int field5 = 0;
                int field1000 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.createTypedList(parcel, header, com.google.android.gms.nearby.messages.internal.zzac.CREATOR);
                    } else if (id == 2) {
                        field2 = ParcelReader.createTypedList(parcel, header, zzis.CREATOR);
                    } else if (id == 3) {
                        field3 = ParcelReader.readBoolean(parcel, header);
                    } else if (id == 4) {
                        field4 = ParcelReader.createTypedList(parcel, header, zzin.CREATOR);
                    } else if (id == 5) {
                        field5 = ParcelReader.readInt(parcel, header);
                    } else if (id != 1000) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field1000 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Id 1000 leads the constructor arguments, followed by ids 1 to 5 in order.
                return new MessageFilter(field1000, field1, field2, field3, field4, field5);
            }
            // Three ints at ids 1 to 3, passed in order. The zza built here is the
            // messages.internal class from the import, and all three ints default to zero.
            case 21: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readInt(parcel, header);
                    } else if (id == 2) {
                        field2 = ParcelReader.readInt(parcel, header);
                    } else if (id != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field3 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zza(field1, field2, field3);
            }
            // Two ints, a PendingIntent and a string at ids 1 to 4 are passed in id order to
            // ConnectionResult. The PendingIntent and string are null when absent.
            case 22: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                PendingIntent intent = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readInt(parcel, header);
                    } else if (id == 2) {
                        field2 = ParcelReader.readInt(parcel, header);
                    } else if (id == 3) {
                        intent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (id != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field4 = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ConnectionResult(field1, field2, intent, field4);
            }
            // A single string at id 1. An AppIdentifier read from a parcel without that id holds
            // null.
            case 23: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field1 = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new AppIdentifier(field1);
            }
            // A string, an int and a long at ids 1 to 3, passed to Feature in that order.
            case 24: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                int field2 = 0;
                // The long starts at -1 instead of 0, so a parcel without id 3 yields -1 for it.
                long field3 = -1L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.createString(parcel, header);
                    } else if (id == 2) {
                        field2 = ParcelReader.readInt(parcel, header);
                    } else if (id != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field3 = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new Feature(field1, field2, field3);
            }
            // Eleven fields at ids 1 to 11 are passed to the constructor in id order. The binders
            // at ids 4 and 8 stay raw. The nested zzae, messages Strategy and ClientAppContext are
            // read through their creators. The Strategy is written fully qualified to keep it
            // apart from the nearby.connection Strategy imported for case 19.
            case 25: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                zzae field2 = null;
                com.google.android.gms.nearby.messages.Strategy strategy = null;
                IBinder field4 = null;
                String field5 = null;
                String field6 = null;
                boolean field7 = false;
                IBinder field8 = null;
                boolean field9 = false;
                ClientAppContext context = null;
                int field11 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = (zzae) ParcelReader.createParcelable(parcel, header, zzae.CREATOR);
                            break;
                        case 3:
                            strategy = (com.google.android.gms.nearby.messages.Strategy) ParcelReader.createParcelable(parcel, header, com.google.android.gms.nearby.messages.Strategy.CREATOR);
                            break;
                        case 4:
                            field4 = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 8:
                            field8 = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 9:
                            field9 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            context = (ClientAppContext) ParcelReader.createParcelable(parcel, header, ClientAppContext.CREATOR);
                            break;
                        case 11:
                            field11 = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzbz(field1, field2, strategy, field4, field5, field6, field7, field8, field9, context, field11);
            }
            // Six fields at ids 1 to 6 (an int, two raw binders, a boolean, a string and a
            // ClientAppContext) are passed in id order.
            case 26: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                IBinder field2 = null;
                IBinder field3 = null;
                boolean field4 = false;
                String field5 = null;
                ClientAppContext context = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            context = (ClientAppContext) ParcelReader.createParcelable(parcel, header, ClientAppContext.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzcb(field1, field2, field3, field4, field5, context);
            }
            // Seventeen fields at ids 1 to 17 are passed to SubscribeRequest in id order. The
            // binders at ids 2, 4 and 12 are passed raw. The messages Strategy, MessageFilter,
            // PendingIntent and ClientAppContext are nested objects read with their own creators.
            case 27: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                IBinder field2 = null;
                com.google.android.gms.nearby.messages.Strategy strategy = null;
                IBinder field4 = null;
                MessageFilter filter = null;
                PendingIntent intent = null;
                int field7 = 0;
                String field8 = null;
                String field9 = null;
                byte[] field10 = null;
                boolean field11 = false;
                IBinder field12 = null;
                boolean field13 = false;
                ClientAppContext context = null;
                boolean field15 = false;
                int field16 = 0;
                int field17 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 3:
                            strategy = (com.google.android.gms.nearby.messages.Strategy) ParcelReader.createParcelable(parcel, header, com.google.android.gms.nearby.messages.Strategy.CREATOR);
                            break;
                        case 4:
                            field4 = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 5:
                            filter = (MessageFilter) ParcelReader.createParcelable(parcel, header, MessageFilter.CREATOR);
                            break;
                        case 6:
                            intent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 7:
                            field7 = ParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            field8 = ParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            field9 = ParcelReader.createString(parcel, header);
                            break;
                        case 10:
                            field10 = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 11:
                            field11 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 12:
                            field12 = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 13:
                            field13 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 14:
                            context = (ClientAppContext) ParcelReader.createParcelable(parcel, header, ClientAppContext.CREATOR);
                            break;
                        case 15:
                            field15 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 16:
                            field16 = ParcelReader.readInt(parcel, header);
                            break;
                        case 17:
                            field17 = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SubscribeRequest(field1, field2, strategy, field4, filter, intent, field7, field8, field9, field10, field11, field12, field13, context, field15, field16, field17);
            }
            // Seven fields at ids 1 to 7 (an int, a nested zzae, a raw binder, two strings, a
            // boolean and a ClientAppContext) are passed in id order.
            case 28: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                zzae field2 = null;
                IBinder field3 = null;
                String field4 = null;
                String field5 = null;
                boolean field6 = false;
                ClientAppContext context = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = (zzae) ParcelReader.createParcelable(parcel, header, zzae.CREATOR);
                            break;
                        case 3:
                            field3 = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            context = (ClientAppContext) ParcelReader.createParcelable(parcel, header, ClientAppContext.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzce(field1, field2, field3, field4, field5, field6, context);
            }
            // Reached for every type outside 0 to 28, not only 29. It reads nine fields at ids 1
            // to 9, including two raw binders and a PendingIntent.
            default: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                IBinder field2 = null;
                IBinder field3 = null;
                PendingIntent intent = null;
                int field5 = 0;
                String field6 = null;
                String field7 = null;
                boolean field8 = false;
                ClientAppContext context = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 4:
                            intent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 5:
                            field5 = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            field8 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            context = (ClientAppContext) ParcelReader.createParcelable(parcel, header, ClientAppContext.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 9. The strings at ids 6 and 7 share a type, as do
                // the binders at ids 2 and 3, so swapping either pair would still compile.
                return new zzcg(field1, field2, field3, intent, field5, field6, field7, field8, context);
            }
        }
    }

    /**
     * Allocates an empty array of length i whose class matches the type, mirroring
     * createFromParcel case by case so the array can hold the objects that branch returns. A
     * negative i makes the allocation throw NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Same numbering as createFromParcel. Cases 7 and 8, 9 and 10, and 13 and 14 share a
        // simple name but refer to different packages, matching the classes built in those
        // branches.
        switch (this.type) {
            case 0:
                return new zat[i];
            case 1:
                return new zav[i];
            case 2:
                return new zax[i];
            case 3:
                return new WakeLockEvent[i];
            case 4:
                return new Message[i];
            case 5:
                return new Scope[i];
            case 6:
                return new zzaa[i];
            case 7:
                return new zzac[i];
            case 8:
                return new com.google.android.gms.nearby.messages.internal.zzac[i];
            case 9:
                return new zzae[i];
            case 10:
                return new com.google.android.gms.nearby.connection.zzae[i];
            case 11:
                return new zzag[i];
            case 12:
                return new RootTelemetryConfiguration[i];
            case 13:
                return new zzak[i];
            case 14:
                return new com.google.android.gms.common.internal.zzak[i];
            case 15:
                return new zzar[i];
            case 16:
                return new zzav[i];
            case 17:
                return new zzax[i];
            case 18:
                return new Status[i];
            case 19:
                return new AdvertisingOptions[i];
            case 20:
                return new MessageFilter[i];
            case 21:
                return new zza[i];
            case 22:
                return new ConnectionResult[i];
            case 23:
                return new AppIdentifier[i];
            case 24:
                return new Feature[i];
            case 25:
                return new zzbz[i];
            case 26:
                return new zzcb[i];
            case 27:
                return new SubscribeRequest[i];
            case 28:
                return new zzce[i];
            // Any type outside 0 to 28 gets a zzcg array, matching the default branch of
            // createFromParcel.
            default:
                return new zzcg[i];
        }
    }
}
