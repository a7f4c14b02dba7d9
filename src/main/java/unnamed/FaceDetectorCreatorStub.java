package unnamed;

import com.google.android.gms.dynamic.ObjectWrapper;
import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class FaceDetectorCreatorStub extends BaseStub implements FaceDetectorCreatorService {
  public FaceDetectorCreatorStub() {
    super("com.google.mlkit.vision.face.aidls.IFaceDetectorCreator");
  }

  public static FaceDetectorCreatorService asInterface(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.mlkit.vision.face.aidls.IFaceDetectorCreator");
    return queryLocalInterface instanceof FaceDetectorCreatorService ? (FaceDetectorCreatorService) queryLocalInterface : new BinderProxy(iBinder);
  }

  @Override
  public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
    int i2;
    if (i != 1) {
      return false;
    }
    ObjectWrapper wrapper = ObjectWrappers.asInterface(parcel.readStrongBinder());
    Parcelable.Creator<DetectorOptionsParcel> creator = DetectorOptionsParcel.CREATOR;
    DetectorOptionsParcel options = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    i2 = parcel.dataAvail();
    if (i2 > 0) {
      throw new BadParcelableException(HashUtil.concat(i2, "Parcel data not fully consumed, unread size: "));
    }
    StreamService detector = newFaceDetector(wrapper, options);
    parcel2.writeNoException();
    if (detector == null) {
      parcel2.writeStrongBinder(null);
    } else {
      parcel2.writeStrongBinder(((BaseStub) detector).asBinder());
    }
    return true;
  }
}
