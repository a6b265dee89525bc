/*
 * Decodes tagged-field parcels into one of thirty value types, chosen by the kind fixed at
 * construction. Kinds 0 to 28 each have their own case, and every other kind, negatives included,
 * falls to the ConnectionTelemetryConfiguration branch. Each branch follows one protocol:
 * validateObjectHeader yields an end position, the loop reads one int header per field and
 * dispatches on its low 16 bits, each field is either read or skipped, and ensureAtEnd receives
 * the same end. newArray switches on the same kind, so arrays and single objects agree in type.
 * Several kinds also wrap a received binder in a listener proxy after decoding.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zzk;
import com.google.android.gms.internal.nearby.zzih;
import com.google.android.gms.internal.nearby.zzij;
import com.google.android.gms.internal.nearby.zzil;
import com.google.android.gms.internal.nearby.zzin;
import com.google.android.gms.internal.nearby.zziq;
import com.google.android.gms.internal.nearby.zzis;
import com.google.android.gms.internal.nearby.zzjc;
import com.google.android.gms.internal.nearby.zzje;
import com.google.android.gms.internal.nearby.zzjg;
import com.google.android.gms.internal.nearby.zzji;
import com.google.android.gms.internal.nearby.zzjk;
import com.google.android.gms.internal.nearby.zzjm;
import com.google.android.gms.internal.nearby.zzjo;
import com.google.android.gms.internal.nearby.zzjs;
import com.google.android.gms.internal.nearby.zzjw;
import com.google.android.gms.internal.nearby.zzjy;
import com.google.android.gms.internal.nearby.zzka;
import com.google.android.gms.internal.nearby.zzke;
import com.google.android.gms.internal.nearby.zzki;
import com.google.android.gms.internal.nearby.zzkm;
import com.google.android.gms.internal.nearby.zzlm;
import com.google.android.gms.internal.nearby.zzlo;
import com.google.android.gms.internal.nearby.zzlq;
import com.google.android.gms.internal.nearby.zzls;
import com.google.android.gms.internal.nearby.zzlw;
import com.google.android.gms.internal.nearby.zzly;
import com.google.android.gms.internal.nearby.zzmc;
import com.google.android.gms.internal.nearby.zzmk;
import com.google.android.gms.internal.nearby.zzni;
import com.google.android.gms.internal.nearby.zzox;
import com.google.android.gms.nearby.connection.zzae;
import com.google.android.gms.nearby.connection.zzg;
import com.google.android.gms.nearby.connection.zzi;
import com.google.android.gms.nearby.messages.internal.ClientAppContext;
import com.google.android.gms.nearby.messages.internal.zzj;

import java.util.ArrayList;

// One creator shared by several parcelable types; kind selects which type is read.
public final class ParcelCreator implements Parcelable.Creator {
   /**
    * Set once by the constructor and read by both methods on every call, so one instance always
    * yields one type. For example, kind 8 gives zzje from createFromParcel and zzje[] from
    * newArray, and any value outside 0 to 28 gives ConnectionTelemetryConfiguration.
    */
   public final int kind;

   /**
    * The kind is not range-checked here. An unknown value such as 29 or -1 is accepted, and both
    * switch statements then route it to their default branches.
    */
   public ParcelCreator(int kind) {
      this.kind = kind;
   }

   /**
    * Reads one object that starts at the parcel's current position. A field id that never appears
    * leaves its local at 0, 0L, 0.0F, false or null, so a sender may omit any field. If an id
    * appears twice, the later value overwrites the earlier one. Ids that a branch does not list
    * are skipped rather than rejected.
    */
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // The case numbers here must match those in newArray one for one. Moving a type to a
      // different kind means editing both switches.
      switch (this.kind) {
         // Kinds 0, 1, 2 and 16 declare no fields. Every header inside the object is skipped, and
         // the result comes from a no-argument constructor whatever the sender wrote.
         case 0: {
            // end is compared with dataPosition(), so it is an absolute position in the parcel,
            // not a length.
            int end = Scheduler.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
               // readInt() runs before the skip call, so each header is consumed first and then
               // passed in. Nothing else in this loop moves the position, so the skip must advance
               // past the field's payload for the loop to reach end.
               Scheduler.skipUnknownField(parcel, parcel.readInt());
            }

            // This receives the same end that bounded the loop, so any check it makes uses the
            // exact limit the fields were read against.
            Scheduler.ensureAtEnd(parcel, end);
            return new zzih();
         }
         // Same empty-field layout as kind 0, producing zzij.
         case 1: {
            int end = Scheduler.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
               Scheduler.skipUnknownField(parcel, parcel.readInt());
            }

            Scheduler.ensureAtEnd(parcel, end);
            return new zzij();
         }
         // Same empty-field layout as kind 0, producing zzil.
         case 2: {
            int end = Scheduler.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
               Scheduler.skipUnknownField(parcel, parcel.readInt());
            }

            Scheduler.ensureAtEnd(parcel, end);
            return new zzil();
         }
         // Nine optional fields with ids 1 and 4 to 11. Ids 2 and 3, and any id above 11, reach
         // the default branch and are skipped.
         case 3: {
            int end = Scheduler.validateObjectHeader(parcel);
            ParcelUuid firstUuid = null;
            ParcelUuid secondUuid = null;
            ParcelUuid thirdUuid = null;
            byte[] firstBytes = null;
            byte[] secondBytes = null;
            byte[] thirdBytes = null;
            byte[] fourthBytes = null;
            int firstInt = 0;
            int secondInt = 0;

            while (parcel.dataPosition() < end) {
               // The low 16 bits of a field header hold the field id.
               int header = parcel.readInt();
               // Casting to char keeps the low 16 bits as an unsigned value. A header of
               // 0x00080004 dispatches as id 4, so the upper half never affects which case runs.
               switch ((char)header) {
                  case 1:
                     firstInt = Scheduler.readInt(parcel, header);
                     break;
                  case 4:
                     // All three UUID fields go through ParcelUuid.CREATOR. They are told apart
                     // only by their ids 4, 5 and 6.
                     firstUuid = Scheduler.createParcelable(parcel, header, ParcelUuid.CREATOR);
                     break;
                  case 5:
                     secondUuid = Scheduler.createParcelable(parcel, header, ParcelUuid.CREATOR);
                     break;
                  case 6:
                     thirdUuid = Scheduler.createParcelable(parcel, header, ParcelUuid.CREATOR);
                     break;
                  case 7:
                     firstBytes = Scheduler.createByteArray(parcel, header);
                     break;
                  case 8:
                     secondBytes = Scheduler.createByteArray(parcel, header);
                     break;
                  case 9:
                     // Id 9 is the second int, read between byte-array ids 8 and 10. Its
                     // constructor slot sits between secondBytes and thirdBytes.
                     secondInt = Scheduler.readInt(parcel, header);
                     break;
                  case 10:
                     thirdBytes = Scheduler.createByteArray(parcel, header);
                     break;
                  case 11:
                     fourthBytes = Scheduler.createByteArray(parcel, header);
                     break;
                  default:
                     Scheduler.skipUnknownField(parcel, header);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            // Arguments are passed in field-id order: 1, then 4 to 11. A new field has to be
            // inserted at its id's position in this call as well as given a case.
            return new zzin(firstInt, firstUuid, secondUuid, thirdUuid, firstBytes, secondBytes, secondInt, thirdBytes, fourthBytes);
         }
         // Two strings at ids 3 and 6, plus an int at the large id 1000. The int stays 0 when that
         // field is absent.
         case 4: {
            int end = Scheduler.validateObjectHeader(parcel);
            int version = 0;
            String firstString = null;
            String secondString = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 3:
                     firstString = Scheduler.createString(parcel, header);
                     break;
                  case 6:
                     secondString = Scheduler.createString(parcel, header);
                     break;
                  // 1000 fits in 16 bits, so the char cast matches it like any small id. The large
                  // gap only means ids 1, 2, 4, 5 and everything between 7 and 999 are skipped.
                  case 1000:
                     version = Scheduler.readInt(parcel, header);
                     break;
                  default:
                     Scheduler.skipUnknownField(parcel, header);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            // The int read at id 1000 is passed first, ahead of the two strings.
            return new zziq(version, firstString, secondString);
         }
         // Four fields: an int, a byte array and a boolean at ids 1 to 3, plus an int at id 1000.
         // The id-1000 int is passed first to the constructor.
         case 5: {
            int end = Scheduler.validateObjectHeader(parcel);
            int version = 0;
            int value = 0;
            byte[] bytes = null;
            boolean flag = false;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     value = Scheduler.readInt(parcel, header);
                     break;
                  case 2:
                     bytes = Scheduler.createByteArray(parcel, header);
                     break;
                  case 3:
                     // The boolean keeps false when id 3 is absent, so a sender cannot be told
                     // apart from one that wrote false.
                     flag = Scheduler.readBoolean(parcel, header);
                     break;
                  case 1000:
                     version = Scheduler.readInt(parcel, header);
                     break;
                  default:
                     Scheduler.skipUnknownField(parcel, header);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            return new zzis(version, value, bytes, flag);
         }
         // Three byte arrays at ids 1 to 3, all optional. Any one may stay null in the resulting
         // zzi.
         case 6: {
            int end = Scheduler.validateObjectHeader(parcel);
            byte[] firstBytes = null;
            byte[] secondBytes = null;
            byte[] thirdBytes = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     firstBytes = Scheduler.createByteArray(parcel, header);
                     break;
                  case 2:
                     secondBytes = Scheduler.createByteArray(parcel, header);
                     break;
                  case 3:
                     thirdBytes = Scheduler.createByteArray(parcel, header);
                     break;
                  default:
                     Scheduler.skipUnknownField(parcel, header);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            // zzi values also appear as list elements in kind 8's field 7, which is decoded
            // through zzi.CREATOR.
            return new zzi(firstBytes, secondBytes, thirdBytes);
         }
         // One string field. Id 1 is read, and every other id is skipped. The if/else behaves the
         // same as a one-case switch.
         case 7: {
            int end = Scheduler.validateObjectHeader(parcel);
            String text = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char)header != 1) {
                  Scheduler.skipUnknownField(parcel, header);
               } else {
                  text = Scheduler.createString(parcel, header);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            // zzjc values also arrive nested as field 2 of kind 8 through zzjc.CREATOR.
            return new zzjc(text);
         }
         // The richest nested layout: three nested parcelables, three typed lists, one byte array
         // and one boolean at ids 1 to 9.
         case 8: {
            int end = Scheduler.validateObjectHeader(parcel);
            zzjm first = null;
            zzjc second = null;
            byte[] bytes = null;
            ArrayList firstList = null;
            ArrayList secondList = null;
            ArrayList thirdList = null;
            zzjo options = null;
            zzjg extra = null;
            boolean flag = false;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     // Each nested object is read with its own type's CREATOR, so decoding
                     // recurses into that type's layout before this loop continues at the next
                     // header.
                     first = (zzjm)Scheduler.createParcelable(parcel, header, zzjm.CREATOR);
                     break;
                  case 2:
                     second = (zzjc)Scheduler.createParcelable(parcel, header, zzjc.CREATOR);
                     break;
                  case 3:
                     bytes = Scheduler.createByteArray(parcel, header);
                     break;
                  case 4:
                     flag = Scheduler.readBoolean(parcel, header);
                     break;
                  case 5:
                     // Each typed list is built element by element with the given creator. The raw
                     // ArrayList leaves the element type unchecked here, so a mismatched creator
                     // would only show up where the list is used.
                     firstList = Scheduler.createTypedList(parcel, header, zzg.CREATOR);
                     break;
                  case 6:
                     secondList = Scheduler.createTypedList(parcel, header, zzae.CREATOR);
                     break;
                  case 7:
                     thirdList = Scheduler.createTypedList(parcel, header, zzi.CREATOR);
                     break;
                  case 8:
                     options = (zzjo)Scheduler.createParcelable(parcel, header, zzjo.CREATOR);
                     break;
                  case 9:
                     extra = (zzjg)Scheduler.createParcelable(parcel, header, zzjg.CREATOR);
                     break;
                  default:
                     Scheduler.skipUnknownField(parcel, header);
               }
            }

            // Runs after all nested objects and lists have been read, so the end bound applies to
            // the outer object as a whole.
            Scheduler.ensureAtEnd(parcel, end);
            // Arguments follow field-id order 1 to 9, with flag (id 4) placed between bytes (id 3)
            // and the first list (id 5).
            return new zzje(first, second, bytes, flag, firstList, secondList, thirdList, options, extra);
         }
         // One int at id 1. Every other id is skipped, and the result is zzjg, which kind 8 also
         // reads nested as field 9.
         case 9: {
            int end = Scheduler.validateObjectHeader(parcel);
            int value = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char)header != 1) {
                  Scheduler.skipUnknownField(parcel, header);
               } else {
                  value = Scheduler.readInt(parcel, header);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            return new zzjg(value);
         }
         // One int at id 1, producing zzji. zzji is the element type of kind 11's list field 9.
         case 10: {
            int end = Scheduler.validateObjectHeader(parcel);
            int value = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char)header != 1) {
                  Scheduler.skipUnknownField(parcel, header);
               } else {
                  value = Scheduler.readInt(parcel, header);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            return new zzji(value);
         }
         // Fifteen fields at ids 1 to 15, mixing longs, strings, ints, byte arrays, a typed list
         // and a nested zzje. Unlisted ids, such as 16, are skipped.
         case 11: {
            int end = Scheduler.validateObjectHeader(parcel);
            long firstLong = 0L;
            long secondLong = 0L;
            String firstString = null;
            String secondString = null;
            String thirdString = null;
            byte[] firstBytes = null;
            byte[] secondBytes = null;
            ArrayList list = null;
            byte[] thirdBytes = null;
            zzje details = null;
            String fourthString = null;
            int firstInt = 0;
            int secondInt = 0;
            int thirdInt = 0;
            int fourthInt = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     // Ids 1 and 5 are longs. Reading either one with an int reader would misread
                     // the field's payload.
                     firstLong = Scheduler.readLong(parcel, header);
                     break;
                  case 2:
                     firstString = Scheduler.createString(parcel, header);
                     break;
                  case 3:
                     firstInt = Scheduler.readInt(parcel, header);
                     break;
                  case 4:
                     secondString = Scheduler.createString(parcel, header);
                     break;
                  case 5:
                     secondLong = Scheduler.readLong(parcel, header);
                     break;
                  case 6:
                     thirdString = Scheduler.createString(parcel, header);
                     break;
                  case 7:
                     firstBytes = Scheduler.createByteArray(parcel, header);
                     break;
                  case 8:
                     secondBytes = Scheduler.createByteArray(parcel, header);
                     break;
                  case 9:
                     // The list elements are decoded with zzji.CREATOR, so each element follows
                     // the single-int layout.
                     list = Scheduler.createTypedList(parcel, header, zzji.CREATOR);
                     break;
                  case 10:
                     secondInt = Scheduler.readInt(parcel, header);
                     break;
                  case 11:
                     thirdBytes = Scheduler.createByteArray(parcel, header);
                     break;
                  case 12:
                     // details nests a zzje, which itself nests further parcelables and lists. One
                     // header here can therefore trigger several levels of recursive decoding.
                     details = (zzje)Scheduler.createParcelable(parcel, header, zzje.CREATOR);
                     break;
                  case 13:
                     thirdInt = Scheduler.readInt(parcel, header);
                     break;
                  case 14:
                     fourthInt = Scheduler.readInt(parcel, header);
                     break;
                  case 15:
                     fourthString = Scheduler.createString(parcel, header);
                     break;
                  default:
                     Scheduler.skipUnknownField(parcel, header);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            // Fifteen arguments in field-id order 1 to 15. The counts of ints, longs and strings
            // only match the constructor if that order is kept.
            return new zzjk(firstLong, firstString, firstInt, secondString, secondLong, thirdString, firstBytes, secondBytes, list, secondInt, thirdBytes, details, thirdInt, fourthInt, fourthString);
         }
         // One int at id 1, producing zzjm. zzjm is also read nested as field 1 of kind 8.
         case 12: {
            int end = Scheduler.validateObjectHeader(parcel);
            int value = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char)header != 1) {
                  Scheduler.skipUnknownField(parcel, header);
               } else {
                  value = Scheduler.readInt(parcel, header);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            return new zzjm(value);
         }
         // Two booleans at ids 1 and 2, producing zzjo. zzjo is read nested as field 8 of kind 8.
         case 13: {
            int end = Scheduler.validateObjectHeader(parcel);
            boolean firstFlag = false;
            boolean secondFlag = false;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     firstFlag = Scheduler.readBoolean(parcel, header);
                     break;
                  case 2:
                     secondFlag = Scheduler.readBoolean(parcel, header);
                     break;
                  default:
                     Scheduler.skipUnknownField(parcel, header);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            return new zzjo(firstFlag, secondFlag);
         }
         // A binder at id 1 and a zzni parameter object at id 2. The binder is turned into a
         // listener only after decoding ends.
         case 14: {
            int end = Scheduler.validateObjectHeader(parcel);
            IBinder binder = null;
            zzni params = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     binder = Scheduler.readIBinder(parcel, header);
                     break;
                  case 2:
                     params = Scheduler.createParcelable(parcel, header, zzni.CREATOR);
                     break;
                  default:
                     Scheduler.skipUnknownField(parcel, header);
               }
            }

            // Proxy wrapping runs only after ensureAtEnd, so no listener object is created for an
            // object whose fields have not all been consumed.
            Scheduler.ensureAtEnd(parcel, end);
            UwbResultListenerProxy listener = null;
            if (binder != null) {
               // Per standard Binder behavior, queryLocalInterface returns the local
               // implementation for a binder in this process and null for a remote one. A local
               // object of the proxy type is reused, and anything else, null included, gets a new
               // proxy around the raw binder.
               IInterface local = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IResultListener");
               if (local instanceof UwbResultListenerProxy) {
                  listener = (UwbResultListenerProxy)local;
               } else {
                  listener = new UwbResultListenerProxy(binder);
               }
            }

            // zzjs is built with a no-argument constructor and its fields are assigned directly. A
            // missing binder leaves the listener null rather than failing.
            zzjs result = new zzjs();
            result.b = listener;
            result.c = params;
            return result;
         }
         // Same binder-plus-parameters layout as kind 14, but the parameters are a zzmc and the
         // result is a zzjw.
         case 15: {
            int end = Scheduler.validateObjectHeader(parcel);
            IBinder binder = null;
            zzmc params = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     binder = Scheduler.readIBinder(parcel, header);
                     break;
                  case 2:
                     params = Scheduler.createParcelable(parcel, header, zzmc.CREATOR);
                     break;
                  default:
                     Scheduler.skipUnknownField(parcel, header);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            UwbResultListenerProxy listener = null;
            if (binder != null) {
               // This uses the same descriptor string as kind 14, so both results hold the same
               // proxy type.
               IInterface local = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IResultListener");
               if (local instanceof UwbResultListenerProxy) {
                  listener = (UwbResultListenerProxy)local;
               } else {
                  listener = new UwbResultListenerProxy(binder);
               }
            }

            zzjw result = new zzjw();
            result.b = listener;
            result.c = params;
            return result;
         }
         // Another field-less kind. All headers are skipped and a new zzjy is returned.
         case 16: {
            int end = Scheduler.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
               Scheduler.skipUnknownField(parcel, parcel.readInt());
            }

            Scheduler.ensureAtEnd(parcel, end);
            return new zzjy();
         }
         // Three fields: an int at id 1, a ClientAppContext at id 2 and an int at id 3. Unlike
         // kinds 4 and 5, the int named version comes from id 1, not id 1000.
         case 17: {
            int end = Scheduler.validateObjectHeader(parcel);
            int version = 0;
            ClientAppContext appContext = null;
            int value = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     version = Scheduler.readInt(parcel, header);
                     break;
                  case 2:
                     appContext = (ClientAppContext)Scheduler.createParcelable(parcel, header, ClientAppContext.CREATOR);
                     break;
                  case 3:
                     value = Scheduler.readInt(parcel, header);
                     break;
                  default:
                     Scheduler.skipUnknownField(parcel, header);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            // Arguments follow id order 1 to 3. A missing app context is passed as null.
            return new zzj(version, appContext, value);
         }
         // Fourteen fields at ids 1 to 14. Ints, longs, floats and byte arrays are interleaved, so
         // each id needs the matching reader.
         case 18: {
            int end = Scheduler.validateObjectHeader(parcel);
            int firstInt = 0;
            int secondInt = 0;
            int thirdInt = 0;
            int fourthInt = 0;
            int fifthInt = 0;
            long firstLong = 0L;
            long secondLong = 0L;
            float firstFloat = 0.0F;
            float secondFloat = 0.0F;
            long thirdLong = 0L;
            long fourthLong = 0L;
            int sixthInt = 0;
            byte[] firstBytes = null;
            byte[] secondBytes = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     firstInt = Scheduler.readInt(parcel, header);
                     break;
                  case 2:
                     secondInt = Scheduler.readInt(parcel, header);
                     break;
                  case 3:
                     thirdInt = Scheduler.readInt(parcel, header);
                     break;
                  case 4:
                     fourthInt = Scheduler.readInt(parcel, header);
                     break;
                  case 5:
                     fifthInt = Scheduler.readInt(parcel, header);
                     break;
                  case 6:
                     firstLong = Scheduler.readLong(parcel, header);
                     break;
                  case 7:
                     secondLong = Scheduler.readLong(parcel, header);
                     break;
                  case 8:
                     // Ids 8 and 9 are floats. Their defaults are 0.0F when absent.
                     firstFloat = Scheduler.readFloat(parcel, header);
                     break;
                  case 9:
                     secondFloat = Scheduler.readFloat(parcel, header);
                     break;
                  case 10:
                     thirdLong = Scheduler.readLong(parcel, header);
                     break;
                  case 11:
                     fourthLong = Scheduler.readLong(parcel, header);
                     break;
                  case 12:
                     sixthInt = Scheduler.readInt(parcel, header);
                     break;
                  case 13:
                     firstBytes = Scheduler.createByteArray(parcel, header);
                     break;
                  case 14:
                     secondBytes = Scheduler.createByteArray(parcel, header);
                     break;
                  default:
                     Scheduler.skipUnknownField(parcel, header);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            // The fields are assigned one by one in id order after a no-argument construction, so
            // the result holds the decoded values for ids 1 to 14.
            zzka result = new zzka();
            result.b = firstInt;
            result.c = secondInt;
            result.d = thirdInt;
            result.e = fourthInt;
            result.f = fifthInt;
            result.g = firstLong;
            result.h = secondLong;
            result.i = firstFloat;
            result.j = secondFloat;
            result.k = thirdLong;
            result.l = fourthLong;
            result.m = sixthInt;
            result.n = firstBytes;
            result.o = secondBytes;
            return result;
         }
         // One binder at id 1, wrapped in a complex-channel listener proxy. Any other id is
         // skipped.
         case 19: {
            int end = Scheduler.validateObjectHeader(parcel);
            IBinder binder = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char)header != 1) {
                  Scheduler.skipUnknownField(parcel, header);
               } else {
                  binder = Scheduler.readIBinder(parcel, header);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            UwbComplexChannelResultListenerProxy listener = null;
            if (binder != null) {
               // The same descriptor string is used for the local lookup and passed to the new
               // proxy, so the two must be changed together.
               IInterface local = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IUwbComplexChannelResultListener");
               if (local instanceof UwbComplexChannelResultListenerProxy) {
                  listener = (UwbComplexChannelResultListenerProxy)local;
               } else {
                  // Unlike kinds 14 and 15, this proxy constructor takes the binder, the
                  // descriptor and the int 2.
                  listener = new UwbComplexChannelResultListenerProxy(binder, "com.google.android.gms.nearby.uwb.internal.IUwbComplexChannelResultListener", 2);
               }
            }

            zzke result = new zzke();
            result.b = listener;
            return result;
         }
         // One binder at id 1, wrapped in GenericBinderProxy under the address-listener
         // descriptor.
         case 20: {
            int end = Scheduler.validateObjectHeader(parcel);
            IBinder binder = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char)header != 1) {
                  Scheduler.skipUnknownField(parcel, header);
               } else {
                  binder = Scheduler.readIBinder(parcel, header);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            GenericBinderProxy listener = null;
            if (binder != null) {
               IInterface local = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IUwbAddressResultListener");
               // Only an existing GenericBinderProxy is reused. Any other local object, or none,
               // leads to a fresh proxy around the binder.
               if (local instanceof GenericBinderProxy) {
                  listener = (GenericBinderProxy)local;
               } else {
                  listener = new GenericBinderProxy(binder, "com.google.android.gms.nearby.uwb.internal.IUwbAddressResultListener", 2);
               }
            }

            zzki result = new zzki();
            result.b = listener;
            return result;
         }
         // One binder at id 1, wrapped in a ranging-capabilities listener proxy, producing zzkm.
         case 21: {
            int end = Scheduler.validateObjectHeader(parcel);
            IBinder binder = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char)header != 1) {
                  Scheduler.skipUnknownField(parcel, header);
               } else {
                  binder = Scheduler.readIBinder(parcel, header);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            RangingCapabilitiesResultListenerProxy listener = null;
            if (binder != null) {
               IInterface local = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IRangingCapabilitiesResultListener");
               if (local instanceof RangingCapabilitiesResultListenerProxy) {
                  listener = (RangingCapabilitiesResultListenerProxy)local;
               } else {
                  listener = new RangingCapabilitiesResultListenerProxy(binder, "com.google.android.gms.nearby.uwb.internal.IRangingCapabilitiesResultListener", 2);
               }
            }

            zzkm result = new zzkm();
            result.b = listener;
            return result;
         }
         // A Bundle, a Feature array, an int and a nested ConnectionTelemetryConfiguration at ids
         // 1 to 4. The nested configuration is the same type that the default branch builds.
         case 22: {
            int end = Scheduler.validateObjectHeader(parcel);
            Bundle bundle = null;
            Feature[] features = null;
            int value = 0;
            ConnectionTelemetryConfiguration configuration = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     bundle = Scheduler.createBundle(parcel, header);
                     break;
                  case 2:
                     // The typed array is decoded with Feature.CREATOR and cast to Feature[]. It
                     // stays null when id 2 is absent.
                     features = (Feature[])Scheduler.createTypedArray(parcel, header, Feature.CREATOR);
                     break;
                  case 3:
                     value = Scheduler.readInt(parcel, header);
                     break;
                  case 4:
                     configuration = (ConnectionTelemetryConfiguration)Scheduler.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                     break;
                  default:
                     Scheduler.skipUnknownField(parcel, header);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            // zzk's fields are filled directly after construction, in the id order 1 to 4.
            zzk result = new zzk();
            result.b = bundle;
            result.c = features;
            result.d = value;
            result.e = configuration;
            return result;
         }
         // One binder at id 1, wrapped in a boolean-result listener proxy, producing zzlm.
         case 23: {
            int end = Scheduler.validateObjectHeader(parcel);
            IBinder binder = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char)header != 1) {
                  Scheduler.skipUnknownField(parcel, header);
               } else {
                  binder = Scheduler.readIBinder(parcel, header);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            BooleanResultListenerProxy listener = null;
            if (binder != null) {
               IInterface local = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IBooleanResultListener");
               if (local instanceof BooleanResultListenerProxy) {
                  listener = (BooleanResultListenerProxy)local;
               } else {
                  listener = new BooleanResultListenerProxy(binder, "com.google.android.gms.nearby.uwb.internal.IBooleanResultListener", 2);
               }
            }

            zzlm result = new zzlm();
            result.b = listener;
            return result;
         }
         // One zzox at id 1. This nested address type is shared with kinds 25 and 26.
         case 24: {
            int end = Scheduler.validateObjectHeader(parcel);
            zzox address = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char)header != 1) {
                  Scheduler.skipUnknownField(parcel, header);
               } else {
                  address = Scheduler.createParcelable(parcel, header, zzox.CREATOR);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            zzlo result = new zzlo();
            result.b = address;
            return result;
         }
         // A zzox at id 1 and a zzmk at id 2, both decoded through their creators and stored on a
         // new zzlq.
         case 25: {
            int end = Scheduler.validateObjectHeader(parcel);
            zzox address = null;
            zzmk params = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     address = Scheduler.createParcelable(parcel, header, zzox.CREATOR);
                     break;
                  case 2:
                     params = Scheduler.createParcelable(parcel, header, zzmk.CREATOR);
                     break;
                  default:
                     Scheduler.skipUnknownField(parcel, header);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            zzlq result = new zzlq();
            result.b = address;
            result.c = params;
            return result;
         }
         // A zzox at id 1 and an int at id 2. The nested if/else dispatches exactly like a
         // two-case switch.
         case 26: {
            int end = Scheduler.validateObjectHeader(parcel);
            zzox address = null;
            int value = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char)header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     Scheduler.skipUnknownField(parcel, header);
                  } else {
                     value = Scheduler.readInt(parcel, header);
                  }
               } else {
                  address = Scheduler.createParcelable(parcel, header, zzox.CREATOR);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            zzls result = new zzls();
            result.b = address;
            result.c = value;
            return result;
         }
         // Three ints at ids 1 to 3, read through nested if/else. Any other id, including 0, is
         // skipped.
         case 27: {
            int end = Scheduler.validateObjectHeader(parcel);
            int firstInt = 0;
            int secondInt = 0;
            int thirdInt = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char fieldId = (char)header;
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        Scheduler.skipUnknownField(parcel, header);
                     } else {
                        thirdInt = Scheduler.readInt(parcel, header);
                     }
                  } else {
                     secondInt = Scheduler.readInt(parcel, header);
                  }
               } else {
                  firstInt = Scheduler.readInt(parcel, header);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            zzlw result = new zzlw();
            result.b = firstInt;
            result.c = secondInt;
            result.d = thirdInt;
            return result;
         }
         // Thirteen fields: five booleans, two ints, one float and five int arrays at ids 1 to 13.
         // Each missing array stays null rather than empty.
         case 28: {
            int end = Scheduler.validateObjectHeader(parcel);
            boolean firstFlag = false;
            boolean secondFlag = false;
            boolean thirdFlag = false;
            int firstInt = 0;
            int secondInt = 0;
            int[] firstInts = null;
            int[] secondInts = null;
            float value = 0.0F;
            int[] thirdInts = null;
            int[] fourthInts = null;
            int[] fifthInts = null;
            boolean fourthFlag = false;
            boolean fifthFlag = false;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     firstFlag = Scheduler.readBoolean(parcel, header);
                     break;
                  case 2:
                     secondFlag = Scheduler.readBoolean(parcel, header);
                     break;
                  case 3:
                     thirdFlag = Scheduler.readBoolean(parcel, header);
                     break;
                  case 4:
                     firstInt = Scheduler.readInt(parcel, header);
                     break;
                  case 5:
                     secondInt = Scheduler.readInt(parcel, header);
                     break;
                  case 6:
                     // Int arrays at ids 6, 7, 9, 10 and 11 are interleaved with scalars, so each
                     // id's reader must match its type.
                     firstInts = Scheduler.createIntArray(parcel, header);
                     break;
                  case 7:
                     secondInts = Scheduler.createIntArray(parcel, header);
                     break;
                  case 8:
                     value = Scheduler.readFloat(parcel, header);
                     break;
                  case 9:
                     thirdInts = Scheduler.createIntArray(parcel, header);
                     break;
                  case 10:
                     fourthInts = Scheduler.createIntArray(parcel, header);
                     break;
                  case 11:
                     fifthInts = Scheduler.createIntArray(parcel, header);
                     break;
                  case 12:
                     fourthFlag = Scheduler.readBoolean(parcel, header);
                     break;
                  case 13:
                     fifthFlag = Scheduler.readBoolean(parcel, header);
                     break;
                  default:
                     Scheduler.skipUnknownField(parcel, header);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            // The thirteen values are copied onto a new zzly in id order 1 to 13.
            zzly result = new zzly();
            result.b = firstFlag;
            result.c = secondFlag;
            result.d = thirdFlag;
            result.e = firstInt;
            result.f = secondInt;
            result.g = firstInts;
            result.h = secondInts;
            result.i = value;
            result.j = thirdInts;
            result.k = fourthInts;
            result.l = fifthInts;
            result.m = fourthFlag;
            result.n = fifthFlag;
            return result;
         }
         // Reached for every kind other than 0 to 28. A nested RootTelemetryConfiguration, two
         // booleans, two int arrays and an int are read at ids 1 to 6.
         default: {
            int end = Scheduler.validateObjectHeader(parcel);
            RootTelemetryConfiguration rootConfiguration = null;
            boolean firstFlag = false;
            boolean secondFlag = false;
            int[] firstInts = null;
            int value = 0;
            int[] secondInts = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     rootConfiguration = (RootTelemetryConfiguration)Scheduler.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                     break;
                  case 2:
                     firstFlag = Scheduler.readBoolean(parcel, header);
                     break;
                  case 3:
                     secondFlag = Scheduler.readBoolean(parcel, header);
                     break;
                  case 4:
                     firstInts = Scheduler.createIntArray(parcel, header);
                     break;
                  case 5:
                     value = Scheduler.readInt(parcel, header);
                     break;
                  case 6:
                     secondInts = Scheduler.createIntArray(parcel, header);
                     break;
                  default:
                     Scheduler.skipUnknownField(parcel, header);
               }
            }

            Scheduler.ensureAtEnd(parcel, end);
            // Arguments follow field-id order 1 to 6. Both int arrays may be null when their ids
            // are absent.
            return new ConnectionTelemetryConfiguration(rootConfiguration, firstFlag, secondFlag, firstInts, value, secondInts);
         }
      }
   }

   /**
    * Must stay aligned with createFromParcel: for kind 5 both give zzis. A size of 0 yields an
    * empty array, and a negative size throws NegativeArraySizeException from the array creation.
    */
   @Override
   public final Object[] newArray(int size) {
      switch (this.kind) {
         case 0:
            return new zzih[size];
         case 1:
            return new zzij[size];
         case 2:
            return new zzil[size];
         case 3:
            return new zzin[size];
         case 4:
            return new zziq[size];
         case 5:
            return new zzis[size];
         case 6:
            return new zzi[size];
         case 7:
            return new zzjc[size];
         case 8:
            return new zzje[size];
         case 9:
            return new zzjg[size];
         case 10:
            return new zzji[size];
         case 11:
            return new zzjk[size];
         case 12:
            return new zzjm[size];
         case 13:
            return new zzjo[size];
         case 14:
            return new zzjs[size];
         case 15:
            return new zzjw[size];
         case 16:
            return new zzjy[size];
         case 17:
            return new zzj[size];
         case 18:
            return new zzka[size];
         case 19:
            return new zzke[size];
         case 20:
            return new zzki[size];
         case 21:
            return new zzkm[size];
         case 22:
            return new zzk[size];
         case 23:
            return new zzlm[size];
         case 24:
            return new zzlo[size];
         case 25:
            return new zzlq[size];
         case 26:
            return new zzls[size];
         case 27:
            return new zzlw[size];
         case 28:
            return new zzly[size];
         // Mirrors the default branch of createFromParcel, so out-of-range kinds give
         // ConnectionTelemetryConfiguration arrays too.
         default:
            return new ConnectionTelemetryConfiguration[size];
      }
   }

   /**
    * In this file Scheduler names the SafeParcelReader stand-in; the top-level Scheduler has another
    * role.
    */
   private static final class Scheduler extends ParcelReader {
   }
}
