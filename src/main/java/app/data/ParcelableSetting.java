package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.gms.internal.measurement.w1;

import creators.IndexedCreator;
import parcel.ParcelableBase;

public final class ParcelableSetting extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableSetting> CREATOR = new IndexedCreator(5);
    public final boolean enabled;
    public final String label;
    public final int typeCode;
    public final int kind;

    public ParcelableSetting(int typeCode, int kind, String label, boolean enabled) {
        this.enabled = enabled;
        this.label = label;
        this.typeCode = F1_2.p(typeCode) - 1;
        this.kind = w1.D(kind) - 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = w1.E(parcel, 20293);
        w1.J(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        w1.A(parcel, 2, this.label);
        w1.J(parcel, 3, 4);
        parcel.writeInt(this.typeCode);
        w1.J(parcel, 4, 4);
        parcel.writeInt(this.kind);
        w1.I(parcel, headerPosition);
    }
}
