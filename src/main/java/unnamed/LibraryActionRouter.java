/*
 * Routes several unrelated callback interfaces through one object, where each method casts target
 * to the single type it needs. The file callback reads a little-endian tensor file into named
 * float arrays, renames them through RuleTable's key mapping, builds a RuleTable and then reads or
 * downloads each rule file. The other methods refresh a text field's end icon, commit input-method
 * content to an edit text, cancel, transform a value, or count and dispatch a queued event. A
 * router must only receive calls that match the target it was built with.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.internal.CheckableImageButton;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds ActionRouter's library kinds: facebook-core's Model.parse (onFileReady), androidx core's
 * InputConnectionCompat commit (commitImage), material's end-icon refresh (updateIcon) and
 * FragmentManager's cancel (onCancel), and the library lambdas apply (a future transform),
 * onEvent (an event queue's dispatch) and applyVoid. Kind picks the branch, as in ActionRouter.
 */
public final class LibraryActionRouter implements FutureTransform, IconStateListener, EventListener3, FileReadyCallback, CancelListener, VoidTransform {
    public final byte kind;
    /**
     * The one object every method works on; if its runtime type does not match the method being
     * called, the cast throws ClassCastException.
     */
    public final Object target;

    public LibraryActionRouter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFileReady(File configFile) {
        // Target is the list of rules to fetch once the table is built; configFile is the tensor
        // file that the table is built from.
        ArrayList<RuleEntry> rules = (ArrayList<RuleEntry>) target;

        // File layout: little-endian header length, JSON header (name -> shape), then packed little-endian floats
        HashMap<String, FloatTensor> tensors = null;
        // When ConfigHelper is flagged as crashing, parsing is skipped, tensors stays null and
        // nothing below runs.
        if (!CrashShield.crashingClasses.contains(ConfigHelper.class)) {
            try {
                InputStream input = new FileInputStream(configFile);
                // available() is used as the file length: the buffer is sized from it and
                // readFully fills exactly that many bytes.
                int size = input.available();
                DataInputStream dataInput = new DataInputStream(input);
                byte[] bytes = new byte[size];
                dataInput.readFully(bytes);
                dataInput.close();
                // A file shorter than 4 bytes has no header length, so no tensors come from it.
                if (size >= 4) {
                    ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                    header.order(ByteOrder.LITTLE_ENDIAN);
                    int headerLength = header.getInt();
                    // The float data starts just past the header; for example, a header length of
                    // 20 puts the first float at byte 24.
                    int offset = headerLength + 4;
                    if (size >= offset) {
                        JSONObject shapes = new JSONObject(new String(bytes, 4, headerLength, Encodings.charset));
                        JSONArray names = shapes.names();
                        int count = names.length();
                        String[] keys = new String[count];
                        for (int k = 0; k < count; k++) {
                            keys[k] = names.getString(k);
                        }
                        // Names are sorted, so tensors are read in name order, and the file's
                        // float blocks must be laid out in that same order.
                        if (count > 1) {
                            Arrays.sort(keys);
                        }
                        HashMap<String, FloatTensor> parsed = new HashMap<>();
                        // If any tensor would run past the end of the file, the whole map is
                        // dropped rather than kept in part.
                        boolean complete = true;
                        for (int k = 0; k < count; k++) {
                            String key = keys[k];
                            if (key == null) {
                                continue;
                            }
                            JSONArray dims = shapes.getJSONArray(key);
                            int rank = dims.length();
                            int[] shape = new int[rank];
                            int elements = 1;
                            for (int d = 0; d < rank; d++) {
                                // The element count is the product of the dimensions; a shape of
                                // [2, 3] gives 6 floats, or 24 bytes.
                                elements *= shape[d] = dims.getInt(d);
                            }
                            int byteCount = elements * 4;
                            int end = offset + byteCount;
                            if (end > size) {
                                complete = false;
                                break;
                            }
                            // wrap sets the position to offset, and asFloatBuffer starts its view
                            // there, so exactly this tensor's floats are read.
                            ByteBuffer values = ByteBuffer.wrap(bytes, offset, byteCount);
                            values.order(ByteOrder.LITTLE_ENDIAN);
                            FloatTensor tensor = new FloatTensor(shape);
                            values.asFloatBuffer().get(tensor.data, 0, elements);
                            parsed.put(key, tensor);
                            // Moving past this block makes the next name read the following one.
                            offset = end;
                        }
                        if (complete) {
                            tensors = parsed;
                        }
                    }
                }
            } catch (Exception e) {
            } catch (Throwable e) {
                // Ordinary exceptions such as bad JSON or an IO failure just leave tensors null;
                // other throwables are passed to CrashShield.
                CrashShield.handleThrowable(ConfigHelper.class, e);
            }
        }

        // Rename the stored keys to the names the rule table expects
        HashMap<String, Object> configMap = null;
        if (tensors != null) {
            HashMap<String, Object> renamed = new HashMap<>();
            Map<String, String> aliases;
            // The alias table is read only while RuleTable is not flagged as crashing.
            if (!CrashShield.crashingClasses.contains(RuleTable.class)) {
                try {
                    aliases = RuleTable.keyMapping;
                } catch (Throwable e) {
                    CrashShield.handleThrowable(RuleTable.class, e);
                    aliases = null;
                }
            } else {
                aliases = null;
            }
            boolean complete = true;
            for (Map.Entry<String, FloatTensor> entry : tensors.entrySet()) {
                String key = entry.getKey();
                // A key listed in the aliases takes its alias, and a key missing from them keeps
                // its name. An alias that maps to null abandons the whole renaming and leaves
                // configMap null.
                if (aliases.containsKey(entry.getKey())) {
                    key = aliases.get(entry.getKey());
                    if (key == null) {
                        complete = false;
                        break;
                    }
                }
                renamed.put(key, entry.getValue());
            }
            if (complete) {
                configMap = renamed;
            }
        }

        RuleTable ruleTable = null;
        if (configMap != null) {
            try {
                // If the constructor throws, ruleTable stays null and no rules are read or
                // fetched.
                ruleTable = new RuleTable(configMap);
            } catch (Exception e) {
            }
        }

        if (ruleTable != null) {
            for (RuleEntry rule : rules) {
                StringBuilder nameBuilder = new StringBuilder(rule.prefix).append('_');
                String fileName = TextJoin.concat(rule.index, "_rule", nameBuilder);
                String downloadUrl = rule.url;

                // Each rule gets its own handler of kind 25, which is given the rule and the
                // shared table.
                PickerResultHandler callback = new PickerResultHandler(rule, ruleTable, (byte) 25);
                File targetFile = new File(ConfigHelper.getModelDir(), fileName);

                // A rule with no URL, or whose file already exists, is handled at once. Otherwise
                // RuleDownloadTask fetches it into targetFile and is handed the same callback.
                if (downloadUrl == null || targetFile.exists()) {
                    callback.onFileReady(targetFile);
                } else {
                    new RuleDownloadTask(downloadUrl, targetFile, callback).execute(new String[0]);
                }
            }
        }
    }

    @Override
    public void updateIcon() {
        EndIconController controller = (EndIconController) target;
        CheckableImageButton button = controller.endIconButton;
        // Re-applies the end icon's state using the button's current content description.
        IconTinting.refreshIcon(button, controller.inputLayout, button.getContentDescription());
    }

    /**
     * Wraps content committed by an input method in a ClipData and passes it to the edit text's
     * receiver. It returns true only when performReceiveContent gives back null.
     */
    public boolean commitImage(LibraryMultiRoleHolder hasRole, int flags, Bundle opts) {
        AppCompatEditText editText = (AppCompatEditText) target;
        int sdk = Build.VERSION.SDK_INT;
        // Flag 1: the input method grants read permission on the content URI
        if (sdk >= 25 && (flags & 1) != 0) {
            // If the permission request fails, false is returned and nothing is committed.
            try {
                ((ContentInfoImpl) hasRole.impl).requestPermission();
            } catch (Exception e) {
                return false;
            }
            Parcelable info = (Parcelable) ((ContentInfoImpl) hasRole.impl).unwrap();
            // The caller's bundle is copied rather than changed before the content info is added.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ContentInfoImpl content = (ContentInfoImpl) hasRole.impl;
        ClipData clip = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        // Source 2: content comes from the input method
        ContentBuilder builder;
        // API 31 and up uses the platform builder; older versions fill the compat builder's fields
        // directly.
        if (sdk >= 31) {
            builder = new PlatformContentBuilder(clip, 2);
        } else {
            CompatContentBuilder compat = new CompatContentBuilder();
            builder = compat;
            compat.clip = clip;
            compat.source = 2;
        }
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(opts);
        return ViewContentSupport.performReceiveContent(editText, builder.build()) == null;
    }

    @Override
    public void onCancel() {
        ((androidx.fragment.app.x) target).a();
    }

    @Override
    public FutureResult apply(Object input) {
        return (FutureResult) ((FutureFunction) target).invoke(input);
    }

    @Override
    public void onEvent(QueuedEvent event) {
        EventQueue queue = (EventQueue) target;
        // The count is raised under the queue's lock before dispatch, so it already includes this
        // event while the event is being dispatched.
        synchronized (queue.lock) {
            queue.pendingCount++;
        }
        queue.dispatch(event);
    }

    @Override
    public Object applyVoid(Object input) {
        // The Void cast lets a null result through; any other object throws ClassCastException.
        return (Void) ((VoidFunction) target).invoke(input);
    }
}
