/*
 * Parcels an object with no fields in the safe-parcel layout. Reading validates the header, skips
 * every field up to the object's end and checks that it stops exactly there. Writing opens a
 * header and closes it at once, so any written instance reads back as an empty one.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Stands for the web credential a play-services SignInCredential carries; no file names its fields, so it parcels as an empty object. */
public final class WebSignInCredential extends ParcelableBase {
    public static final Parcelable.Creator<WebSignInCredential> CREATOR = new Parcelable.Creator<WebSignInCredential>() {
        @Override
        public WebSignInCredential createFromParcel(Parcel in) {
            // validateObjectHeader returns the object's end position, which bounds the skipping
            // loop.
            int end = SafeParcelReader.validateObjectHeader(in);
            while (in.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(in, SafeParcelReader.readHeader(in));
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return new WebSignInCredential();
        }

        @Override
        public WebSignInCredential[] newArray(int size) {
            return new WebSignInCredential[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObject(parcel, ParcelWriter.beginObject(parcel, 20293));
    }
}
