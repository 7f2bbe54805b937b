// Replaces Compose's IntrinsicSize: whether a layout takes its content's minimum or maximum intrinsic size.
package unnamed;

public enum IntrinsicSize {
    Min,
    Max
}
