package unnamed;

// Stands for a camera library's internals: a hook told of starts, stops and attachments, holding the options (a FieldMap) set on it.
public interface FieldMapCallback {
    void onStart();

    void onAttach(Attachment attachment);

    void setFieldMap(FieldMap map);

    void setState(int state);

    FieldMap getFieldMap();

    void onStop();
}
