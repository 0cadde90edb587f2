package com.dravator.app.graphql.gen.types;
/**
 * A search task.
 */
public class WSearchTask {
    public WSearchTask() {
    }
}
