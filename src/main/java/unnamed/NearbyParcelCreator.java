/*
 * Rebuilds Nearby messaging and connection objects from Android Parcels through one
 * Parcelable.Creator, where the index passed to the constructor selects the object to decode. For
 * every index except 19, createFromParcel reads an object header to get an end position. It then
 * loops over field headers whose low 16 bits give a field id, keeps known fields in locals, skips
 * the rest, and checks the end before building the result with a constructor or by assigning
 * fields. Index 22 also drains a ParcelFileDescriptor through readLengthPrefixed, and index 28 and
 * the default branch turn raw IBinders into local interfaces or proxies. newArray switches on the
 * same index so arrays match the decoded type; both switches send any index other than 0 to 28 to
 * zzif.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.internal.nearby.zzeu;
import com.google.android.gms.internal.nearby.zzfz;
import com.google.android.gms.internal.nearby.zzgb;
import com.google.android.gms.internal.nearby.zzgd;
import com.google.android.gms.internal.nearby.zzgf;
import com.google.android.gms.internal.nearby.zzgh;
import com.google.android.gms.internal.nearby.zzgj;
import com.google.android.gms.internal.nearby.zzgl;
import com.google.android.gms.internal.nearby.zzgn;
import com.google.android.gms.internal.nearby.zzgp;
import com.google.android.gms.internal.nearby.zzgr;
import com.google.android.gms.internal.nearby.zzgt;
import com.google.android.gms.internal.nearby.zzgv;
import com.google.android.gms.internal.nearby.zzgx;
import com.google.android.gms.internal.nearby.zzgz;
import com.google.android.gms.internal.nearby.zzhg;
import com.google.android.gms.internal.nearby.zzhk;
import com.google.android.gms.internal.nearby.zzhp;
import com.google.android.gms.internal.nearby.zzht;
import com.google.android.gms.internal.nearby.zzhx;
import com.google.android.gms.internal.nearby.zzib;
import com.google.android.gms.internal.nearby.zzif;
import com.google.android.gms.internal.nearby.zziq;
import com.google.android.gms.internal.nearby.zzjk;
import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.AppIdentifier;
import com.google.android.gms.nearby.connection.AppMetadata;
import com.google.android.gms.nearby.connection.ConnectionOptions;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.PayloadTransferUpdate;
import com.google.android.gms.nearby.connection.zzaa;
import com.google.android.gms.nearby.connection.zzg;
import com.google.android.gms.nearby.connection.zzo;
import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.Strategy;
import com.google.android.gms.nearby.messages.internal.ClientAppContext;
import com.google.android.gms.nearby.messages.internal.Update;
import com.google.android.gms.nearby.messages.internal.zza;
import com.google.android.gms.nearby.messages.internal.zze;
import com.google.android.gms.nearby.messages.internal.zzh;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * One Parcelable.Creator for many Nearby parcelables; the type index picks which one is built.
 */
public final class NearbyParcelCreator implements Parcelable.Creator {
    /**
     * Fixed when the creator is built and never changed. Both createFromParcel and newArray switch
     * on it, so one instance keeps producing one result type. Values 0 through 28 each have their
     * own branch, and every other int, negative ones included, selects the final zzif branch.
     */
    public final int type;

    /**
     * The index is stored without a range check, so a value such as 29 or -1 is not rejected and
     * quietly selects the zzif branch in both methods.
     */
    public NearbyParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Decodes one object starting at the parcel's current position. For every header-based branch
     * the field loop stops once dataPosition reaches the end returned by validateObjectHeader.
     * Fields absent from the parcel keep the defaults set before the loop: zero, false or null,
     * and -1 for one long in case 23. Fields may arrive in any order, and a repeated id overwrites
     * the value read earlier.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the field once into a local that shadows it, so the switch below uses this copy.
        int type = this.type;
        // These four locals are shared by several branches rather than declared per case. Only one
        // branch runs per call, so each still starts at 0, 0, null or null. For example, cases 3,
        // 11 and 14 read id 2 into intField, and if id 2 is missing the built object gets 0.
        int intField = 0;
        long longField = 0;
        String stringField = null;
        IBinder binderField = null;
        // Each case decodes exactly one type. The order of cases must match newArray, because the
        // same index drives both methods.
        switch (type) {
            case 0: {
                // validateObjectHeader consumes the object header and returns the absolute
                // position where this object's fields stop. The loop compares dataPosition against
                // it, so a field helper that reads the wrong number of bytes misaligns every later
                // header.
                int end = CardListJson.validateObjectHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                Message message = null;
                zze measurement = null;
                zza signal = null;
                zziq source = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    // Every field starts with an int header. The same header is passed to the
                    // helper that reads the value, which lets the helper see the bits above the
                    // id.
                    int header = parcel.readInt();
                    // The char cast keeps only the low 16 bits as the field id. For example, a
                    // header of 0x00040001 gives id 1, and a header of 0x000C0007 gives id 7.
                    switch ((char) header) {
                        case 1:
                            // Ids 1 and 2 are ints and become the first two constructor arguments.
                            // If either is absent, the Update gets 0 for it.
                            firstInt = CardListJson.readInt(parcel, header);
                            break;
                        case 2:
                            secondInt = CardListJson.readInt(parcel, header);
                            break;
                        case 3:
                            // Each nested object is decoded by the CREATOR passed in, so its own
                            // layout rules apply. A missing id leaves the reference null, and null
                            // is what reaches the Update constructor.
                            message = (Message) CardListJson.createParcelable(parcel, header, Message.CREATOR);
                            break;
                        case 4:
                            measurement = (zze) CardListJson.createParcelable(parcel, header, zze.CREATOR);
                            break;
                        case 5:
                            signal = (zza) CardListJson.createParcelable(parcel, header, zza.CREATOR);
                            break;
                        case 6:
                            source = (zziq) CardListJson.createParcelable(parcel, header, zziq.CREATOR);
                            break;
                        case 7:
                            // Id 7 is the only array field here. An absent id 7 passes null, not
                            // an empty array.
                            bytes = CardListJson.createByteArray(parcel, header);
                            break;
                        default:
                            // Unknown ids are skipped instead of failing the decode, so a parcel
                            // carrying extra fields still yields an Update built from the ids this
                            // branch knows.
                            CardListJson.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Runs with the same end value the loop used, and the Update is only built after
                // this returns.
                CardListJson.ensureAtEnd(parcel, end);
                // Constructor arguments follow field ids 1 through 7 in order.
                return new Update(firstInt, secondInt, message, measurement, signal, source, bytes);
            }
            // AppMetadata carries a single field, id 1, which is a typed list. A parcel without id
            // 1 produces AppMetadata with a null list.
            case 1: {
                int end = CardListJson.validateObjectHeader(parcel);
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Single-field branches use an if in place of a switch, but behave the same:
                    // only id 1 is read and every other id is skipped.
                    if ((char) header != 1) {
                        CardListJson.skipUnknownField(parcel, header);
                    } else {
                        // Each list element is decoded with AppIdentifier.CREATOR. The resulting
                        // ArrayList is handed to AppMetadata as is.
                        list = CardListJson.createTypedList(parcel, header, AppIdentifier.CREATOR);
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                return new AppMetadata(list);
            }
            // ClientAppContext layout: id 1 int, ids 2 and 3 strings, id 4 boolean, id 5 int, id 6
            // string.
            case 2: {
                int end = CardListJson.validateObjectHeader(parcel);
                int firstInt = 0;
                String firstString = null;
                String secondString = null;
                int secondInt = 0;
                boolean flag = false;
                String thirdString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = CardListJson.readInt(parcel, header);
                            break;
                        case 2:
                            firstString = CardListJson.createString(parcel, header);
                            break;
                        case 3:
                            secondString = CardListJson.createString(parcel, header);
                            break;
                        case 4:
                            // Booleans are read through readBoolean with the header, the same way
                            // as ints, so any size handling stays in the helper.
                            flag = CardListJson.readBoolean(parcel, header);
                            break;
                        case 5:
                            secondInt = CardListJson.readInt(parcel, header);
                            break;
                        case 6:
                            thirdString = CardListJson.createString(parcel, header);
                            break;
                        default:
                            CardListJson.skipUnknownField(parcel, header);
                            break;
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 through 6. That is why the boolean from id 4 comes before
                // the int from id 5, even though the locals are declared the other way round.
                return new ClientAppContext(firstInt, firstString, secondString, flag, secondInt, thirdString);
            }
            // zzeu layout: id 1 string into the shared stringField, id 2 int into the shared
            // intField, id 3 zzjk, id 4 zzo. The nested ifs act like a switch on those four ids.
            case 3: {
                int end = CardListJson.validateObjectHeader(parcel);
                zzjk extraInfo = null;
                zzo extraOptions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Each level peels off one id, and whatever is left after id 4 falls through
                    // to skipUnknownField.
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    CardListJson.skipUnknownField(parcel, header);
                                } else {
                                    // zzo is read through its CREATOR. Unlike zzjk just below, the
                                    // result is assigned without a cast.
                                    extraOptions = CardListJson.createParcelable(parcel, header, zzo.CREATOR);
                                }
                            } else {
                                extraInfo = (zzjk) CardListJson.createParcelable(parcel, header, zzjk.CREATOR);
                            }
                        } else {
                            intField = CardListJson.readInt(parcel, header);
                        }
                    } else {
                        stringField = CardListJson.createString(parcel, header);
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 4. A parcel holding only id 1 yields zzeu with that
                // string, 0, null and null.
                return new zzeu(stringField, intField, extraInfo, extraOptions);
            }
            // Strategy layout: id 1000 holds the first constructor int, ids 1 to 3 and 5 to 7 are
            // ints, and id 4 is a boolean.
            case 4: {
                int end = CardListJson.validateObjectHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                int fourthInt = 0;
                boolean flag = false;
                int fifthInt = 0;
                int sixthInt = 0;
                int seventhInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Id 1000 is tested before the switch, so it never reaches the default skip.
                    // Its value becomes the first constructor argument, while id 1 fills the
                    // second.
                    if (field != 1000) {
                        switch (field) {
                            case 1:
                                secondInt = CardListJson.readInt(parcel, header);
                                break;
                            case 2:
                                thirdInt = CardListJson.readInt(parcel, header);
                                break;
                            case 3:
                                fourthInt = CardListJson.readInt(parcel, header);
                                break;
                            case 4:
                                flag = CardListJson.readBoolean(parcel, header);
                                break;
                            case 5:
                                fifthInt = CardListJson.readInt(parcel, header);
                                break;
                            case 6:
                                sixthInt = CardListJson.readInt(parcel, header);
                                break;
                            case 7:
                                seventhInt = CardListJson.readInt(parcel, header);
                                break;
                            default:
                                CardListJson.skipUnknownField(parcel, header);
                                break;
                        }
                    } else {
                        // The id-1000 int is kept apart from the id-1 int. A parcel with only ids
                        // 1000 and 1 yields Strategy with firstInt and secondInt set and every
                        // other argument zero or false.
                        firstInt = CardListJson.readInt(parcel, header);
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // After the id-1000 value, arguments follow ids 1 to 7. The boolean from id 4
                // therefore sits between the ints from ids 3 and 5.
                return new Strategy(firstInt, secondInt, thirdInt, fourthInt, flag, fifthInt, sixthInt, seventhInt);
            }
            // zze layout: ids 1 and 2 are ints and id 3 is a double.
            case 5: {
                int end = CardListJson.validateObjectHeader(parcel);
                double value = 0;
                int secondInt = 0;
                int firstInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                CardListJson.skipUnknownField(parcel, header);
                            } else {
                                // This branch has no double helper, so it calls ensureSize itself
                                // with 8, the byte width of a double, before readDouble. The 8
                                // must stay in step with the read that follows.
                                CardListJson.ensureSize(parcel, header, 8);
                                // The double is read straight from the parcel, and the position
                                // advances by eight bytes.
                                value = parcel.readDouble();
                            }
                        } else {
                            secondInt = CardListJson.readInt(parcel, header);
                        }
                    } else {
                        firstInt = CardListJson.readInt(parcel, header);
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // Arguments are id 1, id 2, then the double from id 3, even though the locals are
                // declared in a different order.
                return new zze(firstInt, secondInt, value);
            }
            // zzfz layout: id 1 string, ids 2 to 4 ints, id 5 zzjk, id 6 zzo. The constructor
            // takes them in id order.
            case 6: {
                int end = CardListJson.validateObjectHeader(parcel);
                String string = null;
                zzjk extraInfo = null;
                zzo extraOptions = null;
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            string = CardListJson.createString(parcel, header);
                            break;
                        case 2:
                            firstInt = CardListJson.readInt(parcel, header);
                            break;
                        case 3:
                            secondInt = CardListJson.readInt(parcel, header);
                            break;
                        case 4:
                            thirdInt = CardListJson.readInt(parcel, header);
                            break;
                        case 5:
                            extraInfo = (zzjk) CardListJson.createParcelable(parcel, header, zzjk.CREATOR);
                            break;
                        case 6:
                            extraOptions = CardListJson.createParcelable(parcel, header, zzo.CREATOR);
                            break;
                        default:
                            CardListJson.skipUnknownField(parcel, header);
                            break;
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // A parcel missing ids 2 to 4 produces zzfz with three zero ints.
                return new zzfz(string, firstInt, secondInt, thirdInt, extraInfo, extraOptions);
            }
            // zzgb has twelve known ids: three strings, a boolean, three byte arrays, a second
            // boolean, an int, zzjk, zzo and a second int at id 12.
            case 7: {
                int end = CardListJson.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                zzjk extraInfo = null;
                zzo extraOptions = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Because the two booleans (ids 4 and 8) and the two ints (ids 9 and 12) are
                    // interleaved with other fields, the constructor call below, not the local
                    // names, is the reference for argument positions.
                    switch ((char) header) {
                        case 1:
                            firstString = CardListJson.createString(parcel, header);
                            break;
                        case 2:
                            secondString = CardListJson.createString(parcel, header);
                            break;
                        case 3:
                            thirdString = CardListJson.createString(parcel, header);
                            break;
                        case 4:
                            firstFlag = CardListJson.readBoolean(parcel, header);
                            break;
                        case 5:
                            firstBytes = CardListJson.createByteArray(parcel, header);
                            break;
                        case 6:
                            secondBytes = CardListJson.createByteArray(parcel, header);
                            break;
                        case 7:
                            thirdBytes = CardListJson.createByteArray(parcel, header);
                            break;
                        case 8:
                            secondFlag = CardListJson.readBoolean(parcel, header);
                            break;
                        case 9:
                            firstInt = CardListJson.readInt(parcel, header);
                            break;
                        case 10:
                            extraInfo = (zzjk) CardListJson.createParcelable(parcel, header, zzjk.CREATOR);
                            break;
                        case 11:
                            extraOptions = CardListJson.createParcelable(parcel, header, zzo.CREATOR);
                            break;
                        case 12:
                            secondInt = CardListJson.readInt(parcel, header);
                            break;
                        default:
                            CardListJson.skipUnknownField(parcel, header);
                            break;
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 through 12 exactly. The int from id 12 is last, after zzo
                // from id 11.
                return new zzgb(firstString, secondString, thirdString, firstFlag, firstBytes, secondBytes, thirdBytes, secondFlag, firstInt, extraInfo, extraOptions, secondInt);
            }
            // zzgd layout: id 1 string in the shared stringField, id 2 string, id 3 byte array.
            // Unlike the constructor branches, the result is assigned field by field.
            case 8: {
                int end = CardListJson.validateObjectHeader(parcel);
                String secondString = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                CardListJson.skipUnknownField(parcel, header);
                            } else {
                                bytes = CardListJson.createByteArray(parcel, header);
                            }
                        } else {
                            secondString = CardListJson.createString(parcel, header);
                        }
                    } else {
                        // Id 1 uses the shared stringField, while id 2 uses a branch-local string.
                        stringField = CardListJson.createString(parcel, header);
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // Built with the no-argument constructor and then filled. Fields b, c and d
                // receive ids 1, 2 and 3, and any of them stays null when its id is absent.
                zzgd result = new zzgd();
                result.b = stringField;
                result.c = secondString;
                result.d = bytes;
                return result;
            }
            // zzgf layout: id 1 string, id 2 int, id 3 byte array. Both scalars come from the
            // shared locals.
            case 9: {
                int end = CardListJson.validateObjectHeader(parcel);
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                CardListJson.skipUnknownField(parcel, header);
                            } else {
                                bytes = CardListJson.createByteArray(parcel, header);
                            }
                        } else {
                            intField = CardListJson.readInt(parcel, header);
                        }
                    } else {
                        stringField = CardListJson.createString(parcel, header);
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // Filled after construction like zzgd. b, c and d take ids 1, 2 and 3, so a
                // missing id 2 leaves c at 0.
                zzgf result = new zzgf();
                result.b = stringField;
                result.c = intField;
                result.d = bytes;
                return result;
            }
            // zzgh layout: id 1 string, id 2 int, id 3 byte array, id 4 int, id 5 zzjk, id 6 zzo.
            case 10: {
                int end = CardListJson.validateObjectHeader(parcel);
                String string = null;
                byte[] bytes = null;
                zzjk extraInfo = null;
                zzo extraOptions = null;
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            string = CardListJson.createString(parcel, header);
                            break;
                        case 2:
                            firstInt = CardListJson.readInt(parcel, header);
                            break;
                        case 3:
                            bytes = CardListJson.createByteArray(parcel, header);
                            break;
                        case 4:
                            secondInt = CardListJson.readInt(parcel, header);
                            break;
                        case 5:
                            extraInfo = (zzjk) CardListJson.createParcelable(parcel, header, zzjk.CREATOR);
                            break;
                        case 6:
                            extraOptions = CardListJson.createParcelable(parcel, header, zzo.CREATOR);
                            break;
                        default:
                            CardListJson.skipUnknownField(parcel, header);
                            break;
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 6, so the byte array sits between the two ints.
                return new zzgh(string, firstInt, bytes, secondInt, extraInfo, extraOptions);
            }
            // zzgj uses the same id layout as case 3 (string, int, zzjk, zzo) but builds a
            // different type. Both branches read ids 1 and 2 into the shared locals.
            case 11: {
                int end = CardListJson.validateObjectHeader(parcel);
                zzjk extraInfo = null;
                zzo extraOptions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    CardListJson.skipUnknownField(parcel, header);
                                } else {
                                    extraOptions = CardListJson.createParcelable(parcel, header, zzo.CREATOR);
                                }
                            } else {
                                extraInfo = (zzjk) CardListJson.createParcelable(parcel, header, zzjk.CREATOR);
                            }
                        } else {
                            intField = CardListJson.readInt(parcel, header);
                        }
                    } else {
                        stringField = CardListJson.createString(parcel, header);
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 4.
                return new zzgj(stringField, intField, extraInfo, extraOptions);
            }
            // zzgl layout: id 1 string, id 2 int, id 3 zzaa, id 4 int, id 5 zzo. There is no zzjk
            // field in this layout.
            case 12: {
                int end = CardListJson.validateObjectHeader(parcel);
                String string = null;
                zzaa connectionData = null;
                zzo extraOptions = null;
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        CardListJson.skipUnknownField(parcel, header);
                                    } else {
                                        extraOptions = CardListJson.createParcelable(parcel, header, zzo.CREATOR);
                                    }
                                } else {
                                    secondInt = CardListJson.readInt(parcel, header);
                                }
                            } else {
                                // zzaa is decoded by its own CREATOR. An absent id 3 leaves it
                                // null.
                                connectionData = (zzaa) CardListJson.createParcelable(parcel, header, zzaa.CREATOR);
                            }
                        } else {
                            firstInt = CardListJson.readInt(parcel, header);
                        }
                    } else {
                        string = CardListJson.createString(parcel, header);
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 5, so zzaa sits between the two ints.
                return new zzgl(string, firstInt, connectionData, secondInt, extraOptions);
            }
            // zzgn layout: ids 1 to 3 strings, id 4 BluetoothDevice, id 5 byte array, id 6 int, id
            // 7 zzo.
            case 13: {
                int end = CardListJson.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                BluetoothDevice bluetoothDevice = null;
                byte[] bytes = null;
                zzo extraOptions = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstString = CardListJson.createString(parcel, header);
                            break;
                        case 2:
                            secondString = CardListJson.createString(parcel, header);
                            break;
                        case 3:
                            thirdString = CardListJson.createString(parcel, header);
                            break;
                        case 4:
                            // The BluetoothDevice is rebuilt through the platform's
                            // BluetoothDevice.CREATOR, the same way as the other nested
                            // parcelables.
                            bluetoothDevice = CardListJson.createParcelable(parcel, header, BluetoothDevice.CREATOR);
                            break;
                        case 5:
                            bytes = CardListJson.createByteArray(parcel, header);
                            break;
                        case 6:
                            intValue = CardListJson.readInt(parcel, header);
                            break;
                        case 7:
                            extraOptions = CardListJson.createParcelable(parcel, header, zzo.CREATOR);
                            break;
                        default:
                            CardListJson.skipUnknownField(parcel, header);
                            break;
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 7.
                return new zzgn(firstString, secondString, thirdString, bluetoothDevice, bytes, intValue, extraOptions);
            }
            // zzgp layout: id 1 string, id 2 int, id 3 zzo. Both scalars come from the shared
            // locals.
            case 14: {
                int end = CardListJson.validateObjectHeader(parcel);
                zzo extraOptions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                CardListJson.skipUnknownField(parcel, header);
                            } else {
                                extraOptions = CardListJson.createParcelable(parcel, header, zzo.CREATOR);
                            }
                        } else {
                            intField = CardListJson.readInt(parcel, header);
                        }
                    } else {
                        stringField = CardListJson.createString(parcel, header);
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // A parcel with only id 3 yields zzgp with a null string, 0 and the decoded zzo.
                return new zzgp(stringField, intField, extraOptions);
            }
            // zzgr layout: id 1 string, id 2 zzhk, id 3 boolean, id 4 int, id 5 zzjk, id 6 zzo.
            case 15: {
                int end = CardListJson.validateObjectHeader(parcel);
                String string = null;
                zzhk payload = null;
                zzjk extraInfo = null;
                zzo extraOptions = null;
                boolean flag = false;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            string = CardListJson.createString(parcel, header);
                            break;
                        case 2:
                            // The nested zzhk is decoded by zzhk.CREATOR. Case 23 of this method
                            // builds the same type from its own fields.
                            payload = (zzhk) CardListJson.createParcelable(parcel, header, zzhk.CREATOR);
                            break;
                        case 3:
                            flag = CardListJson.readBoolean(parcel, header);
                            break;
                        case 4:
                            intValue = CardListJson.readInt(parcel, header);
                            break;
                        case 5:
                            extraInfo = (zzjk) CardListJson.createParcelable(parcel, header, zzjk.CREATOR);
                            break;
                        case 6:
                            extraOptions = CardListJson.createParcelable(parcel, header, zzo.CREATOR);
                            break;
                        default:
                            CardListJson.skipUnknownField(parcel, header);
                            break;
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 6.
                return new zzgr(string, payload, flag, intValue, extraInfo, extraOptions);
            }
            // zzgt layout: id 1 string, id 2 PayloadTransferUpdate, id 3 int, id 4 zzjk, id 5 zzo.
            case 16: {
                int end = CardListJson.validateObjectHeader(parcel);
                String string = null;
                PayloadTransferUpdate payloadTransferUpdate = null;
                zzjk extraInfo = null;
                zzo extraOptions = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        CardListJson.skipUnknownField(parcel, header);
                                    } else {
                                        extraOptions = CardListJson.createParcelable(parcel, header, zzo.CREATOR);
                                    }
                                } else {
                                    extraInfo = (zzjk) CardListJson.createParcelable(parcel, header, zzjk.CREATOR);
                                }
                            } else {
                                intValue = CardListJson.readInt(parcel, header);
                            }
                        } else {
                            // PayloadTransferUpdate is decoded through its public CREATOR. An
                            // absent id 2 passes null to zzgt.
                            payloadTransferUpdate = CardListJson.createParcelable(parcel, header, PayloadTransferUpdate.CREATOR);
                        }
                    } else {
                        string = CardListJson.createString(parcel, header);
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 5.
                return new zzgt(string, payloadTransferUpdate, intValue, extraInfo, extraOptions);
            }
            // zzgv layout: id 1 int, id 2 string. This is the reverse of cases 8 and 9, where the
            // string is id 1.
            case 17: {
                int end = CardListJson.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            CardListJson.skipUnknownField(parcel, header);
                        } else {
                            stringField = CardListJson.createString(parcel, header);
                        }
                    } else {
                        intField = CardListJson.readInt(parcel, header);
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // Filled after construction: b takes the int from id 1 and c takes the string from
                // id 2.
                zzgv result = new zzgv();
                result.b = intField;
                result.c = stringField;
                return result;
            }
            // zzgx holds a single int at id 1.
            case 18: {
                int end = CardListJson.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        CardListJson.skipUnknownField(parcel, header);
                    } else {
                        intField = CardListJson.readInt(parcel, header);
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // b stays 0 when id 1 is absent.
                zzgx result = new zzgx();
                result.b = intField;
                return result;
            }
            case 19:
                // This is the only branch with no object header, end check or field loop. The
                // parcel is handed directly to BinderWrapper, whose constructor decides how much
                // to read.
                return new BinderWrapper(parcel);
            // zzg layout: five byte arrays at ids 1 to 5.
            case 20: {
                int end = CardListJson.validateObjectHeader(parcel);
                byte[] fifthBytes = null;
                byte[] firstBytes = null;
                byte[] thirdBytes = null;
                byte[] fourthBytes = null;
                byte[] secondBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        CardListJson.skipUnknownField(parcel, header);
                                    } else {
                                        fifthBytes = CardListJson.createByteArray(parcel, header);
                                    }
                                } else {
                                    fourthBytes = CardListJson.createByteArray(parcel, header);
                                }
                            } else {
                                thirdBytes = CardListJson.createByteArray(parcel, header);
                            }
                        } else {
                            secondBytes = CardListJson.createByteArray(parcel, header);
                        }
                    } else {
                        firstBytes = CardListJson.createByteArray(parcel, header);
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // The locals are declared out of order, but arguments follow ids 1 to 5.
                return new zzg(firstBytes, secondBytes, thirdBytes, fourthBytes, fifthBytes);
            }
            // zzgz has the same single-int layout as case 18 but builds a different type.
            case 21: {
                int end = CardListJson.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        CardListJson.skipUnknownField(parcel, header);
                    } else {
                        intField = CardListJson.readInt(parcel, header);
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // b stays 0 when id 1 is absent.
                zzgz result = new zzgz();
                result.b = intField;
                return result;
            }
            // zzhg has one known id: id 1, a ParcelFileDescriptor. The branch then reads the bytes
            // behind that descriptor.
            case 22: {
                int end = CardListJson.validateObjectHeader(parcel);
                ParcelFileDescriptor parcelFileDescriptor = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        CardListJson.skipUnknownField(parcel, header);
                    } else {
                        parcelFileDescriptor = CardListJson.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                zzhg byteHolder = new zzhg();
                // b starts as a zero-length array. A parcel without id 1 therefore yields zzhg
                // whose b is empty rather than null.
                byteHolder.b = new byte[0];
                // c keeps the descriptor itself, null included, whether or not bytes are read from
                // it.
                byteHolder.c = parcelFileDescriptor;
                // Bytes are read only when a descriptor was present. Otherwise the result keeps
                // the empty array set above.
                if (parcelFileDescriptor != null) {
                    // The descriptor holds a length-prefixed byte array.
                    DataInputStream dataInputStream = new DataInputStream(new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor));
                    byte[] data;
                    try {
                        // The stream is read in full here, during unparcelling, before the object
                        // is returned.
                        data = readLengthPrefixed(dataInputStream);
                    } catch (IOException e) {
                        // An IOException, such as a negative length or a stream that ends early,
                        // becomes an unchecked IllegalStateException. createFromParcel cannot
                        // declare checked exceptions.
                        throw new IllegalStateException("Could not read from parcel file descriptor", e);
                    } finally {
                        // The stream is passed to zzhg.d in finally, so the call happens whether
                        // the read succeeded or threw.
                        zzhg.d(dataInputStream);
                    }
                    // b is replaced only after a successful read, because any failure has already
                    // thrown.
                    byteHolder.b = data;
                }
                return byteHolder;
            }
            // zzhk layout: id 1 long, id 2 int, id 3 byte array, id 4 descriptor, id 5 string, id
            // 6 long, id 7 descriptor, id 8 Uri, id 9 long, id 10 boolean, id 11 zzhg, id 12 long,
            // ids 13 and 14 strings.
            case 23: {
                int end = CardListJson.validateObjectHeader(parcel);
                ParcelFileDescriptor secondDescriptor = null;
                long fourthLong = 0;
                byte[] bytes = null;
                Uri uri = null;
                ParcelFileDescriptor firstDescriptor = null;
                boolean flag = false;
                zzhg byteHolder = null;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                long firstLong = 0;
                // This long defaults to -1, not 0, so a parcel without id 6 gives a result whose g
                // is -1, while the other absent longs give 0.
                long secondLong = -1;
                long thirdLong = 0;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstLong = CardListJson.readLong(parcel, header);
                            break;
                        case 2:
                            intValue = CardListJson.readInt(parcel, header);
                            break;
                        case 3:
                            bytes = CardListJson.createByteArray(parcel, header);
                            break;
                        case 4:
                            firstDescriptor = CardListJson.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                            break;
                        case 5:
                            firstString = CardListJson.createString(parcel, header);
                            break;
                        case 6:
                            secondLong = CardListJson.readLong(parcel, header);
                            break;
                        case 7:
                            secondDescriptor = CardListJson.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                            break;
                        case 8:
                            // The Uri is rebuilt with the platform's Uri.CREATOR.
                            uri = CardListJson.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 9:
                            thirdLong = CardListJson.readLong(parcel, header);
                            break;
                        case 10:
                            flag = CardListJson.readBoolean(parcel, header);
                            break;
                        case 11:
                            // Id 11 is a nested zzhg decoded by zzhg.CREATOR. Case 22 of this
                            // method builds the same type.
                            byteHolder = (zzhg) CardListJson.createParcelable(parcel, header, zzhg.CREATOR);
                            break;
                        case 12:
                            fourthLong = CardListJson.readLong(parcel, header);
                            break;
                        case 13:
                            secondString = CardListJson.createString(parcel, header);
                            break;
                        case 14:
                            thirdString = CardListJson.createString(parcel, header);
                            break;
                        default:
                            CardListJson.skipUnknownField(parcel, header);
                            break;
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // Filled field by field. b through o take ids 1 through 14 in order: for example g
                // holds id 6 and l holds the nested zzhg from id 11.
                zzhk payload = new zzhk();
                payload.b = firstLong;
                payload.c = intValue;
                payload.d = bytes;
                payload.e = firstDescriptor;
                payload.f = firstString;
                payload.g = secondLong;
                payload.h = secondDescriptor;
                payload.i = uri;
                payload.j = thirdLong;
                payload.k = flag;
                payload.l = byteHolder;
                payload.m = fourthLong;
                payload.n = secondString;
                payload.o = thirdString;
                return payload;
            }
            // zzhp layout: id 1 IBinder, id 2 string, id 3 int, id 4 zzjk, id 5 zzo.
            case 24: {
                int end = CardListJson.validateObjectHeader(parcel);
                IBinder binder = null;
                String string = null;
                zzjk extraInfo = null;
                zzo extraOptions = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        CardListJson.skipUnknownField(parcel, header);
                                    } else {
                                        extraOptions = CardListJson.createParcelable(parcel, header, zzo.CREATOR);
                                    }
                                } else {
                                    extraInfo = (zzjk) CardListJson.createParcelable(parcel, header, zzjk.CREATOR);
                                }
                            } else {
                                intValue = CardListJson.readInt(parcel, header);
                            }
                        } else {
                            string = CardListJson.createString(parcel, header);
                        }
                    } else {
                        // The binder is kept raw and passed to zzhp unwrapped. Unlike cases 28 and
                        // the default, no interface lookup happens here.
                        binder = CardListJson.readIBinder(parcel, header);
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 5.
                return new zzhp(binder, string, intValue, extraInfo, extraOptions);
            }
            // zzht layout: ids 1 to 3 and 7 are binders, ids 4, 5 and 13 strings, ids 6, 8 and 12
            // byte arrays, id 9 ConnectionOptions, id 10 int, id 11 zzjk, id 14 zzo.
            case 25: {
                int end = CardListJson.validateObjectHeader(parcel);
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                IBinder thirdBinder = null;
                String firstString = null;
                String secondString = null;
                byte[] firstBytes = null;
                IBinder fourthBinder = null;
                byte[] secondBytes = null;
                ConnectionOptions connectionOptions = null;
                zzjk extraInfo = null;
                zzo extraOptions = null;
                byte[] thirdBytes = null;
                String thirdString = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstBinder = CardListJson.readIBinder(parcel, header);
                            break;
                        case 2:
                            secondBinder = CardListJson.readIBinder(parcel, header);
                            break;
                        case 3:
                            thirdBinder = CardListJson.readIBinder(parcel, header);
                            break;
                        case 4:
                            firstString = CardListJson.createString(parcel, header);
                            break;
                        case 5:
                            secondString = CardListJson.createString(parcel, header);
                            break;
                        case 6:
                            firstBytes = CardListJson.createByteArray(parcel, header);
                            break;
                        case 7:
                            // The fourth binder comes from id 7, after the first byte array, so
                            // binder order follows ids and not local names.
                            fourthBinder = CardListJson.readIBinder(parcel, header);
                            break;
                        case 8:
                            secondBytes = CardListJson.createByteArray(parcel, header);
                            break;
                        case 9:
                            connectionOptions = CardListJson.createParcelable(parcel, header, ConnectionOptions.CREATOR);
                            break;
                        case 10:
                            intValue = CardListJson.readInt(parcel, header);
                            break;
                        case 11:
                            extraInfo = (zzjk) CardListJson.createParcelable(parcel, header, zzjk.CREATOR);
                            break;
                        case 12:
                            thirdBytes = CardListJson.createByteArray(parcel, header);
                            break;
                        case 13:
                            thirdString = CardListJson.createString(parcel, header);
                            break;
                        case 14:
                            extraOptions = CardListJson.createParcelable(parcel, header, zzo.CREATOR);
                            break;
                        default:
                            CardListJson.skipUnknownField(parcel, header);
                            break;
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 11, then id 14 (zzo), then ids 12 and 13. Swapping the
                // last three would place values in the wrong parameters.
                return new zzht(firstBinder, secondBinder, thirdBinder, firstString, secondString, firstBytes, fourthBinder, secondBytes, connectionOptions, intValue, extraInfo, extraOptions, thirdBytes, thirdString);
            }
            // zzhx layout: id 1 IBinder, id 2 String array, id 3 zzhk, id 4 boolean, id 5 int, id
            // 6 zzjk, id 7 zzo.
            case 26: {
                int end = CardListJson.validateObjectHeader(parcel);
                IBinder binder = null;
                String[] strings = null;
                zzhk payload = null;
                zzjk extraInfo = null;
                zzo extraOptions = null;
                boolean flag = false;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            binder = CardListJson.readIBinder(parcel, header);
                            break;
                        case 2:
                            // createStringArray reads the whole array for id 2. An absent id 2
                            // passes null, not an empty array.
                            strings = CardListJson.createStringArray(parcel, header);
                            break;
                        case 3:
                            payload = (zzhk) CardListJson.createParcelable(parcel, header, zzhk.CREATOR);
                            break;
                        case 4:
                            flag = CardListJson.readBoolean(parcel, header);
                            break;
                        case 5:
                            intValue = CardListJson.readInt(parcel, header);
                            break;
                        case 6:
                            extraInfo = (zzjk) CardListJson.createParcelable(parcel, header, zzjk.CREATOR);
                            break;
                        case 7:
                            extraOptions = CardListJson.createParcelable(parcel, header, zzo.CREATOR);
                            break;
                        default:
                            CardListJson.skipUnknownField(parcel, header);
                            break;
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 7. The binder at id 1 stays a raw IBinder.
                return new zzhx(binder, strings, payload, flag, intValue, extraInfo, extraOptions);
            }
            // zzh layout: id 1 int and id 2 binder in the shared locals, id 3 string, id 4
            // ClientAppContext.
            case 27: {
                int end = CardListJson.validateObjectHeader(parcel);
                String string = null;
                ClientAppContext clientAppContext = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    CardListJson.skipUnknownField(parcel, header);
                                } else {
                                    // The nested ClientAppContext is decoded through its CREATOR,
                                    // which case 2 of this method matches field for field.
                                    clientAppContext = (ClientAppContext) CardListJson.createParcelable(parcel, header, ClientAppContext.CREATOR);
                                }
                            } else {
                                string = CardListJson.createString(parcel, header);
                            }
                        } else {
                            binderField = CardListJson.readIBinder(parcel, header);
                        }
                    } else {
                        intField = CardListJson.readInt(parcel, header);
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 4. The binder is passed raw, with no interface lookup.
                return new zzh(intField, binderField, string, clientAppContext);
            }
            // zzib layout: ids 1, 2 and 7 are binders, ids 3 and 4 strings, id 5 long, id 6
            // AdvertisingOptions, id 8 byte array. The three binders are then turned into typed
            // listeners.
            case 28: {
                int end = CardListJson.validateObjectHeader(parcel);
                IBinder resultBinder = null;
                IBinder callbackBinder = null;
                String firstString = null;
                String secondString = null;
                AdvertisingOptions advertisingOptions = null;
                IBinder lifecycleBinder = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            resultBinder = CardListJson.readIBinder(parcel, header);
                            break;
                        case 2:
                            callbackBinder = CardListJson.readIBinder(parcel, header);
                            break;
                        case 3:
                            firstString = CardListJson.createString(parcel, header);
                            break;
                        case 4:
                            secondString = CardListJson.createString(parcel, header);
                            break;
                        case 5:
                            // Id 5 uses the shared longField, which later becomes zzib's f.
                            longField = CardListJson.readLong(parcel, header);
                            break;
                        case 6:
                            advertisingOptions = (AdvertisingOptions) CardListJson.createParcelable(parcel, header, AdvertisingOptions.CREATOR);
                            break;
                        case 7:
                            lifecycleBinder = CardListJson.readIBinder(parcel, header);
                            break;
                        case 8:
                            bytes = CardListJson.createByteArray(parcel, header);
                            break;
                        default:
                            CardListJson.skipUnknownField(parcel, header);
                            break;
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                // Use a local implementation when one exists, otherwise wrap the remote binder.
                StartAdvertisingResultListener startAdvertisingResultListener;
                // A missing id 1 leaves the listener null instead of wrapping a null binder.
                if (resultBinder == null) {
                    startAdvertisingResultListener = null;
                } else {
                    // queryLocalInterface returns the interface attached under this descriptor
                    // when the binder's object lives in this process, and null otherwise. Null
                    // fails instanceof, so a binder from another process always gets a proxy.
                    IInterface localInterface = resultBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IStartAdvertisingResultListener");
                    if (localInterface instanceof StartAdvertisingResultListener) {
                        startAdvertisingResultListener = (StartAdvertisingResultListener) localInterface;
                    } else {
                        // The proxy receives the binder, the same descriptor string and 2.
                        startAdvertisingResultListener = new StartAdvertisingResultListenerProxy(resultBinder, "com.google.android.gms.nearby.internal.connection.IStartAdvertisingResultListener", 2);
                    }
                }
                AdvertisingCallback advertisingCallback;
                if (callbackBinder == null) {
                    advertisingCallback = null;
                } else {
                    // Same lookup as above, with the advertising callback descriptor. A local
                    // object is used directly only if it is an AdvertisingCallback.
                    IInterface localInterface = callbackBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IAdvertisingCallback");
                    if (localInterface instanceof AdvertisingCallback) {
                        advertisingCallback = (AdvertisingCallback) localInterface;
                    } else {
                        // For this descriptor the AdvertisingCallback type itself is constructed
                        // over the binder, not a separate proxy class.
                        advertisingCallback = new AdvertisingCallback(callbackBinder, "com.google.android.gms.nearby.internal.connection.IAdvertisingCallback", 2);
                    }
                }
                // Starts as null so that only the non-null binder needs handling below. An absent
                // id 7 leaves zzib's h null.
                ConnectionLifecycleListener connectionLifecycleListener = null;
                if (lifecycleBinder != null) {
                    IInterface localInterface = lifecycleBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IConnectionLifecycleListener");
                    if (localInterface instanceof ConnectionLifecycleListener) {
                        connectionLifecycleListener = (ConnectionLifecycleListener) localInterface;
                    } else {
                        // This proxy constructor takes only the binder, unlike the two wrappers
                        // above, which also receive the descriptor and 2.
                        connectionLifecycleListener = new ConnectionLifecycleListenerProxy(lifecycleBinder);
                    }
                }
                // Filled field by field: b and c take the wrapped listeners from ids 1 and 2, d
                // and e the strings from ids 3 and 4, f the long, g the options, h the wrapped
                // id-7 listener and i the bytes.
                zzib params = new zzib();
                params.b = startAdvertisingResultListener;
                params.c = advertisingCallback;
                params.d = firstString;
                params.e = secondString;
                params.f = longField;
                params.g = advertisingOptions;
                params.h = connectionLifecycleListener;
                params.i = bytes;
                return params;
            }
            // Reached for every index outside 0 to 28. zzif layout: ids 1, 2 and 6 are binders, id
            // 3 string, id 4 long, id 5 DiscoveryOptions.
            default: {
                int end = CardListJson.validateObjectHeader(parcel);
                IBinder resultBinder = null;
                IBinder callbackBinder = null;
                String string = null;
                DiscoveryOptions discoveryOptions = null;
                IBinder listenerBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            resultBinder = CardListJson.readIBinder(parcel, header);
                            break;
                        case 2:
                            callbackBinder = CardListJson.readIBinder(parcel, header);
                            break;
                        case 3:
                            string = CardListJson.createString(parcel, header);
                            break;
                        case 4:
                            // Id 4 uses the shared longField, which later becomes zzif's d.
                            longField = CardListJson.readLong(parcel, header);
                            break;
                        case 5:
                            discoveryOptions = CardListJson.createParcelable(parcel, header, DiscoveryOptions.CREATOR);
                            break;
                        case 6:
                            listenerBinder = CardListJson.readIBinder(parcel, header);
                            break;
                        default:
                            CardListJson.skipUnknownField(parcel, header);
                            break;
                    }
                }
                CardListJson.ensureAtEnd(parcel, end);
                ResultListener resultListener;
                if (resultBinder == null) {
                    resultListener = null;
                } else {
                    // Same local-or-proxy choice as in case 28. A binder from another process
                    // returns null here and is wrapped in ResultListenerProxy, which takes only
                    // the binder.
                    IInterface localInterface = resultBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IResultListener");
                    if (localInterface instanceof ResultListener) {
                        resultListener = (ResultListener) localInterface;
                    } else {
                        resultListener = new ResultListenerProxy(resultBinder);
                    }
                }
                DiscoveryCallback discoveryCallback;
                if (callbackBinder == null) {
                    discoveryCallback = null;
                } else {
                    IInterface localInterface = callbackBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IDiscoveryCallback");
                    if (localInterface instanceof DiscoveryCallback) {
                        discoveryCallback = (DiscoveryCallback) localInterface;
                    } else {
                        // As with AdvertisingCallback, the DiscoveryCallback type itself wraps the
                        // remote binder, with its descriptor and 2.
                        discoveryCallback = new DiscoveryCallback(callbackBinder, "com.google.android.gms.nearby.internal.connection.IDiscoveryCallback", 2);
                    }
                }
                DiscoveryListener discoveryListener = null;
                if (listenerBinder != null) {
                    // A missing id 6 leaves discoveryListener null. Otherwise a local
                    // DiscoveryListener is used directly, or a DiscoveryListenerProxy is built
                    // over the binder.
                    IInterface localInterface = listenerBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IDiscoveryListener");
                    if (localInterface instanceof DiscoveryListener) {
                        discoveryListener = (DiscoveryListener) localInterface;
                    } else {
                        discoveryListener = new DiscoveryListenerProxy(listenerBinder, "com.google.android.gms.nearby.internal.connection.IDiscoveryListener", 2);
                    }
                }
                // Assignment order differs from field letters: g takes the id-2 callback while c
                // to f take ids 3, 4, 5 and 6, and b takes the id-1 listener.
                zzif params = new zzif();
                params.b = resultListener;
                params.g = discoveryCallback;
                params.c = string;
                params.d = longField;
                params.e = discoveryOptions;
                params.f = discoveryListener;
                return params;
            }
        }
    }

    /**
     * Reads a four-byte big-endian length from DataInputStream, then exactly that many bytes, and
     * returns them as a new array. A zero length skips the loop and returns an empty array.
     */
    private static byte[] readLengthPrefixed(DataInputStream in) throws IOException {
        int length = in.readInt();
        // A negative length is rejected before any allocation, and the IOException reaches case
        // 22's catch.
        if (length < 0) {
            throw new IOException("Invalid length: " + length);
        }
        // Data is copied through a fixed 8192-byte buffer instead of one array of the declared
        // length.
        byte[] buffer = new byte[8192];
        // The initial capacity is capped at the buffer size, so a large declared length does not
        // size the output up front. For example, a length of 100 starts at 100, while a length of
        // 1,000,000 starts at 8192 and grows as bytes arrive.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, buffer.length));
        int remaining = length;
        while (remaining > 0) {
            // Each read asks for at most what remains, capped at the buffer size. For example, a
            // length of 10000 asks for 8192 and then up to 1808, and short reads simply repeat the
            // loop.
            int n = in.read(buffer, 0, Math.min(remaining, buffer.length));
            // read returns -1 at end of stream. Stopping before remaining hits zero means fewer
            // bytes than declared, which is reported as an EOFException.
            if (n < 0) {
                throw new EOFException("Expected " + length + " bytes");
            }
            out.write(buffer, 0, n);
            // Counts down by the bytes actually read, not by the amount requested, so partial
            // reads are handled.
            remaining -= n;
        }
        return out.toByteArray();
    }

    /**
     * Returns an array whose element type matches the object built by createFromParcel for the
     * same index, so a Parcel helper that fills arrays through this creator gets a correctly typed
     * array. A negative size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        // Each case must match the type built by the same case in createFromParcel. Adding or
        // moving an index in one switch without the other breaks that match.
        switch (this.type) {
            case 0:
                return new Update[i];
            case 1:
                return new AppMetadata[i];
            case 2:
                return new ClientAppContext[i];
            case 3:
                return new zzeu[i];
            case 4:
                return new Strategy[i];
            case 5:
                return new zze[i];
            case 6:
                return new zzfz[i];
            case 7:
                return new zzgb[i];
            case 8:
                return new zzgd[i];
            case 9:
                return new zzgf[i];
            case 10:
                return new zzgh[i];
            case 11:
                return new zzgj[i];
            case 12:
                return new zzgl[i];
            case 13:
                return new zzgn[i];
            case 14:
                return new zzgp[i];
            case 15:
                return new zzgr[i];
            case 16:
                return new zzgt[i];
            case 17:
                return new zzgv[i];
            case 18:
                return new zzgx[i];
            case 19:
                // Index 19 returns BinderWrapper arrays, matching the branch that constructs
                // BinderWrapper directly from the parcel.
                return new BinderWrapper[i];
            case 20:
                return new zzg[i];
            case 21:
                return new zzgz[i];
            case 22:
                return new zzhg[i];
            case 23:
                return new zzhk[i];
            case 24:
                return new zzhp[i];
            case 25:
                return new zzht[i];
            case 26:
                return new zzhx[i];
            case 27:
                return new zzh[i];
            case 28:
                return new zzib[i];
            default:
                // As in createFromParcel, every index outside 0 to 28 falls here and gives zzif
                // arrays.
                return new zzif[i];
        }
    }

    /**
     * In this file CardListJson names the SafeParcelReader stand-in; the top-level CardListJson is
     * the card list JSON helper.
     */
    private static final class CardListJson extends ParcelReader {
    }
}
