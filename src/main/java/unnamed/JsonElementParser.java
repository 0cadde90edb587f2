/*
 * Reads one JSON value from a JsonReader into a Gson JsonElement tree and maps reader failures
 * onto Gson's exception types. The nested Writer forwards every write to an Appendable and owns no
 * stream of its own, which is why close and flush do nothing.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;
import java.util.Objects;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

public final class JsonElementParser {

	public static final class JsonElementWriter extends Writer {
		public final Appendable appendable;
		public final CharArrayBuffer buffer;

		public JsonElementWriter(Appendable appendable) {
			this.buffer = new CharArrayBuffer();
			this.appendable = appendable;
		}

		@Override
		public final void close() {}

		@Override
		public final void flush() {}

		@Override
		public final void write(int i) throws IOException {
			this.appendable.append((char) i);
		}

		@Override
		public final void write(String str, int i, int i2) throws IOException {
			Objects.requireNonNull(str);
			// Writer passes an offset and a length but Appendable wants start and end, so end is
			// offset + length; for example, offset 2 and length 3 give end 5.
			this.appendable.append(str, i, i2 + i);
		}

		@Override // java.io.Writer, java.lang.Appendable
		public final Writer append(CharSequence charSequence) throws IOException {
			this.appendable.append(charSequence);
			return this;
		}

		@Override
		public final void write(char[] cArr, int i, int i2) throws IOException {
			CharArrayBuffer charArrayBuffer = this.buffer;
			// The buffer wraps the caller's array without copying it. The cached string is cleared
			// so that toString never returns text from an earlier array.
			charArrayBuffer.chars = cArr;
			charArrayBuffer.cachedString = null;
			this.appendable.append(charArrayBuffer, i, i2 + i);
		}

		@Override // java.io.Writer
		public final Writer append(CharSequence charSequence, int i, int i2) throws IOException {
			// Unlike the write methods, this overload already receives start and end indexes, so
			// they pass through as they are.
			this.appendable.append(charSequence, i, i2);
			return this;
		}

		public static final class CharArrayBuffer implements CharSequence {
			public String cachedString;
			public char[] chars;

			@Override
			public final char charAt(int i) {
				return this.chars[i];
			}

			@Override
			public final int length() {
				// The length covers the whole wrapped array, so callers must keep to the indexes
				// they were given.
				return this.chars.length;
			}

			@Override
			public final CharSequence subSequence(int i, int i2) {
				return new String(this.chars, i, i2 - i);
			}

			@Override
			public final String toString() {
				String str2 = this.cachedString;
				if (str2 == null) {
					str2 = new String(this.chars);
				}
				this.cachedString = str2;
				return str2;
			}
		}
	}
	public static JsonElement parseElement(JsonReader jsonReader) {
		boolean isEmpty = true;
		try {
			// peek throws EOFException at once on an empty input, before the flag is cleared. An
			// EOF hit after this point means the document was cut short.
			jsonReader.peek();
			isEmpty = false;
			return TypeAdapters.JSON_ELEMENT.read(jsonReader);
		} catch (EOFException e) {
			// An empty document reads as JSON null
			if (isEmpty) {
				return JsonNull.INSTANCE;
			}
			// The input ended in the middle of a value, so this counts as a syntax error and not
			// as null.
			throw new JsonSyntaxException(e);
		} catch (MalformedJsonException e2) {
			throw new JsonSyntaxException(e2);
		} catch (IOException e3) {
			throw new JsonIOException(e3);
		} catch (NumberFormatException e4) {
			throw new JsonSyntaxException(e4);
		}
	}
}
