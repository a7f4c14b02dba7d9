/*
 * Contract for creating ShapeState objects from several kinds of input and for listing all paths.
 */
package unnamed;

public interface PathFactory {

    ShapeState createCorner(float cornerSize);

    ShapeState createFromIndices(int[] sizes);

    ShapeState createFromShape(ShapeSpec spec);

    ShapeState createEmpty();

    boolean hasPaths();

    ShapeState[] getAllPaths();

}
