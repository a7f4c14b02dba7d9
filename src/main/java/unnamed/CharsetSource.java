package unnamed;

// Stands in for a library's stream internals: the charset its text is read in.
import java.nio.charset.Charset;

public class CharsetSource {
    public final Charset charset;

    public CharsetSource(Charset charset) {
        this.charset = charset;
    }
}
