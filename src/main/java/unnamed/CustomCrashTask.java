/*
 * Reports a user-defined Java crash that carries a caller-supplied string. run() flags the
 * parameters as user-defined and has the shared CrashContextAssembly build them. It then wraps the
 * resulting JSON in a JsonReportTask and passes it to dl.
 */
package unnamed;

import com.bytedance.sdk.component.uy.a.dl;

import org.json.JSONObject;

public final class CustomCrashTask extends BaseTask {
    public final String data;

    public CustomCrashTask(String str) {
        this.data = str;
    }

    @Override
    public final void run() {
        try {
            CrashParams crashParams = new CrashParams();
            crashParams.put("data", this.data);
            crashParams.put("userdefine", 1);
            // The assembly must be set before run(). Otherwise this exception is swallowed below
            // and nothing is reported.
            if (CrashContextAssembly.assembly == null) {
                throw new IllegalArgumentException("CrashContextAssembly not init");
            }
            CrashParams assemble = CrashContextAssembly.assembly.assemble(CrashType.CUSTOM_JAVA, crashParams);
            AnrReporter.getInstance();
            JSONObject json = assemble.json;
            // Empty payloads are not reported
            if (json != null && json.length() != 0) {
                new dl(new JsonReportTask(json), "hreadExecutor").start();
            }
        } catch (Throwable unused) {
        }
    }
}
