// Stand-in for a node of the ad SDK's dynamic ad layout (com.bytedance.sdk.component.adexpress, not served by
// a registry; the SDK ships it under this short name): uy() gives the node's description with its type.
package com.bytedance.sdk.component.adexpress.dynamic.dl;

public class gz {
    private final Description description;

    public gz(String type) {
        this.description = new Description(type);
    }

    public Description uy() {
        return description;
    }

    public static class Description {
        private final String type;

        public Description(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
