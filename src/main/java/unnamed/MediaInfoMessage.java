/*
 * Protobuf-lite message holding media details: text fields, duration, position and two
 * string-to-string maps. Each scalar setter sets a presence bit in bitField and each clear method
 * removes it and restores the default instance's value. The has methods test those same bits. The
 * protobuf runtime reaches construction, building and parsing through dynamicMethod.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.WireFormat;

public final class MediaInfoMessage extends GeneratedMessageLite {
   private static final MediaInfoMessage DEFAULT_INSTANCE = new MediaInfoMessage();
   /**
    * Presence bits: title 0x1, subtitle 0x2, description 0x4, duration 0x8, thumbnail 0x10, author
    * 0x20, source URL 0x40, position 0x80, extra 0x100.
    */
   private int bitField;
   private long durationMillis;
   private long position;
   private MapFieldLite tagsList;
   private MapFieldLite ratingsList;
   private String title;
   private String subtitle;
   private String description;
   private String thumbnailUrl;
   private String author;
   private String sourceUrl;
   private String extra;

   static {
      GeneratedMessageLite.registerDefaultInstance(MediaInfoMessage.class, DEFAULT_INSTANCE);
   }

   public MediaInfoMessage() {
      // Both maps start as the same empty instance; the getters below replace it with a separate
      // mutable copy on first access.
      MapFieldLite empty = MapFieldLite.emptyMapField();
      this.tagsList = empty;
      this.ratingsList = empty;
      this.title = "";
      this.subtitle = "";
      this.description = "";
      this.thumbnailUrl = "";
      this.author = "";
      this.sourceUrl = "";
      this.extra = "";
   }

   public static MediaInfoMessageBuilder newBuilder() {
      return (MediaInfoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   public static MediaInfoMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final void clearSourceUrl() {
      this.bitField &= ~0x40;
      this.sourceUrl = DEFAULT_INSTANCE.sourceUrl;
   }

   public final void setPosition(long position) {
      this.bitField |= 0x80;
      this.position = position;
   }

   /**
    * Copy-on-first-access: an immutable map is swapped for a mutable copy that is stored back, so
    * changes made through the returned map stay in this message.
    */
   public final MapFieldLite getTagsList() {
      MapFieldLite list = this.tagsList;
      if (!list.isMutable()) {
         list = list.mutableCopy();
         this.tagsList = list;
      }
      return list;
   }

   public final MapFieldLite getRatingsList() {
      MapFieldLite list = this.ratingsList;
      if (!list.isMutable()) {
         list = list.mutableCopy();
         this.ratingsList = list;
      }
      return list;
   }

   public final void setExtra(String extra) {
      this.bitField |= 0x100;
      this.extra = extra;
   }

   public final void clearExtra() {
      this.bitField &= ~0x100;
      this.extra = DEFAULT_INSTANCE.extra;
   }

   public final boolean hasTitle() {
      return (this.bitField & 1) != 0;
   }

   public final String getTitle() {
      return this.title;
   }

   public final boolean hasSubtitle() {
      return (this.bitField & 2) != 0;
   }

   public final String getSubtitle() {
      return this.subtitle;
   }

   public final boolean hasDescription() {
      return (this.bitField & 4) != 0;
   }

   public final String getDescription() {
      return this.description;
   }

   public final boolean hasDurationMillis() {
      return (this.bitField & 8) != 0;
   }

   public final long getDurationMillis() {
      return this.durationMillis;
   }

   public final boolean hasThumbnailUrl() {
      return (this.bitField & 0x10) != 0;
   }

   public final String getThumbnailUrl() {
      return this.thumbnailUrl;
   }

   public final boolean hasAuthor() {
      return (this.bitField & 0x20) != 0;
   }

   public final String getAuthor() {
      return this.author;
   }

   public final boolean hasSourceUrl() {
      return (this.bitField & 0x40) != 0;
   }

   public final String getSourceUrl() {
      return this.sourceUrl;
   }

   public final boolean hasPosition() {
      return (this.bitField & 0x80) != 0;
   }

   public final long getPosition() {
      return this.position;
   }

   public final boolean hasExtra() {
      return (this.bitField & 0x100) != 0;
   }

   public final String getExtra() {
      return this.extra;
   }

   public final void setTitle(String title) {
      this.bitField |= 1;
      this.title = title;
   }

   public final void clearTitle() {
      this.bitField &= ~1;
      this.title = DEFAULT_INSTANCE.title;
   }

   public final void setSubtitle(String subtitle) {
      this.bitField |= 2;
      this.subtitle = subtitle;
   }

   public final void clearSubtitle() {
      this.bitField &= ~2;
      this.subtitle = DEFAULT_INSTANCE.subtitle;
   }

   public final void setDescription(String description) {
      this.bitField |= 4;
      this.description = description;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      // The cases follow the order of protobuf's MethodToInvoke enum: 0 reads the memoized
      // initialized state, 2 builds the message schema, 3 makes a new instance, 4 a builder, 5
      // returns the default instance and 6 a parser.
      switch (method.ordinal()) {
         case 2: {
            Object[] objects = new Object[14];
            objects[0] = "";
            objects[1] = "";
            objects[2] = "";
            objects[3] = "";
            objects[4] = "";
            objects[5] = "";
            objects[6] = "";
            objects[7] = "";
            objects[8] = "";
            objects[9] = "";
            WireFormat.FieldType type = WireFormat.FieldType.STRING;
            // The two map entries use STRING for both key and value types, and they match the two
            // map fields.
            objects[10] = MapEntryLite.newDefaultInstance(type, "", type, "");
            objects[11] = "";
            objects[12] = MapEntryLite.newDefaultInstance(type, "", type, "");
            objects[13] = "";
            MediaInfoMessage defaultInstance = DEFAULT_INSTANCE;
            return newMessageInfo(defaultInstance, "", objects);
         }
         case 3:
            return new MediaInfoMessage();
         case 4:
            return new MediaInfoMessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
         case 0:
            // Always reports the message as initialized, since none of its fields is required.
            return (byte) 1;
         default:
            return null;
      }
   }

   public final void clearDescription() {
      this.bitField &= ~4;
      this.description = DEFAULT_INSTANCE.description;
   }

   public final void setDurationMillis(long durationMillis) {
      this.bitField |= 8;
      this.durationMillis = durationMillis;
   }

   public final void setThumbnailUrl(String thumbnailUrl) {
      this.bitField |= 0x10;
      this.thumbnailUrl = thumbnailUrl;
   }

   public final void clearThumbnailUrl() {
      this.bitField &= ~0x10;
      this.thumbnailUrl = DEFAULT_INSTANCE.thumbnailUrl;
   }

   public final void setAuthor(String author) {
      this.bitField |= 0x20;
      this.author = author;
   }

   public final void clearAuthor() {
      this.bitField &= ~0x20;
      this.author = DEFAULT_INSTANCE.author;
   }

   public final void setSourceUrl(String sourceUrl) {
      this.bitField |= 0x40;
      this.sourceUrl = sourceUrl;
   }
}
