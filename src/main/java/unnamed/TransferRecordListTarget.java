/*
 * Captures the generic type List<WTransferRecord> so Gson can build such lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.dravator.app.graphql.gen.types.WTransferRecord;

import java.util.List;

class TransferRecordListTarget extends TypeToken<List<WTransferRecord>> {
}
