/*
 * Sets up process-wide crash and log handling, builds lazy values and update notifications, and
 * holds listener callbacks. initialize stores the application context and init params in
 * AppContextHolder. When asked, it installs one CrashHandler as the default uncaught-exception
 * handler, then posts database setup through NpthHandlerHolder's handler. submitLog wraps each
 * non-null text in a CustomCrashTask and hands it to LogDispatcher's executor. The notification
 * helpers create the update channel and build an ongoing notification that uses it.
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

/**
 * Library internals that were merged into AppUtils: the crash SDK's init and custom-log entry, kotlinx-coroutines'
 * channel symbols, kotlin-stdlib's lazy factories, the update downloader's notification-channel helpers and
 * kotlin-reflect descriptor listeners. They name members that no served library holds, so this file stays out of
 * the build (pom.xml out.of.build); the app's part of AppUtils compiles without them.
 */
object AppUtilsLibrary : ClassDescriptorListener, ModuleEventListener {
    /**
     * Set only at the end of initialize; once true, later initialize calls return at once, so a
     * second call with other flags changes nothing.
     */
    @JvmField
    var initialized = false


    @Deprecated("")
    @JvmStatic
    fun submitLog(content: String?) {
        val context = AppContextHolder.context
        // Null content returns before a dispatcher is created or a task is queued.
        if (content == null) {
            return
        }
        // The unlocked check skips the lock once a dispatcher exists; the check inside the lock
        // stops two threads that both saw null from each creating one.
        if (LogDispatcher.instance == null) {
            synchronized(LogDispatcher::class.java) {
                if (LogDispatcher.instance == null) {
                    LogDispatcher.instance = LogDispatcher()
                }
            }
        }
        val task = CustomCrashTask(content)
        // The safe call means the task is not run when the dispatcher's executor is null.
        LogDispatcher.executor?.execute(task)
    }

    @JvmField
    val REMOVED_TASK_SYMBOL = Symbol("REMOVED_TASK")

    @JvmField
    val CLOSED_EMPTY_SYMBOL = Symbol("CLOSED_EMPTY")

    @JvmStatic
    @Synchronized
    fun initialize(context: Context?, payload: EventPayload?, catchNpth: Boolean, catchCrash: Boolean, saveCrash: Boolean) {
        if (initialized) {
            return
        }
        if (context == null) {
            throw IllegalArgumentException("context must be not null.")
        }
        val application: Context
        // Keeps an application-level context, so the stored reference does not hold on to an
        // Activity that was passed in.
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

        // The handler is installed when either flag is set, but a reporter is attached only for
        // catchNpth. For example, catchCrash=true and catchNpth=false installs the handler with no
        // reporter.
        if (catchNpth || catchCrash) {
            if (CrashHandler.instance == null) {
                val handler = CrashHandler()
                val otherHandlers = HashSet<Thread.UncaughtExceptionHandler?>()
                handler.otherHandlers = otherHandlers
                handler.lastCrashTime = -1L
                // Install as default handler and remember the one that was set before
                val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                // Nothing changes if this handler is already the default. Otherwise the previous
                // default goes into defaultHandler, or into otherHandlers if defaultHandler was
                // already filled.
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
        // The flag is set before database setup is posted, so DatabaseInitTask goes through the
        // holder's handler instead of running in this call.
        initialized = true
        NpthHandlerHolder.getHandler().post(DatabaseInitTask(application, saveCrash))
    }

    @JvmStatic
    fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
        // The when covers every enum value. PUBLICATION and NONE store the initializer and seed
        // _value with CryptoApkUtils.defaultInstance, while SYNCHRONIZED builds a SyncLazy from
        // the initializer alone.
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

    /**
     * Gives the same result as createLazy(SYNCHRONIZED, initializer), but typed as SyncLazy.
     */
    @JvmStatic
    fun <T> createSafeLazy(initializer: () -> T): SyncLazy<T> {
        return SyncLazy(initializer)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun setupNotificationChannel(manager: NotificationManager) {
        ChannelRegistryHolder.registry.register(null)
        NotificationChannelUtils.getInstance()
        // Both helpers change the channel before createNotificationChannel, because Android
        // ignores most later changes an app makes to a channel it has already created.
        val channel: NotificationChannel = UpdateChannelFactory.create()
        ChannelDefaults.apply(channel)
        ChannelExtras.apply(channel)
        manager.createNotificationChannel(channel)
    }

    @JvmStatic
    fun buildNotification(context: Context, resourceId: Int, title: String?, content: String?): NotificationCompat.Builder {

        // From O on, the builder uses the channel id "appUpdate"; earlier versions have no
        // channels and get an empty id.
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelRegistryHolder.registry.register(null)
            "appUpdate"
        } else ""

        // Ongoing and not auto-cancelled, so the user cannot swipe the notification away and
        // tapping it does not remove it; it stays until cancelled in code.
        return NotificationCompat.Builder(context, channelId)
                .setSmallIcon(resourceId)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setContentText(content)
                .setAutoCancel(false)
                .setOngoing(true)
    }


    override fun onEnter(classDescriptor: ClassDescriptor) {

    }

    override fun onExit(services: ClassDescriptor?) {
    }


    override fun onEvent(event: ModuleEvent?) {
    }


    /**
     * Always throws an AssertionError that lists the given types, so it never returns a value.
     */
    fun intersectionType(types: LinkedHashSet<AdDataType?>): AdDataType? {
        throw AssertionError("There should be no intersection type in existing descriptors, but found: " + TypeListUtils.joinToString(types))
    }

}
