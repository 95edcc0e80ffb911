/*
 * Walks the character positions of a StringValue's text and returns each index as a new
 * StringValue of its decimal form. For text "abc" it yields "0", "1" and "2", then throws
 * NoSuchElementException.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class StringIndexIterator implements Iterator {
	public int index;
	public final StringValue source;

	public StringIndexIterator(StringValue source) {
		this.source = source;
		this.index = 0;
	}

	@Override // java.util.Iterator
	public final boolean hasNext() {
		// The length is read on each call, so the bound follows whatever length StringValue.textOf
		// reports at that moment.
		return this.index < StringValue.textOf(this.source).length();
	}

	@Override // java.util.Iterator
	public final Object next() {
		int i = this.index;
		if (i >= StringValue.textOf(this.source).length()) {
			throw new NoSuchElementException();
		}
		this.index = i + 1;
		return new StringValue(String.valueOf(i));
	}
}
