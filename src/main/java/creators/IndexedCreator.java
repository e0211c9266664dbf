/*
 * Rebuilds a ParcelableSetting from a safe-parcel. The object header gives the end position, then
 * each field header is read and dispatched on its id until that position is reached.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.data.ParcelableSetting;

/** Parcel creators chosen by kind; kind 5 reads a ParcelableSetting (fields 1-4) back. */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        String label = null;
        int typeCode = 0;
        int settingKind = 0;
        // Fields may arrive in any order. A missing field keeps its default of false, null or 0,
        // and an unknown id is skipped rather than rejected.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    typeCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    settingKind = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Confirms that reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the fields in the order 3, 4, 2, 1, not in id order.
        return new ParcelableSetting(typeCode, settingKind, label, enabled);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableSetting[size];
    }
}
