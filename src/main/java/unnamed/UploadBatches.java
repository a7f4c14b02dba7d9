/*
 * Parcelable holding a list of upload batches. writeToParcel writes the list with writeList, and
 * CREATOR reads it back with readList into a new ArrayList, using this class's loader to rebuild
 * the elements in their written order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** Stands for the measurement SDK's upload batches parcel: the batches its service hands over, each a parcelable bundle. */
public final class UploadBatches implements Parcelable {
    public static final Parcelable.Creator<UploadBatches> CREATOR = new Parcelable.Creator<UploadBatches>() {
        @Override
        public UploadBatches createFromParcel(Parcel parcel) {
            List batches = new ArrayList();
            parcel.readList(batches, UploadBatches.class.getClassLoader());
            return new UploadBatches(batches);
        }

        @Override
        public UploadBatches[] newArray(int size) {
            return new UploadBatches[size];
        }
    };

    public final List batches;

    public UploadBatches(List batches) {
        this.batches = batches;
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(batches);
    }
}
