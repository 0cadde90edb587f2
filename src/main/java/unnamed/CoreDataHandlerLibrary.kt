/*
 * Contains helpers for permissions, graphs and descriptors. The VPN and notification helpers check
 * whether a permission is held and return a settings intent. When the intended page cannot be
 * opened, they fall back to the app settings intent. findContainingClass climbs class supertypes
 * until one has a class as its parent. copyValueParameters rebuilds old value parameters with new
 * types under a new owner. str returns a node's neighbors for graph search, and parse hands float
 * parsing to EvaluatorHelper.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi

/**
 * Library internals that were merged into CoreDataHandler: a graph-search predicate and a Lottie value
 * parser, kotlin-reflect descriptor helpers and XXPermissions' VPN and notification-settings delegate.
 * They name members that no served library holds, so this file stays out of the build (pom.xml
 * out.of.build); the app's part of CoreDataHandler compiles without them.
 */
abstract class CoreDataHandlerLibrary : GraphSearch.Predicate, EventCallback {
    override fun str(obj: Any): Iterable<*> {
        // Casts obj to FlagsUsed, so any other type throws ClassCastException.
        return (obj as FlagsUsed).node().neighbors() as Iterable<*>
    }

    @Throws(ValueParseException::class)
    override fun parse(data: Data, top: Float): Any {
        return EvaluatorHelper.evaluateFloat(data, top)
    }

    fun canUseVpn(context: Context, transport: String): Boolean {
        // True when the transport does not use BIND_VPN_SERVICE, or when VpnService.prepare
        // returns null, which means the user has already given VPN consent.
        return ((!PermissionUtils.usesPermission(transport, "android.permission.BIND_VPN_SERVICE")
                || VpnService.prepare(context) == null))
    }

    fun vpnPermissionIntent(activity: Activity, transport: String): Intent? {
        if (!PermissionUtils.usesPermission(transport, "android.permission.BIND_VPN_SERVICE")) {
            // Without the VPN permission, this returns the settings intent for this transport
            // rather than a consent dialog.
            return AppSettingsIntents.appSettingsIntent(
                activity,
                listOf(transport)
            )
        }
        val intent = VpnService.prepare(activity)

        // 无法打开时退回到设置页面
        return if (!PermissionUtils.isIntentResolvable(activity, intent)
        ) {
            AppSettingsIntents.appSettingsIntent(activity, null)
        } else intent
    }

    companion object {
        // 查找第一个类或枚举类超类型，逐级向上直到得到 ClassDescr
        @JvmStatic
        fun findContainingClass(descriptor: Descriptor): ClassDescr? {
            val owner = descriptor.defaultType().typeConstructor()
            var firstClass: Descriptor? = null
            // Walks supertypes in order, skipping root types; the first class or enum class wins,
            // so interfaces never match.
            for (it in owner.supertypes()) {
                if (TypeChecks.isRootType(it)) continue
                val memberDescriptor = it.typeConstructor().declarationDescriptor()
                if (DescriptorKinds.isKind(memberDescriptor, DeclarationKind.CLASS) ||
                    DescriptorKinds.isKind(memberDescriptor, DeclarationKind.ENUM_CLASS)
                ) {
                    firstClass = memberDescriptor as Descriptor
                    break
                }
            }
            // Returns null when no supertype is a class or enum class.
            if (firstClass == null) return null
            val firstClassParentDescription = firstClass.parentDescription()
            @Suppress("IfThenToSafeAccess")
            return if (firstClassParentDescription is ClassDescr)
                firstClassParentDescription
            else
                findContainingClass(firstClass)
        }


        @JvmStatic
        fun copyValueParameters(newTypes: ArrayList<*>, oldValueParameters: List<*>, newOwner: Owner): ArrayList<ValueParameterCopy> {
            newTypes.size
            oldValueParameters.size
            // zip stops at the shorter list, so sizes 3 and 2 give two copies and the extra type
            // is dropped.
            val src = newTypes.zip(oldValueParameters)
            return ArrayList(src.map { (first, second) ->
                val kotlinType = first as AdDataType
                val valueDescriptor = second as ValueParameterDesc
                // Keeps the old parameter's index, name, annotations, flags and source; only the
                // type and owner are replaced.
                val index = valueDescriptor.parameterIndex()
                ValueParameterCopy(
                    newOwner,
                    null,
                    index,
                    valueDescriptor.annotations,
                    valueDescriptor.name,
                    kotlinType,
                    valueDescriptor.declaresDefaultValue(),
                    valueDescriptor.isCrossinline(),
                    valueDescriptor.isNoinline(),
                    valueDescriptor.varargElementType()?.let { ValueTypeUtils.getInstance(newOwner).builtIns().arrayElementType(kotlinType) },
                    valueDescriptor.source,
                )
            })
        }

        @JvmStatic
        fun notificationSettingsIntent(activity: Activity): Intent? {
            val intent: Intent
            // From O on, this uses the public action and package extra; earlier versions use the
            // action string plus package and uid extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            } else {
                intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", activity.packageName)
                intent.putExtra("app_uid", activity.applicationInfo.uid)
            }

            // 保险：即使用户真的手机没有通知管理，也下一步到应用信息相关页面
            return if (!PermissionUtils.isIntentResolvable(activity, intent)) {
                AppSettingsIntents.appSettingsIntent(activity, null)
            } else intent
        }
    }
}
