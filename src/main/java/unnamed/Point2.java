package unnamed;

public final class Point2 {
    public float x;
    public float y;

    public float computeAngle(Vertex vertex) {
        vertex.getClass();
        float currentAngle = AngleMath.angle(vertex.x() - this.x, vertex.y() - this.y);
        float[] start = vertex.origin;
        float delta = currentAngle - AngleMath.angle(start[0] - this.x, start[1] - this.y);
        float turn = AngleMath.fullCircle;
        float wrapped = AngleMath.wrap(delta, turn);
        if (wrapped > turn - 1.0E-4f) {
            return 0.0f;
        }
        return wrapped;
    }

    public Point2(float f2, float f3) {
        this.x = f2;
        this.y = f3;
    }

    public Point2() {
    }
}
