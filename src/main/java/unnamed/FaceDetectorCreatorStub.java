/*
 * Server side of a Binder interface with one transaction, code 1, that creates a face detector.
 * asInterface gives callers either the local stub or a BinderProxy. dispatchTransaction unmarshals
 * the arguments, calls newFaceDetector from a subclass, and writes back the detector's binder.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class FaceDetectorCreatorStub extends BinderStub implements IRemoteService {
  public FaceDetectorCreatorStub() {
    super("com.google.mlkit.vision.face.aidls.IFaceDetectorCreator");
  }

  public static IRemoteService asInterface(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.mlkit.vision.face.aidls.IFaceDetectorCreator");
    // Within the same process the stub itself is returned; otherwise calls go through a
    // BinderProxy around the binder.
    return queryLocalInterface instanceof FaceDetectorCreatorStub ? (FaceDetectorCreatorStub) queryLocalInterface : new BinderProxy(iBinder);
  }

  @Override
  public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
    int i2;
    if (i != 1) {
      return false;
    }
    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
    Parcelable.Creator<DetectorOptionsParcel> creator = DetectorOptionsParcel.CREATOR;
    // An int of 0 marks absent options, giving null; any other value means a DetectorOptionsParcel
    // follows. Reads must follow the order in which the caller wrote them.
    DetectorOptionsParcel options = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    i2 = parcel.dataAvail();
    // Leftover bytes mean the caller sent more than this transaction reads, and the call fails
    // before newFaceDetector runs.
    if (i2 > 0) {
      throw new BadParcelableException(HashUtil.concat(i2, "Parcel data not fully consumed, unread size: "));
    }
    StreamService detector = newFaceDetector(wrapper, options);
    // The no-exception header is written first so the reply reads as a success; a null detector
    // goes back as a null binder.
    parcel2.writeNoException();
    if (detector == null) {
      parcel2.writeStrongBinder(null);
    } else {
      parcel2.writeStrongBinder(((BinderStub) detector).asBinder());
    }
    return true;
  }

  public abstract StreamService newFaceDetector(IObjectWrapper context, DetectorOptionsParcel options);
}
