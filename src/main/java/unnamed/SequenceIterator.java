/*
 * Adds nothing to BaseSequenceIterator; the source and start index pass straight through.
 */
package unnamed;

public final class SequenceIterator extends BaseSequenceIterator
{

    public SequenceIterator(SequenceSource source, int index)
    {
        super(source, index);
    }
}
