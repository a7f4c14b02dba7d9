/*
 * Kotlin continuation for FileOwner.writeChunk that holds a state label, an offset, an output
 * stream and the last result between suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileWriteContinuation extends ContinuationImpl {
    public int label;
    public long offset;
    public FileOutputStream outputStream;
    public Object result;
    public final FileOwner owner;

    public FileWriteContinuation(FileOwner fileOwner, ContinuationImpl continuationImpl2) {
        super(continuationImpl2);
        this.owner = fileOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before writeChunk is re-entered with a null first argument
        // and this continuation.
        this.label |= 0x80000000;
        return this.owner.writeChunk(null, this);
    }
}
