/*
 * Carries one setting, made of an on/off flag, a label and two integer codes, across process
 * boundaries as a safe parcel. Its fields are fixed at construction; writeToParcel writes them and
 * CREATOR rebuilds instances on the reading side.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import creators.IndexedCreator;

public final class ParcelableSetting extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableSetting> CREATOR = new IndexedCreator(5);
    public final boolean enabled;
    public final String label;
    public final int typeCode;
    public final int kind;

    public ParcelableSetting(int typeCode, int kind, String label, boolean enabled) {
        this.enabled = enabled;
        this.label = label;
        this.typeCode = typeCode;
        this.kind = kind;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 4 tag each value, so the reading side must use the same ids. The returned
        // header position is needed to close the object once all four are written.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.writeInt(parcel, 3, this.typeCode);
        SafeParcelWriter.writeInt(parcel, 4, this.kind);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
