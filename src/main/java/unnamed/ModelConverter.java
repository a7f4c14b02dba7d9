/*
 * Turns a source record into a new model record, choosing fields by whether the source key is
 * empty: with a key it copies identifier, key and flag, otherwise name, label and flag.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

public abstract class ModelConverter
{

    public static ModelRecord toModel(SourceRecord proto)
    {
        // TextUtils.isEmpty treats null and "" alike, so a null key takes the name and label
        // branch.
        if (!TextUtils.isEmpty(proto.key)) {
            String identifier = proto.identifier;
            String key = proto.key;
            boolean flag = proto.flag;
            ModelRecord model = new ModelRecord();
            // checkNotEmpty rejects a null or empty value by throwing, so a missing field fails
            // the conversion instead of yielding a partial model.
            Preconditions.checkNotEmpty(identifier);
            model.identifier = identifier;
            Preconditions.checkNotEmpty(key);
            model.key = key;
            model.flag = flag;
            return model;
        } else {
            String name = proto.name;
            String label = proto.label;
            boolean flag = proto.flag;
            ModelRecord model = new ModelRecord();
            Preconditions.checkNotEmpty(name);
            model.name = name;
            Preconditions.checkNotEmpty(label);
            model.label = label;
            model.flag = flag;
            return model;
        }
    }
}
