/*
 * Value wrapper around one long, with equality, hash and text form all taken from that value; e.g.
 * new StreamUseCase(5) equals any other built from 5 and prints as StreamUseCase(value=5).
 */
package unnamed;

public final class StreamUseCase
{
    public static final boolean sameValue(long value1, long value2)
    {
        return value1 == value2;
    }

    public final boolean equals(Object object)
    {
        if(object instanceof StreamUseCase)
        {
            StreamUseCase streamUseCase = (StreamUseCase) object;

            if(!sameValue(value, streamUseCase.value))
            {
                return false;
            }
        } else
        {
            return false;
        }
        return true;
    }

    public final int hashCode()
    {
        // Long.hashCode XORs the high and low 32 bits of the value.
        return Long.hashCode(value);
    }

    public final String toString()
    {
        StringBuilder sb = new StringBuilder();

        String s1 = "StreamUseCase(";

        sb.append(s1);
        sb.append("value=");
        sb.append(value);

        String s = ")";

        sb.append(s);

        return sb.toString();
    }

    public final long value;

    public StreamUseCase(long value)
    {
        this.value = value;
    }

}
