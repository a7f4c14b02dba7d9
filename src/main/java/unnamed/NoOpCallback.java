/*
 * FieldMapCallback that does nothing: every method is empty and getFieldMap returns null, so
 * callers must cope with a null map.
 */
package unnamed;

public final class NoOpCallback implements FieldMapCallback {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onAttach(Attachment attachment) {
    }

    @Override
    public final void setFieldMap(FieldMap map) {
    }

    @Override
    public final void setState(int i) {
    }

    @Override
    public final FieldMap getFieldMap() {
        return null;
    }

    @Override
    public final void onStop() {
    }
}
