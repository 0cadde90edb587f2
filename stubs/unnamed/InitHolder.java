// Stand-in: the mediation SDK's GDT adapter init holder, named as unnamed/AppDialogClickAdapter names it; only the members its copies call.
package unnamed;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

public class InitHolder {
    public MediationInitConfig initConfig;
}
