/*
 * Each create call wraps the list passed at construction in a new ListEntryMapper.
 */
package unnamed;

import java.util.List;

public final class ListEntryFactory extends BaseListEntryFactory {
   public ListEntryFactory(List list) {
      super(list);
   }

   @Override
   public final EntryMapper<EntryValue, EntryValue> create() {
      return new ListEntryMapper((List)entries);
   }
}
