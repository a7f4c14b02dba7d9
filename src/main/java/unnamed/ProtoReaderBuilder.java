package unnamed;

public final class ProtoReaderBuilder extends ProtoMessageBase2 implements Flow {


    public ProtoReaderBuilder(com.google.protobuf.c message) {
        super(message);
    }
}
