package unnamed;

public final class ProtoMessage7 extends xd8 {
    private static final ProtoMessage7 DEFAULT_INSTANCE = new ProtoMessage7();
    private int bitField0;
    private NestedMessage nestedMessage;
    private int pageSize;
    private int pageNumber;
    private RequestOptions requestOptions;
    private SortOrder sortOrder;
    private Filter filter;
    private int flags;
    private byte memoizedIsInitialized = 2;
    private String name = "";
    private String description = "";
    private if8 emptyList = fm8.d;
    private if8 tags = this.emptyList;
    private if8 items = this.tags;
    private if8 entries = this.items;
    private if8 values = this.entries;
    private if8 extras = this.values;
    private String prefix = "";
    private if8 options = this.extras;
    private if8 defaults = this.options;

    static {
        xd8.e(ProtoMessage7.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object j(int i, xd8 obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return new km8(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", LiteStringMessage.class, "", "", "", "", "", FieldEntry.class, "", "", "", "", ""});
            case 3:
                return new ProtoMessage7();
            case 4:
                return new DefaultInstanceProvider(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
                return null;
        }
    }
}
