/*
 * Iterates over one of two sources, chosen for good by the constructor through mode: an array of
 * byte chunks, each returned wrapped in a ByteBuffer, or an indexed element sequence, each element
 * returned as is. Both paths share the position counter. hasNext compares it with the source's
 * length, and next advances it as it fetches.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Iterator;

public final class ElementIterator implements Iterator
{
	public int position;
	public final Iterable source;
	public final int mode; // 0 = byte chunks, 1 = element sequence

	public ElementIterator(ElementSequence source_)
	{
		mode = 1;
		position = 0;
		source = source_;
	}

	/**
	 * The position is not assigned here, so it starts at the field default of zero.
	 */
	public ElementIterator(ByteChunks source_)
	{
		mode = 0;
		source = source_;
	}

	@Override public boolean hasNext()
	{
		switch(mode) {
		case 0:
			return position < ((ByteChunks)source).chunks.length;
		default:
			return position < ((ElementSequence)source).size();
		}
	}

	@Override public Object next()
	{
		Object result;
		switch(mode) {
		case 0:
			int index;
			try {
				// Reading past the last chunk raises ArrayIndexOutOfBoundsException, which is
				// turned into the no-such-element failure.
				index = position++;
				result = ByteBuffer.wrap(((ByteChunks)source).chunks[index]);
			} catch (ArrayIndexOutOfBoundsException e) {
				Unavailable.throwNoSuchElement();
				result = null;
			}

			return result;
		default:
			index = position;
			int size = ((ElementSequence)source).size();
			int current = position;
			if (index < size) {
				position = current + 1;
				result = ((ElementSequence)source).get(current);
			} else {
				// The builder is sized for the 21-character prefix plus the index digits, so index
				// 7 needs 22 characters.
				int digits = String.valueOf(current).length();
				StringBuilder builder = new StringBuilder(digits + 21);
				String prefix = "Out of bounds index: ";
				Checks.fail(TextFormats.appendIndexMessage(index, prefix, builder));
				result = null;
			}
		}

		return result;
	}
}
