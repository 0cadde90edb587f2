/*
 * Decides whether a request passes: no log config fails it, a target class whose canonical-name
 * hash is in the request's class hashes fails it, and otherwise it passes, or with checkConfig set
 * passes only if the config is enabled.
 */
package unnamed;

import android.text.TextUtils;

public final class RequestFilter {

    public final FilterConfig config;

    /**
     * 构造器
     *
     * @param config 过滤配置
     */
    public RequestFilter(FilterConfig config) {
        this.config = config;
    }


    /**
     * 判断请求：没有配置时为false，配置的类名命中请求的排除列表时为false
     *
     * @param request 请求对象
     * @return 判断结果
     */
    public final boolean shouldIntercept(RequestInfo request) {
        AppLogConfig logConfig = request.getConfig();
        if (logConfig != null) {
            Class cls = this.config.targetClass;
            if (cls != null) {
                String canonicalName = cls.getCanonicalName();
                // Matching compares String.hashCode values; an anonymous or local class has a null
                // canonical name and never excludes.
                if (!TextUtils.isEmpty(canonicalName) && request.classHashes.contains(canonicalName.hashCode())) {
                    return false;
                }
            }
            if (this.config.checkConfig) {
                return request.getConfig() == null || request.getConfig().enabled;
            }
            return true;
        }
        return false;
    }
}
