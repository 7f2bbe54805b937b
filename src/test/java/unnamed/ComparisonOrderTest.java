package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Comparator;

import org.junit.Test;

public class ComparisonOrderTest {
    @Test
    public void theFirstUnequalStepDecidesAndLaterStepsAreIgnored() {
        assertEquals(1, ComparisonOrder.identityOrder.compareInts(3, 3).compareInts(2, 1).compareInts(0, 9).signum());
        assertEquals(-1, ComparisonOrder.identityOrder
                .compareWith("a", "b", Comparator.naturalOrder()).compareBools(true, false).signum());
        assertEquals(0, ComparisonOrder.identityOrder.compareInts(4, 4).compareBools(true, true).signum());
    }
}
