package unnamed;

public final class NullFrameProvider implements CaptureConfigProvider {
    @Override
    public final FieldMap provide(StreamSharingMode streamSharingMode, int index) {
        return null;
    }
}
