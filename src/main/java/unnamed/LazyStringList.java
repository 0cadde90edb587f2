/*
 * Keeps a list of strings whose entries may be stored as String, LazyEntry or raw UTF-8 byte
 * arrays, converting them on read. get decodes an entry and writes the String back when allowed,
 * while getByteString converts the other way and stores its result. Structural changes bump
 * modCount, but these representation swaps do not.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/** A string list backed by an ArrayList whose elements are kept as strings, byte strings or UTF-8 byte arrays. */
public final class LazyStringList extends AbstractList implements RandomAccess, ByteStringList {

  /**
   * Shared read-only view over an empty instance; that backing list is referenced nowhere else, so
   * the view stays empty.
   */
  public static final UnmodifiableStringList EMPTY;
  static {
    LazyStringList emptyList = new LazyStringList();
    EMPTY = new UnmodifiableStringList(emptyList);
  }

  /**
   * Each element is a String, a LazyEntry or a byte[]; any other type makes get, set and remove
   * fail on the byte[] cast.
   */
  public final ArrayList<Object> list;

  /** Constructs a new empty list. */
  public LazyStringList() {
    super();
    list = new ArrayList<Object>();
  }

  @Override
  public UnmodifiableStringList getUnmodifiableView() {
    return new UnmodifiableStringList(this);
  }

  @Override
  public Object get(final int index) {
    final Object o = list.get(index);
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof LazyEntry) {
      final LazyEntry lb = (LazyEntry) o;
      final String s = lb.getString();
      // A LazyEntry is swapped for its String only when it reports cacheable; otherwise it is
      // decoded again on every get.
      if (lb.isCacheable()) {
        list.set(index, s);
      }
      return s;
    } else {
      final byte[] ba = (byte[]) o;
      // read so that InternalBytes is initialized
      final byte[] emptyBytes = InternalBytes.EMPTY_BYTE_ARRAY;
      final String s;
      try {
        s = new String(ba, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new RuntimeException("UTF-8 not supported?", e);
      }
      // The decoded String replaces the bytes only when findMalformedUtf8Index over the whole
      // array returns 0; otherwise the array stays and is decoded again on each get.
      if (DeviceUtils.findMalformedUtf8Index(ba, 0, ba.length) == 0) {
        list.set(index, s);
      }
      return s;
    }
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public Object set(final int index, final Object element) {
    // Only strings are accepted, and the previous entry is returned decoded to a String whatever
    // its stored form.
    final String s = (String) element;
    final Object o = list.set(index, s);
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof LazyEntry) {
      return ((LazyEntry) o).getString();
    } else {
      final byte[] ba = (byte[]) o;
      // read so that InternalBytes is initialized
      final byte[] emptyBytes = InternalBytes.EMPTY_BYTE_ARRAY;
      try {
        return new String(ba, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new RuntimeException("UTF-8 not supported?", e);
      }
    }
  }

  @Override
  public void add(final int index, final Object element) {
    final String s = (String) element;
    list.add(index, s);
    modCount++;
  }

  @Override
  public void add(final ByteString element) {
    list.add(element);
    modCount++;
  }

  @Override
  public boolean addAll(final int index, final Collection c) {
    // Adds the underlying elements directly when the source is a ByteStringList.
    final Collection<?> collection =
        (c instanceof ByteStringList) ? ((ByteStringList) c).getUnderlyingElements() : c;
    // A source ByteStringList's entries are copied as they are, so LazyEntry and byte[] entries go
    // in undecoded and are shared by reference with the source.
    final boolean ret = list.addAll(index, collection);
    // modCount is bumped even when nothing was added.
    modCount++;
    return ret;
  }

  @Override
  public boolean addAll(final Collection c) {
    return addAll(list.size(), c);
  }

  @Override
  public Object remove(final int index) {
    final Object o = list.remove(index);
    modCount++;
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof LazyEntry) {
      return ((LazyEntry) o).getString();
    } else {
      final byte[] ba = (byte[]) o;
      // read so that InternalBytes is initialized
      final byte[] emptyBytes = InternalBytes.EMPTY_BYTE_ARRAY;
      try {
        return new String(ba, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new RuntimeException("UTF-8 not supported?", e);
      }
    }
  }

  @Override
  public void clear() {
    list.clear();
    modCount++;
  }

  @Override
  public LazyEntry getByteString(final int index) {
    final Object o = list.get(index);
    final LazyEntry b;
    if (o instanceof LazyEntry) {
      b = (LazyEntry) o;
    } else if (o instanceof String) {
      final String s = (String) o;
      // read so that LazyEntry is initialized
      final ByteString empty = LazyEntry.EMPTY;
      try {
        b = new ByteString(s.getBytes("UTF-8"));
      } catch (UnsupportedEncodingException e) {
        throw new RuntimeException("UTF-8 not supported?", e);
      }
    } else {
      final byte[] ba = (byte[]) o;
      // read so that LazyEntry is initialized
      final ByteString empty = LazyEntry.EMPTY;
      final int length = ba.length;
      final byte[] copy = new byte[length];
      // The array is copied so the new ByteString does not share storage with the bytes it
      // replaces.
      System.arraycopy(ba, 0, copy, 0, length);
      b = new ByteString(copy);
    }
    // An entry that was already a LazyEntry is returned as is, and the list is left unchanged.
    if (b != o) {
      list.set(index, b);
    }
    return b;
  }

  @Override
  public List<?> getUnderlyingElements() {
    return Collections.unmodifiableList(list);
  }

  /** Constructs a new list holding the elements of {@code from}. */
  public LazyStringList(final ByteStringList from) {
    // The backing list must exist before addAll, which appends at list.size().
    list = new ArrayList<Object>(from.size());
    addAll(from);
  }
}
