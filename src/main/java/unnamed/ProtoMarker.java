package unnamed;

public interface ProtoMarker extends th3 {}
