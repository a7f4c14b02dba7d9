package unnamed;

public final class ProtoBuilderImpl extends wu1 implements ProtoBase2 {
    public ProtoBuilderImpl(com.google.protobuf.c cVar) {
        super(cVar);
    }
}
