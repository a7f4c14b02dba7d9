/*
 * Immutable pair of a WebRTC key type and a boolean flag, equal only when both fields match.
 */
package unnamed;

import livekit.org.webrtc.PeerConnection.KeyType;

public final class KeyWithFlag
{
    public final boolean flag;
    public final KeyType key;

    public KeyWithFlag(KeyType key, boolean flag)
    {
        this.key = key;
        this.flag = flag;
    }

    public final boolean equals(Object object)
    {
        if(object instanceof KeyWithFlag)
        {
            KeyWithFlag keyWithFlag = (KeyWithFlag) object;
            // key must be non-null here and in hashCode, since both dereference it.
            return keyWithFlag.key.equals(key) && keyWithFlag.flag == flag;
        } else
        {
            return false;
        }
    }

    public final int hashCode()
    {
        // The key hash is XORed with a constant and multiplied by 1000003, then XORed with
        // Boolean.hashCode, which is 1231 for true and 1237 for false.
        return Boolean.valueOf(flag).hashCode() ^ (key.hashCode() ^ 0xf4243) * 1000003;
    }
}
