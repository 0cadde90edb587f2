/*
 * Fetches the user's info from the core API when used as a Flowable source, and copies the
 * decrypted fields into the shared WCoreData store; companion helpers write server config, local
 * config, strategy items and attribution records into that same store. In subscribe, control runs
 * through a network check, a login check, an encrypted POST, a server-error check and decryption,
 * and each failure becomes an ApiResult carrying an error. That result goes to onNext whether or
 * not it failed, and onComplete is not called here. applyServerConfig merges server lists before
 * storing keys, whereas applyLocalConfig stores keys first.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import com.dravator.app.graphql.gen.types.WGameStrategyItem
import com.dravator.common.data.WCoreData
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The whole request runs inside subscribe on the subscribing thread, and each subscription emits
 * exactly one ApiResult.
 */
@RequiresApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class CoreDataHandler : FlowableOnSubscribe<Any> {
    override fun subscribe(emitter: FlowableEmitter<Any>) {
        WCoreApi.getInstance()
        val apiClient = ApiClient.getInstance()
        // The map stays empty, so the encrypted request body carries no caller-supplied fields.
        val reqParams = HashMap<String, Any>()
        val result: ApiResult<*>
        // A non-null value is treated as an error: it is copied into the result and the request is
        // not sent.
        val emptyData = apiClient.checkNetworkState()
        if (null != emptyData) {
            result = ApiResult.builder<String>().result
            result.error = emptyData
        } else if (!ApiClient.isLoggedIn()) {
            // 判断是否已登陆
            result = ApiResult<String>(ErrorCode.UNAUTHORIZED.error)
        } else {
            // 加密请求
            val encryptMap: Map<String, Any?> = CryptoHelper.getInstance().encryptMap(reqParams)
            // 拼装Header
            val headers = apiClient.buildHeaders()
            // post
            val response = apiClient.postToAllServers("core/api/user/info", GsonHolder2.getInstance().gson.toJson(encryptMap), headers)
            // A null response from postToAllServers is reported as REQUEST_FAILURE rather than
            // thrown.
            if (null == response) {
                result = ApiResult<String>(ErrorCode.REQUEST_FAILURE.error)
            } else {
                // 解析数据
                val restResp = apiClient.parseRestResponse(response)
                val restError = restResp.error
                // An error reported by the server is passed through unchanged, and decryption is
                // skipped.
                if (restError != null) {
                    result = ApiResult.builder<String>().result
                    result.error = restError
                } else {
                    // The payload arrives as an encrypted "data" string plus a "key", both nested
                    // under a "data" object; a missing field makes getString throw, which the
                    // catch below turns into DATA_PARSE_FAILURE.
                    result = try {
                        val jsonData = restResp.json
                        val data = jsonData.getJSONObject("data")
                        val msgContent = data.getString("data")
                        val msgKey = data.getString("key")
                        val ts = HashMap<String, String?>()
                        ts["data"] = msgContent
                        ts["key"] = msgKey
                        val decodeJson: Map<String?, Any?> = CryptoHelper.getInstance().decryptMap(ts)
                        AppLogger.logMessage("WCoreApi", "getUserInfo:" + GsonHolder2.getInstance().prettyGson.toJson(decodeJson))
                        // A non-string "info" makes the cast throw, which also becomes a parse
                        // failure; a missing "info" yields a result with neither data nor error,
                        // so it counts as success but nothing is saved.
                        val info = decodeJson["info"] as String?
                        if (info != null) {
                            ApiResult<String>(info)
                        } else {
                            ApiResult<String>()
                        }
                    } catch (e: Exception) {
                        val holder = ApiResult.builder<String>()
                        val parseError = ErrorCode.DATA_PARSE_FAILURE.error
                        val failed = holder.result
                        failed.error = parseError
                        failed
                    }
                }
            }
        }
        // Only error-free results are persisted; failed ones are still emitted at the end.
        if (result.error == null) {
            val data = result.data as String?
            AppLogger.logMessage("ApiExecute", "data:$data")
            // 保存数据
            if (data != null) {
                // A malformed JSON string or a failing setter silently ends the loop at that key,
                // and keys already stored stay stored.
                try {
                    // Each top-level key is stored under its own name by runtime type, e.g.
                    // {"vip":true,"coins":120} gives setBoolean("vip", true) and setInt("coins",
                    // 120); nested objects, arrays and JSON nulls match no branch and are not
                    // stored.
                    val jsonObject = JSONObject(data)
                    val it = jsonObject.keys()
                    while (it.hasNext()) {
                        val key = it.next()
                        val o = jsonObject[key]
                        if (null != o) {
                            if (o is String) {
                                WCoreData.get().setString(key, o.toString())
                            } else if (o is Int) {
                                WCoreData.get().setInt(key, o.toString().toInt())
                            } else if (o is Boolean) {
                                WCoreData.get().setBoolean(key, o.toString().toBoolean())
                            } else if (o is Double) {
                                // Doubles are narrowed to Float, so a value such as 0.1 is kept
                                // only to float precision.
                                WCoreData.get().setFloat(key, o.toString().toDouble().toFloat())
                            } else if (o is Long) {
                                WCoreData.get().setLong(key, o.toString().toLong())
                            }
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
        }
        // Emitted on every path that reaches here, including error results, so subscribers must
        // check result.error.
        emitter.onNext(result)
    }


    companion object {
        @JvmField
        var cachedPrefix: String? = null

        /**
         * The class has no instance state, so these two shared instances behave identically.
         */
        @JvmField
        val defaultInstance = CoreDataHandler()

        @JvmField
        val altInstance = CoreDataHandler()

        /**
         * True for null, empty, only characters at or below a space, or the literal "null" after
         * trimming; for example "  null " gives true.
         */
        @JvmStatic
        fun isBlank(appName: String?): Boolean {
            return null == appName || appName.isEmpty() || "" == appName.trim { it <= ' ' } || "null" == appName.trim { it <= ' ' }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun applyServerConfig(serverConfig: JSONObject) {
            // The whole config is stored as text under config_json_server, and a failure here does
            // not stop the steps below.
            val json = serverConfig.toString()
            try {
                val config = JSONObject(json)
                WCoreData.get().setString("config_json_server", config.toString())
            } catch (ignored: Exception) {
            }
            if (!serverConfig.isNull("update_timestamp")) {
                // A value whose text is not a whole number, such as "1.5", throws
                // NumberFormatException out of this method before any lists or keys are saved.
                val time = serverConfig["update_timestamp"].toString().toLong()
                WCoreData.get().setLong("config_update_timestamp", time)
            }

            // 本地调试时不更新服务器列表
            if (!WCoreData.get().getBoolean("local_debug")) {
                // 更新core server
                if (!serverConfig.isNull("core_server")) {
                    val coreServerArray = serverConfig.getJSONArray("core_server")
                    for (i in 0 until coreServerArray.length()) {
                        val tmp = coreServerArray.getString(i)
                        if (!WCoreData.get().coreServerUrls.contains(tmp)) {
                            WCoreData.get().coreServerUrls.add(tmp)
                        }
                    }
                }
                if (!serverConfig.isNull("event_server")) {
                    val eventServerArray = serverConfig.getJSONArray("event_server")
                    for (i in 0 until eventServerArray.length()) {
                        val tmp = eventServerArray.getString(i)
                        if (!WCoreData.get().pendingList.contains(tmp)) {
                            WCoreData.get().pendingList.add(tmp)
                        }
                    }
                }
            }
            // Every top-level key is then also saved through saveKeyValue, so core_server and
            // event_server are additionally kept as JSON text under their own keys; a failing key
            // is printed and the loop continues.
            val it = serverConfig.keys()
            while (it.hasNext()) {
                try {
                    val key = it.next()
                    val o = serverConfig[key]
                    if (null != o) {
                        saveKeyValue(o, key)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun applyStrategyItems(strategyItems: List<WGameStrategyItem>?) {
            // A null or empty list returns early, leaving the stored items as they were instead of
            // clearing them.
            if (null == strategyItems || strategyItems.size == 0) {
                return
            }
            val gameStrategyItems = WCoreData.get().gameStrategyItems
            try {
                // The stored list's contents are replaced, not merged.
                gameStrategyItems.clear()
                gameStrategyItems.addAll(strategyItems)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            for (item in strategyItems) {
                val code = item.code
                val data = item.data
                // Only items with code 8046 are parsed; when several carry
                // user_attribution_platform, the last one wins, and a data string that fails to
                // parse is skipped.
                if (code == 8046) {
                    try {
                        val jsonObject = JSONObject(data)
                        if (!jsonObject.isNull("user_attribution_platform")) {
                            val ua = jsonObject.getString("user_attribution_platform")
                            WCoreData.get().setString("user_attribution_platform", ua)
                            AppLogger.logMessage("WCoreDataHandler", "刷新归因信息:$ua")
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
        }

        @JvmStatic
        fun applyAttributionRecords(attributionRecords: JSONArray) {
            // Applies the same code-8046 rule to raw JSON records; an element that fails to parse
            // is skipped on its own, and the loop continues.
            for (i in 0 until attributionRecords.length()) {
                try {
                    val jsonObject = attributionRecords.getJSONObject(i)
                    val code = jsonObject.getInt("code")
                    if (code == 8046) {
                        val data = jsonObject.getString("data")
                        val json = JSONObject(data)
                        if (!json.isNull("user_attribution_platform")) {
                            val ua = json.getString("user_attribution_platform")
                            WCoreData.get().setString("user_attribution_platform", ua)
                            AppLogger.logMessage("WCoreDataHandler", "刷新归因信息:$ua")
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun applyLocalConfig(localConfig: JSONObject) {
            // Logs the calling thread's name together with the message.
            AppLogger.logMessage("WCoreDataHandler", "localConfig:" + Thread.currentThread().name)
            // Keys are stored before the lists are appended, the reverse of applyServerConfig, and
            // a failing key is skipped silently.
            val it = localConfig.keys()
            while (it.hasNext()) {
                try {
                    val key = it.next()
                    val o = localConfig[key]
                    if (null != o) {
                        saveKeyValue(o, key)
                    }
                } catch (e: Exception) {
                }
            }

            // 更新core server
            if (!localConfig.isNull("core_server")) {
                val coreServerArray = localConfig.getJSONArray("core_server")
                for (i in 0 until coreServerArray.length()) {
                    val tmp = coreServerArray.getString(i)
                    // Entries are appended as given, with no contains check and regardless of
                    // local_debug; a non-array core_server or event_server throws JSONException to
                    // the caller.
                    WCoreData.get().coreServerUrls.add(tmp)
                }
            }
            if (!localConfig.isNull("event_server")) {
                val eventServerArray = localConfig.getJSONArray("event_server")
                for (i in 0 until eventServerArray.length()) {
                    val tmp = eventServerArray.getString(i)
                    WCoreData.get().pendingList.add(tmp)
                }
            }
        }

        // 保存key value
        @JvmStatic
        fun saveKeyValue(o: Any?, key: String) {
            // Boolean is checked first, JSONArray and JSONObject are stored as their JSON text,
            // and any other type, such as a JSON null, is ignored; setter exceptions are logged,
            // not rethrown.
            try {
                if (o is Boolean) {
                    WCoreData.get().setBoolean(key, o)
                } else if (o is Int) {
                    WCoreData.get().setInt(key, o)
                } else if (o is String) {
                    WCoreData.get().setString(key, o.toString())
                } else if (o is JSONArray) {
                    WCoreData.get().setString(key, o.toString())
                } else if (o is JSONObject) {
                    WCoreData.get().setString(key, o.toString())
                } else if (o is Double) {
                    WCoreData.get().setFloat(key, o.toString().toDouble().toFloat())
                } else if (o is Long) {
                    WCoreData.get().setLong(key, o.toString().toLong())
                }
            } catch (e: Exception) {
                AppLogger.logMessage("WCoreDataHandler", "handlerKV e:" + e.message)
            }
        }

        @JvmStatic
        fun joinStrings(prefix: String?, suffix: String?): String {
            return CompatUtils.concat(prefix, suffix)
        }

        @JvmStatic
        fun newStringBuilder(name: String): StringBuilder {
            return DataEmitter.startBuilder(name)
        }

        @JvmStatic
        fun addSuppressedException(ex: Throwable, otherEx: Throwable) {
            // Throwable.addSuppressed throws IllegalArgumentException when given itself, so
            // self-suppression is skipped.
            if (ex !== otherEx) {
                ex.addSuppressed(otherEx)
            }
        }

    }

}
