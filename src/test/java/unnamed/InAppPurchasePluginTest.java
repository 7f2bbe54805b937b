/*
 * Drives the in-app purchase host API over the engine's binary messages: each call encodes its
 * arguments as one list with InAppPurchaseCodec, sends it to the channel named Defaults.PREFIX
 * plus the method, and decodes the reply list. A success reply is a one-element list that wraps
 * the result. An error reply lists the code, the message and the details. The tests show that
 * calls are refused until startConnection and again after endConnection. Once connected, the store
 * answers with no purchases, no products and no optional features.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.renvorio.capyplayer.MainActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchasePluginTest {
    /**
     * The success billing result as it appears nested in replies: response code 0 with an empty
     * debug message.
     */
    private static final List<Object> OK = Arrays.asList(0, "");
    @Rule
    public final EngineMessages.Engine engine = new EngineMessages.Engine();

    /**
     * The arguments travel in call order as a single list. The decoded reply has one element on
     * success and three on error.
     */
    private List<?> call(String method, Object... args) throws InterruptedException {
        InAppPurchaseCodec codec = Defaults.INSTANCE.codec;
        return (List<?>) codec.decodeMessage(EngineMessages.send(engine.session, Defaults.PREFIX + method, codec.encodeMessage(Arrays.asList(args))));
    }

    private void connect() throws InterruptedException {
        // Every test that needs a live billing client calls this first; startConnection answers a
        // wrapped OK.
        assertEquals(Collections.singletonList(OK), call("startConnection", 7L, BillingChoiceMode.PLAY_BILLING_ONLY, new BillingSettings(true)));
    }

    @Test
    public void callsBeforeTheConnectionAndAfterItsEndAreRefusedAsNotReady() throws Exception {
        // The error triple with null details, returned for each call made while no client is set.
        List<Object> notReady = Arrays.asList("UNAVAILABLE", "BillingClient is unset. Try reconnecting.", null);
        assertEquals(notReady, call("queryPurchasesAsync", ProductType.INAPP));
        assertEquals(notReady, call("isReady"));
        connect();
        assertEquals(Collections.singletonList(true), call("isReady"));
        // endConnection answers a null result and unsets the client, so the acknowledge that
        // follows is refused in the same way as before the connection.
        assertEquals(Collections.singletonList(null), call("endConnection"));
        assertEquals(notReady, call("acknowledgePurchase", "token-1"));
    }

    @Test
    public void theUnpaidUserOwnsNoPurchase() throws Exception {
        connect();
        // The purchases query answers a pair of OK and an empty purchase list.
        assertEquals(Collections.singletonList(Arrays.asList(OK, Collections.emptyList())), call("queryPurchasesAsync", ProductType.SUBS));
        // Acknowledge and consume both answer this same result, for different tokens.
        List<Object> notOwned = Collections.singletonList(Arrays.asList(8, "Item is not owned by the user."));
        assertEquals(notOwned, call("acknowledgePurchase", "token-1"));
        assertEquals(notOwned, call("consumeAsync", "token-2"));
    }

    @Test
    public void noProductIsFoundSoNoBillingFlowStarts() throws Exception {
        connect();
        List<Object> product = Arrays.asList("premium_upgrade", ProductType.INAPP);
        assertEquals(Collections.singletonList(Arrays.asList(OK, Collections.emptyList())),
                call("queryProductDetailsAsync", Collections.singletonList(product)));
        // An activity is attached first so that launchBillingFlow gets past the activity check; it
        // then fails on the product that the query did not find, and only the error code is
        // compared.
        engine.session.pluginRegistry.attachToActivity(Robolectric.buildActivity(MainActivity.class).get());
        assertEquals("NOT_FOUND", call("launchBillingFlow", new PurchaseHistoryRequest("premium_upgrade")).get(0));
    }

    @Test
    public void theStoreOffersNoOptionalFeatureAndNoMessage() throws Exception {
        connect();
        List<Object> noAlternative = Collections.singletonList(Arrays.asList(-2, "Alternative billing only is not supported."));
        // These unsupported features come back as result pairs inside a success reply, not as
        // error replies.
        assertEquals(Collections.singletonList(Arrays.asList(-2, "Billing config is not supported.")), call("getBillingConfigAsync"));
        assertEquals(noAlternative, call("isAlternativeBillingOnlyAvailableAsync"));
        assertEquals(noAlternative, call("createAlternativeBillingOnlyReportingDetailsAsync"));
        // Without an attached activity the dialog is refused as an error; once MainActivity is
        // attached it gets the same not-supported result as the other alternative billing calls.
        assertEquals("ACTIVITY_UNAVAILABLE", call("showAlternativeBillingOnlyInformationDialog").get(0));
        engine.session.pluginRegistry.attachToActivity(Robolectric.buildActivity(MainActivity.class).get());
        assertEquals(noAlternative, call("showAlternativeBillingOnlyInformationDialog"));
        assertEquals(Collections.singletonList(OK), call("showInAppMessages"));
        // isFeatureSupported answers a plain false for the subscriptions feature.
        assertEquals(Collections.singletonList(false), call("isFeatureSupported", new ProductDetailsRequest("subscriptions")));
    }
}
