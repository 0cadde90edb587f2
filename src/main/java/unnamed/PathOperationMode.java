/*
 * Single-constant enum whose only value is MergePathsApi19.
 */
package unnamed;

public enum PathOperationMode {
    MergePathsApi19
}
