/*
 * Writes a ParcelableSetting into an Android Parcel under Robolectric, reads it back through
 * CREATOR and checks that all four values survive the round trip.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableSettingTest {
    @Test
    public void parcelRoundTrip() {
        Parcel parcel = Parcel.obtain();
        new ParcelableSetting(3, 2, "label", true).writeToParcel(parcel, 0);
        // Rewinding to 0 is needed before reading; otherwise CREATOR would start reading after the
        // written data.
        parcel.setDataPosition(0);

        ParcelableSetting copy = ParcelableSetting.CREATOR.createFromParcel(parcel);
        assertTrue(copy.enabled);
        assertEquals("label", copy.label);
        assertEquals(3, copy.typeCode);
        assertEquals(2, copy.kind);
        parcel.recycle();
    }
}
