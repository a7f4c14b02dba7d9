/*
 * Credential holding an id, an optional password, a Google ID token, a web credential and profile
 * fields. It is written to a Parcel in a fixed field order. fromWebCredential builds one in which
 * only the web credential is set, and copy rebuilds an instance from the same values.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInCredential extends Credential {
    /**
     * Parcels written by writeToParcel are read back through this creator.
     */
    public static final Parcelable.Creator<SignInCredential> CREATOR = new ParcelCreator((byte) 14);
    public final String displayName;
    public final String familyName;
    public final String googleIdToken;
    public final String id;
    public final String password;
    public final String profilePictureUri;
    public final WebSignInCredential webCredential;

    public SignInCredential(String id, String password, String googleIdToken, WebSignInCredential webCredential, String displayName, String profilePictureUri, String familyName) {
        // A null id is replaced, so getId never returns null; every other field may stay null.
        this.id = id == null ? "" : id;
        this.password = password;
        this.googleIdToken = googleIdToken;
        this.webCredential = webCredential;
        this.displayName = displayName;
        this.profilePictureUri = profilePictureUri;
        this.familyName = familyName;
    }

    public static SignInCredential fromWebCredential(WebSignInCredential webCredential) {
        // Rejects a null web credential before building an instance whose other fields, apart from
        // the id, are all null.
        Preconditions.checkNotNull(webCredential, "Must specify a non-null webSignInCredential");
        return new SignInCredential( (String) null, (String) null, (String) null, webCredential, (String) null, (String) null, (String) null);
    }

    @Override
    public final Credential copy() {
        // Values pass through the constructor again; the id is already non-null, so it keeps its
        // value.
        return new SignInCredential(this.id, this.password, this.googleIdToken, this.webCredential, this.displayName, this.profilePictureUri, this.familyName);
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObject returns a value that finishObject needs to close the object, and every field
        // is written between the two. Field ids 1 to 7 follow the constructor's parameter order.
        int m = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.id);
        ParcelWriter.writeString(parcel, 2, this.password);
        ParcelWriter.writeString(parcel, 3, this.googleIdToken);
        // The flags argument is passed on to the nested parcelable.
        ParcelWriter.writeParcelable(parcel, 4, this.webCredential, i);
        ParcelWriter.writeString(parcel, 5, this.displayName);
        ParcelWriter.writeString(parcel, 6, this.profilePictureUri);
        ParcelWriter.writeString(parcel, 7, this.familyName);
        ParcelWriter.finishObject(parcel, m);
    }
}
