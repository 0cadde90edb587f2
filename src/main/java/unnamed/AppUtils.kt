/*
 * Copies collections into arrays in the manner of Java's Collection.toArray, coping with a
 * collection that yields more or fewer elements than its size reported, and shows toast messages
 * through Toaster. Both copy methods share the same grow-and-trim loop; collectionToArray may fill
 * the caller's array, while toArray returns EMPTY_ARRAY or a new array. Once showToast sets the
 * shared toasterInitialized flag, later calls go straight to Toaster.show.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.dravator.common.data.WCoreData
import java.util.Arrays

object AppUtils {
    @JvmField
    var toasterInitialized = false

    @JvmStatic
    fun collectionToArray(collection: Collection<*>, empty: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // A null right after the last element marks the end in a caller's larger array; with
            // no elements that is index 0.
            if (empty.isNotEmpty()) empty[0] = null
            return empty
        }
        val iter = collection.iterator()
        // A non-zero size with an iterator that yields nothing is treated as empty.
        if (!iter.hasNext()) {
            if (empty.isNotEmpty()) empty[0] = null
            return empty
        }
        // Reuse the given array when it is large enough, otherwise allocate one of the same component type
        var r = if (size <= empty.size) empty else java.lang.reflect.Array.newInstance(empty.javaClass.componentType, size) as Array<Any?>
        var i = 0
        while (true) {
            r[i++] = iter.next()
            if (i >= r.size) {
                if (!iter.hasNext()) return r
                // we'll grow and retry
                var cap = (3 * i + 1) ushr 1
                if (cap <= i) {
                    cap = Int.MAX_VALUE - 2
                    if (i >= cap) throw OutOfMemoryError()
                }
                r = Arrays.copyOf(r, cap)
            } else if (!iter.hasNext()) {
                // With fewer elements than expected, the caller's array gets a null terminator,
                // while an allocated or grown array is trimmed to exactly i elements.
                if (r === empty) {
                    r[i] = null
                } else {
                    r = Arrays.copyOf(r, i)
                }
                return r
            }
        }
    }

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        var r = EMPTY_ARRAY
        if (size != 0) {
            val iter = collection.iterator()
            if (iter.hasNext()) {
                r = arrayOfNulls(size)
                var i = 0
                while (true) {
                    r[i++] = iter.next()
                    if (i >= r.size) {
                        if (!iter.hasNext()) return r
                        // we'll grow and retry
                        var cap = (3 * i + 1) ushr 1
                        if (cap <= i) {
                            cap = Int.MAX_VALUE - 2
                            if (i >= cap) throw OutOfMemoryError()
                        }
                        r = Arrays.copyOf(r, cap)
                    } else if (!iter.hasNext()) {
                        // Trim to the elements actually read, e.g. size 5 but 3 elements gives a
                        // length-3 copy.
                        return Arrays.copyOf(r, i)
                    }
                }
            }
        }
        return r
    }

    @JvmField
    val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

    @JvmStatic
    fun showToast(msg: String?) {
        try {
            // Toaster is initialized once with the application. Other context types skip init but
            // still set toasterInitialized, so init is never tried again.
            if (!toasterInitialized) {
                val context = WCoreData.get().context
                if (context is Application) {
                    var application = context
                    try {
                        Toaster.init(application)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else if (context is Activity) {
                    var application = context.application
                    try {
                        Toaster.init(application)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                toasterInitialized = true
            }

            // Runs even if init failed; an exception from show is only printed.
            Toaster.show(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
