/*
 * Rebuilds a ParcelableInt from a SafeParcelable-format parcel. It reads the object header to
 * learn where the object ends, scans field headers up to there, takes field 2 as the int and skips
 * any other field. If field 2 is absent the value stays 0, and if it appears twice the last one
 * read wins.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableIntCreator implements Parcelable.Creator {
	@Override // android.os.Parcelable.Creator
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		int i = 0;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			if (SafeParcelReader.getFieldId(header) != 2) {
				SafeParcelReader.skipUnknownField(parcel, header);
			} else {
				i = SafeParcelReader.readInt(parcel, header);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new ParcelableInt(i);
	}

	@Override // android.os.Parcelable.Creator
	public final Object[] newArray(int i) {
		return new ParcelableInt[i];
	}
}
