/*
 * Reads and writes a GetServiceRequest in the SafeParcel format, where an object header is
 * followed by fields, each tagged with an int ID. createFromParcel loops over field headers until
 * it reaches the end position from validateObjectHeader, stores each field in a local by its ID,
 * and then builds the request from those locals. writeToParcel emits the same IDs through
 * ParcelWriter, so both sides must agree on each ID and its type: 1–3 and 13 are ints, 4 and 15
 * strings, 5 a binder, 6, 10 and 11 typed arrays, 7 a bundle, 8 an account, and 12 and 14
 * booleans. Neither side uses ID 9.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Defines how to read/write a {@link GetServiceRequest} from a {@link Parcel}.
 */
public final class GetServiceRequestCreator implements Parcelable.Creator {
    /**
     * Rebuilds a GetServiceRequest field by field, so the order in which fields appear in the
     * parcel does not matter.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the data position where this object ends; the loop below reads only up to that
        // position.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Each local keeps its default (0, null or false) if its ID never appears, so a parcel
        // that omits a field still produces a request.
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        String str = null;
        IBinder iBinder = null;
        Scope[] scopeArr = null;
        Bundle bundle = null;
        Account account = null;
        Feature[] featureArr = null;
        Feature[] featureArr2 = null;
        String name = null;
        boolean z = false;
        int i4 = 0;
        boolean z2 = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            // The header packs a field ID and size; getFieldId extracts the ID used to choose the
            // case.
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    continue;
                case 2:
                    i2 = SafeParcelReader.readInt(parcel, readHeader);
                    continue;
                case 3:
                    i3 = SafeParcelReader.readInt(parcel, readHeader);
                    continue;
                case 4:
                    str = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                case 5:
                    iBinder = SafeParcelReader.readIBinder(parcel, readHeader);
                    continue;
                case 6:
                    scopeArr = SafeParcelReader.createTypedArray(parcel, readHeader, Scope.CREATOR);
                    continue;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, readHeader);
                    continue;
                case 8:
                    account = SafeParcelReader.createParcelable(parcel, readHeader, Account.CREATOR);
                    continue;
                case 10:
                    featureArr = SafeParcelReader.createTypedArray(parcel, readHeader, Feature.CREATOR);
                    continue;
                case 11:
                    featureArr2 = SafeParcelReader.createTypedArray(parcel, readHeader, Feature.CREATOR);
                    continue;
                case 12:
                    z = SafeParcelReader.readBoolean(parcel, readHeader);
                    continue;
                case 13:
                    i4 = SafeParcelReader.readInt(parcel, readHeader);
                    continue;
                case 14:
                    z2 = SafeParcelReader.readBoolean(parcel, readHeader);
                    continue;
                case 15:
                    name = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                // Unknown IDs, including 9, are skipped so that fields added by another writer do
                // not break reading.
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    continue;
            }
        }
        // Confirms that reading stopped exactly at the end position taken from the object header.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Argument order must match the GetServiceRequest constructor, which takes name (ID 15)
        // last, after the ID 14 boolean.
        return new GetServiceRequest(i, i2, i3, str, iBinder, scopeArr, bundle, account, featureArr, featureArr2, z, i4, z2, name);
    }

    /**
     * Lets the Parcelable machinery allocate a typed array of the given length.
     */
    @Override
    public final Object[] newArray(int i) {
        return new GetServiceRequest[i];
    }

    /**
     * Writes the entire {@link GetServiceRequest} object to a {@link Parcel} by
     * writing each field of {@code GetServiceRequest} under its own
     * {@code int} ID.
     *
     * @param getServiceRequest object to be written to a parcel
     * @param parcel            parcel to write to
     * @param i                 {@code Parcelable} flags
     */
    public static void writeToParcel(GetServiceRequest getServiceRequest, Parcel parcel, int i) {
        // Returns a position that finishObjectHeader needs at the end to close this object.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        // Int fields use writeFieldHeader; IDs 1–3 are read back by readInt into the first three
        // constructor arguments.
        ParcelWriter.writeFieldHeader(parcel, 1, getServiceRequest.versionCode);
        ParcelWriter.writeFieldHeader(parcel, 2, getServiceRequest.serviceId);
        ParcelWriter.writeFieldHeader(parcel, 3, getServiceRequest.callingVersion);
        ParcelWriter.writeStringHeader(parcel, 4, getServiceRequest.packageName, false);
        ParcelWriter.writeIBinderHeader(parcel, 5, getServiceRequest.binder, false);
        ParcelWriter.writeTypedArrayHeader(parcel, 6, getServiceRequest.scopes, i, false);
        ParcelWriter.writeBundleHeader(parcel, 7, getServiceRequest.extras, false);
        ParcelWriter.writeObjectHeader(parcel, 8, getServiceRequest.account, i, false);
        // ID 9 is skipped here, matching the reader.
        ParcelWriter.writeTypedArrayHeader(parcel, 10, getServiceRequest.requiredFeatures, i, false);
        ParcelWriter.writeTypedArrayHeader(parcel, 11, getServiceRequest.optionalFeatures, i, false);
        ParcelWriter.writeBooleanHeader(parcel, 12, getServiceRequest.hasProfile);
        ParcelWriter.writeFieldHeader(parcel, 13, getServiceRequest.apiVersion);
        ParcelWriter.writeBooleanHeader(parcel, 14, getServiceRequest.isForeground);
        // The attribution tag comes from a getter and is read back under ID 15 as name.
        ParcelWriter.writeStringHeader(parcel, 15, getServiceRequest.getAttributionTag(), false);
        // Must run after every field is written and take the position from beginObjectHeader.
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
