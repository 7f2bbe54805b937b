/*
 * Bridges an owner's measure policy into the node tree: each intrinsic-size query and remeasure
 * reads owner.measurePolicy and owner.layoutNode afresh, so changes to either take effect on the
 * next call. measure(LayoutKey) instead computes through NodeMetrics and records the result in
 * resultCache under its constraints.
 */
package unnamed;

/**
 * Forwards measurement and intrinsic size queries to the owner's measure policy,
 * passing the delegate of the owner's wrapped layout node.
 */
public final class WrapperLayoutNode extends DelegateNode {
    public final CoordinatorNode owner;

    public WrapperLayoutNode(CoordinatorNode owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public final int getMinIntrinsicWidth(int height) {
        NodeMeasurePolicy measurePolicy = owner.measurePolicy;
        WrappedNode layoutNode = owner.layoutNode;
        // getClass() on the node and then its delegate makes a null fail with NullPointerException
        // before the policy is reached.
        layoutNode.getClass();
        DelegateNode measurable = layoutNode.getDelegateNode();
        measurable.getClass();
        return measurePolicy.minIntrinsicWidth(this, measurable, height);
    }

    @Override
    public final int getMaxIntrinsicWidth(int height) {
        NodeMeasurePolicy measurePolicy = owner.measurePolicy;
        WrappedNode layoutNode = owner.layoutNode;
        layoutNode.getClass();
        DelegateNode measurable = layoutNode.getDelegateNode();
        measurable.getClass();
        return measurePolicy.maxIntrinsicWidth(this, measurable, height);
    }

    @Override
    public final int measure(LayoutKey constraints) {
        // The same value is returned and stored, so the cache holds the latest result for these
        // constraints.
        int result = NodeMetrics.calculate(this, constraints);
        resultCache.store(result, constraints);
        return result;
    }

    @Override
    public final int getMinIntrinsicHeight(int width) {
        NodeMeasurePolicy measurePolicy = owner.measurePolicy;
        WrappedNode layoutNode = owner.layoutNode;
        layoutNode.getClass();
        DelegateNode measurable = layoutNode.getDelegateNode();
        measurable.getClass();
        return measurePolicy.minIntrinsicHeight(this, measurable, width);
    }

    @Override
    public final int getMaxIntrinsicHeight(int width) {
        NodeMeasurePolicy measurePolicy = owner.measurePolicy;
        WrappedNode layoutNode = owner.layoutNode;
        layoutNode.getClass();
        DelegateNode measurable = layoutNode.getDelegateNode();
        measurable.getClass();
        return measurePolicy.maxIntrinsicHeight(this, measurable, width);
    }

    @Override
    public final MeasuredNode remeasure(long constraints) {
        // Constraints are applied to this node before the policy measures, and the policy's result
        // is then applied to this node, which is returned as the measured node.
        applyConstraints(constraints);
        new MeasureConstraints(constraints);
        NodeMeasurePolicy measurePolicy = owner.measurePolicy;
        WrappedNode layoutNode = owner.layoutNode;
        layoutNode.getClass();
        DelegateNode measurable = layoutNode.getDelegateNode();
        measurable.getClass();
        applyResult(measurePolicy.measure(this, measurable, constraints));
        return this;
    }
}
