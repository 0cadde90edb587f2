package com.dravator.app.graphql.gen.types;
/**
 * A transfer record.
 */
public class WTransferRecord {
    public WTransferRecord() {
    }
}
