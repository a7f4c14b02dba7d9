/*
 * Protobuf-lite message with four repeated fields: two int lists, items and tags, and two message
 * lists, scores and labels. Every list starts as the runtime's shared empty list. Each addAll
 * method first swaps an unmodifiable list for a mutable copy and then appends to it, while each
 * clear method puts the shared empty list back. dynamicMethod supplies the default instance,
 * builder, parser and message info to the protobuf runtime, which lists ScoreMessage and
 * LabelMessage for the two message lists.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.ArrayList;
import java.util.List;

final public class ProtoMessage4 extends GeneratedMessageLite {
    private Internal.IntList items;
    private Internal.IntList tags;
    private Internal.ProtobufList scores;
    private Internal.ProtobufList labels;

    private static final ProtoMessage4 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ProtoMessage4();
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage4.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage4Builder newBuilder() {
        return (ProtoMessage4Builder) ProtoMessage4.DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage4 getDefaultInstance() {
        return ProtoMessage4.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinal 0 returns 1, 2 builds message info, 3 a new instance, 4 a builder, 5 the default
        // instance, 6 a parser, and anything else null.
        int step = method.ordinal();
        if (step != 2) {
            if (step != 3) {
                if (step != 4) {
                    if (step != 5) {
                        if (step == 0) {
                            return (byte) 1;
                        }
                        return step != 6 ? null : new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }

                    return ProtoMessage4.DEFAULT_INSTANCE;
                }

                return new ProtoMessage4Builder(ProtoMessage4.DEFAULT_INSTANCE);
            }

            return new ProtoMessage4();
        }

        return newMessageInfo(ProtoMessage4.DEFAULT_INSTANCE, "",
            new Object[]{"", "", "", ScoreMessage.class, "", LabelMessage.class});
    }

    /**
     * The getters return the live internal list rather than a copy, so the count methods are
     * simply its size.
     */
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

    public final Internal.ProtobufList getScoresList() {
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
        // All four fields start as the shared empty lists, which are not modifiable, so the first
        // addAll on each one makes a copy.
        this.items = GeneratedMessageLite.emptyIntList();
        this.tags = GeneratedMessageLite.emptyIntList();

        this.scores = GeneratedMessageLite.emptyProtobufList();
        this.labels = GeneratedMessageLite.emptyProtobufList();
    }

    public final void addAllItems(Iterable iterable) {
        Internal.IntList arr = this.items;
        // Copy-on-write: the list is copied with capacity twice its size, so a read-only list of 5
        // ints becomes a mutable copy with room for 10. An empty list gets capacity 0 and grows as
        // values are added.
        if (!arr.isModifiable()) {
            this.items = arr.mutableCopyWithCapacity(this.items.size() * 2);
        }

        // Appends after the copy step, so the target list is always a mutable one owned by this
        // message.
        GeneratedMessageLite.addAll(iterable, this.items);
    }

    public final void clearItems() {
        // Clearing swaps in the shared empty list instead of emptying in place, so a list obtained
        // earlier from getItemsList keeps its contents.
        this.items = GeneratedMessageLite.emptyIntList();
    }

    public final void addAllTags(List values) {
        Internal.IntList arr = this.tags;
        // Same copy-on-write step as for items, using twice the current size as the capacity.
        if (!arr.isModifiable()) {
            this.tags = arr.mutableCopyWithCapacity(this.tags.size() * 2);
        }

        GeneratedMessageLite.addAll(values, this.tags);
    }

    public final void clearTags() {
        this.tags = GeneratedMessageLite.emptyIntList();
    }

    public final void addAllScores(ArrayList values) {
        Internal.ProtobufList list = this.scores;
        // Message lists are copied through GeneratedMessageLite.mutableCopy instead of an explicit
        // capacity.
        if (!list.isModifiable()) {
            this.scores = GeneratedMessageLite.mutableCopy(list);
        }

        GeneratedMessageLite.addAll(values, this.scores);
    }

    public final void clearScores() {
        // Replaces the reference, so any list handed out earlier is left unchanged.
        this.scores = GeneratedMessageLite.emptyProtobufList();
    }

    public final void addAllLabels(Iterable values) {
        Internal.ProtobufList list = this.labels;
        // Copy-on-write guard, the same as for scores.
        if (!list.isModifiable()) {
            this.labels = GeneratedMessageLite.mutableCopy(list);
        }

        GeneratedMessageLite.addAll(values, this.labels);
    }

    public final void clearLabels() {
        // Replaces the reference with the shared empty list rather than clearing the old list.
        this.labels = GeneratedMessageLite.emptyProtobufList();
    }
}
