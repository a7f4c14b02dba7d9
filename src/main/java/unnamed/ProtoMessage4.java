package unnamed;

import java.util.ArrayList;
import java.util.List;

final public class ProtoMessage4 extends MessageWithUnknownFields {
    private PrimitiveList items;
    private PrimitiveList tags;
    private ProtoList scores;
    private ProtoList labels;

    private static final ProtoMessage4 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ProtoMessage4();
        MessageWithUnknownFields.registerDefaultInstance(ProtoMessage4.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage4Builder newBuilder() {
        return (ProtoMessage4Builder) ProtoMessage4.DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage4 getDefaultInstance() {
        return ProtoMessage4.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        int step = method - 1;
        if (step != 2) {
            if (step != 3) {
                if (step != 4) {
                    if (step != 5) {
                        return step != 6 ? null : MessageWithUnknownFields.parserFor(ProtoMessage4.class);
                    }

                    return ProtoMessage4.DEFAULT_INSTANCE;
                }

                return new ProtoMessage4Builder(ProtoMessage4.DEFAULT_INSTANCE);
            }

            return new ProtoMessage4();
        }

        return new MessageInfo(ProtoMessage4.DEFAULT_INSTANCE, "",
            new Object[]{"", "", "", ScoreMessage.class, "", LabelMessage.class});
    }

    public final List getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final List getTagsList() {
        return this.tags;
    }

    public final int getTagsCount() {
        return this.tags.size();
    }

    public final ProtoList getScoresList() {
        return this.scores;
    }

    public final int getScoresCount() {
        return this.scores.size();
    }

    public final List getLabelsList() {
        return this.labels;
    }

    public final int getLabelsCount() {
        return this.labels.size();
    }

    public ProtoMessage4() {
        this.items = PrimitiveArrayList.EMPTY;
        this.tags = PrimitiveArrayList.EMPTY;

        this.scores = ProtoArrayList.EMPTY;
        this.labels = ProtoArrayList.EMPTY;
    }

    public final void addAllItems(Iterable iterable) {
        PrimitiveList arr = this.items;
        if (!((ProtoListBase) arr).modifiable) {
            this.items = ((PrimitiveArrayList) arr).mutableCopyWithCapacity(this.items.size() * 2);
        }

        BaseSetter.addAll(iterable, this.items);
    }

    public final void clearItems() {
        this.items = PrimitiveArrayList.EMPTY;
    }

    public final void addAllTags(List values) {
        PrimitiveList arr = this.tags;
        if (!((ProtoListBase) arr).modifiable) {
            this.tags = ((PrimitiveArrayList) arr).mutableCopyWithCapacity(this.tags.size() * 2);
        }

        BaseSetter.addAll(values, this.tags);
    }

    public final void clearTags() {
        this.tags = PrimitiveArrayList.EMPTY;
    }

    public final void addAllScores(ArrayList values) {
        ProtoList list = this.scores;
        if (!((ProtoListBase) list).modifiable) {
            this.scores = CodecRegistry.mutableCopy(list);
        }

        BaseSetter.addAll(values, this.scores);
    }

    public final void clearScores() {
        this.scores = ProtoArrayList.EMPTY;
    }

    public final void addAllLabels(Iterable values) {
        ProtoList list = this.labels;
        if (!((ProtoListBase) list).modifiable) {
            this.labels = CodecRegistry.mutableCopy(list);
        }

        BaseSetter.addAll(values, this.labels);
    }

    public final void clearLabels() {
        this.labels = ProtoArrayList.EMPTY;
    }
}
