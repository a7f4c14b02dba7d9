package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CompositeListener implements ListChangeCallback, Notifier {
    public final boolean enabled;
    public final int count;
    public final Source sourceOne;
    public final Source sourceTwo;
    public final Source sourceThree;
    public final ArrayList listeners = new ArrayList();

    public CompositeListener(ClippedRectBase clippedRectBase, TrimPathData modifierData) {
        this.enabled = modifierData.sequential;
        this.count = modifierData.type;
        this.sourceOne = modifierData.start.createSource();
        this.sourceTwo = modifierData.end.createSource();
        this.sourceThree = modifierData.offset.createSource();
        clippedRectBase.addSource(this.sourceOne);
        clippedRectBase.addSource(this.sourceTwo);
        clippedRectBase.addSource(this.sourceThree);
        // Any change in start, end or offset calls dispatch here, which fans out to every
        // registered listener.
        this.sourceOne.addListener(this);
        this.sourceTwo.addListener(this);
        this.sourceThree.addListener(this);
    }

    @Override
    public final void onListsChanged(List list, List list2) {
    }

    @Override
    public final void dispatch() {
        int index = 0;
        // The size is re-read on each pass, so listeners added during dispatch are notified in the
        // same round, in insertion order.
        while (index < this.listeners.size()) {
            ((Notifier) this.listeners.get(index)).dispatch();
            ++index;
        }
    }

    public final void addListener(Notifier listener) {
        this.listeners.add(listener);
    }
}
