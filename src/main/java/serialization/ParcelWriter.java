/*
 * Brackets an object's fields between beginHeader and finishHeader. Each typed field is handed to
 * SafeParcelWriter, which writes that field's own header.
 */
package serialization;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Writes SafeParcel fields: beginHeader opens a field of the given id whose length finishHeader
 * fills in (the object header is field 20293); the typed writes are SafeParcelWriter's.
 */
public final class ParcelWriter {
    public static int beginHeader(Parcel parcel, int id) {
        // The high half 0xFFFF means the length follows as a separate int, and the low half holds
        // the id, so the id must fit in 16 bits.
        parcel.writeInt(0xFFFF0000 | id);
        // This is a placeholder length that finishHeader patches.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder. The content length is end - start, so start 8 and end 40
        // give 32 bytes.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        // The position is restored so later writes follow the field.
        parcel.setDataPosition(end);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        SafeParcelWriter.writeBundle(parcel, id, value, writeNull);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void writeStringList(Parcel parcel, int id, List value, boolean writeNull) {
        // This is an unchecked cast, so value must hold only Strings.
        SafeParcelWriter.writeStringList(parcel, id, (List<String>) value, writeNull);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }
}
