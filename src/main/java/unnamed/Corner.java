/*
 * Represents one corner of a shape as its list of parts, a vertex and a center held as long values
 * formatted by PointFormatter, and a convex flag. transform builds a new Corner and leaves this
 * one unchanged.
 */
package unnamed;

import java.util.List;

public final class Corner extends Shape {
    public final boolean convex;
    public final long center;
    public final long vertex;

    public Corner(List list, long j, long j2, boolean z) {
        super(list);
        // Throws NullPointerException when list is null.
        list.getClass();
        this.vertex = j;
        this.center = j2;
        this.convex = z;
    }

    @Override // unnamed.Shape
    public final Shape transform(MenuHolder menuHolder) {
        // Each part is mapped through the holder into a fresh list that is then frozen; the vertex
        // and center both pass through Distance.scaleBy with the same holder, and convex is copied
        // unchanged.
        PointList create = PointListFactory.create();
        List<Vertex> list = this.parts;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            create.add(list.get(i).apply(menuHolder));
        }
        PointList freeze = PointListFactory.freeze(create);
        long scaleBy = Distance.scaleBy(this.vertex, menuHolder);
        long scaleBy2 = Distance.scaleBy(this.center, menuHolder);
        return new Corner(freeze, scaleBy, scaleBy2, this.convex);
    }

    @Override
    public final String toString() {
        long j = this.vertex;
        String format = PointFormatter.format(j);
        long j2 = this.center;
        String format2 = PointFormatter.format(j2);
        boolean z = this.convex;
        return "Corner: vertex=" + format + ", center=" + format2 + ", convex=" + z;
    }
}
