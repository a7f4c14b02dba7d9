package unnamed;

public abstract class ParcelableBase implements Describable {
	@Override
	public final int describeContents() {
		// Every subclass reports 0, and being final, none can change it.
		return 0;
	}
}
