package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class VideoCacheIdentityTest {

    // A player keeps its cache claim while the next media has an equal identity and releases it
    // otherwise, so identities of one scope must be equal and hash alike.
    @Test
    public void identitiesOfOneScopeAreOneCacheIdentity() {
        VideoCacheIdentity first = new VideoCacheIdentity("item-1");
        VideoCacheIdentity again = new VideoCacheIdentity(new String("item-1"));

        assertEquals(first, again);
        assertEquals(first.hashCode(), again.hashCode());
        assertNotEquals(first, new VideoCacheIdentity("item-2"));
    }
}
