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

object AppUtils : ClassDescriptorListener, ModuleEventListener {
    @JvmField
    var initialized = false

    @JvmField
    var contextReady = false

    @JvmStatic
    fun collectionToArray(collection: Collection<*>, empty: Array<Any?>): Array<Any?> {
        val size = collection.size
        // An empty collection returns the given array, with null written at index 0 when the array
        // has room.
        if (size == 0) {
            if (empty.isNotEmpty()) empty[0] = null
            return empty
        }
        val iter = collection.iterator()
        // The size and the iterator can disagree if the collection changes meanwhile, so the loop
        // follows the iterator, not the size.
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
                // Fewer items than expected: the caller's array gets a null after the last item,
                // while an allocated array is trimmed to i.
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
        // This is the same loop as collectionToArray, but the result is always trimmed to the
        // exact count and empty input shares EMPTY_ARRAY.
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
                        return Arrays.copyOf(r, i)
                    }
                }
            }
        }
        return r
    }

    @JvmField
    val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

    @Deprecated("")
    @JvmStatic
    fun submitLog(content: String?) {
        val context = AppContextHolder.context
        if (content == null) {
            return
        }
        // The check is repeated under the lock so that concurrent callers create only one
        // LogDispatcher.
        if (LogDispatcher.instance == null) {
            synchronized(LogDispatcher::class.java) {
                if (LogDispatcher.instance == null) {
                    LogDispatcher.instance = LogDispatcher()
                }
            }
        }
        val task = CustomCrashTask(content)
        LogDispatcher.executor?.execute(task)
    }

    @JvmField
    val REMOVED_TASK_SYMBOL = Symbol("REMOVED_TASK")

    @JvmField
    val CLOSED_EMPTY_SYMBOL = Symbol("CLOSED_EMPTY")

    @JvmStatic
    @Synchronized
    fun initialize(context: Context?, payload: EventPayload?, catchNpth: Boolean, catchCrash: Boolean, saveCrash: Boolean) {
        // After the first successful call every later call returns here, even with a null context.
        if (initialized) {
            return
        }
        if (context == null) {
            throw IllegalArgumentException("context must be not null.")
        }
        val application: Context
        // The holders keep the application context rather than a shorter-lived context such as an
        // Activity.
        if (context is Application) {
            application = context
        } else {
            application = context.applicationContext
        }
        val previousContext = AppContextHolder.context
        AppContextHolder.startTime = System.currentTimeMillis()
        AppContextHolder.context = application
        val params = InitParams()
        params.context = application
        params.payload = payload
        AppContextHolder.params = params
        ContextInitializer.setup(application)

        if (catchNpth || catchCrash) {
            // One CrashHandler is shared across calls, and catchNpth only adds a reporter to it.
            if (CrashHandler.instance == null) {
                val handler = CrashHandler()
                val otherHandlers = HashSet<Thread.UncaughtExceptionHandler?>()
                handler.otherHandlers = otherHandlers
                handler.lastCrashTime = -1L
                // Install as default handler and remember the one that was set before
                val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                // The previous default handler goes into defaultHandler, or into otherHandlers
                // when defaultHandler is already set.
                if (defaultHandler !== handler) {
                    Thread.setDefaultUncaughtExceptionHandler(handler)
                    if (handler.defaultHandler == null) {
                        handler.defaultHandler = defaultHandler
                    } else {
                        otherHandlers.add(defaultHandler)
                    }
                }
                CrashHandler.instance = handler
            }
            val crashHandler = CrashHandler.instance!!
            if (catchNpth) {
                crashHandler.reporter = PermissionChecker2(application)
            }
        }
        // The flag is set before the database task is queued, and that task runs later through the
        // posted handler rather than here.
        initialized = true
        NpthHandlerHolder.getHandler().post(DatabaseInitTask(application, saveCrash))
    }

    @JvmStatic
    fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
        return when (mode) {
            LazyThreadSafetyMode.PUBLICATION -> {
                val lazy = PublicLazy<T>(0)
                lazy.initializer = initializer
                lazy._value = CryptoApkUtils.defaultInstance
                lazy
            }
            LazyThreadSafetyMode.NONE -> {
                val lazy = UnsafeLazy<T>()
                lazy.initializer = initializer
                lazy._value = CryptoApkUtils.defaultInstance
                lazy
            }
            LazyThreadSafetyMode.SYNCHRONIZED -> SyncLazy(initializer)
        }
    }

    @JvmStatic
    fun <T> createSafeLazy(initializer: () -> T): SyncLazy<T> {
        return SyncLazy(initializer)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun setupNotificationChannel(manager: NotificationManager) {
        ChannelRegistryHolder.registry.register(null)
        NotificationChannelUtils.getInstance()
        val channel: NotificationChannel = UpdateChannelFactory.create()
        ChannelDefaults.apply(channel)
        ChannelExtras.apply(channel)
        manager.createNotificationChannel(channel)
    }

    @JvmStatic
    fun buildNotification(context: Context, resourceId: Int, title: String?, content: String?): NotificationCompat.Builder {

        // Notification channels exist only from API 26 (O), so older builders get the empty id.
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelRegistryHolder.registry.register(null)
            "appUpdate"
        } else ""

        return NotificationCompat.Builder(context, channelId)
                .setSmallIcon(resourceId)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setContentText(content)
                .setAutoCancel(false)
                .setOngoing(true)
    }

    @JvmStatic
    fun initContext(msg: String?) {
        try {
            // Toaster is initialized once with the application. Other context types skip init but
            // still set contextReady, so init is never tried again.
            if (!contextReady) {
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
                contextReady = true
            }

            Toaster.show(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onEnter(classDescriptor: ClassDescriptor) {

    }

    override fun onExit(services: ClassDescriptor?) {
    }


    override fun onEvent(event: ModuleEvent?) {
    }


    fun intersectionType(types: LinkedHashSet<AdDataType?>): AdDataType? {
        // This always throws, so no value is ever returned.
        throw AssertionError("There should be no intersection type in existing descriptors, but found: " + TypeListUtils.joinToString(types))
    }

}
