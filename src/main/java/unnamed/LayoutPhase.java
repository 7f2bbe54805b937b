/*
 * Five layout states: measuring and laying out, each with a lookahead variant, plus Idle.
 */
package unnamed;

public enum LayoutPhase {
   Measuring,
   LookaheadMeasuring,
   LayingOut,
   LookaheadLayingOut,
   Idle
}
