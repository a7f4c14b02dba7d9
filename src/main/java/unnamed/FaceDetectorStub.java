/*
 * Dispatches binder transactions for a face-detector interface by their transaction code. Codes 1
 * and 2 call startListening and stopListening, then write an empty no-exception reply. Code 3
 * reads a listener binder and an optional StatsParcel, checks that no request bytes remain unread,
 * and then writes back the list from fetchItems as a typed list.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;

public abstract class FaceDetectorStub extends BinderStub implements StreamService {
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            startListening();
        } else if (i == 2) {
            stopListening();
        } else if (i != 3) {
            // Unknown codes return false and write no reply.
            return false;
        } else {
            IObjectWrapper listener = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
            Parcelable.Creator<StatsParcel> creator = StatsParcel.CREATOR;
            // A leading int of 0 marks a null parcelable
            StatsParcel statsParcel = (StatsParcel) (parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel));
            // Leftover bytes mean the request does not match this layout, so the call fails
            // instead of silently ignoring them.
            int dataAvail = parcel.dataAvail();
            if (dataAvail > 0) {
                throw new BadParcelableException(StringUtil.concat(dataAvail, "Parcel data not fully consumed, unread size: "));
            }
            ArrayList list = fetchItems(listener, statsParcel);
            parcel2.writeNoException();
            parcel2.writeTypedList(list);
            return true;
        }
        parcel2.writeNoException();
        return true;
    }

    public FaceDetectorStub() {
        super("com.google.mlkit.vision.face.aidls.IFaceDetector");
    }
}
